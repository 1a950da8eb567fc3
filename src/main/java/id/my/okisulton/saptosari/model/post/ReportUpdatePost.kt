/*
 * Gson request body carrying a single notulen text field, null by default.
 */
package id.my.okisulton.saptosari.model.post

import com.google.gson.annotations.SerializedName

data class ReportUpdatePost(
    @field:SerializedName("notulen")
    var notulen: String? = null
)
