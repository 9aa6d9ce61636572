package com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils

import android.content.Context
import android.view.View

// SHELL: to be written (readings screens issue).
class ECGView(context: Context, val wave: IntArray, val w: Int, val h: Int, val scale: Int) : View(context) {
    private var delegate: ECGViewDelegate? = null
    fun setDelegate(d: ECGViewDelegate) { delegate = d }
    fun setCanSelect(canSelect: Boolean) {}
    interface ECGViewDelegate {
        fun onRectSelected(range: Float)
    }
}
