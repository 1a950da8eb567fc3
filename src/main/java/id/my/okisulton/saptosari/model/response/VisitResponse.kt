package id.my.okisulton.saptosari.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of visits. Every parameter has a default, so Gson uses the no-arg constructor and a
 * response lacking "data" gives an empty list.
 */
data class VisitResponse(

    @SerializedName("data")
    val data: List<DataItem> = emptyList(),

    @SerializedName("last_page")
    val lastPage: Int? = null
) {

    /**
     * Passed to the detail, update and report screens. foto, foto1 and foto2 are photo URLs.
     */
    @Parcelize
    data class DataItem(

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("worker_id")
        val workerId: Int? = null,

        @SerializedName("task_type_id")
        val taskTypeId: Int? = null,

        @SerializedName("task_type")
        val taskType: TaskType? = null,

        @SerializedName("tanggal")
        val tanggal: String? = null,

        @SerializedName("time")
        val time: String? = null,

        @SerializedName("tujuan")
        val tujuan: String? = null,

        @SerializedName("notulen")
        val notulen: String? = null,

        @SerializedName("latitude")
        val latitude: String? = null,

        @SerializedName("longitude")
        val longitude: String? = null,

        @SerializedName("foto")
        val foto: String? = null,

        @SerializedName("foto1")
        val foto1: String? = null,

        @SerializedName("foto2")
        val foto2: String? = null
    ) : Parcelable {

        @Parcelize
        data class TaskType(

            @SerializedName("jenis")
            val jenis: String? = null
        ) : Parcelable
    }
}
