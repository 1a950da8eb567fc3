package id.my.okisulton.saptosari.model.response

import com.google.gson.annotations.SerializedName

/**
 * One element of the shift list; the endpoint returns a bare JSON array of these. Times are
 * "HH:mm:ss".
 */
data class ShiftResponse(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("start_time")
    val startTime: String? = null,

    @SerializedName("end_time")
    val endTime: String? = null
)
