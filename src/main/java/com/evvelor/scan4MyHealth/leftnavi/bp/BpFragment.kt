/*
 * Shows the blood-pressure readings of the device's current user. switch reads <id>nibp.dat,
 * parses it with BpInfo and passes the result through vinculadas, which keeps the device's list
 * for patients or for no selected utente. Otherwise it returns the list linked to the selected
 * utente. The list is then put in the view model. The observer sorts that list, shows either the
 * empty text or the rows, and uploads the list when online and logged in. Pull to refresh fetches
 * the file again and runs switch once more.
 */
package com.evvelor.scan4MyHealth.leftnavi.bp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.connection
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.currentId
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.isLogged
import com.evvelor.scan4MyHealth.bean.BpBean
import com.evvelor.scan4MyHealth.ble.format.BpInfo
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

//_____________________________________________________________________________ Fragment Pressão arterial ___________________________________________________________________
class BpFragment : Fragment() {

    /**
     * Scoped to this fragment, so the list survives a configuration change.
     */
    private val model: BpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bp, container, false)
        val recyclerview = view.findViewById<RecyclerView>(R.id.bplist)
        val textVazio = view.findViewById<TextView>(R.id.textBpVazio)
        val bpViewAdapter = BpViewAdapter(requireContext())
        recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerview.adapter = bpViewAdapter

        // The observer is tied to the view's lifecycle and runs again on each new list value.
        model.list.observe(viewLifecycleOwner) { listBp ->
            listBp.sortByDescending { LocalDateTime.parse(it.date) }
            vazio(textVazio, recyclerview, listBp.isEmpty())
            bpViewAdapter.addAll(listBp)
            // When usuario() is null, only the upload is skipped, because the list has already
            // been shown.
            if (connection && isLogged) context?.let { SendDataAPi(it).synchronizeBp(listBp, usuario() ?: return@observe) }
        }

        leituraVinculada(view.findViewById(R.id.leituraVinculadaBp), view.findViewById(R.id.toolbarLeiturasBp), requireContext())
        // The file name is built when the refresh happens, so it follows the currentId of that
        // moment.
        refresh(view.findViewById(R.id.RefreshBp), { currentId + "nibp.dat" }) { switch(currentId, it) }
        // The first load happens here. The observer above then fills the list.
        context?.let { switch(currentId, it) }
        return view
    }

    // carrega as medições de pressão arterial do utilizador do aparelho
    fun switch(id: String, ctx: Context) {
        // When the file is missing, an empty list is posted, which shows the empty text.
        val bpBin = File(Constant.getPathX(id + "nibp.dat"))
        model.list.value = if (bpBin.exists())
            vinculadas(ctx, BpInfo(bpBin.readBytes(), ctx).Bp, id + "nibp.json", Array<BpBean>::class.java, FilterUtente::bp)
        else arrayListOf()
    }
}
