/*
 * Binds OxyBean readings to item_oxy rows through views that ViewHolder looks up: date, SpO2, PR
 * and PI, the way and a result face.
 */
package com.evvelor.scan4MyHealth.leftnavi.oximeter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.bean.OxyBean
import com.evvelor.scan4MyHealth.utils.Constant

class OxyViewAdapter(context: Context) : RecyclerView.Adapter<OxyViewAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    private val mOxyData = ArrayList<OxyBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(mInflater.inflate(R.layout.item_oxy, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val oxy = mOxyData[position]
        holder.time.text = oxy.date.replace("T", " ")
        // Values are printed as stored, two spaces apart.
        holder.oxy.text = "SpO2 ${oxy.oxy} %  PR ${oxy.pr}  PI ${oxy.pi}"
        // way is 0-based here, unlike in EcgViewAdapter: way 0 shows OxyWay[0], and a way past the
        // end throws.
        holder.way.text = Constant.OxyWay[oxy.way]
        holder.face.setImageResource(Constant.RESULT_IMG[oxy.face])
    }

    override fun getItemCount() = mOxyData.size

    /**
     * Copies the list, so the fragment's later sorts don't change the rows until the next call.
     */
    fun addAll(list: ArrayList<OxyBean>) {
        mOxyData.clear()
        mOxyData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Finds the views once per created row, so binding does no lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.oxyTime)
        val oxy: TextView = itemView.findViewById(R.id.oxyValue)
        val way: TextView = itemView.findViewById(R.id.oxyWay)
        val face: ImageView = itemView.findViewById(R.id.oxyFace)
    }
}
