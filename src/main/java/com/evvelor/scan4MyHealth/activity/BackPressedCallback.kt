/*
 * Back-button handler that exits the app only on a second press within one second, and otherwise
 * shows a toast asking for a second press. The shared LongRef holds the time of the last press
 * across calls.
 */
package com.evvelor.scan4MyHealth.activity

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Ref

class BackPressedCallback(
    private val backPressed: Ref.LongRef,
    private val activity: MainActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Example: a press at 5800 ms after one stored at 5000 ms gives 6000 > 5800, so the
        // process is killed.
        if (backPressed.element + 1000 > System.currentTimeMillis()) {
            android.os.Process.killProcess(android.os.Process.myPid())
        } else {
            Toast.makeText(
                activity.baseContext,
                "Pressione duas vezes para sair!!",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Stored after either branch, so each press opens a new one-second window for the next
        // one.
        backPressed.element = System.currentTimeMillis()
    }
}
