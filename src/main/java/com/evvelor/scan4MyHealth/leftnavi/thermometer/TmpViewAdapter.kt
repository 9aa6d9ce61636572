/*
 * Binds TmpBean readings to item_tmp rows through views that ViewHolder looks up: date,
 * temperature in °C, way and a result face. addAll replaces the rows with a copy.
 */
package com.evvelor.scan4MyHealth.leftnavi.thermometer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.bean.TmpBean
import com.evvelor.scan4MyHealth.utils.Constant

class TmpViewAdapter(context: Context) : RecyclerView.Adapter<TmpViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mTmpData = ArrayList<TmpBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(mInflater.inflate(R.layout.item_tmp, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tmp = mTmpData[position]
        holder.time.text = tmp.date.replace("T", " ")
        holder.tmp.text = "${tmp.tmp} °C"
        // way is 0-based: way 0 shows TmpWay[0]. A value past the end throws, as does a face
        // outside RESULT_IMG.
        holder.way.text = Constant.TmpWay[tmp.way]
        holder.face.setImageResource(Constant.RESULT_IMG[tmp.face])
    }

    override fun getItemCount() = mTmpData.size

    /**
     * Because this is a copy, the fragment's later sorts don't reach the rows until the next call.
     */
    fun addAll(list: ArrayList<TmpBean>) {
        mTmpData.clear()
        mTmpData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Views are found once per created row, not on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.tmpTime)
        val tmp: TextView = itemView.findViewById(R.id.tmpValue)
        val way: TextView = itemView.findViewById(R.id.tmpWay)
        val face: ImageView = itemView.findViewById(R.id.tmpFace)
    }
}
