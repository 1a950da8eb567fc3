// Stands in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * A camera move made by CameraUpdateFactory: a new target, and a new zoom when [zoom] is set
 * (otherwise the current zoom is kept).
 */
class CameraUpdate internal constructor(
    private val target: LatLng,
    private val zoom: Float?
) {
    internal fun applyTo(current: CameraPosition): CameraPosition =
        CameraPosition(target, zoom ?: current.zoom)
}
