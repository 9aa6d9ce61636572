/*
 * Wraps three SharedPreferences files: the main one holds the user profile, token, login flag,
 * remember flag, free-form strings and stamp flags; "schedules_preff" holds schedule strings;
 * "stamped-schedules" holds stamp flags. Every method opens its file, edits one or more keys and
 * calls apply, which updates memory at once and writes to disk in the background. Login state
 * depends only on the "logged" key: saveToken sets it, while removeToken and clear drop it. A
 * single shared instance is handed out through getInstance.
 */
package com.evvelor.scan4MyHealth.utils.storage

import android.content.Context

import com.evvelor.scan4MyHealth.network.models.User

class SessionManager(private val mCtx: Context) {

    /**
     * Logged in means "logged" is present with a value other than -1; saveToken writes 1, and
     * after removeToken or clear the default -1 makes this false.
     */
    val isLoggedIn: Boolean
        get() {
            val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getInt("logged", -1) != -1
        }

    /**
     * The mac string is stored next to the profile under its own key; all five keys are written in
     * one apply.
     */
    fun saveUser(user: User,mac:String) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong("idUser", user.id)
        editor.putString("emailUser", user.email)
        editor.putString("nameUser", user.name)
        editor.putString("mac", mac)
        editor.putString("roleUser", user.role)
        editor.apply()
    }

    fun rememberLogin(check: Boolean) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("remember", check)
        editor.apply()
    }


    /**
     * Saving the token also sets the login flag, so isLoggedIn turns true here and not in
     * saveUser.
     */
    fun saveToken(token: String) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("access_token", token)
        editor.putInt("logged", 1)
        editor.apply()
    }

    fun saveDescription(description: String) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("description", description)
        editor.apply()
    }

    /**
     * Writes into the main file, so a key such as "access_token" or "nameUser" would overwrite the
     * value the dedicated methods store.
     */
    fun save(value: String, key: String) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Clears only the schedules file; the main file and stamped schedules are kept.
     */
    fun clearSchedules() {
        val sharedPreferences = mCtx.getSharedPreferences("schedules_preff", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Logs out while keeping the saved profile and remember flag, unlike clear.
     */
    fun removeToken() {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove("access_token")
        editor.remove("logged")
        editor.apply()
    }

    fun clearStampedSchedules() {
        val sharedPreferences = mCtx.getSharedPreferences("stamped-schedules", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * These flags live in "stamped-schedules" and are separate from the ones written by stamped,
     * so clearStampedSchedules removes only these.
     */
    fun stampedSchedules(stamp: String) {
        val sharedPreferences = mCtx.getSharedPreferences("stamped-schedules", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(stamp, true)
        editor.apply()
    }

    fun addSchedules(value: String, key: String) {
        val sharedPreferences = mCtx.getSharedPreferences("schedules_preff", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Removes everything in the main file, including profile, token, login flag, remember flag and
     * stamp flags.
     */
    fun clear() {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Stamp flags here share the main file, so clear removes them while clearStampedSchedules does
     * not.
     */
    fun stamped(stamp: String) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(stamp, true)
        editor.apply()
    }

    companion object {
        private val SHARED_PREF_NAME = "my_shared_preff"
        private val USER_TOKEN = "user_id"
        private var mInstance: SessionManager? = null

        /**
         * The first call creates the instance with its context; later calls return that same
         * instance and ignore the context they pass. Synchronized ensures concurrent first calls
         * create only one.
         */
        @Synchronized
        fun getInstance(mCtx: Context): SessionManager {
            if (mInstance == null) {
                mInstance = SessionManager(mCtx)
            }
            return mInstance!!
        }
    }

}
