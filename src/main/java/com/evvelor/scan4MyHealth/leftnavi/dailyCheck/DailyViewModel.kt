/*
 * Keeps a LiveData list of DlcBean checks that outlives configuration changes of its owner.
 */
package com.evvelor.scan4MyHealth.leftnavi.dailyCheck

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.DlcBean

class DailyViewModel : ViewModel() {
    val list = MutableLiveData<ArrayList<DlcBean>>()
}
