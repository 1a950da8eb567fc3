// Stands in for com.google.android.gms.maps.model.CircleOptions (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps.model

/**
 * Description of a circle to draw on a map, filled in with chained calls. Unset values are: no
 * center, radius 0 m, black 10 px outline, transparent fill.
 */
class CircleOptions {

    var center: LatLng? = null
        private set

    /** Metres. */
    var radius: Double = 0.0
        private set

    /** ARGB. */
    var strokeColor: Int = 0xFF000000.toInt()
        private set

    /** ARGB. */
    var fillColor: Int = 0
        private set

    /** Screen pixels. */
    var strokeWidth: Float = 10f
        private set

    fun center(center: LatLng): CircleOptions = apply { this.center = center }

    fun radius(radius: Double): CircleOptions = apply {
        require(radius >= 0) { "radius must be zero or more metres, was $radius" }
        this.radius = radius
    }

    fun strokeColor(color: Int): CircleOptions = apply { strokeColor = color }

    fun fillColor(color: Int): CircleOptions = apply { fillColor = color }

    fun strokeWidth(width: Float): CircleOptions = apply {
        require(width >= 0) { "stroke width must be zero or more, was $width" }
        strokeWidth = width
    }
}
