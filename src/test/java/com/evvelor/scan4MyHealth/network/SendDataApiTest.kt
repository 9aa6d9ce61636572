/*
 * Checks that SendDataAPi uploads readings parsed from the stub device files and marks each one as
 * stamped. Because each check re-parses the bytes, the stamp must be kept outside the parsed
 * objects. The tests cover a resend being skipped after stamping, the date keys of blood pressure
 * and temperature records, and uploads the backend refuses.
 */
package com.evvelor.scan4MyHealth.network

import android.content.Context
import com.evvelor.scan4MyHealth.TestHost
import com.evvelor.scan4MyHealth.ble.format.BpInfo
import com.evvelor.scan4MyHealth.ble.format.GluInfo
import com.evvelor.scan4MyHealth.ble.format.TmpInfo
import com.evvelor.scan4MyHealth.network.synchronize.SendDataAPi
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SendDataApiTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.start()

    @Test
    fun eachReadingIsSentOnceThenStamped() {
        val shared = SendDataAPi.getInstance(ctx) // made before the login, sends the session's token
        TestHost.login(ctx, "ana@example.com", "ana123")
        val bytes = File("stubs/device/files/1glu.dat").readBytes()
        shared.synchronizeGlu(GluInfo(bytes, ctx).glu, "1")
        // Each check parses the bytes again, so only a stamp that outlives the parsed objects
        // satisfies it.
        TestHost.waitUntil { GluInfo(bytes, ctx).glu.all { it.stamped } }
        // Three glucose readings are in the file, and each is sent exactly once.
        assertEquals(3, TestHost.backend.readings("blood-glucoses").size)

        SendDataAPi(ctx).synchronizeGlu(GluInfo(bytes, ctx).glu, "1")
        // The sleep gives any resend time to arrive; the count staying at 3 shows stamped readings
        // are skipped.
        Thread.sleep(500)
        TestHost.waitUntil { true }
        assertEquals(3, TestHost.backend.readings("blood-glucoses").size)
    }

    @Test
    fun bloodPressureAndTemperatureKeysHoldTheRecordsDate() {
        // A key is the record's ISO date-time written as 14 digits with no separators.
        // LocalDateTime.parse requires each date string to be ISO-8601.
        val key = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        for (bp in BpInfo(File("stubs/device/files/1nibp.dat").readBytes(), ctx).Bp)
            assertEquals(LocalDateTime.parse(bp.date).format(key), bp.timeString)
        for (tmp in TmpInfo(File("stubs/device/files/tmp.dat").readBytes(), ctx).Tmp)
            assertEquals(LocalDateTime.parse(tmp.date).format(key), tmp.timeString)
    }

    @Test
    fun aRefusedUploadShowsTheToastAndStaysUnstamped() {
        // Bruno's upload of these temperature readings is refused, which is what makes the toasts
        // appear.
        TestHost.login(ctx, "bruno@example.com", "bruno123")
        val bytes = File("stubs/device/files/tmp.dat").readBytes()
        SendDataAPi(ctx).synchronizeTmp(TmpInfo(bytes, ctx).Tmp, "1")
        // every refusal is in before the test ends, so none reaches the next test's looper
        TestHost.waitUntil { ShadowToast.shownToastCount() == TmpInfo(bytes, ctx).Tmp.size }
        assertEquals("Falha ao enviar dados de temperatura, tente novamente...", ShadowToast.getTextOfLatestToast())
        // A refused reading must stay unstamped, so it is sent again on the next sync.
        assertEquals(0, TmpInfo(bytes, ctx).Tmp.count { it.stamped })
    }
}
