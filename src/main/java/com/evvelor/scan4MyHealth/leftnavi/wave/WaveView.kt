/*
 * A custom view that draws an int sample array as one black line on a white background, centred on
 * the view's vertical middle. All three constructors call init to set the stroke. Each onDraw
 * keeps the canvas and redraws; with no data the view stays plain white. Assigning data does not
 * redraw by itself.
 */
package com.evvelor.scan4MyHealth.leftnavi.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evvelor.scan4MyHealth.R

class WaveView : View {
    private val wavePaint = Paint()

    var data: IntArray? = null
    var canvas: Canvas? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        wavePaint.color = getColor(android.R.color.black)
        wavePaint.style = Paint.Style.STROKE
        wavePaint.strokeWidth = 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        drawWave(canvas)
    }

    private fun drawWave(canvas: Canvas) {
        canvas.drawColor(getColor(R.color.white))
        if (data == null) return
        val pointStartX = 0F
        // Each 5 units of sample value move one pixel up from the middle: height 400 and sample
        // 100 give y 180. Integer division means an odd height such as 401 uses 200 as the middle.
        val pointStartY = (height * 1 / 2).toFloat() - data!![0] / 5f
        val path = Path()
        path.moveTo(pointStartX, pointStartY)
        for (n in data!!.indices) {
            // Samples are spread evenly across the width: 500 samples on 1000 pixels are 2 pixels
            // apart, and the last point lands one step short of the right edge.
            val x = width.toFloat() * n / data!!.size
            val y = ((height * 1 / 2).toFloat() - data!![n] / 5f)
            // Points above the top or below the bottom are skipped, and the path then jumps
            // straight to the next point that passes.
            if (y in 0.0..height.toDouble()) path.lineTo(x, y)
        }

        canvas.drawPath(path, wavePaint)
    }

    /**
     * Colour resources are resolved through ContextCompat against the view's own context.
     */
    private fun getColor(resource_id: Int): Int {
        return ContextCompat.getColor(context, resource_id)
    }
}
