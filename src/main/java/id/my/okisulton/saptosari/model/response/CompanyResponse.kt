package id.my.okisulton.saptosari.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Company list. Only the first item is used, and it is passed to AttendanceActivity.
 */
data class CompanyResponse(

    @SerializedName("data")
    val data: List<DataItem?>? = null
) {

    /**
     * Coordinates and radius (metres) of the workplace. They are Strings because the caller
     * parses them; Gson reads a JSON number into a String field as its digits.
     */
    @Parcelize
    data class DataItem(

        @SerializedName("latitude")
        val latitude: String? = null,

        @SerializedName("longitude")
        val longitude: String? = null,

        @SerializedName("radius")
        val radius: String? = null
    ) : Parcelable
}
