// Stands in for com.google.android.gms.location.Geofence (Play services location), which needs Google Play services.
package com.google.android.gms.location

import android.location.Location

/**
 * A circular region to watch, made with [Builder].
 */
class Geofence private constructor(
    val requestId: String,
    internal val latitude: Double,
    internal val longitude: Double,
    /** Metres. */
    internal val radius: Float,
    /** Milliseconds after adding until the geofence lapses, or [NEVER_EXPIRE]. */
    internal val expirationDuration: Long,
    /** Bit-wise OR of the GEOFENCE_TRANSITION_ flags reported for this geofence. */
    internal val transitionTypes: Int,
    /** Milliseconds inside before a dwell is reported. */
    internal val loiteringDelay: Int
) {

    /** Whether [location] lies inside the circle. */
    internal fun contains(location: Location): Boolean {
        val distance = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, distance)
        return distance[0] <= radius
    }

    class Builder {
        private var requestId = ""
        private var latitude = 0.0
        private var longitude = 0.0
        private var radius = 0f
        private var expirationDuration = NEVER_EXPIRE
        private var transitionTypes = 0
        private var loiteringDelay = 0

        fun setRequestId(requestId: String): Builder = apply { this.requestId = requestId }

        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float): Builder = apply {
            this.latitude = latitude
            this.longitude = longitude
            this.radius = radius
        }

        /** Milliseconds, or [NEVER_EXPIRE]. */
        fun setExpirationDuration(durationMillis: Long): Builder = apply {
            expirationDuration = durationMillis
        }

        fun setTransitionTypes(transitionTypes: Int): Builder = apply {
            this.transitionTypes = transitionTypes
        }

        /** Milliseconds. */
        fun setLoiteringDelay(loiteringDelayMillis: Int): Builder = apply {
            loiteringDelay = loiteringDelayMillis
        }

        fun build(): Geofence = Geofence(
            requestId, latitude, longitude, radius, expirationDuration, transitionTypes, loiteringDelay
        )
    }

    companion object {
        const val GEOFENCE_TRANSITION_ENTER = 1
        const val GEOFENCE_TRANSITION_EXIT = 2
        const val GEOFENCE_TRANSITION_DWELL = 4
        const val NEVER_EXPIRE = -1L
    }
}
