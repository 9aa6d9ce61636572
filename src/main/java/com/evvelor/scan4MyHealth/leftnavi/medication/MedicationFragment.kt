/*
 * Shows the medication schedules stored on the device as a list, with a detail panel for a single
 * medication. The schedules come from JSON cached in the "schedules_preff" shared preferences.
 * onCreateView wires the views, the adapter and the observers of the fragment-scoped view model.
 * updateSchedules parses the cached JSON according to the user's role and writes the result to
 * model.schedules, whose observers fill the adapter and switch between the list and the
 * empty-state text. A reload runs when the view is created, on a swipe-to-refresh, and every 25
 * seconds while the fragment is resumed.
 */
package com.evvelor.scan4MyHealth.leftnavi.medication

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.network.models.Schedules
import com.evvelor.scan4MyHealth.network.response.IdPrescription
import com.evvelor.scan4MyHealth.utils.storage.DBHelper
import com.evvelor.scan4MyHealth.utils.storage.SessionManager

/**
 * The list and the detail panel share one screen, and only one of them is meant to be visible at a
 * time.
 */
class MedicationFragment : Fragment() {
    private lateinit var medicationViewAdapter: MedicationViewAdapter


    private val model: MedicationViewModel by viewModels()

    /**
     * Posts the periodic reload started in onResume and cancelled in onPause.
     */
    private var handler = Handler()

    private var runnable: Runnable? = null

