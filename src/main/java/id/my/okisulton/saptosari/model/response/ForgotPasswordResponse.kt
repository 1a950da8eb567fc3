/*
 * Gson maps only the "message" key; a missing key leaves null.
 */
package id.my.okisulton.saptosari.model.response

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(

    @SerializedName("message")
    val message: String? = null
)
