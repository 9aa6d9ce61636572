/*
 * Binds EcgBean records to ItemEcgBinding rows with date, way and result face, and reports a
 * tapped row's record to click.
 */
package com.evvelor.scan4MyHealth.leftnavi.ecgRecorder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.bean.EcgBean
import com.evvelor.scan4MyHealth.databinding.ItemEcgBinding
import com.evvelor.scan4MyHealth.utils.Constant

// ECG records with the way they were taken and the result face; tapping one shows its wave
class EcgViewAdapter(context: Context, private val click: (EcgBean) -> Unit) :
    RecyclerView.Adapter<EcgViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mEcgData = ArrayList<EcgBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEcgBinding.inflate(mInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val ecg = mEcgData[position]
        getTime.text = ecg.date.replace("T", " ")
        // way is 1-based: way 1 shows EcgWay[0], and way 0 throws.
        way.text = Constant.EcgWay[ecg.way - 1]
        head.setImageResource(Constant.RESULT_IMG[ecg.face])
        // Captures the bound record, so a recycled row reports the one it was bound to last.
        root.setOnClickListener { click(ecg) }
    }

    override fun getItemCount() = mEcgData.size

    /**
     * Replaces the rows with a copy, so later sorts of the fragment's list don't reach them until
     * the next call.
     */
    fun addAll(list: ArrayList<EcgBean>) {
        mEcgData.clear()
        mEcgData.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemEcgBinding) : RecyclerView.ViewHolder(binding.root)
}
