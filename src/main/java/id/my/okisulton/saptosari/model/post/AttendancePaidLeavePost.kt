/*
 * Gson request body carrying a paid-leave type id and worker id under snake_case keys.
 */
package id.my.okisulton.saptosari.model.post

import com.google.gson.annotations.SerializedName

data class AttendancePaidLeavePost(
    @field:SerializedName("type_paid_leave_id")
    var typePaidLeaveId: String? = null,
    @field:SerializedName("worker_id")
    var workerId: String? = null
)
