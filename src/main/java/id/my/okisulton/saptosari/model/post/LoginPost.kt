/*
 * Holds login credentials that Gson serializes to JSON and that can also travel through a Parcel.
 * writeToParcel writes the password and then the email, and the Creator reads them back in that
 * same order. CREATOR is exposed as a static field through @JvmField, where Android's Parcelable
 * lookup expects it.
 */
package id.my.okisulton.saptosari.model.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginPost(
    @field:SerializedName("password")
    var password: String? = null,
    @field:SerializedName("email")
    var email: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginPost> = Creator()
    }

    class Creator : Parcelable.Creator<LoginPost> {
        override fun createFromParcel(parcel: Parcel): LoginPost {
            // Reads must follow writeToParcel's order, password first, or the two values land in
            // the wrong fields.
            return LoginPost(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginPost?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }
}
