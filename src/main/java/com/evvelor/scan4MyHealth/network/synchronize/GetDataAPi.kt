/*
 * Fetches the logged-in user's associated patients through Retrofit, asynchronously, using the
 * stored access token: the whole list or a backend search. On a response with data, each patient's
 * id and name is first written to the local DBHelper store, and only then is the list posted to
 * the caller's LiveData, so an observer that reacts to the list can already look names up. A
 * failure is only logged, and nothing is posted.
 */
package com.evvelor.scan4MyHealth.network.synchronize

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evvelor.scan4MyHealth.network.api.RetrofitClient
import com.evvelor.scan4MyHealth.network.models.User
import com.evvelor.scan4MyHealth.network.response.UserResponse
import com.evvelor.scan4MyHealth.utils.storage.DBHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The logged-in user's patients; each one's name is also stored for DBHelper.getName.
 */
class GetDataAPi(val mCtx: Context) {

    /**
     * Read once, when the object is built, so a token saved after that is not seen by this
     * instance.
     */
    private val bearer = mCtx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        .getString("access_token", "error")!!

    /**
     * A null or empty search lists them all; otherwise the backend filters them. The list is
     * posted to model.
     */
    fun searchUtente(search: String?, model: MutableLiveData<ArrayList<User>>) {
        val call: Call<UserResponse> = if (search.isNullOrEmpty()) {
            RetrofitClient.instance.getAssosiatedUserList(bearer)
        } else {
            RetrofitClient.instance.getAssosiatedUserSearch(bearer, search)
        }
        call.enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // A missing body or null data, as on an HTTP error, returns here, leaving the
                // model's value untouched.
                val users = response.body()?.data ?: return
                val dbHelper = DBHelper(mCtx, null)
                for (user in users) {
                    dbHelper.persisteUtente(user.id.toString(), user.name)
                }
                // postValue may be called from any thread, and the copy gives observers a list of
                // their own.
                model.postValue(ArrayList(users))
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                Log.e("Utentes", t.message.toString(), t)
            }
        })
    }
}
