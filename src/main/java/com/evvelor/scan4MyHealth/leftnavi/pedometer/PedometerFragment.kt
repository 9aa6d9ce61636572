package com.evvelor.scan4MyHealth.leftnavi.pedometer

import androidx.fragment.app.Fragment

// SHELL: to be written (readings screens issue).
class PedometerFragment : Fragment() {
    fun switch_(id: String) {}
}
