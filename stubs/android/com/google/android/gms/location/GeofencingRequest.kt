// Stands in for com.google.android.gms.location.GeofencingRequest (Play services location), which needs Google Play services.
package com.google.android.gms.location

/**
 * Geofences to add together, and which transitions to report at once for where the device
 * already is when they are added.
 */
class GeofencingRequest private constructor(
    val geofences: List<Geofence>,
    /** Bit-wise OR of the INITIAL_TRIGGER_ flags. */
    val initialTrigger: Int
) {

    class Builder {
        private val geofences = ArrayList<Geofence>()
        private var initialTrigger = INITIAL_TRIGGER_ENTER or INITIAL_TRIGGER_DWELL

        fun setInitialTrigger(initialTrigger: Int): Builder = apply {
            this.initialTrigger = initialTrigger
        }

        fun addGeofences(geofences: List<Geofence>): Builder = apply {
            this.geofences.addAll(geofences)
        }

        fun build(): GeofencingRequest = GeofencingRequest(geofences.toList(), initialTrigger)
    }

    companion object {
        const val INITIAL_TRIGGER_ENTER = 1
        const val INITIAL_TRIGGER_EXIT = 2
        const val INITIAL_TRIGGER_DWELL = 4
    }
}
