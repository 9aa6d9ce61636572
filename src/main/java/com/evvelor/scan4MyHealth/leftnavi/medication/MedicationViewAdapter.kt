/*
 * Shows medication schedules in a RecyclerView and lets the user open a medication, read its
 * observation and answer a due reminder. Tapping a row posts the prescription's medication to the
 * shared view model and swaps the list for the details layout. Due rows show a reminder toolbar,
 * which opens a dialog whose YES/NO buttons pass the schedule, its current position and this
 * adapter to SendDataAPi.scheduleSetStatus. remove() drops a schedule, publishes the remaining
 * list to the view model and rewrites the stored schedules through SessionManager.
 */
package com.evvelor.scan4MyHealth.leftnavi.medication

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.network.models.Schedules
import com.evvelor.scan4MyHealth.network.synchronize.SendDataAPi
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MedicationViewAdapter(context: Context, val medicationsLayout: LinearLayout, val model:MedicationViewModel, val rView:RecyclerView) :RecyclerView.Adapter<MedicationViewAdapter.ViewHolder>(){
    /**
     * addAll clears and refills this list, add and remove edit it, and addAll also hands this same
     * list object to MainActivity.schedulesList.
     */
    private var medicationsData: MutableList<Schedules> = ArrayList()
    private val mInflater: LayoutInflater
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val dosage: TextView = itemView.findViewById(R.id.dosagem)
        val dataSchedule: TextView = itemView.findViewById(R.id.dataSchedule)
        val frequency: TextView = itemView.findViewById(R.id.frequencia)
        val dataInicio: TextView = itemView.findViewById(R.id.data_inicio)
        val dataFim: TextView = itemView.findViewById(R.id.data_fim)
        val medication: TextView = itemView.findViewById(R.id.medication)
        val unityDosage: TextView = itemView.findViewById(R.id.unit_dosage)
        val frequencyUnity: TextView = itemView.findViewById(R.id.frequency_unity)
        val buttonLembrete: ImageView = itemView.findViewById(R.id.buttonLembrete)
        val buttonObs: Toolbar = itemView.findViewById(R.id.toolbarObs)
        val textLembrete: TextView = itemView.findViewById(R.id.lembretTxt)
        val toolbarLembrete: Toolbar = itemView.findViewById(R.id.lembreteToolbar)
        init{
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View){
            // adapterPosition is read at tap time, so the medication comes from the schedule shown
            // in the row now.
            model.medication.value = medicationsData[adapterPosition].prescription.medication
            // Shows the details layout and hides the list, so the details replace the list in the
            // same screen.
            medicationsLayout.visibility = View.VISIBLE
            rView.visibility = View.GONE
        }
    }
    init {
        mInflater = LayoutInflater.from(context)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = mInflater.inflate(R.layout.item_medication, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val schedule = medicationsData[position]
        // HH is the 24-hour clock, so 09:00 and 21:00 render as "09 : 00" and "21 : 00".
        val format = SimpleDateFormat("d. MMM. yyyy - HH : mm", Locale.ENGLISH)
        holder.dataInicio.text = format.format(schedule.prescription.start_at).toString()
        holder.dataFim.text = format.format(schedule.prescription.end_at).toString()
        holder.frequency.text = schedule.prescription.frequency
        holder.dosage.text = schedule.prescription.dosage.toString()
        holder.unityDosage.text = schedule.prescription.dosage_unit
        holder.frequencyUnity.text = schedule.prescription.frequency_unit
        holder.medication.text = schedule.prescription.medication.name
        // schedule.date is "yyyy-MM-dd HH:mm", the same pattern parsed below, so the part after
        // the space is the time; "... 14:30" shows "14:30".
        val medi_data = schedule.date.split(" ")
        holder.dataSchedule.text = ""+medi_data[1]

        // The listener is set again on each bind, so a recycled holder opens the observation of
        // the schedule it shows now.
        holder.buttonObs.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(rView.context)
            builder.setTitle("Observações")
            builder.setMessage(schedule.prescription.observation)
            builder.setIcon(R.drawable.logo)

            val alertDialog: AlertDialog = builder.create()
            alertDialog.setCancelable(true)
            alertDialog.show()
        }

        val date = schedule.date
        val currentDate: Date = Date()
        val dateSdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // Parsed in the device's default time zone, so it compares with Date() in local time.
        val dateSched: Date = dateSdf.parse(date)!!

        // Rows at or past their scheduled time show the reminder controls, and future rows hide
        // them. Both branches set visibility because a recycled holder would otherwise keep the
        // previous row's state.
        if (currentDate.compareTo(dateSched) >= 0) {
            // currentDate é igual ou mais tarde que dateSched
            holder.buttonLembrete.visibility = View.VISIBLE
            holder.textLembrete.visibility = View.VISIBLE
            holder.toolbarLembrete.visibility = View.VISIBLE
        } else {
            holder.buttonLembrete.visibility = View.GONE
            holder.textLembrete.visibility = View.GONE
            holder.toolbarLembrete.visibility = View.GONE
        }

        holder.toolbarLembrete.setOnClickListener {
            // The row's position is read at tap time, as rows above may have been removed since
            // this bind; a tap while the list is being redrawn (NO_POSITION) is ignored.
            if (holder.adapterPosition != RecyclerView.NO_POSITION)
                showScheduleDialog(schedule, holder.adapterPosition, this@MedicationViewAdapter)
        }
    }

    /**
     * position is passed on to scheduleSetStatus together with this adapter.
     */
    private fun showScheduleDialog(schedule: Schedules, position: Int?, medicationViewAdapter: MedicationViewAdapter) {
        val dialog = Dialog(mInflater.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Back or an outside tap cannot close the dialog, so only confirm, reject or the close
        // icon dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_schedule)

        val medication = dialog.findViewById<TextView>(R.id.medicationSch)
        medication.text = schedule.prescription.medication.name
        val status = dialog.findViewById<TextView>(R.id.statusSch)
        status.text = schedule.label_status
        // "yyyy-MM-dd HH:mm" is shown as "dd/MM/yyyy - HH:mm"
        val dateParts = schedule.date.split(" ")[0].split("-")
        val hora = dateParts[2]+"/"+dateParts[1]+"/"+dateParts[0]+" - "+schedule.date.split(" ")[1]
        val time = dialog.findViewById<TextView>(R.id.horaSche)
        time.text = hora
        val confirm = dialog.findViewById<Button>(R.id.confirmarSche)
        val exit = dialog.findViewById<ImageView>(R.id.fecharForg)
        val cancel = dialog.findViewById<Button>(R.id.rejeitarSche)
        confirm.setOnClickListener {
            // Confirm sends "YES" and reject sends "NO". Each closes the dialog right away, and
            // idString!! throws if the schedule has no id.
            SendDataAPi(mInflater.context).scheduleSetStatus("YES", schedule, position, medicationViewAdapter, schedule.idString!!)
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            SendDataAPi(mInflater.context).scheduleSetStatus("NO", schedule, position, medicationViewAdapter, schedule.idString!!)
            dialog.dismiss()
        }
        exit.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun add(schedule: Schedules) {
        medicationsData.add(schedule)
        // Rebinds every row, not just the appended one.
        notifyDataSetChanged()
    }

    fun remove(schedule: Schedules, idSchedules: String = "", position: Int? = null) {
        // Removes the first element equal to schedule. With no position, no removal notification
        // is sent here.
        medicationsData.remove(schedule)
        if (position != null) {
            notifyItemRemoved(position)
        }
        // Publishes a copy, so observers of model.schedules do not hold the adapter's own list.
        model.schedules.value = medicationsData.toMutableList() as ArrayList<Schedules>
        val gson = Gson().toJson(medicationsData)
        // All stored schedules are cleared first. The remaining list is then saved as JSON under
        // "schedules" plus idSchedules, which is just "schedules" with the default empty id.
        SessionManager(mInflater.context).clearSchedules()
        SessionManager(mInflater.context).addSchedules(gson, "schedules$idSchedules")
    }

    @SuppressLint("SimpleDateFormat")
    fun addAll(schedules: ArrayList<Schedules>?) {
        // Clearing first means a null argument leaves the adapter empty, and in that case
        // MainActivity.schedulesList is left unchanged.
        medicationsData.clear()

        if (schedules != null) {
            schedules.forEach { schedule ->
                val currentDate = Date()
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")

                val schedDate = sdf.parse(schedule.date)!!

                // keep schedules that are already due or fall on today
                if (schedDate <= currentDate || DateUtils.isToday(schedDate.time)){
                    medicationsData.add(schedule)
                }

            }
            // This is the same list reference, so later add and remove calls are visible through
            // MainActivity.schedulesList.
            MainActivity.schedulesList = medicationsData
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return medicationsData.size
    }
}
