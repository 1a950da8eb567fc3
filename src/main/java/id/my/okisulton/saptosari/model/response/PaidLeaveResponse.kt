/*
 * Gson and Parcelable model of a paged list of paid-leave entries, with the last page number and a
 * status. Each entry nests its leave type and worker. The @field: target puts SerializedName on
 * the backing fields, which Gson reads. @Keep stops code shrinking from renaming or dropping these
 * classes, so the JSON keys still match.
 */
package id.my.okisulton.saptosari.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaidLeaveResponse(

	@field:SerializedName("data")
	val data: List<DataItem>,

	@field:SerializedName("last_page")
	val lastPage: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	/**
	 * typePaidLeaveId and photo are var, so an entry can be changed after parsing; every other
	 * field is read-only.
	 */
	@Keep
	@Parcelize
	data class DataItem(

		@field:SerializedName("type_paid_leave_id")
		var typePaidLeaveId: String? = null,

		@field:SerializedName("note")
		val note: String? = null,

		@field:SerializedName("date_start")
		val dateStart: String? = null,

		@field:SerializedName("updated_at")
		val updatedAt: String? = null,

		@field:SerializedName("type_paid_leave")
		val typePaidLeave: TypePaidLeave? = null,

		@field:SerializedName("photo")
		var photo: String? = null,

		@field:SerializedName("created_at")
		val createdAt: String? = null,

		@field:SerializedName("date_end")
		val dateEnd: String? = null,

		@field:SerializedName("id")
		val id: Int? = null,

		@field:SerializedName("worker")
		val worker: Worker? = null,

		@field:SerializedName("annual_leave")
		val annualLeave: Int? = null,

		@field:SerializedName("worker_id")
		val workerId: Int? = null
	) : Parcelable{
		/**
		 * useAnnualLeave is an Int rather than a Boolean, so Gson reads it as a JSON number.
		 */
		@Keep
		@Parcelize
		data class TypePaidLeave(

			@field:SerializedName("jenis")
			val jenis: String? = null,

			@field:SerializedName("use_annual_leave")
			val useAnnualLeave: Int? = null
		) : Parcelable

		/**
		 * Only the "nama" key of the worker object is mapped. Gson skips any other keys it finds
		 * there.
		 */
		@Keep
		@Parcelize
		data class Worker(

			@field:SerializedName("nama")
			val nama: String? = null
		) : Parcelable
	}
}
