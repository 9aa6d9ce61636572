package com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View

/**
 * Draws an ECG wave in `lines` rows of w x h pixels, each row a 1/lines part of the recording;
 * a touch selects the point under it and tells the delegate its fraction of the recording.
 */
class ECGView(context: Context, val wave: IntArray, val w: Int, val h: Int, val lines: Int) : View(context) {
    /**
     * A stroke style draws only the line of the path; a fill would close each row's path into a
     * shape.
     */
    private val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private var delegate: ECGViewDelegate? = null
    // set again from a background thread once a selection is handled
    @Volatile private var canSelect = true

    fun setDelegate(d: ECGViewDelegate) {
        delegate = d
    }

    fun setCanSelect(canSelect: Boolean) {
        this.canSelect = canSelect
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(w, h)

    override fun onDraw(canvas: Canvas) {
        // Rounded up so every sample fits in `lines` rows: 2000 samples in 4 lines give 500 per
        // row, and 2001 give 501.
        val perLine = (wave.size + lines - 1) / lines
        val rowH = h / lines.toFloat()
        val max = wave.maxOrNull() ?: 0
        // The +1 keeps the divisor above zero for a flat wave. With min 0 and max 99, k = rowH /
        // 100, so a row never overflows into the next.
        val k = rowH / (max - (wave.minOrNull() ?: 0) + 1)
        val path = Path()
        wave.forEachIndexed { n, v ->
            val x = w * (n % perLine).toFloat() / perLine
            val y = rowH * (n / perLine) + (max - v) * k
            // Each row starts a new subpath, so a row's last point is not joined to the next row's
            // first.
            if (n % perLine == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && canSelect) {
            // Cleared before the delegate runs, so further touches select nothing until
            // setCanSelect(true).
            canSelect = false
            // Clamped so a touch below the last row or above the first still maps to a real row.
            val row = (event.y * lines / h).toInt().coerceIn(0, lines - 1)
            // Row plus the x fraction, over lines. y = 1 and x = w / 2 with 4 lines give (0 + 0.5)
            // / 4 = 0.125.
            delegate?.onRectSelected(((row + event.x / w) / lines).coerceIn(0f, 1f))
        }
        // Returning true for every event, ACTION_DOWN included, is what keeps the later ACTION_UP
        // coming to this view.
        return true
    }

    interface ECGViewDelegate {
        fun onRectSelected(range: Float)
    }
}
