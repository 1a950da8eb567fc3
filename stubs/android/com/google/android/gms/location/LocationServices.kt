// Stands in for com.google.android.gms.location.LocationServices (Play services location), which needs Google Play services.
package com.google.android.gms.location

import android.content.Context

object LocationServices {

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext)

    @JvmStatic
    fun getGeofencingClient(context: Context): GeofencingClient =
        GeofencingClient(context.applicationContext)
}
