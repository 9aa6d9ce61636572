/*
 * Holds glucose readings in a LiveData that a synchronized lazy delegate creates on the first read
 * of list.
 */
package com.evvelor.scan4MyHealth.leftnavi.glucose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.bean.GluBean

class GluViewModel : ViewModel() {
    val list: MutableLiveData<ArrayList<GluBean>> by lazy {
        MutableLiveData<ArrayList<GluBean>>()
    }
}
