/*
 * Uploads health readings (glucose, temperature, oximetry, blood pressure, ECG, and a combined ECG
 * plus oximetry record) through the shared Retrofit client, and also starts password recovery and
 * medication schedule status changes. Each sync method skips entries whose stamped flag is set,
 * parses the stored date and enqueues one asynchronous call per entry with the bearer read from
 * shared preferences. On a 201 response with a body it records the entry through
 * SessionManager.stamped under a key built from its fields; nothing here sets the bean's own flag.
 * The two dialog-backed calls show a progress dialog before enqueueing and dismiss it in their
 * callbacks.
 */
package com.evvelor.scan4MyHealth.network.synchronize

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat

import com.evvelor.scan4MyHealth.bean.BpBean
import com.evvelor.scan4MyHealth.bean.DlcBean
import com.evvelor.scan4MyHealth.bean.GluBean
import com.evvelor.scan4MyHealth.bean.OxyBean
import com.evvelor.scan4MyHealth.bean.TmpBean
import com.evvelor.scan4MyHealth.ble.format.EcgWaveInfo
import com.evvelor.scan4MyHealth.leftnavi.medication.MedicationViewAdapter
import com.evvelor.scan4MyHealth.network.api.RetrofitClient
import com.evvelor.scan4MyHealth.network.models.Schedules
import com.evvelor.scan4MyHealth.network.response.ScheduleResponse
import com.evvelor.scan4MyHealth.utils.DialogUtil
import com.evvelor.scan4MyHealth.utils.storage.SessionManager

import java.time.LocalDateTime

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every request sends the bearer stored at the time it is made, so the one shared instance that
 * getInstance hands back follows later logins.
 */
class SendDataAPi(val mCtx: Context) {

    /**
     * Opened once, in private mode, under SHARED_PREF_NAME; the token inside is still looked up
     * per read.
     */
    private val sharedPreferences: SharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    /**
     * Read at each use. A missing "access_token" entry yields "error" rather than null, so the
     * null checks below pass and that value is sent as the token.
     */
    private val bearer: String get() = sharedPreferences.getString("access_token", null) ?: "error"

