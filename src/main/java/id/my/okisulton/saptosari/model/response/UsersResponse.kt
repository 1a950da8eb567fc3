package id.my.okisulton.saptosari.model.response

import com.google.gson.annotations.SerializedName

/**
 * Email lookup result. A non-null message means no user has that email.
 */
data class UsersResponse(

    @SerializedName("message")
    val message: String? = null
)
