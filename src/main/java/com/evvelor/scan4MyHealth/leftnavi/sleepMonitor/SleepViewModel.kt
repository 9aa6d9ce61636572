/*
 * Holds the sleep record list as LiveData, created lazily on first access and starting with no
 * value.
 */
package com.evvelor.scan4MyHealth.leftnavi.sleepMonitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.SlpBean

class SleepViewModel : ViewModel(){
    val list: MutableLiveData<ArrayList<SlpBean>> by lazy {
        MutableLiveData<ArrayList<SlpBean>>()
    }
}
