/*
 * Keeps its own copy of the readings, which addAll replaces as a whole. Each row shows the time
 * with the ISO "T" replaced by a space, followed by systolic, diastolic and pulse values.
 */
package com.evvelor.scan4MyHealth.leftnavi.bp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.bean.BpBean
import com.evvelor.scan4MyHealth.databinding.ItemBpBinding

class BpViewAdapter(context: Context) : RecyclerView.Adapter<BpViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mBpData = ArrayList<BpBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemBpBinding.inflate(mInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val bp = mBpData[position]
        // The "T" between date and time becomes a space. The rest of the ISO text is shown as is.
        recordTime.text = bp.date.replace("T", " ")
        sys.text = "${bp.sys}"
        dia.text = "${bp.dia}"
        pr.text = "${bp.pr}"
    }

    override fun getItemCount() = mBpData.size

    fun addAll(list: ArrayList<BpBean>) {
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not appear here until the next addAll.
        mBpData.clear()
        mBpData.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemBpBinding) : RecyclerView.ViewHolder(binding.root)
}
