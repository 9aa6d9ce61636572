/*
 * Reads Wave_data, Date and FirstSample from its intent. onCreate sets up the seek bar, and each
 * progress change calls show, which replaces the chart with one ECGView of the window.
 */
package com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils

import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.scan4MyHealth.databinding.AnalyzeWaveViewBinding
import com.evvelor.scan4MyHealth.utils.Constant

/**
 * Two seconds of an ECG wave from the selected sample; the seek bar moves through the wave.
 */
class ECGAnalyze : AppCompatActivity() {
    private lateinit var binding: AnalyzeWaveViewBinding
    private lateinit var wave: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnalyzeWaveViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extra the wave is empty; the bar max is then 0, and show passes ECGView an empty
        // array.
        wave = intent.getIntArrayExtra("Wave_data") ?: IntArray(0)
        binding.ECGAnalyzeTextTitle.text = intent.getStringExtra("Date")?.replace("T", " ")
        binding.ECGAnalyzeBnBack.text = "Voltar"
        binding.ECGAnalyzeBnBack.setOnClickListener { finish() }
        // Set before progress, so FirstSample is clamped to the last sample rather than to the
        // default max of 100.
        binding.ECGAnalyzeSeekBar.max = (wave.size - 1).coerceAtLeast(0)
        binding.ECGAnalyzeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = show(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The listener is already in place, so a change here draws through show.
        binding.ECGAnalyzeSeekBar.progress = intent.getIntExtra("FirstSample", 0)
        // Needed when FirstSample is 0: the progress does not change, so the listener is not
        // called.
        show(binding.ECGAnalyzeSeekBar.progress)
    }

    private fun show(first: Int) {
        // The window is cut at the wave's end: with 1200 samples and the bar at 1199, the chart
        // gets one sample.
        val end = (first + 2 * Constant.ECG_DATA_SAMPLING_FREQUENCY).coerceAtMost(wave.size)
        binding.ECGAnalyzeLinearChart.removeAllViews()
        binding.ECGAnalyzeLinearChart.addView(ECGView(this, wave.copyOfRange(first, end),
            resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels / 3, 1))
    }
}
