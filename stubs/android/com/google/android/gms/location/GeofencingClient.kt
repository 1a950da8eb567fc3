// Stands in for com.google.android.gms.location.GeofencingClient (Play services location), which needs Google Play services.
package com.google.android.gms.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Geofencing without Play services. Only the initial triggers are served: when geofences are
 * added, the device's last known location (Android's LocationManager, GPS first) decides for
 * each geofence whether the device is inside, and the PendingIntent is sent as the request's
 * initial triggers ask:
 *  - INITIAL_TRIGGER_ENTER: ENTER at once for the geofences the device is inside;
 *  - INITIAL_TRIGGER_DWELL: DWELL for each of those once its loitering delay has passed on the
 *    main looper, if the device is still inside then and the geofence has not expired;
 *  - INITIAL_TRIGGER_EXIT: EXIT at once for the geofences the device is outside.
 * Only transitions a geofence asked for in its transition types are sent. The fill-in intent
 * carries the transition and the triggering request ids, which GeofencingEvent.fromIntent reads.
 * With no location fix yet the geofences are accepted and nothing is sent. Later movement is not
 * watched.
 */
class GeofencingClient internal constructor(private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fails with ApiException 1004 (insufficient location permission) without
     * ACCESS_FINE_LOCATION, as Play services does.
     */
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void?> {
        if (!isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return Tasks.forException(
                ApiException(Status(GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION, "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION"))
            )
        }
        val here = lastKnownLocation(context) ?: return Tasks.forResult(null)
        val (inside, outside) = request.geofences.partition { it.contains(here) }
        val trigger = request.initialTrigger

        if (trigger and GeofencingRequest.INITIAL_TRIGGER_ENTER != 0) {
            send(pendingIntent, Geofence.GEOFENCE_TRANSITION_ENTER, inside)
        }
        if (trigger and GeofencingRequest.INITIAL_TRIGGER_EXIT != 0) {
            send(pendingIntent, Geofence.GEOFENCE_TRANSITION_EXIT, outside)
        }
        if (trigger and GeofencingRequest.INITIAL_TRIGGER_DWELL != 0) {
            inside.filter { it.transitionTypes and Geofence.GEOFENCE_TRANSITION_DWELL != 0 }
                .forEach { geofence -> scheduleDwell(pendingIntent, geofence) }
        }
        return Tasks.forResult(null)
    }

    private fun scheduleDwell(pendingIntent: PendingIntent, geofence: Geofence) {
        val delay = geofence.loiteringDelay.toLong()
        if (geofence.expirationDuration != Geofence.NEVER_EXPIRE && geofence.expirationDuration <= delay) {
            return
        }
        mainHandler.postDelayed({
            val now: Location? = lastKnownLocation(context)
            if (now != null && geofence.contains(now)) {
                send(pendingIntent, Geofence.GEOFENCE_TRANSITION_DWELL, listOf(geofence))
            }
        }, delay)
    }

    /** Sends one event for the [geofences] that asked to hear about [transition], if any did. */
    private fun send(pendingIntent: PendingIntent, transition: Int, geofences: List<Geofence>) {
        val ids = geofences.filter { it.transitionTypes and transition != 0 }.map { it.requestId }
        if (ids.isEmpty()) return
        val fillIn = Intent()
            .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
            .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, ArrayList(ids))
        try {
            pendingIntent.send(context, 0, fillIn)
        } catch (e: PendingIntent.CanceledException) {
            // The receiver is gone, so the event is dropped, as Play services does.
            Log.w(TAG, "geofence event for $ids dropped: PendingIntent cancelled", e)
        }
    }

    private companion object {
        const val TAG = "GeofencingClient"
        const val GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION = 1004
    }
}
