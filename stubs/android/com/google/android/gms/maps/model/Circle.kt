// Stands in for com.google.android.gms.maps.model.Circle (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps.model

/**
 * A circle drawn on a map by GoogleMap.addCircle, holding the values it was drawn with.
 */
class Circle internal constructor(
    val center: LatLng,
    /** Metres. */
    val radius: Double,
    val strokeColor: Int,
    val fillColor: Int,
    val strokeWidth: Float
)
