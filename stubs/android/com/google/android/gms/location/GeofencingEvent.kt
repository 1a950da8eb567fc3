// Stands in for com.google.android.gms.location.GeofencingEvent (Play services location), which needs Google Play services.
package com.google.android.gms.location

import android.content.Intent

/**
 * A geofence transition read back from the intent GeofencingClient sent. An intent that carries
 * no event reads as transition -1 and no error.
 */
class GeofencingEvent private constructor(
    /** A geofence status code, or -1 when there is no error. */
    val errorCode: Int,
    /** One of the GEOFENCE_TRANSITION_ values, or -1. */
    val geofenceTransition: Int
) {

    fun hasError(): Boolean = errorCode != NO_ERROR

    companion object {
        internal const val EXTRA_ERROR_CODE = "com.google.android.gms.location.stand-in.ERROR_CODE"
        internal const val EXTRA_TRANSITION = "com.google.android.gms.location.stand-in.TRANSITION"
        internal const val EXTRA_REQUEST_IDS = "com.google.android.gms.location.stand-in.REQUEST_IDS"
        private const val NO_ERROR = -1

        @JvmStatic
        fun fromIntent(intent: Intent): GeofencingEvent = GeofencingEvent(
            intent.getIntExtra(EXTRA_ERROR_CODE, NO_ERROR),
            intent.getIntExtra(EXTRA_TRANSITION, -1)
        )
    }
}
