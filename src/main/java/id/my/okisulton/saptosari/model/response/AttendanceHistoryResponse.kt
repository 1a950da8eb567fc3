/*
 * Gson maps a paged attendance-history JSON reply onto these classes: a list of records plus the
 * last page number and a status string. Each DataItem can carry nested shift, worker and
 * leave-type objects. @Parcelize generates the Parcel code, so any level can be put in a Bundle or
 * Intent.
 */
package id.my.okisulton.saptosari.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only data has no default, so direct construction must supply it. The other fields default to
 * null when their keys are absent.
 */
@Parcelize
data class AttendanceHistoryResponse(
    @SerializedName("data")
    val data: List<DataItem>,

    @SerializedName("last_page")
    val lastPage: Int? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {

    /**
     * This is one attendance record. The JSON keys "in" and "out" are renamed to timeIn and
     * timeOut because in is a Kotlin keyword. Dates and times stay unparsed strings.
     */
    @Parcelize
    data class DataItem(

        @SerializedName("in")
        val timeIn: String? = null,

        @SerializedName("status_in")
        val statusIn: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("created_at")
        val createdAt: String? = null,

        @SerializedName("shift_out_id")
        val shiftOutId: Int? = null,

        @SerializedName("status_out")
        val statusOut: String? = null,

        @SerializedName("shift_in")
        val shiftIn: ShiftIn? = null,

        @SerializedName("worker_id")
        val workerId: Int? = null,

        @SerializedName("out")
        val timeOut: String? = null,

        @SerializedName("updated_at")
        val updatedAt: String? = null,

        @SerializedName("shift_out")
        val shiftOut: ShiftOut? = null,

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("tanggal")
        val tanggal: String? = null,

        @SerializedName("worker")
        val worker: Worker? = null,

        @SerializedName("shift_in_id")
        val shiftInId: Int? = null,

        @SerializedName("type_paid_leave_id")
        val typePaidLeaveId: Int? = null,

        @SerializedName("type_paid_leave")
        val typePaidLeave: TypePaidLeave? = null
    ) : Parcelable {

        /**
         * Only the shift name is mapped. Gson ignores any other keys in this object.
         */
        @Parcelize
        data class ShiftOut(

            @SerializedName("name")
            val name: String? = null
        ) : Parcelable

        @Parcelize
        data class ShiftIn(

            @SerializedName("name")
            val name: String? = null
        ) : Parcelable

        /**
         * This holds the worker fields kept per record. annualLeave stays null when the key is
         * absent.
         */
        @Parcelize
        data class Worker(

            @SerializedName("nama")
            val nama: String? = null,

            @SerializedName("foto")
            val foto: String? = null,

            @SerializedName("annual_leave")
            val annualLeave: Int? = null
        ) : Parcelable

        /**
         * The JSON key "jenis" is mapped to type. abbreviation keeps its own name.
         */
        @Parcelize
        data class TypePaidLeave(

            @SerializedName("jenis")
            val type: String? = null,

            @SerializedName("abbreviation")
            val abbreviation: String? = null
        ) : Parcelable
    }
}
