package com.evvelor.scan4MyHealth.network.synchronize

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evvelor.scan4MyHealth.network.models.User

// SHELL: to be written (caregivers issue).
class GetDataAPi(val mCtx: Context) {
    fun searchUtente(search: String?, model: MutableLiveData<ArrayList<User>>) {}
}
