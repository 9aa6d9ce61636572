/*
 * Declares the Retrofit endpoints the app calls: login and session checks, uploads of oximeter,
 * thermometer, blood pressure, glucose, daily-check and ECG readings, and reads and status updates
 * of schedules, prescriptions and linked patients. Retrofit generates the implementation, and each
 * method only builds a Call, which sends nothing until the caller runs execute or enqueue and
 * which can run once. Apart from login and password reset, each method takes the full
 * Authorization header value from the caller.
 */
package com.evvelor.scan4MyHealth.network.api

import com.evvelor.scan4MyHealth.network.response.LoginResponse
import com.evvelor.scan4MyHealth.network.response.MedicationsResponse
import com.evvelor.scan4MyHealth.network.response.MySchedulesResponse
import com.evvelor.scan4MyHealth.network.response.PrescriptionsResponse
import com.evvelor.scan4MyHealth.network.response.ScheduleResponse
import com.evvelor.scan4MyHealth.network.response.UserResponse
import java.time.LocalDateTime
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

public interface Api {
    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the slash-led paths below resolve from the host root; the two agree only when the base URL
     * has no path. A null argument is left out of the form body.
     */
    @POST("api/auth/login")
    @FormUrlEncoded
    fun userLogin(@Field("email") email: String?,
                  @Field("password") password: String?,
                  @Field("mac_address") address: String?): Call<LoginResponse>

    /**
     * Readings go as form fields. Date becomes text through Retrofit's string conversion, which
     * falls back to LocalDateTime.toString() when no converter factory supplies one. ResponseBody
     * is the raw reply, which the caller must close.
     */
    @FormUrlEncoded
    @POST("/api/oximeters")
    fun userOxy(
        @Header("Authorization") bearer: String,
        @Field("oxygen") oxygen: Int,
        @Field("pr") pr: Int,
        @Field("pi") pi: Int,
        @Field("date") date: LocalDateTime,
        @Field("user_id") userId: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/api/thermometers")
    fun userTmp(
        @Header("Authorization") bearer: String,
        @Field("temperature") temperature: Float,
        @Field("date") date: LocalDateTime,
        @Field("user_id") userId: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/api/blood-pressures")
    fun userBp(
        @Header("Authorization") bearer: String,
        @Field("sys") sys: Int,
        @Field("dia") dia: Int,
        @Field("pr") pr: Int,
        @Field("date") date: LocalDateTime,
        @Field("user_id") userId: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/api/blood-glucoses")
    fun userGlucose(
        @Header("Authorization") bearer: String,
        @Field("bs") bs: Float,
        @Field("date") date: LocalDateTime,
        @Field("user_id") userId: String
    ): Call<ResponseBody>

    /**
     * Retrofit repeats graphic_data[] once per list element, so [3, 5] is sent as
     * graphic_data[]=3&graphic_data[]=5, and an empty list sends no such field.
     */
    @FormUrlEncoded
    @POST("/api/daily-checks")
    fun userDlc(
        @Header("Authorization") bearer: String,
        @Field("hr") hr: Int,
        @Field("qtc") qtc: Int,
        @Field("pi") pi: Int,
        @Field("graphic_data[]") graphicData: List<Int>,
        @Field("date") date: LocalDateTime,
        @Field("oxy") oxy: Int,
        @Field("st") st: Int,
        @Field("qrs") qrs: Int,
        @Field("qt") qt: Int,
        @Field("pr") pr: Int,
        @Field("pvcs") pvcs: Int,
        @Field("user_id") userId: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/api/ecgs")
    fun userEcg(
        @Header("Authorization") bearer: String,
        @Field("hr") hr: Int,
        @Field("qrs") qrs: Int,
        @Field("qt") qt: Int,
        @Field("qtc") qtc: Int,
        @Field("st") st: Int,
        @Field("pvcs") pvcs: Int,
        @Field("graphic_data[]") graphicData: List<Int>,
        @Field("date") date: LocalDateTime,
        @Field("user_id") userId: String
    ): Call<ResponseBody>

    /**
     * Retrofit sends status, start and end in the query string exactly as given, with no
     * formatting here, so the caller must supply them in the form the server expects.
     */
    @GET("/api/schedules/my-schedules")
    fun  userSchedulesGet(
        @Header("Authorization") bearer: String,
        @Query("status") status: String,
        @Query("start") start: String,
        @Query("end") end: String
    ): Call<MySchedulesResponse>

    @GET("/api/schedules/user-schedules")
    fun  getSchedulesAssosiatedUser(
        @Header("Authorization") bearer: String,
        @Query("prescription_id") prescriptionId: String,
        @Query("status") status: String,
        @Query("start") start: String,
        @Query("end") end: String
    ): Call<MySchedulesResponse>

    @FormUrlEncoded
    @PUT("/api/schedules/{Id}/set-status")
    fun  userScheduleSetStatus(
        @Header("Authorization") bearer: String,
        @Path("Id") id:Int,
        @Field("status") status: String
    ): Call<ScheduleResponse>

    @GET("/api/prescriptions")
    fun  userPrescriptionsGet(@Header("Authorization") bearer: String): Call<MedicationsResponse>

    @GET("/api/prescriptions/user-prescriptions")
    fun  getPrescriptionAssosiatedUser(
        @Header("Authorization") bearer: String,
        @Query("user_id") userId: String
    ): Call<PrescriptionsResponse>

    @GET("/api/auth/medications")
    fun  userMedicationsGet(@Header("Authorization") bearer: String): Call<LoginResponse>

    @GET("/api/auth/logout")
    fun  userLogout(@Header("Authorization") bearer: String): Call<ResponseBody>

    /**
     * Here the MAC address travels as a query parameter, whereas userLogin sends it as the form
     * field mac_address.
     */
    @GET("/api/auth/validate-mobile")
    fun validateLogin(@Header("Authorization") bearer: String,
                      @Query("mac_address") address: String): Call<LoginResponse>

    @GET("/api/users/my-patients")
    fun getAssosiatedUserList(@Header("Authorization") bearer: String): Call<UserResponse>

    @GET("/api/users/my-patients-paginated")
    fun getAssosiatedUserSearch(@Header("Authorization") bearer: String, @Query("search") search: String): Call<UserResponse>


    @POST("/api/new-password")
    fun forgotPassword(@Query("email") email: String): Call<ResponseBody>

}