    /**
     * Sends each entry of listGlu whose stamped flag is false as its own request; a null list does
     * nothing and an empty one sends nothing. Each element is cast to GluBean, so an element of
     * another type throws ClassCastException and ends the loop, while calls already enqueued stay
     * in flight. Nothing waits for the calls, so the method returns before any response and
     * results arrive in any order. The flag is read when the loop runs, so a second call before
     * responses return enqueues the same entries again.
     */
    fun synchronizeGlu(listGlu: ArrayList<*>?, userId: String) {
        if (listGlu != null){
            for (glu in listGlu){
                if (!(glu as GluBean).stamped){
                    if(bearer != null) {
                        // LocalDateTime.parse accepts ISO local date-time text without an offset;
                        // other text throws here, before this entry is enqueued, and aborts the
                        // remaining entries.
                        val call: Call<ResponseBody> = RetrofitClient.instance.userGlucose(bearer, glu.glu, LocalDateTime.parse(glu.date), userId)
                        call.enqueue(object :
                            Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                // The code is matched as text: among three-digit HTTP codes only
                                // 201 contains "201", so this is a 201 check plus a non-null body.
                                if (response.code().toString().contains("201") && response.body() != null) {
                                    // Prefix, timeString and reading are joined with no separator,
                                    // so timeString "08:30" and a glu that renders as 95 give
                                    // "Glu08:3095"; two readings with the same time and value
                                    // share one key.
                                    SessionManager(mCtx).stamped("Glu" + glu.timeString + glu.glu)
                                } else if (response.code() == 400 || response.code() == 403){
                                    // Retrofit on Android runs callbacks on the main thread, which
                                    // Toast.makeText needs.
                                    Toast.makeText(mCtx.applicationContext,  "Falha na conexão ao enviar dados de glicemia! Tente novamente...", Toast.LENGTH_SHORT).show()
                                }
                            }

                            // Network errors and timeouts land here; the entry stays unstamped and
                            // will be sent again by a later call.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                t.message?.let {
                                    Log.e("Falha na conexão ao enviar dados de Glicemia: ", it)
                                }
                                Toast.makeText(mCtx.applicationContext,  "Falha na comunicação com o servidor!\nVerifique a conexão com internet.", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Same flow as synchronizeGlu for TmpBean entries, except that every response other than 201
     * with a body shows the retry toast, not only 400 and 403.
     */
    fun synchronizeTmp(listTmp: ArrayList<*>?, userId: String) {
        if (listTmp != null) {
            for (temp in listTmp) {
                if (!(temp as TmpBean).stamped) {
                    if (bearer != null) {
                        val call = RetrofitClient.instance
                            .userTmp(bearer, temp.tmp, LocalDateTime.parse(temp.date), userId)
                        call.enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                if (response.code().toString().contains("201") && response.body() != null) {
                                    // Key is "Tmp" plus timeString plus the temperature, joined
                                    // with no separator.
                                    SessionManager(mCtx).stamped("Tmp" + temp.timeString + temp.tmp)
                                } else {
                                    Toast.makeText(mCtx.applicationContext,
                                        "Falha ao enviar dados de temperatura, tente novamente...",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                t.message?.let {
                                    Log.e(
                                        "Falha na conexão ao enviar dados de temperatura: ",
                                        it
                                    )
                                }
                                Toast.makeText(
                                    mCtx.applicationContext,
                                    "Falha na comunicação com o servidor!\nVerifique a conexão com internet.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Oximetry variant: each entry sends oxy, pr and pi in one request, and a non-201 response
     * always shows the toast.
     */
    fun synchronizeOxy(listOxy: ArrayList<*>?, userId: String) {
        if (listOxy != null) {
            for (oxy in listOxy) {
                if (!(oxy as OxyBean).stamped) {
                    if (bearer != null) {
                        val call = RetrofitClient.instance
                            .userOxy(bearer, oxy.oxy, oxy.pr, oxy.pi, LocalDateTime.parse(oxy.date), userId)
                        call.enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                if (response.code().toString().contains("201") && response.body() != null) {
                                    // All three values follow timeString with no separator, so oxy
                                    // 98, pr 72 and pi 5 end the key in "98725"; different triples
                                    // can join to the same text.
                                    SessionManager(mCtx).stamped("Oxy" + oxy.timeString + oxy.oxy + oxy.pr + oxy.pi)
                                } else {
                                    Toast.makeText(mCtx.applicationContext,
                                        "Falha na conexão ao enviar dados de verificação diária, tente novamente...",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                t.message?.let { Log.e("A conexão com a internet falhou. Verifique a conexão e tente novamente: ", it) }
                                Toast.makeText(mCtx.applicationContext, "Falha na comunicação com o servidor!\nVerifique a conexão com internet.", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Blood-pressure variant of the same loop, casting each element to BpBean.
     */
    fun synchronizeBp(listBp: ArrayList<*>?, userId: String) {
        if (listBp != null) {
            for (bp in listBp) {
                if (!(bp as BpBean).stamped) {
                    if (bearer != null) {
                        val call = RetrofitClient.instance
                            .userBp(bearer, bp.sys, bp.dia, bp.pr, LocalDateTime.parse(bp.date), userId)
                        call.enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                if (response.code().toString().contains("201") && response.body() != null) {
                                    // sys 120, dia 80 and pr 70 end this key in "1208070"; as with
                                    // the oximetry key, different triples can collide.
                                    SessionManager(mCtx).stamped("Bp" + bp.timeString + bp.sys + bp.dia + bp.pr)
                                } else {
                                    Toast.makeText(mCtx.applicationContext, "Falha ao enviar dados de pressão arterial, tente novamente...", Toast.LENGTH_SHORT).show()
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                t.message?.let { Log.e("Erro ao sincronizar: ", it) }
                                Toast.makeText(mCtx.applicationContext, "Falha na comunicação com o servidor!\nVerifique a conexão com internet.", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Sends one ECG record rather than a list; a stamped record makes no request.
     * waveList.toList() copies the samples into a new list at call time, so later changes to
     * waveList do not alter the enqueued request.
     */
    fun synchronizeECG(ecgWave: EcgWaveInfo, userId: String){
        if(!ecgWave.stamped){
            if (bearer != null) {
                val call: Call<ResponseBody> = RetrofitClient.instance.userEcg(bearer, ecgWave.hr,
                    ecgWave.qrs, ecgWave.qt, ecgWave.qtc, ecgWave.st, ecgWave.pvcs,
                    ecgWave.waveList.toList(),ecgWave.time, userId)
                call.enqueue(object : Callback<ResponseBody>{
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.code().toString().contains("201") && response.body() != null){
                            // Key order is time, hr, st, qrs, pvcs, qtc, qt, unlike the argument
                            // order of userEcg; synchronizeDLC builds the identical key, so a
                            // change to one must be made in both.
                            SessionManager(mCtx).stamped("Ecg" + ecgWave.time + ecgWave.hr + ecgWave.st + ecgWave.qrs + ecgWave.pvcs + ecgWave.qtc + ecgWave.qt)
                        } else {
                            Toast.makeText(mCtx.applicationContext, "Falha na conexão ao enviar dados de Eletrocardiograma!", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        t.message?.let { Log.e("Erro ao sincronizar: ", it) }
                        Toast.makeText(mCtx.applicationContext, "Falha na comunicação com servidor ao enviar dados de eletrocardiograma.", Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }
    }

    /**
     * Needs no bearer. The progress dialog is built from mCtx and shown before the call; both
     * callbacks dismiss it, so it closes whatever the outcome.
     */
    fun forgotPass(email: String) {
        val dialog: AlertDialog = DialogUtil(mCtx).setProgressDialog("Aguarde...")
        dialog.show()
        val call: Call<ResponseBody> = RetrofitClient.instance.forgotPassword(email)
        call.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>, response:
                Response<ResponseBody>
            ) {
                dialog.dismiss()
                // Success here means code 200 with a body; a 201 or any other code gets the
                // check-your-email message.
                if (response.code().toString().contains("200") && response.body() != null ){
                    Toast.makeText(mCtx.applicationContext, "Foi solicitado a recuperação de password\nVerifique sua caixa de mail!", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(mCtx.applicationContext, "Verifique seu email e tente novamente!", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.message?.let { Log.e("Error: ", it) }
                Toast.makeText(mCtx.applicationContext, "Falha na comunicação com servidor.\nVerifique a conexão com internet.", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        })
    }

    /**
     * Sends ECG fields and DlcBean's oxy, pr and pi in one request. Only ecgWave.stamped is
     * checked, and on success the key stamped is the one synchronizeECG builds from the ECG fields
     * alone, so DlcBean values take no part in whether this record counts as sent.
     */
    fun synchronizeDLC(ecgWave: EcgWaveInfo, dlcBean: DlcBean, userId: String) {
        if (!ecgWave.stamped){
            if(bearer != null) {
                val call: Call<ResponseBody> = RetrofitClient.instance
                    .userDlc(
                        bearer, ecgWave.hr,
                        ecgWave.qtc, dlcBean.pi,
                        ecgWave.waveList.toList(), ecgWave.time,
                        dlcBean.oxy, ecgWave.st,
                        ecgWave.qrs, ecgWave.qt,
                        dlcBean.pr, ecgWave.pvcs, userId)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.code().toString().contains("201") && response.body() != null) {
                            SessionManager(mCtx).stamped("Ecg" + ecgWave.time + ecgWave.hr + ecgWave.st + ecgWave.qrs + ecgWave.pvcs + ecgWave.qtc + ecgWave.qt)
                        } else {
                            // For non-2xx codes Retrofit leaves body() null, so this log shows
                            // null then; a 2xx other than 201 with a body also lands here and
                            // prints it.
                            Log.e("SendDATA", "Error na requisição ${response.body()}")
                            Toast.makeText(
                                mCtx.applicationContext,
                                "Falha na conexão ao enviar dados de verificação diária. Tente novamente...",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        t.message?.let { Log.e("Erro ao sincronizar: ", it) }
                        Toast.makeText(
                            mCtx.applicationContext,
                            "Falha na comunicação com servidor.\nVerifique a conexão e tente novamente.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            }
        }
    }

    /**
     * Sends the new status for schedule.id and, depending on the code, removes the row through
     * medicationViewAdapter. position may be null and idSchedules defaults to an empty string;
     * both go to remove unchanged. The dialog is shown before the bearer check, but bearer never
     * yields null, so the call is always enqueued and a callback always dismisses it.
     */
    fun scheduleSetStatus(status : String, schedule : Schedules, position: Int?,
                          medicationViewAdapter : MedicationViewAdapter, idSchedules : String = "") {
        val dialog: AlertDialog = DialogUtil(mCtx).setProgressDialog("Aguarde...")
        dialog.show()
        if (bearer != null) {
            val call: Call<ScheduleResponse> = RetrofitClient.instance.userScheduleSetStatus(bearer, schedule.id, status)
            call.enqueue(object : Callback<ScheduleResponse>{
                override fun onResponse(
                    call: Call<ScheduleResponse>,
                    response: Response<ScheduleResponse>
                ) {
                    dialog.dismiss()
                    // Only an exact 200 counts here, unlike the text match used by the sync
                    // methods.
                    if (response.code() == 200 ){
                        // The row is removed before the body is read, so it goes even when the
                        // body or its data is null.
                        medicationViewAdapter.remove(schedule, idSchedules, position)
                        response.body()?.let {
                            it?.data?.let {
                                // Cancels the notification posted with data.id as its id and no
                                // tag; with a null body or data, no notification is cancelled.
                                NotificationManagerCompat.from(mCtx).cancel(it.id)
                            }
                        }
                        Toast.makeText(mCtx.applicationContext, "Medicamento confirmado.", Toast.LENGTH_SHORT).show()
                    } else if (response.code() == 401) {
                        // 401 only logs: the row stays and no toast shows.
                        Log.e("Schedules", "Fail to permission ${response.message()}")
                    } else if (response.code() == 402){
                        // 402 removes the row as a success does, but shows no toast and cancels no
                        // notification.
                        medicationViewAdapter.remove(schedule, idSchedules, position)
                        Log.e("Schedules", "problema na requisição ${response.message()}")
                    } else {
                        // Any other code, including other 2xx codes, keeps the row and shows this
                        // toast.
                        Toast.makeText(mCtx.applicationContext,  "Falha na conexao com o servidor! Contate o administrador.", Toast.LENGTH_SHORT).show()
                        Log.e("Schedules", "Error na requisição ${response.body()}")
                    }
                }

                // The dialog is dismissed before logging so it closes even on network failure; the
                // row stays in the adapter.
                override fun onFailure(call: Call<ScheduleResponse>, t: Throwable) {
                    dialog.dismiss()
                    t.message?.let {
                        Log.e("Schedules", it, t)
                    }
                    Toast.makeText(mCtx.applicationContext, "A comunicação com o servidor falhou.\nVerifique a conexão com a internet.", Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    companion object {
        private const val SHARED_PREF_NAME = "my_shared_preff"
        private const val USER_TOKEN = "user_id"

        /**
         * Null until the first getInstance call, then kept for the life of the process.
         */
        private var mInstance: SendDataAPi? = null

        @Synchronized
        fun getInstance(mCtx: Context): SendDataAPi {
            if (mInstance == null) {
                mInstance = SendDataAPi(mCtx)
            }
            // The cast cannot fail, since mInstance was set just above whenever it was null.
            return mInstance as SendDataAPi
        }
    }

}
