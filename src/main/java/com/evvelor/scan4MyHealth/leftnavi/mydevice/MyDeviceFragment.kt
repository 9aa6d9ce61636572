package com.evvelor.scan4MyHealth.leftnavi.mydevice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyDeviceFragment:androidx.fragment.app.Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_mydevice,
            container,
            false
        )
        val sharedPreferences = context?.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        // Init text view widget
        val textView = root.findViewById<TextView>(R.id.text)
        val textView2 = root.findViewById<TextView>(R.id.textView2)
        textView2.setText("MAC: "+sharedPreferences!!.getString("mac",""))

        // Online, device info is read from the BLE connection and cached under "mydevice";
        // offline, the coroutine returns at once and the cached text set below is shown instead.
        // It ends with the view; a request already sent is still answered, so the link stays in
        // step.
        viewLifecycleOwner.lifecycleScope.launch {
            if(MainActivity.isOffline)return@launch
            val deviceInfo = withContext(NonCancellable) { MainActivity.bleWorker.getDeviceInfo() }
            val data = deviceInfo.json
            var info = ""
            // Builds one "key: value" line per JSON field, e.g. keys a=1, b=2 give "a: 1 \nb: 2
            // \n".
            data.keys().forEach { key ->
                info += "$key: "
                info += "${data[key]} \n"
            }
            textView.text = info
            // The fragment may be detached by the time the BLE call returns, so saving is skipped
            // when context is null.
            context?.let {
                val sessionManager = SessionManager(it)
                sessionManager.save(info,"mydevice")
            }
        }
        if(MainActivity.isOffline)
        {
            // Shows "Offline" when no device info was cached before.
            textView.text = sharedPreferences.getString("mydevice","Offline")
        }
        return root
    }
}
