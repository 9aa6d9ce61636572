/*
 * Shows the glucose readings in a list and keeps them in step with what the Bluetooth worker
 * delivers. switch() reads the id + "glu.dat" binary file, parses it with GluInfo and, for a
 * non-patient user with an utente selected, routes it through FilterUtente to a per-id JSON file
 * that it reads back. The result is written to the view model's list. Two observers then react to
 * that list: one toggles the empty-state text, the other fills the adapter and, when connected and
 * logged in, sends the readings through SendDataAPi. A swipe refresh asks bleWorker for a fresh
 * file, waits, and runs switch() again.
 */
package com.evvelor.scan4MyHealth.leftnavi.glucose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.bleWorker
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.connection
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.currentId
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.errorBt
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.isLogged
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.isOffline
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.userCurrent
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.utenteSelected
import com.evvelor.scan4MyHealth.bean.GluBean
import com.evvelor.scan4MyHealth.ble.format.GluInfo
import com.evvelor.scan4MyHealth.network.synchronize.SendDataAPi
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.FilterUtente
import com.evvelor.scan4MyHealth.utils.storage.DBHelper
import java.io.File
import java.io.FileReader
import java.time.LocalDateTime
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//_____________________________________________________________________________ Fragment Glu ________________________________________________________________________________
class GluFragment : Fragment() {

    /**
     * Single source of the readings shown; both observers registered in onCreateView react to
     * every value that switch() assigns to list.
     */
    private val model: GluViewModel by viewModels()
    /**
     * Assigned in onCreateView before the observers are attached, so they can use it without a
     * null check.
     */
    private lateinit var gluViewAdapter : GluViewAdapter

    // função para criar a view do fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_glu, container, false)
        val recyclerview = view.findViewById<RecyclerView>(R.id.glulist)
        val layoutManager=LinearLayoutManager(context)
        // Used only to look up the display name of the selected utente for the linked-reading
        // label.
        val dbHandler = DBHelper(requireContext(), null)
        val textVazio = view.findViewById<TextView>(R.id.textGluVazio)

        layoutManager.orientation=RecyclerView.VERTICAL
        gluViewAdapter = GluViewAdapter(requireContext())

        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = gluViewAdapter

        // observer para a mudança na lista
        model.list.observe(viewLifecycleOwner) { listGlu ->
            when (listGlu.isEmpty()) {
                // An empty list hides the RecyclerView and shows the textGluVazio message instead;
                // any non-empty list does the opposite.
                true -> {
                    textVazio.visibility = View.VISIBLE
                    recyclerview.visibility = View.GONE
                }
                false -> {
                    textVazio.visibility = View.GONE
                    recyclerview.visibility = View.VISIBLE
                }
            }

        }

        //função para atualizar o adapter e enviar para o SendDataAPI
        model.list.observe(viewLifecycleOwner) { listGlu ->

            if (listGlu.size > 1)
                // Newest first: the comparator compares b to a, so a reading with a later date
                // sorts ahead of an earlier one. Each date must be a string LocalDateTime.parse
                // accepts, or the sort throws.
                listGlu.sortWith { a, b -> LocalDateTime.parse(b.date).compareTo(LocalDateTime.parse(a.date)) }

            gluViewAdapter.addAll(listGlu)

            // Upload happens only when the connection flag and the login flag are both true;
            // otherwise the readings are only displayed.
            if (connection && isLogged) {
                if (listGlu.size > 1)
                    // The same list is sorted again in place, now oldest first, before it is
                    // handed to synchronizeGlu.
                    listGlu.sortWith { a, b -> LocalDateTime.parse(a.date).compareTo(LocalDateTime.parse(b.date)) }

                // Any role other than "patient" sends data under the selected utente id; with none
                // selected nothing is sent.
                val usuario = when (userCurrent?.role != "patient") {
                    // Returning from the observe lambda skips the upload for this emission only; a
                    // later list value runs the check again.
                    true -> utenteSelected.value ?: return@observe
                    else -> userCurrent?.id.toString()
                }

                // usuario is the utente id for non-patient roles, or the logged user's id for
                // patients. A null userCurrent counts as non-patient, because null differs from
                // "patient".
                context?.let { SendDataAPi(it).synchronizeGlu(listGlu, usuario) }
            }

        }

