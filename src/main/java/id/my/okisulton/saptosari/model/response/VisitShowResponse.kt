package id.my.okisulton.saptosari.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class VisitShowResponse(

    @SerializedName("data")
    val data: Data? = null
) {

    /**
     * Mutable so the detail screen can fill one instance and pass it to ViewPhotoActivity.
     */
    @Parcelize
    data class Data(

        @SerializedName("tujuan")
        var tujuan: String? = null,

        @SerializedName("foto")
        var foto: String? = null,

        @SerializedName("foto1")
        var foto1: String? = null,

        @SerializedName("foto2")
        var foto2: String? = null
    ) : Parcelable
}
