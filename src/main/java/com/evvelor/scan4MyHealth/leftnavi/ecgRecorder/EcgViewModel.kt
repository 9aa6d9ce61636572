/*
 * Keeps a LiveData list of EcgBean records that outlives configuration changes of its owner.
 */
package com.evvelor.scan4MyHealth.leftnavi.ecgRecorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.EcgBean

class EcgViewModel : ViewModel() {
    val list = MutableLiveData<ArrayList<EcgBean>>()
}
