// Part of Android that Robolectric, the app's host here, leaves out; used by the start and the
// tests alike: it starts the manifest's content providers (WorkManager's start-up, Picasso's
// context), and has Retrofit answer on the main thread as it does where the VM is Dalvik.
package host

import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric

object AndroidHost {
    fun start() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evvelor.scan4MyHealth.androidx-startup")
        }
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.evvelor.scan4MyHealth.com.squareup.picasso")
    }
}
