/*
 * Decides presence by location around one circular geofence. onCreate fetches the last fused
 * location, and only when both location permissions are held and a fix exists does it store the
 * fix and ask the map fragment for its map, so onMapReady can read currentLocation without
 * failing. Separately, the geofence is registered with a service PendingIntent, and the transition
 * codes that GeofenceService sends back over a local broadcast decide which message btnMasuk
 * shows. The receiver is registered in onCreate and removed in onDestroy before the binding is
 * cleared, so broadcasts only touch views while those views exist.
 */
package id.my.okisulton.saptosari.ui.activity

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import id.my.okisulton.saptosari.R
import id.my.okisulton.saptosari.databinding.ActivityMapsBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.service.GeofenceService
import id.my.okisulton.saptosari.util.Permissions

/**
 * Shows the map at the last known location, registers one geofence handled by GeofenceService, and
 * reacts to "SEND_DATA_TO_ACTIVITY" local broadcasts that carry a "token".
 */
class MapsActivity : AppCompatActivity(), OnMapReadyCallback,
    GoogleMap.OnMyLocationButtonClickListener, LocationListener {

    private var _binding : ActivityMapsBinding? = null
    /**
     * Non-null view access for use between onCreate and onDestroy; reading it after onDestroy has
     * nulled _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private val TAG = "MapsActivity"

    private lateinit var mMap : GoogleMap
    /**
     * Set only by getLocation's success callback; onMapReady reads it, which is why the map is
     * requested only after this field is assigned.
     */
    private lateinit var currentLocation : Location
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    private lateinit var locationManager: LocationManager
    private lateinit var geofencingClient : GeofencingClient
    private val masterFunction : MasterFunction by lazy { MasterFunction() }

    

    /**
     * Runs on the main thread for each matching local broadcast and reconfigures btnMasuk; each
     * call replaces the previous click listener, so only the latest transition decides the message
     * shown on click.
     */
    private val tokenPassingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("SuspiciousIndentation")
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                // The containsKey check avoids getInt's default of 0 for an absent extra, so a
                // broadcast without a token changes nothing.
                if (bundle.containsKey("token")) {
                    val tokenData = bundle.getInt("token")
                    Log.d("MainActivity--", "token--$tokenData")

                    when (tokenData) {
                        // Enter and dwell mean the presence is accepted
                        Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_DWELL -> {
                            binding.btnMasuk.visibility = View.VISIBLE
                            binding.btnMasuk.setOnClickListener {
                                Toast.makeText(this@MapsActivity, "Selamat Anda sudah melakukan presensi", Toast.LENGTH_SHORT).show()
                                binding.btnMasuk.visibility = View.GONE
                            }
                        }

                        else -> {
                            // Every other code, for example GEOFENCE_TRANSITION_EXIT (2), still
                            // shows the button, but clicking it gives the outside-area message
                            // instead.
                            binding.btnMasuk.visibility = View.VISIBLE
                            binding.btnMasuk.setOnClickListener {
                                Toast.makeText(this@MapsActivity, "Mohon maaf, adna berada diluar area", Toast.LENGTH_SHORT).show()
                                binding.btnMasuk.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        geofencingClient = LocationServices.getGeofencingClient(this)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // getLocation and getGeofence do not depend on each other; the geofence is added even when
        // no location fix is available.
        getLocation()

        getGeofence()

        // Through LocalBroadcastManager, only broadcasts sent inside this process with action
        // "SEND_DATA_TO_ACTIVITY" (GeofenceService's) reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenPassingReceiver,
            IntentFilter("SEND_DATA_TO_ACTIVITY"));
    }

    private fun getGeofence() {
        // addGeofences returns a Task, and run attaches both listeners to it; on failure the code
        // only prints the stack trace and shows a toast, with no retry.
        geofencingClient.addGeofences(createGeofencingRequest(), createGeofencePendingIntent()).run {
            addOnSuccessListener {
                Toast.makeText(this@MapsActivity, "Success adding geofence", Toast.LENGTH_SHORT).show()
            }
            addOnFailureListener{
                it.printStackTrace()
                Toast.makeText(this@MapsActivity, "Fail Error Code = ${it.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun createGeofencingRequest(): GeofencingRequest {
        val geofencingRequest =  GeofencingRequest.Builder().run{
            // With the DWELL initial trigger, a device that is already inside the circle when the
            // geofence is added gets a dwell alert after the loitering delay, not an immediate
            // enter alert.
            setInitialTrigger( GeofencingRequest.INITIAL_TRIGGER_DWELL)

            addGeofences(createGeofenceList())
            build()
        }

        return geofencingRequest
    }

    private fun createGeofencePendingIntent() : PendingIntent {
        val pendingIntent = Intent(this, GeofenceService::class.java).run {
            // A fixed request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
            // every call and refreshes its extras; from Android 12 it must also be mutable.
            PendingIntent.getService(this@MapsActivity, 0, this, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }
        return pendingIntent
    }

    private fun createGeofenceList() : MutableList<Geofence> {
        val list = mutableListOf<Geofence>()
        val geofence = Geofence.Builder().run {
            setRequestId("PASEKAN")
            // The region is a circle with a 1000 m radius around the given latitude and longitude;
            // the loitering delay of 1000 ms below means dwell fires about one second after entry.
            setCircularRegion(-7.7647, 110.4366, 1000f)
            setLoiteringDelay(1000)
            setExpirationDuration(Geofence.NEVER_EXPIRE)
            // Transition types are bit flags, so ORing ENTER (1), EXIT (2) and DWELL (4) gives 7,
            // and all three transitions are reported.
            setTransitionTypes( Geofence.GEOFENCE_TRANSITION_DWELL or Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            build()
        }

        list.add(geofence)

        return list
    }

    private fun getFragmentMaps(){
        // The cast throws if R.id.map in the inflated layout is not a SupportMapFragment.
        val fm  = (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        fm.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The my-location layer needs a location permission at runtime; getLocation has checked
        // both permissions before this callback can be reached.
        mMap.isMyLocationEnabled = true
        mMap.setOnMyLocationButtonClickListener(this)
        mMap.setPadding(0, 100, 0, 0)
        val currentLatitude = currentLocation.latitude
        val currentLongitude = currentLocation.longitude
        val currentPosition = LatLng(currentLatitude, currentLongitude)
        val markerProperty = MarkerOptions().position(currentPosition).title("$title")

        mMap.animateCamera(CameraUpdateFactory.newLatLng(currentPosition))
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 15f))
    }

    override fun onMyLocationButtonClick(): Boolean {
        // Returning false lets the map run its default behaviour of moving the camera to the
        // user's location.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering before _binding is cleared keeps the receiver from reaching binding after
        // it has become null.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenPassingReceiver)
        _binding = null
    }

    override fun onLocationChanged(location: Location) {
        val longitude = location.longitude
        val latitude = location.latitude

        Toast.makeText(this, "longitude = $longitude, \n Latitude = $latitude", Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both foreground and background location permissions are required. If either one is
        // missing, or lastLocation yields null, the map fragment is never asked for its map.
        if (Permissions.hasLocationPermission(this) && Permissions.hasBackgroundLocationPermission(this)) {
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->

                if( location != null){
                    this.currentLocation = location
                    val lat = currentLocation.latitude
                    val lng = currentLocation.longitude
                    Log.d(TAG, "getLocation: latitude = $lat, longitude = $lng")
                    getFragmentMaps()
                }
            }
        }
    }



}
