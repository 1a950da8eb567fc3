/*
 * Gson request body pairing a worker id with a shift id, both null by default.
 */
package id.my.okisulton.saptosari.model.post

import com.google.gson.annotations.SerializedName

data class AttendancePost(
    @field:SerializedName("worker_id")
    var workerId: String? = null,
    @field:SerializedName("shift_id")
    var shiftId: String? = null
)
