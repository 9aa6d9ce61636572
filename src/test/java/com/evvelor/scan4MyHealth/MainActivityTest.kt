/*
 * Builds MainActivity through resume with TestHost running and checks that the scan layout is
 * visible. use closes the controller afterwards, which tears the activity down.
 */
package com.evvelor.scan4MyHealth

import android.view.View
import com.evvelor.scan4MyHealth.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchShowsTheScanView() {
        TestHost.start()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(View.VISIBLE, activity.bindingScan.scanLayout.visibility)
        }
    }
}
