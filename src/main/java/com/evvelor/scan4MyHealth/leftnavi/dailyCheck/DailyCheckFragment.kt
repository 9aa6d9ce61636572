package com.evvelor.scan4MyHealth.leftnavi.dailyCheck

import android.content.Context
import androidx.fragment.app.Fragment

// SHELL: to be written (readings screens issue).
class DailyCheckFragment : Fragment() {
    fun switch_(id: String, ctx: Context) {}
}
