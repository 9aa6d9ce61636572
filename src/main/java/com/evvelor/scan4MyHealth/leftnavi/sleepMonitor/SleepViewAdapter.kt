/*
 * Binds SlpBean nights to item_slp rows: date, duration, lowest and average SpO2 with the drop
 * count, and a result face. Rows change only through addAll, which sorts its own copy, so callers
 * need not sort.
 */
package com.evvelor.scan4MyHealth.leftnavi.sleepMonitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.bean.SlpBean
import com.evvelor.scan4MyHealth.utils.Constant

// Nights of the sleep monitor, newest first
class SleepViewAdapter(context: Context) : RecyclerView.Adapter<SleepViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mSlpData = ArrayList<SlpBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(mInflater.inflate(R.layout.item_slp, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val slp = mSlpData[position]
        holder.time.text = slp.date.replace("T", " ")
        // time is taken as seconds and split into hours and minutes: 27000 gives 7 and 450 % 60 =
        // 30, shown as 7h30; 3725 shows as 1h02.
        holder.dur.text = String.format("%dh%02d", slp.time / 3600, slp.time / 60 % 60)
        holder.oxy.text = "SpO2 mín ${slp.lowOxy} %  méd ${slp.avgOxy} %  quedas ${slp.drops}"
        // face indexes RESULT_IMG as it stands.
        holder.face.setImageResource(Constant.RESULT_IMG[slp.face])
    }

    override fun getItemCount() = mSlpData.size

    // A null list (SlpInfo gave none) empties the list
    fun addAll(list: ArrayList<SlpBean>?) {
        mSlpData.clear()
        // sortedByDescending makes a new list, so the caller's list keeps its order.
        list?.let { mSlpData.addAll(it.sortedByDescending { slp -> slp.date }) }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.slpTime)
        val dur: TextView = itemView.findViewById(R.id.slpDur)
        val oxy: TextView = itemView.findViewById(R.id.slpOxy)
        val face: ImageView = itemView.findViewById(R.id.slpFace)
    }
}
