/*
 * Shows sleep records in a vertical RecyclerView backed by a SleepViewAdapter. The fragment
 * observes the view model's list and passes each new value to the adapter's addAll. switch reads
 * slm.dat from the path Constant.getPathX gives and parses it with SlpInfo. It then publishes the
 * parsed slp records, or an empty list when the file is absent.
 */
package com.evvelor.scan4MyHealth.leftnavi.sleepMonitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.ble.format.SlpInfo
import com.evvelor.scan4MyHealth.utils.Constant
import java.io.File

class SleepFragment : Fragment() {
    lateinit var sleepViewAdapter: SleepViewAdapter
    /**
     * Scoped by viewModels() to this fragment, so the list outlives configuration changes.
     */
    private val model: SleepViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_sleepmonitor, container, false)
        val slplist: RecyclerView = view.findViewById(R.id.sleeplist)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        sleepViewAdapter = SleepViewAdapter(requireContext())
        slplist.layoutManager = manager
        slplist.adapter = sleepViewAdapter

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        model.list.observe(viewLifecycleOwner, Observer { list ->
            sleepViewAdapter.addAll(list)
        })
        switch(MainActivity.currentId)

        return view
    }

    // Loads the device's sleep records (the same for every id), or clears the list if none exist
    fun switch(id: String) {
        // slm.dat is shared by the device's users, fetched without an id prefix.
        val file = File(Constant.getPathX("slm.dat"))
        if (file.exists()) {
            val slpInfo = file.readBytes()?.let { SlpInfo(it) }
            // Setting value must happen on the main thread, and the observer then forwards it to
            // the adapter.
            model.list.value = slpInfo?.slp
        } else {
            model.list.value = ArrayList()
        }
    }

}
