/*
 * Binds PedBean step records to item_ped rows: date, steps with distance and speed, and calories
 * with fat and time. addAll replaces the rows with a copy.
 */
package com.evvelor.scan4MyHealth.leftnavi.pedometer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.bean.PedBean
import java.text.SimpleDateFormat

class PedViewAdapter(context: Context) : RecyclerView.Adapter<PedViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mPedData = ArrayList<PedBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(mInflater.inflate(R.layout.item_ped, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ped = mPedData[position]
        // A new formatter is made on each bind and uses the default locale and time zone. date is
        // formatted directly, not cut from text as in the other adapters.
        holder.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(ped.date)
        // Values are printed as stored, with the units fixed in the text.
        holder.step.text = "${ped.step} passos  ${ped.dis} km  ${ped.speed} km/h"
        holder.cal.text = "${ped.cal} kcal  ${ped.fat} g  ${ped.time} min"
    }

    override fun getItemCount() = mPedData.size

    fun addAll(list: ArrayList<PedBean>) {
        mPedData.clear()
        mPedData.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.pedTime)
        val step: TextView = itemView.findViewById(R.id.pedStep)
        val cal: TextView = itemView.findViewById(R.id.pedCal)
    }
}
