/*
 * Binds DlcBean records to ItemDailyBinding rows and reports a tapped row's record to click;
 * addAll replaces the rows with a copy of the given list.
 */
package com.evvelor.scan4MyHealth.leftnavi.dailyCheck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.bean.DlcBean
import com.evvelor.scan4MyHealth.databinding.ItemDailyBinding
import com.evvelor.scan4MyHealth.utils.Constant

// Daily checks; tapping one shows its ECG wave
class DailyViewAdapter(context: Context, private val click: (DlcBean) -> Unit) :
    RecyclerView.Adapter<DailyViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mDlcData = ArrayList<DlcBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDailyBinding.inflate(mInflater, parent, false))

    // hr, SpO2 and PI with the faces of the ECG, the oximetry and the BP index, and the voice flag
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val dlc = mDlcData[position]
        // Stored dates put T between date and time; the row shows a space instead.
        getTime.text = dlc.date.replace("T", " ")
        ecg.text = "${dlc.hr} bpm"
        o2.text = "${dlc.oxy} %"
        pi.text = "${dlc.pi}"
        // Each face value indexes RESULT_IMG as it stands, and a value outside it throws while
        // binding.
        f1.setImageResource(Constant.RESULT_IMG[dlc.eface])
        f2.setImageResource(Constant.RESULT_IMG[dlc.oface])
        f3.setImageResource(Constant.RESULT_IMG[dlc.bpiFace])
        textView3.text = if (dlc.voice != 0) "Voz" else ""
        // The listener captures the record bound to this row, so a recycled row reports the record
        // it was bound to last.
        root.setOnClickListener { click(dlc) }
    }

    override fun getItemCount() = mDlcData.size

    /**
     * Copies the list, so the fragment's later in-place sorts don't reach the rows until addAll
     * runs again; every row is rebound.
     */
    fun addAll(list: ArrayList<DlcBean>) {
        mDlcData.clear()
        mDlcData.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemDailyBinding) : RecyclerView.ViewHolder(binding.root)
}
