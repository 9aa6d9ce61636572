/*
 * Holds the LiveData shared by the medication screens: the medication set when a row is tapped,
 * the schedules list republished after each removal, and the done and progress values. Each is
 * created lazily on first access.
 */
package com.evvelor.scan4MyHealth.leftnavi.medication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvelor.scan4MyHealth.network.models.Medications
import com.evvelor.scan4MyHealth.network.models.Schedules

class MedicationViewModel: ViewModel() {

    val medication: MutableLiveData<Medications> by lazy {
        MutableLiveData<Medications>()
    }
    val schedules: MutableLiveData<ArrayList<Schedules>> by lazy {
        MutableLiveData<ArrayList<Schedules>>()
    }
    val done: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val progress: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
}
