package com.evvelor.scan4MyHealth.leftnavi.ecgRecorder

import android.content.Context
import androidx.fragment.app.Fragment

// SHELL: to be written (readings screens issue).
class EcgRecorderFragment : Fragment() {
    fun switch_(id: String, ctx: Context) {}
}
