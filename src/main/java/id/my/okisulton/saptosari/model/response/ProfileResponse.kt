package id.my.okisulton.saptosari.model.response

import com.google.gson.annotations.SerializedName

/**
 * One worker's profile, as a flat object.
 */
data class ProfileResponse(

    @SerializedName("nama")
    val nama: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("foto")
    val foto: String? = null,

    @SerializedName("annual_leave")
    val annualLeave: Int? = null,

    @SerializedName("tgl_kerja")
    val tglKerja: String? = null,

    @SerializedName("jenis_kelamin")
    val jeniskelamin: String? = null
)
