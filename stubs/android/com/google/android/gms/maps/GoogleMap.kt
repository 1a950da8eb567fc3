// Stands in for com.google.android.gms.maps.GoogleMap (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

/**
 * A map that draws nothing but keeps everything set on it, so it can be read back: the camera,
 * the circles, the my-location flag and button listener, and the padding. Camera animations
 * finish at once.
 */
class GoogleMap internal constructor(private val context: Context) {

    /** Starts at (0, 0), zoom 2. */
    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    private val drawnCircles = ArrayList<Circle>()

    /** Circles added with [addCircle], oldest first. */
    val circles: List<Circle>
        get() = drawnCircles.toList()

    /** Turning the my-location layer on needs a location permission, as on a device. */
    var isMyLocationEnabled: Boolean = false
        set(enabled) {
            if (enabled && !hasLocationPermission()) {
                throw SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION"
                )
            }
            field = enabled
        }

    var myLocationButtonClickListener: OnMyLocationButtonClickListener? = null
        private set

    /** Left, top, right and bottom padding in pixels. */
    var padding: Rect = Rect()
        private set

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {
        myLocationButtonClickListener = listener
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = Rect(left, top, right, bottom)
    }

    fun animateCamera(update: CameraUpdate) {
        cameraPosition = update.applyTo(cameraPosition)
    }

    fun addCircle(options: CircleOptions): Circle {
        val center = requireNotNull(options.center) { "A circle needs a center" }
        val circle = Circle(
            center, options.radius, options.strokeColor, options.fillColor, options.strokeWidth
        )
        drawnCircles += circle
        return circle
    }

    private fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Told when the user taps the my-location button; returning true consumes the tap. */
    fun interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }
}
