package com.evvelor.scan4MyHealth

import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.squareup.picasso.PicassoProvider
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The parts of the host that the tests stand up around the app: the content providers that Android
 * starts before the app (Robolectric leaves them out), the backend replacement on 127.0.0.1 that
 * RetrofitClient is pointed at, and a wait that keeps the main looper running.
 */
object TestHost {
    val backend: BackendServer by lazy {
        BackendServer.start(0, Paths.get("stubs/backend/seed.json")).also {
            System.setProperty("scan4myhealth.backend", it.url())
        }
    }

    /** Starts the manifest's providers and a freshly seeded backend; call first in each test. */
    fun start() {
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evvelor.scan4MyHealth.androidx-startup")
        }
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.evvelor.scan4MyHealth.com.squareup.picasso")
        backend.reset()
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds; fails
     * after the timeout.
     */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
