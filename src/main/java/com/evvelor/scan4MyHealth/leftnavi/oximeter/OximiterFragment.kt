/*
 * Lists oximeter readings newest first and, when connected and logged in, uploads the whole list
 * in one synchronizeOxy call. switch decodes the shared oxi.dat with OxyInfo, passes the records
 * through vinculadas with oxi.json and FilterUtente::oxy, and sets the view model's list. The
 * observer then sorts that list and shows it.
 */
package com.evvelor.scan4MyHealth.leftnavi.oximeter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.connection
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.currentId
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.isLogged
import com.evvelor.scan4MyHealth.bean.OxyBean
import com.evvelor.scan4MyHealth.ble.format.OxyInfo
import com.evvelor.scan4MyHealth.databinding.FragmentPulseoximeterBinding
import com.evvelor.scan4MyHealth.leftnavi.leituraVinculada
import com.evvelor.scan4MyHealth.leftnavi.refresh
import com.evvelor.scan4MyHealth.leftnavi.usuario
import com.evvelor.scan4MyHealth.leftnavi.vazio
import com.evvelor.scan4MyHealth.leftnavi.vinculadas
import com.evvelor.scan4MyHealth.network.synchronize.SendDataAPi
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.FilterUtente
import java.io.File
import java.time.LocalDateTime

//_____________________________________________________________________________ Fragment Oxímetro __________________________________________________________________________
class OximiterFragment : Fragment() {

    private val model: OxyViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPulseoximeterBinding.inflate(inflater, container, false)
        val oxyViewAdapter = OxyViewAdapter(requireContext())
        binding.oxylist.layoutManager = LinearLayoutManager(context)
        binding.oxylist.adapter = oxyViewAdapter

        model.list.observe(viewLifecycleOwner) { listOxy ->
            listOxy.sortByDescending { LocalDateTime.parse(it.date) }
            vazio(binding.textOxyVazio, binding.oxylist, listOxy.isEmpty())
            oxyViewAdapter.addAll(listOxy)
            // SendDataAPi is built before the arguments are evaluated; if usuario() is null the
            // observer returns there and synchronizeOxy is not called.
            if (connection && isLogged) context?.let { SendDataAPi(it).synchronizeOxy(listOxy, usuario() ?: return@observe) }
        }

        leituraVinculada(binding.leituraVinculadaOxy, binding.toolbarLeiturasOxy, requireContext())
        // The file name is fixed, with no user id, the same file switch reads.
        refresh(binding.RefreshOxy, { "oxi.dat" }) { switch(currentId, it) }
        context?.let { switch(currentId, it) }
        return binding.root
    }

    // oxi.dat is shared by the device's users, fetched without an id prefix
    fun switch(id: String, ctx: Context) {
        val oxyBin = File(Constant.getPathX("oxi.dat"))
        // A missing file sets an empty list, which still reaches the observer.
        model.list.value = if (oxyBin.exists())
            vinculadas(ctx, OxyInfo(oxyBin.readBytes(), ctx).Oxy, "oxi.json", Array<OxyBean>::class.java, FilterUtente::oxy)
        else arrayListOf()
    }
}
