/*
 * Shows GluBean readings as rows of date and value in mmol/L, with no tap handling; addAll
 * replaces the rows.
 */
package com.evvelor.scan4MyHealth.leftnavi.glucose

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.bean.GluBean
import com.evvelor.scan4MyHealth.databinding.ItemGluBinding

class GluViewAdapter(context: Context) : RecyclerView.Adapter<GluViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mGluData = ArrayList<GluBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemGluBinding.inflate(mInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val glu = mGluData[position]
        // The T between date and time becomes a space for display.
        time.text = glu.date.replace("T", " ")
        // The value is printed as stored, with no rounding.
        tmp.text = "${glu.glu} mmol/L"
    }

    override fun getItemCount() = mGluData.size

    // a copy: GluFragment re-sorts the same list oldest first before sending it
    fun addAll(list: ArrayList<GluBean>) {
        mGluData.clear()
        mGluData.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemGluBinding) : RecyclerView.ViewHolder(binding.root)
}
