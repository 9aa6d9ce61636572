package com.evvelor.scan4MyHealth.leftnavi.bp

import android.content.Context
import androidx.fragment.app.Fragment

// SHELL: to be written (readings screens issue).
class BpFragment : Fragment() {
    fun switch_(id: String, ctx: Context) {}
}
