package com.evvelor.scan4MyHealth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The left drawer's header: the chosen device user's icon (an index of Constant.ICO_IMG) and name.
 */
class LeftHead : ViewModel() {
    /**
     * No initial value: observers get nothing until a user is chosen.
     */
    val headIcon = MutableLiveData<Int>()
    val headName = MutableLiveData<String>()
}
