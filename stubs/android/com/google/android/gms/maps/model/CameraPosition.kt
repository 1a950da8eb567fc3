// Stands in for com.google.android.gms.maps.model.CameraPosition (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps.model

/**
 * Where a map's camera points: [target] and [zoom] level.
 */
class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float
) {
    override fun equals(other: Any?): Boolean =
        other is CameraPosition && other.target == target && other.zoom == zoom

    override fun hashCode(): Int = 31 * target.hashCode() + zoom.hashCode()

    override fun toString(): String = "CameraPosition{target=$target, zoom=$zoom}"
}
