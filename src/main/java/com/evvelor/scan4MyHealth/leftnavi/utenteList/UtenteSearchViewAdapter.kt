/*
 * Lists users in a RecyclerView and marks the row whose id matches the shared selected-user value
 * held by MainActivity. Rows are bound from a private list that add appends to and addAll
 * replaces. Tapping a row switches the selection: it cancels alarms for the schedules MainActivity
 * holds and clears the stored schedules, saves the new id in the session, updates the shared
 * value, reloads schedules through ScheduleUtils, then rebinds every row so only the new user
 * keeps its mark.
 */
package com.evvelor.scan4MyHealth.leftnavi.utenteList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.network.models.User
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.ScheduleUtils
import com.evvelor.scan4MyHealth.utils.storage.SessionManager

class UtenteSearchViewAdapter(
    val context: Context
) :
    RecyclerView.Adapter<UtenteSearchViewAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater
    private val userData = mutableListOf<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.item_utente, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userData[position]
        holder.nameUser.text = user.name
        holder.mailUser.text = user.email
        // The mobile number is shown when present; a mobile value that is empty or only whitespace
        // falls back to the phone field.
        holder.numberUser.text =
            if (user.mobilephone.isBlank()) user.phone else user.mobilephone
        // The photo path is appended to the backend base address; the logo shows while loading and
        // the default user image if loading fails.
        Picasso.get().load("https://backend.health-app.example/" + user.photo)
            .placeholder(R.drawable.logo).error(R.drawable.user_masculino)
            .into(holder.imageUser)
        // The id is compared as text because the selection is saved and shared as a string.
        if (user.id.toString() == MainActivity.utenteSelected.value) {
            holder.selected.visibility = View.VISIBLE
        } else {
            holder.selected.visibility = View.GONE
        }
    }

    fun add(user: User) {
        userData.add(user)
        notifyDataSetChanged()
    }

    /**
     * The list is replaced, not extended, and a null argument leaves the adapter empty.
     */
    fun addAll(users: ArrayList<User>?) {
        userData.clear()
        users?.forEach {
            userData.add(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return userData.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val nameUser: TextView = itemView.findViewById(R.id.nameUser)
        val numberUser: TextView = itemView.findViewById(R.id.numberUser)
        val mailUser: TextView = itemView.findViewById(R.id.mailUser)
        val imageUser: ImageView = itemView.findViewById(R.id.imageUser)
        val selected: ImageView = itemView.findViewById(R.id.utenteSelected)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The mark appears at once; the rebind at the end hides it on every other row.
            selected.visibility = View.VISIBLE

            // Schedules are cleared only when some exist, and their alarms are cancelled before
            // the stored copies are removed.
            if (!MainActivity.schedulesList.isNullOrEmpty() && MainActivity.schedulesList.size > 0) {
                for (schedule in MainActivity.schedulesList) {
                    ScheduleUtils.getInstance(context).cancelAlarm(schedule)
                }
                SessionManager(mInflater.context).clearSchedules()
                SessionManager(context).clearStampedSchedules()
            }
            // The row's position at click time picks the user, so the click follows the row even
            // after the list changes.
            val user = userData[bindingAdapterPosition]
            // The id is saved under the key UtenteSelected before the shared value changes, and
            // schedules are rebuilt only after both hold the new id.
            SessionManager(context).save(user.id.toString(),"UtenteSelected")
            MainActivity.utenteSelected.value = user.id.toString()
            Constant.changeVar(context)
            ScheduleUtils.getInstance(context).updateSchedules()
            notifyDataSetChanged()
        }
    }

    init {
        // The inflater is created once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context)
    }
}
