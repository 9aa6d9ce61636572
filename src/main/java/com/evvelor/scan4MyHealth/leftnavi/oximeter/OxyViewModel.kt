/*
 * Keeps a LiveData list of OxyBean readings that outlives configuration changes of its owner.
 */
package com.evvelor.scan4MyHealth.leftnavi.oximeter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.OxyBean

class OxyViewModel : ViewModel() {
    val list = MutableLiveData<ArrayList<OxyBean>>()
}
