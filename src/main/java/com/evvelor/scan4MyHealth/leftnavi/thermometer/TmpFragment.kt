/*
 * Lists thermometer readings newest first and, when connected and logged in, uploads the whole
 * list in one synchronizeTmp call. switch decodes the shared tmp.dat with TmpInfo, passes the
 * records through vinculadas with tmp.json and FilterUtente::tmp, and sets the view model's list
 * for the observer.
 */
package com.evvelor.scan4MyHealth.leftnavi.thermometer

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
import com.evvelor.scan4MyHealth.bean.TmpBean
import com.evvelor.scan4MyHealth.ble.format.TmpInfo
import com.evvelor.scan4MyHealth.databinding.FragmentThermometerBinding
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

//_____________________________________________________________________________ Fragment Termómetro _______________________________________________________________________
class TmpFragment : Fragment() {

    private val model: TmpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentThermometerBinding.inflate(inflater, container, false)
        val tmpViewAdapter = TmpViewAdapter(requireContext())
        binding.sleeplist.layoutManager = LinearLayoutManager(context)
        binding.sleeplist.adapter = tmpViewAdapter

        model.list.observe(viewLifecycleOwner) { listTmp ->
            listTmp.sortByDescending { LocalDateTime.parse(it.date) }
            vazio(binding.textTmpVazio, binding.sleeplist, listTmp.isEmpty())
            tmpViewAdapter.addAll(listTmp)
            // When usuario() is null, the observer returns while the arguments are evaluated, and
            // synchronizeTmp is not called.
            if (connection && isLogged) context?.let { SendDataAPi(it).synchronizeTmp(listTmp, usuario() ?: return@observe) }
        }

        leituraVinculada(binding.leituraVinculadaTmp, binding.toolbarLeiturasTmp, requireContext())
        // The file name is fixed, with no user id, the same file switch reads.
        refresh(binding.RefreshTerm, { "tmp.dat" }) { switch(currentId, it) }
        context?.let { switch(currentId, it) }
        return binding.root
    }

    // tmp.dat is shared by the device's users, fetched without an id prefix
    fun switch(id: String, ctx: Context) {
        val tmpBin = File(Constant.getPathX("tmp.dat"))
        // A missing file sets an empty list, which still reaches the observer and vazio.
        model.list.value = if (tmpBin.exists())
            vinculadas(ctx, TmpInfo(tmpBin.readBytes(), ctx).Tmp, "tmp.json", Array<TmpBean>::class.java, FilterUtente::tmp)
        else arrayListOf()
    }
}
