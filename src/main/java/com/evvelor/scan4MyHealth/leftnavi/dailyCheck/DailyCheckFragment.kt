/*
 * Lists the device user's daily checks newest first and draws the ECG wave of the newest or tapped
 * check in a second list. switch reads the user's dlc.dat, decodes it with DlcInfo, passes the
 * records through vinculadas with dlc.json and FilterUtente::dlc, and sets the view model's list.
 * The observer then sorts that list, fills both lists and, when connected and logged in, uploads
 * each check with its wave. showWave relies on waveAdapter, which onCreateView sets before
 * anything can call it.
 */
package com.evvelor.scan4MyHealth.leftnavi.dailyCheck

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.connection
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.currentId
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.isLogged
import com.evvelor.scan4MyHealth.bean.DlcBean
import com.evvelor.scan4MyHealth.ble.format.DlcInfo
import com.evvelor.scan4MyHealth.databinding.FragmentDailycheckBinding
import com.evvelor.scan4MyHealth.leftnavi.leituraVinculada
import com.evvelor.scan4MyHealth.leftnavi.progresso
import com.evvelor.scan4MyHealth.leftnavi.refresh
import com.evvelor.scan4MyHealth.leftnavi.usuario
import com.evvelor.scan4MyHealth.leftnavi.vazio
import com.evvelor.scan4MyHealth.leftnavi.vinculadas
import com.evvelor.scan4MyHealth.leftnavi.wave.WaveAdapter
import com.evvelor.scan4MyHealth.leftnavi.wave.ecgWave
import com.evvelor.scan4MyHealth.leftnavi.wave.showWave
import com.evvelor.scan4MyHealth.network.synchronize.SendDataAPi
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.FilterUtente
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

//_____________________________________________________________________________ Fragment Daily Check ________________________________________________________________________
class DailyCheckFragment : Fragment() {

    private val model: DailyViewModel by viewModels()
    private lateinit var binding: FragmentDailycheckBinding
    private lateinit var waveAdapter: WaveAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDailycheckBinding.inflate(inflater, container, false)
        val dailyViewAdapter = DailyViewAdapter(requireContext()) { showWave(it) }
        binding.dailyList.layoutManager = LinearLayoutManager(context)
        binding.dailyList.adapter = dailyViewAdapter
        // WaveAdapter starts ECGAnalyze from the context it is given, so it gets the activity
        waveAdapter = WaveAdapter(requireActivity(), binding.ecgList)
        binding.ecgList.layoutManager = LinearLayoutManager(context)

        model.list.observe(viewLifecycleOwner) { listDlc ->
            listDlc.sortByDescending { LocalDateTime.parse(it.date) }
            vazio(binding.textDlcVazio, binding.dailyList, listDlc.isEmpty())
            // Gives the wave list the visibility dailyList has after vazio, so the two lists hide
            // and show together.
            binding.ecgList.visibility = binding.dailyList.visibility
            dailyViewAdapter.addAll(listDlc)
            // After the sort this is the newest check; on an empty list no wave is drawn.
            listDlc.firstOrNull()?.let { showWave(it) }

            if (connection && isLogged) {
                val usuario = usuario() ?: return@observe
                val ctx = requireContext().applicationContext
                // MainScope is not bound to this view, so uploads go on after it is destroyed;
                // that is why they hold the application context rather than the fragment's.
                MainScope().launch {
                    // Checks are sent one at a time, and a check for which ecgWave returns null is
                    // not sent.
                    for (dlc in listDlc) ecgWave(dlc.timeString, ctx)?.let { SendDataAPi(ctx).synchronizeDLC(it, dlc, usuario) }
                }
            }
        }

        leituraVinculada(binding.leituraVinculadaDlc, binding.toolbarLeiturasDlc, requireContext())
        // The name lambda reads currentId each time it runs, not once here.
        refresh(binding.RefreshDlc, { currentId + "dlc.dat" }) { switch(currentId, it) }

        progresso(binding.pro)

        context?.let { switch(currentId, it) }
        return binding.root
    }

    // carrega as verificações diárias do utilizador do aparelho
    fun switch(id: String, ctx: Context) {
        // The file is per user: id 12 reads 12dlc.dat. A missing file still sets an empty list, so
        // the observer runs with isEmpty true.
        val dlcBin = File(Constant.getPathX(id + "dlc.dat"))
        model.list.value = if (dlcBin.exists())
            vinculadas(ctx, DlcInfo(dlcBin.readBytes()).dlc, id + "dlc.json", Array<DlcBean>::class.java, FilterUtente::dlc)
        else arrayListOf()
    }

    private fun showWave(dlc: DlcBean) {
        val ctx = context ?: return
        // The view's scope cancels the wait when the view goes. With no wave file, the wave shown
        // before stays.
        viewLifecycleOwner.lifecycleScope.launch {
            ecgWave(dlc.timeString, ctx)?.let { binding.ecgList.showWave(waveAdapter, it, dlc.date) }
        }
    }
}
