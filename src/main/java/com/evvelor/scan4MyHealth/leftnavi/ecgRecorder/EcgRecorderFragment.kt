/*
 * Lists ECG records newest first and draws the wave of the newest or tapped one, with the wave
 * adapter's graphECG flag on. switch decodes the shared ecg.dat with EcgInfo, passes the records
 * through vinculadas with ecg.json and FilterUtente::ecg, and sets the view model's list. The
 * observer sorts that list, fills both lists and, when connected and logged in, uploads each
 * record's wave.
 */
package com.evvelor.scan4MyHealth.leftnavi.ecgRecorder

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
import com.evvelor.scan4MyHealth.bean.EcgBean
import com.evvelor.scan4MyHealth.ble.format.EcgInfo
import com.evvelor.scan4MyHealth.databinding.FragmentEcgBinding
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

//_____________________________________________________________________________ Fragment ECG ________________________________________________________________________________
class EcgRecorderFragment : Fragment() {

    private val model: EcgViewModel by viewModels()
    private lateinit var binding: FragmentEcgBinding
    private lateinit var waveAdapter: WaveAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEcgBinding.inflate(inflater, container, false)
        val ecgViewAdapter = EcgViewAdapter(requireContext()) { showWave(it) }
        binding.ecglist.layoutManager = LinearLayoutManager(context)
        binding.ecglist.adapter = ecgViewAdapter
        // WaveAdapter starts ECGAnalyze from the context it is given, so it gets the activity
        waveAdapter = WaveAdapter(requireActivity(), binding.ecgList)
        // DailyCheckFragment does not set this flag; here it is set before any wave is shown.
        waveAdapter.graphECG = true
        binding.ecgList.layoutManager = LinearLayoutManager(context)

        model.list.observe(viewLifecycleOwner) { listEcg ->
            listEcg.sortByDescending { LocalDateTime.parse(it.date) }
            vazio(binding.textEcgVazio, binding.ecglist, listEcg.isEmpty())
            // The wave list follows the visibility the record list has after vazio.
            binding.ecgList.visibility = binding.ecglist.visibility
            ecgViewAdapter.addAll(listEcg)
            listEcg.firstOrNull()?.let { showWave(it) }

            if (connection && isLogged) {
                // With no user nothing is uploaded, but the list has already been shown.
                val usuario = usuario() ?: return@observe
                val ctx = requireContext().applicationContext
                // Not bound to the view: uploads run on after it is destroyed, using the
                // application context.
                MainScope().launch {
                    // Only the wave and the user reach synchronizeECG, not the record itself, and
                    // records without a wave are skipped.
                    for (ecg in listEcg) ecgWave(ecg.timeString, ctx)?.let { SendDataAPi(ctx).synchronizeECG(it, usuario) }
                }
            }
        }

        leituraVinculada(binding.leituraVinculadaEcg, binding.toolbarLeiturasEcg, requireContext())
        // The file name is fixed, with no user id, matching the file switch reads.
        refresh(binding.RefreshEcg, { "ecg.dat" }) { switch(currentId, it) }

        progresso(binding.pro)

        context?.let { switch(currentId, it) }
        return binding.root
    }

    // ecg.dat is shared by the device's users, fetched without an id prefix
    fun switch(id: String, ctx: Context) {
        val ecgBin = File(Constant.getPathX("ecg.dat"))
        // A missing file sets an empty list, so the observer still runs and passes the empty case
        // to vazio.
        model.list.value = if (ecgBin.exists())
            vinculadas(ctx, EcgInfo(ecgBin.readBytes()).ecg, "ecg.json", Array<EcgBean>::class.java, FilterUtente::ecg)
        else arrayListOf()
    }

    private fun showWave(ecg: EcgBean) {
        val ctx = context ?: return
        // The wait is cancelled with the view, but a transfer ecgWave has begun still finishes.
        // With no wave, the previous wave stays.
        viewLifecycleOwner.lifecycleScope.launch {
            ecgWave(ecg.timeString, ctx)?.let { binding.ecgList.showWave(waveAdapter, it, ecg.date) }
        }
    }
}
