package id.my.okisulton.saptosari.api

import id.my.okisulton.saptosari.model.post.AttendancePaidLeavePost
import id.my.okisulton.saptosari.model.post.AttendancePost
import id.my.okisulton.saptosari.model.post.AttendanceUpdateDescriptionPost
import id.my.okisulton.saptosari.model.post.ForgotPasswordPost
import id.my.okisulton.saptosari.model.post.LoginPost
import id.my.okisulton.saptosari.model.post.ReportUpdatePost
import id.my.okisulton.saptosari.model.post.VisitPost
import id.my.okisulton.saptosari.model.response.AttendanceHistoryResponse
import id.my.okisulton.saptosari.model.response.AttendancePaidLeaveResponse
import id.my.okisulton.saptosari.model.response.AttendanceResponse
import id.my.okisulton.saptosari.model.response.AttendanceUpdateDescriptionResponse
import id.my.okisulton.saptosari.model.response.CompanyResponse
import id.my.okisulton.saptosari.model.response.ForgotPasswordResponse
import id.my.okisulton.saptosari.model.response.LoginResponse
import id.my.okisulton.saptosari.model.response.PaidLeavePostResponse
import id.my.okisulton.saptosari.model.response.PaidLeaveResponse
import id.my.okisulton.saptosari.model.response.PaidLeaveTypeResponse
import id.my.okisulton.saptosari.model.response.ProfileResponse
import id.my.okisulton.saptosari.model.response.ShiftResponse
import id.my.okisulton.saptosari.model.response.TasktypeResponse
import id.my.okisulton.saptosari.model.response.UsersResponse
import id.my.okisulton.saptosari.model.response.VisitPostResponse
import id.my.okisulton.saptosari.model.response.VisitReportUpdateResponse
import id.my.okisulton.saptosari.model.response.VisitResponse
import id.my.okisulton.saptosari.model.response.VisitUpdateResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The REST calls the screens make. Paths are relative to the base URL set in ApiServices; request
 * bodies are JSON written by Gson unless the method is multipart.
 */
interface ApiEndpoint {

    // Auth

    @POST("api/login")
    fun postLogin(@Body login: LoginPost): Call<LoginResponse>

    /**
     * Looks a user up by the "email" query parameter.
     */
    @GET("api/user")
    fun getUser(@QueryMap params: Map<String, String>): Call<UsersResponse>

    @POST("api/reset-password")
    fun postResetPassword(@Body reset: ForgotPasswordPost): Call<ForgotPasswordResponse>

    // Profile and company

    @GET("api/profile/{worker_id}")
    fun getProfile(@Path("worker_id") workerId: String): Call<ProfileResponse>

    @GET("api/company")
    fun getCompany(): Call<CompanyResponse>

    // Attendance

    /**
     * The body is a bare JSON array of shifts.
     */
    @GET("api/shift")
    fun getShift(): Call<List<ShiftResponse>>

    /**
     * The "params" query parameter is "in" or "out".
     */
    @POST("api/attendance")
    fun postAttendance(
        @QueryMap params: Map<String, String>,
        @Body attendance: AttendancePost
    ): Call<AttendanceResponse>

    /**
     * Query parameters "worker_id", "page" and "time".
     */
    @GET("api/attendance")
    fun getHistoryAttendance(@QueryMap params: Map<String, String>): Call<AttendanceHistoryResponse>

    @PUT("api/attendance/{id}")
    fun updateDesc(
        @Path("id") attendanceId: String,
        @Body description: AttendanceUpdateDescriptionPost
    ): Call<AttendanceUpdateDescriptionResponse>

    // Paid leave

    @GET("api/paid-leave-type")
    fun getPaidLeaveType(): Call<PaidLeaveTypeResponse>

    @POST("api/attendance-paid-leave")
    fun postAttendancePaidLeave(@Body attendance: AttendancePaidLeavePost): Call<AttendancePaidLeaveResponse>

    /**
     * Query parameters "worker_id" and "page".
     */
    @GET("api/paid-leave")
    fun getPaidLeave(@QueryMap params: Map<String, String>): Call<PaidLeaveResponse>

    /**
     * The photo part carries its own form name ("photo") and file name.
     */
    @Multipart
    @POST("api/paid-leave")
    fun postPaidLeave(
        @Part photo: MultipartBody.Part,
        @Part("worker_id") workerId: RequestBody,
        @Part("note") note: RequestBody,
        @Part("type_paid_leave_id") typePaidLeaveId: RequestBody,
        @Part("date_start") dateStart: RequestBody,
        @Part("date_end") dateEnd: RequestBody
    ): Call<PaidLeavePostResponse>

    // Visit

    /**
     * Query parameters "worker_id" and "page".
     */
    @GET("api/visit")
    fun getVisit(@QueryMap params: Map<String, String>): Call<VisitResponse>

    @GET("api/task-type")
    fun getTaskType(): Call<TasktypeResponse>

    @POST("api/visit")
    fun postVisit(@Body visit: VisitPost): Call<VisitPostResponse>

    /**
     * The three photo parts carry their own form names ("foto", "foto1", "foto2") and file names.
     */
    @Multipart
    @POST("api/visit/{id}")
    fun updateVisit(
        @Path("id") id: String,
        @Part foto: MultipartBody.Part,
        @Part foto1: MultipartBody.Part,
        @Part foto2: MultipartBody.Part,
        @Part("worker_id") workerId: RequestBody,
        @Part("tanggal") tanggal: RequestBody,
        @Part("task_type_id") taskTypeId: RequestBody,
        @Part("time") time: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("tujuan") tujuan: RequestBody,
        @Part("notulen") notulen: RequestBody
    ): Call<VisitUpdateResponse>

    /**
     * The type argument is nullable because the caller's Callback is declared that way, and Call's
     * type argument must match it exactly.
     */
    @PUT("api/visit/{id}/report")
    fun updateReport(
        @Path("id") id: String,
        @Body report: ReportUpdatePost
    ): Call<VisitReportUpdateResponse?>
}
