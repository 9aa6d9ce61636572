/*
 * Shows one ECG trace in a single-row RecyclerView and opens the ECGAnalyze screen when a region
 * of the trace is selected. Binding reads only data, graphECG and date, so data must be set before
 * the row is bound. The adapter is the ECGView delegate: onRectSelected turns selection back on
 * and starts ECGAnalyze with the date, the samples and a start sample worked out from the selected
 * range. add and addAll fill mDlcData.
 */
package com.evvelor.scan4MyHealth.leftnavi.wave

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.bean.DlcBean
import com.evvelor.scan4MyHealth.ble.format.EcgWaveInfo
import com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils.ECGAnalyze
import com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils.ECGView

class WaveAdapter(
    val context: Context,
    var recyclerView: RecyclerView
) : RecyclerView.Adapter<WaveAdapter.ViewHolder>(), ECGView.ECGViewDelegate {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    var mDlcData: MutableList<DlcBean> = ArrayList()
    /**
     * true passes 6 as the last ECGView argument; false or null passes 4.
     */
    var graphECG: Boolean?=null
    var data: EcgWaveInfo? = null
    var date: String? = null
    /**
     * Holds the most recently built trace, the one reFreshECGViewSelectable acts on.
     */
    private var ecgView: ECGView? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_wave, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The trace is built 20 ms later on the main thread and takes the container's width and
        // height at that moment, not at bind time.
        Handler(Looper.getMainLooper()).postDelayed({
        if(graphECG==true){
            holder.waveContainer.width
            ecgView = ECGView(
                context,
                data!!.waveList,
                holder.waveContainer.width,
                holder.waveContainer.height,
                6
            )
            ecgView!!.setDelegate(this)
            // Old views are removed so a rebind replaces the trace instead of stacking a second
            // one.
            holder.waveContainer.removeAllViews()
            holder.waveContainer.addView(ecgView)
        }else{
        ecgView = ECGView(
            context,
            data!!.waveList,
            holder.waveContainer.width,
            holder.waveContainer.height,
            4
        )
        ecgView!!.setDelegate(this)
        holder.waveContainer.removeAllViews()
        holder.waveContainer.addView(ecgView)}
        }, 20)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val waveContainer: RelativeLayout= itemView.findViewById(R.id.kk)
    }

    override fun onRectSelected(range: Float) {
        reFreshECGViewSelectable()
        val intent = makeECGAnalyzeInfo(range)
        context.startActivity(intent)
    }

    private fun reFreshECGViewSelectable() {
        // A background thread waits 5 ms before turning selection back on in the current trace.
        Thread {
            try {
                Thread.sleep(5)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ecgView?.setCanSelect(true)
        }.start()
    }

    private fun makeECGAnalyzeInfo(recRange: Float): Intent {
        // The range is scaled by the sample count and truncated: range 0.25 with waveSize 2000
        // gives sample 500.
        val firstSamp = recRange * data!!.waveSize
        val intent = Intent()
        intent.setClass(context, ECGAnalyze::class.java)
        val bundle = Bundle()
        bundle.putString("Date", date)
        bundle.putIntArray("Wave_data", data!!.waveList)
        bundle.putInt("FirstSample", firstSamp.toInt())
        intent.putExtras(bundle)
        return intent
    }

    fun add(dlcBean: DlcBean) {
        mDlcData.add(dlcBean)
        notifyDataSetChanged()
    }

    /**
     * Each element is cast to DlcBean, so any other type throws a ClassCastException.
     */
    fun addAll(dlcBeans: ArrayList<*>?) {
        mDlcData.clear()
        dlcBeans?.forEach {
            mDlcData.add(it as DlcBean)
        }
        notifyDataSetChanged()
    }

    /**
     * The count stays at one whatever mDlcData holds.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
