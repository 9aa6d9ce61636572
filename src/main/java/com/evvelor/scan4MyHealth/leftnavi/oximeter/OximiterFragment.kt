package com.evvelor.scan4MyHealth.leftnavi.oximeter

import android.content.Context
import androidx.fragment.app.Fragment

// SHELL: to be written (readings screens issue).
class OximiterFragment : Fragment() {
    fun switch_(id: String, ctx: Context) {}
}
