package com.evvelor.scan4MyHealth.leftnavi

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.bleWorker
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.errorBt
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.isLogged
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.isOffline
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.userCurrent
import com.evvelor.scan4MyHealth.activity.MainActivity.Companion.utenteSelected
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.FilterUtente
import com.evvelor.scan4MyHealth.utils.storage.DBHelper
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// O que os ecrãs de leituras partilham, como GluFragment o faz

// texto de lista vazia ou a lista
fun vazio(textVazio: View, list: View, empty: Boolean) {
    // Exactly one of the two views is visible.
    textVazio.visibility = if (empty) View.VISIBLE else View.GONE
    list.visibility = if (empty) View.GONE else View.VISIBLE
}

// Any role other than "patient" sends under the selected utente id; with none selected, null (nothing is sent)
fun usuario(): String? = if (userCurrent?.role != "patient") utenteSelected.value else userCurrent?.id.toString()

// indicativo de leitura vinculada e barra de leituras, só para um utilizador logado que não seja paciente
fun leituraVinculada(tv: TextView, bar: View, ctx: Context) {
    tv.visibility = if (isLogged && userCurrent?.role != "patient") View.VISIBLE else View.GONE
    bar.visibility = tv.visibility
    // With no utente selected, the name is looked up for an empty id.
    if (tv.visibility == View.VISIBLE) tv.text = DBHelper(ctx, null).getName(utenteSelected.value ?: "")
}

// Only a non-patient with a selected utente gets the list FilterUtente links to that utente
fun <T> vinculadas(ctx: Context, list: ArrayList<T>, json: String, type: Class<Array<T>>,
                   filter: FilterUtente.(ArrayList<T>, String) -> Unit): ArrayList<T> {
    // Patients, and users with no utente selected, get the device list unchanged.
    if (utenteSelected.value.isNullOrBlank() || userCurrent?.role == "patient") return list
    Constant.changeVar(ctx)
    FilterUtente.getInstance(ctx).filter(list, json)
    // The result is read back from the json file. If the file is missing, the result is an empty
    // list, not the unfiltered one.
    val file = File(Constant.getPathUser(json))
    return if (file.exists()) FileReader(file).use { Gson().fromJson(it, type) }.toCollection(ArrayList()) else arrayListOf()
}

// puxar a lista: volta a pedir o ficheiro ao aparelho e recarrega 2 s depois, ou diz porque não pode
fun Fragment.refresh(refresh: SwipeRefreshLayout, file: () -> String, reload: (Context) -> Unit) {
    refresh.setOnRefreshListener {
        // Nothing is requested offline or after a link error, and the spinner is stopped at once.
        if (isOffline || errorBt.value == true) {
            Toast.makeText(context, if (errorBt.value == true) "Bluetooth Error" else "Bluetooth Desconectado", Toast.LENGTH_SHORT).show()
            refresh.isRefreshing = false
        } else MainScope().launch {
            bleWorker.getFile(file())
            // A fixed 2 s wait passes before the list is reloaded from disk.
            delay(2000)
            context?.let(reload)
            refresh.isRefreshing = false
        }
    }
}

// a barra segue o carregamento enquanto MainActivity lê os ficheiros do aparelho; fecha o canal no fim
fun Fragment.progresso(pro: ProgressBar) {
    viewLifecycleOwner.lifecycleScope.launch {
        while (true) {
            // The loop ends when MainActivity closes the channel. The outer loop then takes the
            // fresh channel the getter makes.
            for (p in UiChannel.progressChannel) {
                pro.visibility = View.VISIBLE
                pro.progress = p
            }
            pro.visibility = View.GONE
        }
    }
}
