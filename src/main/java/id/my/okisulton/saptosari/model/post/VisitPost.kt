/*
 * Holds one visit record as nullable strings that Gson maps to and from the JSON keys in the
 * annotations, and that Android can pass between components as a Parcelable. writeToParcel writes
 * the eight fields in constructor order and CREATOR reads them back in that same order, so both
 * must change together.
 */
package id.my.okisulton.saptosari.model.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VisitPost(
        @SerializedName("task_type_id")
        var taskTypeId: String? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("tanggal")
        var tanggal: String? = null,
        @SerializedName("time")
        var time: String? = null,
        @SerializedName("tujuan")
        var tujuan: String? = null,
        @SerializedName("notulen")
        var report: String? = null,
        @SerializedName("worker_id")
        var workerId: String? = null,
        @SerializedName("longitude")
        var longitude: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VisitPost> {
        override fun createFromParcel(parcel: Parcel): VisitPost {
            // Each readString fills the next constructor parameter by position, so this sequence
            // must mirror the writes below, and a null that was written comes back as null.
            return VisitPost(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VisitPost?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(taskTypeId)
            writeString(latitude)
            writeString(tanggal)
            writeString(time)
            writeString(tujuan)
            writeString(report)
            writeString(workerId)
            writeString(longitude)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
