// The start of scan4MyHealth here, for a person to see it (not a test): Robolectric is the app's
// host. It starts the backend replacement on 127.0.0.1, puts the monitor's stand-in in range, and
// launches the app as Android would (MainApplication, then the launcher activity) on SDK 35; then
// it writes the window to target/start/screen.png and prints the texts on screen.
// Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package start

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import device.CheckmeStandIn
import host.AndroidHost
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer.start(0, Paths.get("stubs/backend/seed.json"))
        System.setProperty("scan4myhealth.backend", backend.url())
        val app = RuntimeEnvironment.getApplication()
        AndroidHost.start()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        CheckmeStandIn.putInRange(app)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup().get()
        CheckmeStandIn.putInRange(app)
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/screen.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- on screen (${png.path}) ----")
        printTexts(root)
        backend.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view !is ViewGroup) return
        // A shown child with a background that fills its parent hides the children before it.
        val top = (0 until view.childCount).lastOrNull { i ->
            view.getChildAt(i).let { it.isShown && it.background != null && it.width >= view.width && it.height >= view.height }
        } ?: 0
        for (i in top until view.childCount) printTexts(view.getChildAt(i))
    }
}
