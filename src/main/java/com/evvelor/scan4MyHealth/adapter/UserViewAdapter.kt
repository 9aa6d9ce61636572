/*
 * Shows the device's users as rows of name and icon and keeps one selected position, which is
 * painted in the accent color while every other row is white. A tap on a row first moves the
 * selection and then reports that user and its position to the registered listener. Rows are
 * appended one at a time by addUser, and every change redraws the whole list with
 * notifyDataSetChanged.
 */
package com.evvelor.scan4MyHealth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.bean.UserBean
import com.evvelor.scan4MyHealth.utils.Constant

/**
 * The device's users in the right drawer; the selected one is highlighted.
 */
class UserViewAdapter(context: Context, var recyclerView: RecyclerView) :
    RecyclerView.Adapter<UserViewAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mContext = context
    /**
     * Public and mutable, so a direct change to this list shows only after a notify call, which
     * addUser and setUserColor both make.
     */
    var mUserData: MutableList<UserBean> = ArrayList()
    private var mClickListener: userClickListener? = null
    /**
     * Starts as NO_POSITION, so no row is highlighted until a tap or a setUserColor call.
     */
    private var selected = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_user, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = mUserData[position]
        holder.name.text = user.name
        // coerceIn keeps a bad icon byte from indexing past the table: with five images, ico 9
        // shows index 4 and a negative ico shows index 0.
        holder.ico.setImageResource(Constant.ICO_IMG[user.ico.coerceIn(0, Constant.ICO_IMG.size - 1)])
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(mContext, if (position == selected) R.color.colorAccent else R.color.white)
        )
    }

    fun addUser(userBean: UserBean) {
        mUserData.add(userBean)
        notifyDataSetChanged()
    }

    /**
     * Only the new position is stored, so the whole list is redrawn to clear the old highlight as
     * well.
     */
    fun setUserColor(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun setClickListener(itemClickListener: userClickListener?) {
        mClickListener = itemClickListener
    }

    override fun getItemCount(): Int = mUserData.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val ico: ImageView = itemView.findViewById(R.id.userIco)
        val name: TextView = itemView.findViewById(R.id.userItemName)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val position = bindingAdapterPosition
            // The position is NO_POSITION while the row is being removed or the data is changing
            // before the next layout, and the tap is then ignored.
            if (position == RecyclerView.NO_POSITION) return
            // The highlight moves even when no listener is set.
            setUserColor(position)
            mClickListener?.onUserItemClick(mUserData[position], position)
        }
    }

    interface userClickListener {
        fun onUserItemClick(userBean: UserBean?, position: Int)
    }
}
