/*
 * Keeps a LiveData list of PedBean records that outlives configuration changes of its owner.
 */
package com.evvelor.scan4MyHealth.leftnavi.pedometer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.PedBean

class PedViewModel : ViewModel() {
    val list = MutableLiveData<ArrayList<PedBean>>()
}
