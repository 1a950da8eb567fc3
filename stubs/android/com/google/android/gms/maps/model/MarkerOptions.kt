// Stands in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps.model

/**
 * Description of a map marker, filled in with chained calls.
 */
class MarkerOptions {

    var position: LatLng? = null
        private set

    var title: String? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun title(title: String?): MarkerOptions = apply { this.title = title }
}
