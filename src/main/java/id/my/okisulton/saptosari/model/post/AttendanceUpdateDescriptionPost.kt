/*
 * Gson request body with a required worker id and description text, both non-null.
 */
package id.my.okisulton.saptosari.model.post

import com.google.gson.annotations.SerializedName

data class AttendanceUpdateDescriptionPost(
    @field:SerializedName("worker_id")
    var workerId: String,
    @field:SerializedName("description")
    var description: String
)
