package com.evvelor.scan4MyHealth

import android.os.Looper
import android.content.Context
import backend.BackendServer
import host.AndroidHost
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.network.api.RetrofitClient
import com.evvelor.scan4MyHealth.network.models.User
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * What the tests stand up around the app: the host's missing parts (stubs/host), the backend
 * replacement on 127.0.0.1 that RetrofitClient is pointed at, and a wait that keeps the main looper
 * running.
 */
object TestHost {
    /**
     * Lazy, so one server per JVM; port 0 takes a free port, and the property is set before
     * start(), through reset(), lets any test send a request.
     */
    val backend: BackendServer by lazy {
        BackendServer.start(0, Paths.get("stubs/backend/seed.json")).also {
            System.setProperty("scan4myhealth.backend", it.url())
        }
    }

    /** Starts the host's missing parts and a freshly seeded backend; call first in each test. */
    fun start() {
        AndroidHost.start()
        // Reseeds the data, so any token issued in an earlier test is unknown afterwards.
        backend.reset()
        // These are statics that outlive each test in the same JVM, so every test starts from the
        // same values.
        MainActivity.isOffline = true
        MainActivity.loading = true
        MainActivity.login = false
        MainActivity.isLogged = false
        MainActivity.userCurrent = null
        MainActivity.currentId = ""
        MainActivity.connection = false
    }

    /** Logs in to the backend and keeps the session as LoginActivity does; returns the user. */
    fun login(ctx: Context, email: String, password: String, mac: String = "C0:FF:EE:00:00:01"): User {
        // Fails the test at once if the login is refused or has no body.
        val body = RetrofitClient.instance.userLogin(email, password, mac).execute().body()!!
        SessionManager(ctx).saveToken("Bearer " + body.accessToken)
        SessionManager(ctx).saveUser(body.data, mac)
        return body.data
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds; fails
     * after the timeout.
     */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            // Background threads run on real time. Advancing the looper by the same 10 ms keeps
            // posted delays in step with them. A condition that already holds returns without
            // idling the looper.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
