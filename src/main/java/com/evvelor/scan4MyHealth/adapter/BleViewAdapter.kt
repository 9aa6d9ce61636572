package com.evvelor.scan4MyHealth.adapter

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.bean.BleBean

class BleViewAdapter : RecyclerView.Adapter<BleViewAdapter.ViewHolder> {
    private var mClickListener: ItemClickListener? = null
    private val mInflater: LayoutInflater
    private val mContext: Context
    private val mBleData: MutableList<BleBean> = ArrayList()


    constructor(context: Context) {
        mInflater = LayoutInflater.from(context)
        mContext = context
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_ble, parent, false)
        return ViewHolder(view)
    }

    // binds the device name and address to the TextViews in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position comes from the current list, so it must be below getItemCount().
        holder.bleName.text = mBleData[position].name
        holder.macDevice.text = mBleData[position].bluetoothDevice.address
    }

    fun addDevice(name: String, bluetoothDevice: BluetoothDevice?) {
        // A null device throws here, before the list or the display changes, so a row never holds
        // a null device.
        mBleData.add(BleBean(name, bluetoothDevice!!))
        // The whole list is redrawn on each add. Adding the same device twice gives two rows,
        // because nothing is deduplicated.
        notifyDataSetChanged()
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    fun noDevice() {
        mBleData.clear()
        notifyDataSetChanged()
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mBleData.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var bleName: TextView
        var macDevice: TextView

        init {
            bleName = itemView.findViewById(R.id.ble_name)
            macDevice = itemView.findViewById(R.id.macbt)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION (-1) while the list is being redrawn after a change;
            // such a tap is ignored.
            if (mClickListener != null && adapterPosition != RecyclerView.NO_POSITION) mClickListener!!.onScanItemClick(mBleData[adapterPosition].bluetoothDevice)
        }
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // receives the device of a tapped row
    interface ItemClickListener {
        fun onScanItemClick(bluetoothDevice: BluetoothDevice?)
    }
}
