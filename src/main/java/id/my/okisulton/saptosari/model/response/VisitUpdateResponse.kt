/*
 * Holds the "status" string Gson reads, or null if missing.
 */
package id.my.okisulton.saptosari.model.response

import com.google.gson.annotations.SerializedName

data class VisitUpdateResponse(

    @SerializedName("status")
    val status: String? = null
)
