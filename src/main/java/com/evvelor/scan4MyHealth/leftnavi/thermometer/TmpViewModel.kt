/*
 * Keeps a LiveData list of TmpBean readings that outlives configuration changes of its owner.
 */
package com.evvelor.scan4MyHealth.leftnavi.thermometer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.TmpBean

class TmpViewModel : ViewModel() {
    val list = MutableLiveData<ArrayList<TmpBean>>()
}