        //indicativo de leitura vinculada e barra de leituras
        val tvLeituraVinculada = view.findViewById<TextView>(R.id.leituraVinculadaGlu)
        val llToolbar = view.findViewById<LinearLayout>(R.id.toolbarLeiturasGlu)

        //esconde o indicativo de leitura vinculada e a barra de leituras por padrão
        tvLeituraVinculada.visibility = View.GONE
        // Both views stay hidden unless the check below finds a logged-in non-patient user.
        llToolbar.visibility = View.GONE

        //mostra o indicativo de leitura vinculada e a barra de leituras caso o usuário logado não seja paciente
        if (isLogged && userCurrent?.role != "patient") {
            tvLeituraVinculada.visibility = View.VISIBLE
            llToolbar.visibility = View.VISIBLE
            // With no utente selected yet the name is empty.
            tvLeituraVinculada.text = dbHandler.getName(utenteSelected.value ?: "")
        }

        //função para atualizar ao puxar a lista com o dedo
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.RefreshGlu)
        // Refresh never throws: each branch ends by clearing the spinner, either at once or after
        // the reload.
        refresh.setOnRefreshListener {
            when {
                // A Bluetooth error takes precedence: with errorBt true the error toast shows
                // whatever isOffline is. Only isOffline true with errorBt not true gives the
                // disconnected toast.
                isOffline || errorBt.value==true -> {
                    if (errorBt.value == true){
                        Toast.makeText(context, "Bluetooth Error", Toast.LENGTH_SHORT).show()
                        refresh.isRefreshing = false
                    }else {
                        Toast.makeText(context, "Bluetooth Desconectado", Toast.LENGTH_SHORT).show()
                        refresh.isRefreshing = false
                    }
                }
                else -> {
                    MainScope().launch{
                        bleWorker.getFile(currentId + "glu.dat")
                        // The fixed 2000 ms wait gives getFile time to deliver the file before
                        // switch() rereads it from disk.
                        delay(2000)
                        context?.let { switch(currentId, it) }
                        refresh.isRefreshing = false
                    }
                }

            }

        }

        // Initial load from whatever file is already on disk, so the list is filled before any
        // refresh.
        context?.let { switch(currentId, it) }

        return view

    }

    //função para carregar os dados vindos do bluetooth e colocar no model
    fun switch(id: String, ctx: Context){

        // Builds the file path as id + "glu.dat", the same name requested from bleWorker during
        // refresh.
        val pathBin: String = Constant.getPathX(id + "glu.dat")
        val gluBin = File(pathBin)

        //Converte a lista de byte em objeto de leitura
        if (gluBin.exists()) {

            val gluBytes = gluBin.readBytes()
            val gluInfo = context?.let { GluInfo(gluBytes, it) }

            when {
                // The filtering path needs both conditions. A patient, or a non-patient with a
                // blank or null selection, gets the unfiltered gluInfo.glu list.
                !utenteSelected.value.isNullOrBlank() && userCurrent?.role != "patient" -> {
                    Constant.changeVar(context)
                    val filterUtente = FilterUtente.getInstance(ctx)
                    // FilterUtente writes its output under id + "glu.json", which is the path that
                    // getPathUser resolves and that is read back just below.
                    filterUtente.glu(gluInfo!!.glu,id+"glu.json")

                    val pathUser = Constant.getPathUser(id+"glu.json")
                    val userGluFile = File(pathUser)

                    if (userGluFile.exists()) {
                        // The JSON is read as an array of GluBean and closed by use() once parsed.
                        val gluGson = FileReader(userGluFile).use { Gson().fromJson(it, Array<GluBean>::class.java) }
                        // When the filter produced no file, the list becomes empty, so the
                        // empty-state text is shown.
                        model.list.value = gluGson.toMutableList() as ArrayList<GluBean>
                    } else
                        model.list.value = arrayListOf()

                }
                else -> model.list.value = gluInfo!!.glu
            }
        } else
            model.list.value = arrayListOf()

    }

}
