/*
 * Gson model of task types: a list whose elements may themselves be null, each with id and jenis.
 */
package id.my.okisulton.saptosari.model.response

import com.google.gson.annotations.SerializedName

data class TasktypeResponse(

    @SerializedName("data")
    val data: List<DataItem?>? = null
) {

    data class DataItem(

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("jenis")
        val jenis: String? = null
    )
}
