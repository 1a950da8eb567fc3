// Not a stand-in itself: helpers shared by the Play services location stand-ins in this package.
package com.google.android.gms.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

internal fun isGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

internal fun hasAnyLocationPermission(context: Context): Boolean =
    isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
        isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * The device's last known location from Android's LocationManager of the application context:
 * the first fix found among its providers, GPS first. Null when no provider has a fix.
 */
internal fun lastKnownLocation(context: Context): Location? {
    val manager = context.applicationContext
        .getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    val providers = manager.allProviders.sortedBy { if (it == LocationManager.GPS_PROVIDER) 0 else 1 }
    for (provider in providers) {
        manager.getLastKnownLocation(provider)?.let { return it }
    }
    return null
}
