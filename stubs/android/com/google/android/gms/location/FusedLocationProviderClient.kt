// Stands in for com.google.android.gms.location.FusedLocationProviderClient (Play services location), which needs Google Play services.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Reads locations from Android's LocationManager instead of the fused provider.
 */
class FusedLocationProviderClient internal constructor(private val context: Context) {

    /**
     * The device's last known location (GPS first, then the other providers), or null when no
     * provider has a fix yet. Fails with a SecurityException without a location permission.
     */
    val lastLocation: Task<Location?>
        get() {
            if (!hasAnyLocationPermission(context)) {
                return Tasks.forException(
                    SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission")
                )
            }
            return Tasks.forResult(lastKnownLocation(context))
        }
}
