/*
 * Gson request body sending an email and a password, both nullable and null by default.
 */
package id.my.okisulton.saptosari.model.post

import com.google.gson.annotations.SerializedName

data class ForgotPasswordPost(
    @field:SerializedName("password")
    var password: String? = null,
    @field:SerializedName("email")
    var email: String? = null
)
