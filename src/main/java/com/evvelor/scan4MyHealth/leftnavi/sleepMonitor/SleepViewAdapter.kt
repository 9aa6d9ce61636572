package com.evvelor.scan4MyHealth.leftnavi.sleepMonitor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.bean.SlpBean

// SHELL: to be written (readings screens issue).
class SleepViewAdapter(context: Context) : RecyclerView.Adapter<SleepViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(View(parent.context))
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
    override fun getItemCount(): Int = 0
    fun addAll(list: ArrayList<SlpBean>?) {}
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
