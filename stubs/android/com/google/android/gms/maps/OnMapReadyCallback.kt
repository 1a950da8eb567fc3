// Stands in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps

/** Receives the map from SupportMapFragment.getMapAsync once the map's view exists. */
fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
