package com.evvelor.scan4MyHealth.leftnavi.wave

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.ble.format.EcgWaveInfo
import com.evvelor.scan4MyHealth.utils.Constant
import java.io.File
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// The ECG wave of a record is the file named by its timeString; it is fetched from the device first
// when connected and not stored yet; a transfer once begun runs to its end, even if the screen goes
suspend fun ecgWave(timeString: String, ctx: Context): EcgWaveInfo? {
    val file = File(Constant.getPathX(timeString))
    // Offline, or with the file already stored, no transfer is tried.
    if (!file.exists() && !MainActivity.isOffline) withContext(NonCancellable) { MainActivity.bleWorker.getFile(timeString) }
    // Checked again because the fetch may not produce the file; null then means there is no wave
    // to show or send.
    return if (file.exists()) EcgWaveInfo(file.readBytes(), ctx) else null
}

// WaveAdapter draws data!!, so the wave list gets the adapter only once there is a wave
fun RecyclerView.showWave(waveAdapter: WaveAdapter, wave: EcgWaveInfo, date: String) {
    waveAdapter.data = wave
    waveAdapter.date = date
    // Later waves reuse the attached adapter and only redraw it.
    if (adapter == null) adapter = waveAdapter else waveAdapter.notifyDataSetChanged()
}
