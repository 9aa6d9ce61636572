package com.evvelor.scan4MyHealth.leftnavi.thermometer

import android.content.Context
import androidx.fragment.app.Fragment

// SHELL: to be written (readings screens issue).
class TmpFragment : Fragment() {
    fun switch_(id: String, ctx: Context) {}
}
