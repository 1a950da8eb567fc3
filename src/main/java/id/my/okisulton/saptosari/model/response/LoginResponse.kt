package id.my.okisulton.saptosari.model.response

import com.google.gson.annotations.SerializedName

/**
 * Login result. Every field defaults to null, so Gson leaves absent keys null.
 */
data class LoginResponse(

    @SerializedName("content")
    val content: Content? = null
) {

    data class Content(

        @SerializedName("token_type")
        val tokenType: String? = null,

        @SerializedName("access_token")
        val accessToken: String? = null,

        @SerializedName("user")
        val user: User? = null
    )

    /**
     * Ids are Strings because they are stored as text; Gson reads a JSON number into a String
     * field as its digits.
     */
    data class User(

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("email")
        val email: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("worker_id")
        val workerId: String? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("worker")
        val worker: Worker? = null
    )

    data class Worker(

        @SerializedName("nama")
        val nama: String? = null,

        @SerializedName("foto")
        val foto: String? = null,

        @SerializedName("telp")
        val telp: String? = null,

        @SerializedName("tgl_kerja")
        val tglKerja: String? = null,

        @SerializedName("nip")
        val nip: String? = null
    )
}
