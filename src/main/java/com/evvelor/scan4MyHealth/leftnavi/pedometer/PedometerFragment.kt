/*
 * Shows the device user's step records newest first. They are read only from the local id-prefixed
 * ped.dat through PedInfo, with none of the vazio, refresh, vinculadas or upload steps the other
 * screens have.
 */
package com.evvelor.scan4MyHealth.leftnavi.pedometer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.currentId
import com.evvelor.scan4MyHealth.ble.format.PedInfo
import com.evvelor.scan4MyHealth.databinding.FragmentPedometerBinding
import com.evvelor.scan4MyHealth.utils.Constant
import java.io.File

//_____________________________________________________________________________ Fragment Pedómetro __________________________________________________________________________
class PedometerFragment : Fragment() {

    private val model: PedViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPedometerBinding.inflate(inflater, container, false)
        val pedViewAdapter = PedViewAdapter(requireContext())
        binding.pedlist.layoutManager = LinearLayoutManager(context)
        binding.pedlist.adapter = pedViewAdapter

        model.list.observe(viewLifecycleOwner) { listPed ->
            listPed.sortByDescending { it.date }
            pedViewAdapter.addAll(listPed)
        }
        // switch needs no context, so it is called directly, on each view creation.
        switch(currentId)
        return binding.root
    }

    // carrega os registos de passos do utilizador do aparelho
    fun switch(id: String) {
        // Per user: id 12 reads 12ped.dat, and a missing file sets an empty list.
        val pedBin = File(Constant.getPathX(id + "ped.dat"))
        model.list.value = if (pedBin.exists()) PedInfo(pedBin.readBytes()).ped else arrayListOf()
    }
}