    /**
     * Milliseconds between periodic reloads, so one reload every 25 seconds.
     */
    private var delay: Long = 25000
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_medication, container, false)
        val recyclerView: RecyclerView = root.findViewById(R.id.medication_list)
        val layoutManager = LinearLayoutManager(context)
        var medications_layout: LinearLayout = root.findViewById(R.id.medications_layout)
        var back_medications: ImageView = root.findViewById(R.id.back_medications)
        var nome_med: TextView = root.findViewById(R.id.nome_med)
        var frequencia_med: TextView = root.findViewById(R.id.frequencia_me)
        var dosage_med: TextView = root.findViewById(R.id.dosage_med)
        var descr_med: TextView = root.findViewById(R.id.descr_med)
        var obs_med: TextView = root.findViewById(R.id.obs_med)
        var dbHelper: DBHelper = DBHelper(requireContext(), null)
        var textMedicationEmpty: TextView = root.findViewById(R.id.textMedicationVazio)
        var frequency_unity_med: TextView = root.findViewById(R.id.frequency_unity_med)
        var refresh: SwipeRefreshLayout = root.findViewById(R.id.refreshMed)

        layoutManager.apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The adapter receives the detail layout, the view model and the list, so it can act on
        // the detail panel and the list itself.
        medicationViewAdapter = MedicationViewAdapter(requireContext(),medications_layout,model,recyclerView)


        recyclerView.apply {
            adapter = medicationViewAdapter
            this.layoutManager = layoutManager
        }

        // Returns from the detail panel to the list by swapping the visibility of the two.
        back_medications.setOnClickListener{
            medications_layout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }


        // Registered before the visibility observer below, so the list is sorted by date in place
        // and handed to the adapter before the empty check runs on that same list.
        model.schedules.observe(viewLifecycleOwner, Observer { schedules ->
            if(schedules.size > 1) {
                schedules.sortBy { it.date }
            }
            medicationViewAdapter.addAll(schedules)
        })



        // Copies the chosen medication's fields into the detail panel whenever model.medication
        // changes.
        model.medication.observe(viewLifecycleOwner,{
            nome_med.text = it.name
            frequencia_med.text = it.frequency
            dosage_med.text = it.dosage_unit
            descr_med.text = it.description
            obs_med.text = it.observation
            frequency_unity_med.text = it.frequency_unit
        })

        var leituraVinculadaMed : TextView = root.findViewById(R.id.leituraVinculadaMed)
        leituraVinculadaMed.visibility = View.GONE
        // The linked-reading label shows only for a logged-in user whose role is not "patient",
        // and it names the selected patient by looking that patient up in DBHelper.
        if(MainActivity.isLogged) {
            if(MainActivity.userCurrent?.role != "patient"){
                leituraVinculadaMed.visibility = View.VISIBLE
                // With no patient selected yet the name is empty.
                leituraVinculadaMed.text = dbHelper.getName(MainActivity.utenteSelected.value ?: "")
            }
        }

        // updateSchedules reads shared preferences synchronously, so the spinner can be cleared as
        // soon as it returns.
        refresh?.apply {
            setOnRefreshListener {
                updateSchedules()
                isRefreshing = false
            }
        }

        model.schedules.observe(viewLifecycleOwner, Observer {
            if(it.isEmpty()){
                textMedicationEmpty.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }else{
                textMedicationEmpty.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        })
        // Loads the list once on creation, without waiting for the first 25-second tick.
        updateSchedules()

        return root
    }

    /**
     * Reads the cached schedules for the current user and publishes them to model.schedules. A
     * user who is not logged in gets an empty list.
     */
    fun updateSchedules(){

        if(MainActivity.isLogged){

            Log.d("updateSchedules", "------------------------------MedicationFragment=--------------------")
            val sharedPreferences = context?.getSharedPreferences("schedules_preff", Context.MODE_PRIVATE)

            // Non-patient user with a selected patient: gather the schedules of every stored prescription
            if(MainActivity.userCurrent!!.role != "patient" && !MainActivity.utenteSelected.value.isNullOrBlank()) {
                // Prescription ids are stored per patient under "prescriptions" followed by the
                // selected patient's value.
                val str_array = sharedPreferences?.getString("prescriptions" + MainActivity.utenteSelected.value!!, null)
                val idArray = Gson().fromJson(str_array, Array<IdPrescription>::class.java)
                var schedulesList: MutableList<Schedules> = ArrayList()
                // If no prescription ids are stored, model.schedules is not assigned and keeps its
                // previous value.
                if (idArray?.isNotEmpty() == true) {
                    for (id in idArray) {
                        // Each prescription's schedules are stored under "schedules", then the id,
                        // then the patient value. For id 7 and patient value "abc", the key is
                        // "schedules7abc".
                        val str_list = sharedPreferences?.getString("schedules" + id.id + MainActivity.utenteSelected.value, null)
                        val scheduleArray = Gson().fromJson(str_list, Array<Schedules>::class.java)

                        if (scheduleArray?.isNotEmpty() == true) {
                            for (schedule in scheduleArray) {
                                // Tags each schedule with the same id-plus-patient suffix used in
                                // its storage key, "7abc" in the example above.
                                schedule.idString = id.id.toString() + MainActivity.utenteSelected.value
                            }
                        }
                        if (scheduleArray != null) {
                            schedulesList!!.addAll(scheduleArray)
                        }
                    }
                    if (!schedulesList.isNullOrEmpty()) {
                        model.schedules.value = schedulesList as ArrayList<Schedules>
                    } else {
                        // When nothing is found, the stamped schedules are cleared and an empty
                        // list is published, but only while the fragment is attached to a context.
                        context?.let {
                            SessionManager(it).clearStampedSchedules()
                            model.schedules.value = ArrayList()
                        }
                    }
                }

            }
            else {
                if (MainActivity.userCurrent?.role == "patient") {

                    // A patient's own schedules are kept under the plain "schedules" key.
                    val str_list = sharedPreferences?.getString("schedules", null)
                    if (str_list != null) {
                        // A stored value containing "[]" is treated as empty and is not parsed.
                        if(str_list.contains("[]") && str_list.contains("")) {
                            context?.let {
                                SessionManager(it).clearStampedSchedules()
                                model.schedules.value = ArrayList()
                            }
                        }else {
                            val scheduleArray = Gson().fromJson(str_list, Array<Schedules>::class.java)
                            if (scheduleArray?.isNotEmpty() == true) {
                                for (schedule in scheduleArray) {
                                    // Patient schedules are tagged with the suffix of the key they
                                    // were read from, "schedules" itself, so a removal saves there.
                                    schedule.idString = ""
                                }
                            }
                            model.schedules.value = scheduleArray.toMutableList() as ArrayList<Schedules>
                        }
                    }else{
                        context?.let {
                            SessionManager(it).clearStampedSchedules()
                            model.schedules.value = ArrayList()
                        }
                    }
                }
            }

        }else{
            model.schedules.value = ArrayList()
        }
    }

    /**
     * Each resume builds a new self-reposting runnable. The runnable reloads and then schedules
     * itself again after the delay, so reloads keep repeating until onPause removes it.
     */
    override fun onResume() {
        // Refresh the schedules periodically while the fragment is resumed
        runnable = Runnable {

            runnable?.let {
                updateSchedules()
                handler.postDelayed(it, delay)
            }
        }
        handler.postDelayed(runnable!!, delay)
        super.onResume()
    }

    override fun onPause() {
        // Removes the pending runnable so no reload runs while the fragment is paused.
        handler.removeCallbacks(runnable!!)
        super.onPause()
    }
}
