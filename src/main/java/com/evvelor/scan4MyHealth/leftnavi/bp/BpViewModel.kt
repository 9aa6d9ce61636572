/*
 * Keeps a LiveData list of BpBean records that outlives configuration changes of its owner.
 */
package com.evvelor.scan4MyHealth.leftnavi.bp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.BpBean

class BpViewModel : ViewModel() {
    val list = MutableLiveData<ArrayList<BpBean>>()
}
