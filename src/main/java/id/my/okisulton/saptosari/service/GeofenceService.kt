/*
 * Turns geofencing event intents into local broadcasts with the action SEND_DATA_TO_ACTIVITY. The
 * work runs on the IntentService worker thread. Each enter, dwell or exit transition is sent as an
 * int extra that receivers in the same process can pick up through LocalBroadcastManager.
 */
package id.my.okisulton.saptosari.service

import android.app.IntentService
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

class GeofenceService : IntentService("GeofenceIntentServices") {

    companion object {
        private const val TAG = "GeofenceService"
    }

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        assert(intent != null)
        // fromIntent reads the geofencing event carried by the intent, and an error result is
        // shown to the user as a short toast with its error code.
        val geofencingEvent = GeofencingEvent.fromIntent(intent!!)
        if (geofencingEvent.hasError()) {
            Log.d(TAG, "onHandleIntent: error")
            Toast.makeText(
                applicationContext,
                "Error ${geofencingEvent.errorCode}",
                Toast.LENGTH_SHORT
            ).show()
        }

        // Forward the transition type to the activity
        when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> sendDataToActivity(Geofence.GEOFENCE_TRANSITION_ENTER)
            Geofence.GEOFENCE_TRANSITION_DWELL -> sendDataToActivity(Geofence.GEOFENCE_TRANSITION_DWELL)
            Geofence.GEOFENCE_TRANSITION_EXIT -> sendDataToActivity(Geofence.GEOFENCE_TRANSITION_EXIT)
        }
    }

    /**
     * The Geofence transition constant travels under the "token" extra, so a receiver compares
     * that int against GEOFENCE_TRANSITION_ENTER, DWELL or EXIT.
     */
    private fun sendDataToActivity(messages: Int){
        val intent = Intent("SEND_DATA_TO_ACTIVITY")
        intent.putExtra("token",messages)
        Log.d("TAG-geofencing", "sendDataToActivity: $messages")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

}
