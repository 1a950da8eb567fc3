/*
 * Runs a check-in screen that lets a worker record attendance "in" or "out" for a chosen shift,
 * depending on whether the device is inside a company's circular geofence. onCreate reads the
 * company's coordinates and radius from the intent, registers one geofence whose transitions go to
 * GeofenceService, and shows the device location and the fence circle on a map. A local broadcast
 * sent with the action "SEND_DATA_TO_ACTIVITY" tells the activity which transition happened, and
 * the receiver wires the in/out buttons accordingly. Choosing a shift from the dropdown enables
 * those buttons, and confirming in the bottom sheet posts the attendance to the API with that
 * shift's id.
 */
package id.my.okisulton.saptosari.ui.activity.attendance

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

import id.my.okisulton.saptosari.R
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityAttendanceBinding
import id.my.okisulton.saptosari.databinding.FragmentConfirmBinding
import id.my.okisulton.saptosari.databinding.FragmentOptionBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.misc.Shapes
import id.my.okisulton.saptosari.model.post.AttendancePost
import id.my.okisulton.saptosari.model.response.AttendanceResponse
import id.my.okisulton.saptosari.model.response.CompanyResponse
import id.my.okisulton.saptosari.model.response.ShiftResponse
import id.my.okisulton.saptosari.service.GeofenceService
import id.my.okisulton.saptosari.ui.activity.visit.VisitActivity
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.Constants
import id.my.okisulton.saptosari.util.ExtensionFunctions.disable
import id.my.okisulton.saptosari.util.ExtensionFunctions.enable
import id.my.okisulton.saptosari.util.ExtensionFunctions.show
import id.my.okisulton.saptosari.util.Permissions

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, EasyPermissions.PermissionCallbacks {

    private var _binding: ActivityAttendanceBinding? = null
    /**
     * Non-null view of _binding, valid from inflation in onCreate onward; the broadcast receiver
     * reads it, which is why registration happens after inflation.
     */
    private val binding get() = _binding!!

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Set only in the lastLocation success listener; onMapReady reads it, which works because the
     * map is requested only after this is assigned.
     */
    private lateinit var currentLocation: Location
    private lateinit var locationManager: LocationManager

    private val masterFunction by lazy { MasterFunction() }

    private lateinit var geofencingClient: GeofencingClient

    private lateinit var mMap: GoogleMap

    private val shapes by lazy { Shapes() }

    private lateinit var sharedPreferences: PreferencesHelper

    /**
     * One LoadingFragment shared by the shift load and the attendance post; showDialog guards
     * against adding it twice.
     */
    private val loadDialog = LoadingFragment()

    private var latitude = ""
    private var longitude = ""
    private var radius = ""

    /**
     * Three lists kept in step by index: entry i of the dropdown text, the shift name and the
     * shift id all come from the same response item, so a clicked position maps straight to its
     * id.
     */
    private val listShift = ArrayList<String>()
    private val listShiftAndTime = ArrayList<String>()
    private val listShiftId = ArrayList<String>()
    /**
     * Holds the literal text "null" until a shift is picked in the dropdown, and is sent as
     * shiftId in the attendance post.
     */
    private var savedShiftId = "null"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        geofencingClient = LocationServices.getGeofencingClient(this)

        // Registered after the binding is set up because the receiver updates views through
        // binding; it is unregistered in onDestroy to match.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenPassingReceiver, IntentFilter("SEND_DATA_TO_ACTIVITY"))

        sharedPreferences = PreferencesHelper(this)

        // getData must run after the geofencing client and preferences exist, since it can
        // immediately register the geofence and request the location.
        getData()
        updateUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenPassingReceiver)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the in/out buttons return to disabled each time the activity
        // comes back to the foreground and a shift must be chosen again to enable them.
        setupListener()
    }

    override fun onResume() {
        super.onResume()

        // Reloads shifts on every resume, so the dropdown reflects the server each time the screen
        // becomes visible.
        getShift()
    }

    private fun getData() {
        // A missing extra gives null, and then all three values become empty strings.
        val data = intent.getParcelableExtra<CompanyResponse.DataItem>("detail_company")
        latitude = data?.latitude.orEmpty()
        longitude = data?.longitude.orEmpty()
        radius = data?.radius.orEmpty()

        // Location and geofence work is skipped unless all three values are present; with any of
        // them empty the map is never loaded and no transitions arrive.
        if (latitude.isNotEmpty() &&
            longitude.isNotEmpty() &&
            radius.isNotEmpty()
        ) {
            getLocation()
            getGeofence()
        }
    }

    private fun updateUi() {
        val fullName = sharedPreferences.getString("PREF_WORKER_NAME")
        val nip = sharedPreferences.getString("PREF_WORKER_NIP")

        // toString turns a missing name into the text "null" instead of leaving the field blank.
        binding.includeLayoutBottom.tvFullName.text = fullName.toString()
        binding.includeLayoutBottom.tvId.text = nip
    }

    private fun setupListener() {
        binding.fabBack.setOnClickListener {
            this.finish()
        }

        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, AttendanceHistoryActivity::class.java))
        }

        // The attendance buttons start disabled and are enabled only by picking a shift in
        // getShift's dropdown listener.
        binding.includeLayoutBottom.apply {
            btnIn.apply {
                disable()
            }

            btnOut.apply {
                disable()
            }
        }
    }

    private fun getShift() {
        // The loading dialog is shown before the request and dismissed in every callback branch,
        // including failures.
        showDialog()

        ApiServices.endpoint
            .getShift()
            .enqueue(object : Callback<List<ShiftResponse>> {
                override fun onResponse(
                    call: Call<List<ShiftResponse>>,
                    response: Response<List<ShiftResponse>>
                ) {
                    if (response.isSuccessful) {
                        // dismissAllowingStateLoss is used because the callback can arrive after
                        // the activity's state has been saved, when a plain dismiss would throw.
                        loadDialog.dismissAllowingStateLoss()

                        // A successful response with no body throws a NullPointerException here.
                        val result = response.body()!!

                        // Cleared first because getShift runs on every resume; without this the
                        // lists would gain a second copy of each shift.
                        listShift.clear()
                        listShiftAndTime.clear()
                        listShiftId.clear()

                        (0 until result.size).forEach { x ->
                            val shift = result[x].name.toString()
                            val startTime = result[x].startTime.toString()
                            val endTime = result[x].endTime.toString()
                            val shiftId = result[x].id.toString()

                            // Drops the last three characters of each time, so a start of 08:00:00
                            // and an end of 16:00:00 give "08:00 - 16:00".
                            val timeResult = "${startTime.dropLast(3)} - ${endTime.dropLast(3)}"

                            listShift.add(shift)
                            listShiftAndTime.add("$shift : $timeResult")
                            listShiftId.add(shiftId)

                            // The adapter wraps listShiftAndTime itself, so it shows every entry
                            // added so far; the one set in the last iteration covers the full
                            // list.
                            val shiftAdapter = ArrayAdapter(this@AttendanceActivity, R.layout.list_dropdown, listShiftAndTime)

                            with (binding.includeLayoutBottom) {
                                autoShift.apply {
                                    setAdapter(shiftAdapter)

                                    // The clicked position indexes listShiftId, which lines up
                                    // with listShiftAndTime because both got one entry per
                                    // response item in the same order.
                                    setOnItemClickListener { _, _, position, _ ->
                                        savedShiftId = listShiftId[position]

                                        btnIn.enable()
                                        btnOut.enable()

                                        masterFunction.showLog("shiftId", savedShiftId)
                                    }
                                }
                            }
                        }
                    } else {
                        loadDialog.dismissAllowingStateLoss()

                        masterFunction.showMessages(this@AttendanceActivity, "Error ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<List<ShiftResponse>>, t: Throwable) {
                    loadDialog.dismissAllowingStateLoss()

                    masterFunction.showMessages(this@AttendanceActivity, t.message.toString())
                }
            })
    }

    private fun onAttendanceButtonClicked(geofenceId: Int, pushButtonId: Int) {
        // All three branches call showBottomSheet with the same two arguments, so the result
        // depends only on whether background location permission is held; without it the
        // permission is requested and no sheet appears.
        if (Permissions.hasBackgroundLocationPermission(this)) {
            if (geofenceId == Constants.INSIDE_GEOFENCE && pushButtonId == Constants.PUSH_BUTTON_IN) {
                showBottomSheet(geofenceId, pushButtonId)
            } else if (geofenceId == Constants.INSIDE_GEOFENCE && pushButtonId == Constants.PUSH_BUTTON_OUT) {
                showBottomSheet(geofenceId, pushButtonId)
            } else {
                showBottomSheet(geofenceId, pushButtonId)
            }
        } else {
            Permissions.requestBackgroundLocationPermission(this)
        }
    }

    /**
     * Returning false lets the map run its default action, moving the camera to the user's
     * location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        return false
    }

    private fun getLocation() {
        locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager

        // Both permissions are checked here, which also covers the map's my-location layer enabled
        // later in onMapReady.
        if (Permissions.hasLocationPermission(this) && Permissions.hasBackgroundLocationPermission(this)) {
            val task = fusedLocationProviderClient.lastLocation

            // lastLocation can give null when no fix is cached; in that case the map is never
            // loaded.
            task.addOnSuccessListener {
                if (it != null) {
                    currentLocation = it
                    masterFunction.showLog("AttendanceActivity", "Lat = ${currentLocation.latitude}, Long = ${currentLocation.longitude}")

                    getFragmentMaps()
                }
            }
        }
    }

    /**
     * The cast fails if the layout's map id does not hold a SupportMapFragment; getMapAsync calls
     * back onMapReady on this activity.
     */
    private fun getFragmentMaps() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun getGeofence() {
        // Uses the fixed request id from createGeofenceList, and the refresh button in the
        // receiver calls this again to register the same fence.
        geofencingClient.addGeofences(createGeofencingRequest(), createGeofencePendingIntent())
            .addOnSuccessListener {
                Toast.makeText(this, "Success adding geofence", Toast.LENGTH_SHORT).show()
            }
            .addOnFailureListener {
                it.printStackTrace()
                Toast.makeText(this, "Fail Error Code = ${it.message}", Toast.LENGTH_SHORT)
                    .show()
                Log.d(
                    "AttendanceActivity",
                    "getGeofence: ${it.message} --- ${it.localizedMessage}"
                )
            }
    }

    private fun createGeofencingRequest(): GeofencingRequest {
        val builder = GeofencingRequest.Builder()
        builder.apply {
            // The initial triggers make Play services report enter, dwell or exit right after
            // registration based on where the device already is, so the receiver can wire the
            // buttons without waiting for the user to cross the boundary.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL or GeofencingRequest.INITIAL_TRIGGER_EXIT)
            addGeofences(createGeofenceList())
        }
        return builder.build()
    }

    private fun createGeofencePendingIntent(): PendingIntent {
        val intent = Intent(this, GeofenceService::class.java)
        // From Android 12 (API 31) a PendingIntent must state its mutability, and geofencing needs
        // FLAG_MUTABLE so Play services can attach the transition extras. Both branches use the
        // same request code, so every call resolves to the same PendingIntent for GeofenceService.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_MUTABLE lets Play services fill in the transition extras that GeofenceService
            // reads.
            PendingIntent.getService(this, Constants.GEOFENCE_PENDING_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getService(this, Constants.GEOFENCE_PENDING_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private fun createGeofenceList(): List<Geofence> {
        masterFunction.showLog("createGeofence", "$latitude, $longitude, $radius")

        val geofenceList = ArrayList<Geofence>()

        val geofence = Geofence.Builder()
            .setRequestId("PASEKAN")
            .setCircularRegion(latitude.toDouble(), longitude.toDouble(), radius.toFloat())
            .setLoiteringDelay(1000)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT or Geofence.GEOFENCE_TRANSITION_DWELL)
            .build()

        geofenceList.add(geofence)

        return geofenceList
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Enabling the my-location layer needs location permission; getLocation checked it before
        // the map was requested.
        mMap.isMyLocationEnabled = true
        mMap.setOnMyLocationButtonClickListener(this)

        // Adds 100 pixels of top padding so the map's own controls and camera centre sit below the
        // top of the screen.
        mMap.setPadding(0, 100, 0, 0)

        val latLng = LatLng(currentLocation.latitude, currentLocation.longitude)

        mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        // The second animation replaces the first, so the camera ends centred on the device at
        // zoom 15.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

        // The circle uses the company's coordinates and radius, not the device position; the
        // radius is read in metres, as a circle's radius on the map is.
        val circleLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
        val circleRadius = radius.toDouble()

        // lifecycleScope cancels the delayed drawing if the activity is destroyed within the
        // one-second wait.
        lifecycleScope.launch {
            delay(1000)

            shapes.addCircle(mMap, circleLatLng, circleRadius)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // When the user has chosen never to be asked again, a dialog leading to the app settings
        // is shown; otherwise the background location request is simply repeated.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this)
                .build()
                .show()
        } else {
            Permissions.requestBackgroundLocationPermission(this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Inside the geofence, button in confirms and posts "in", and button out confirms and posts
     * "out". Every other pair shows the visit option, which opens VisitActivity and finishes this activity.
     */
    private fun showBottomSheet(geofenceId: Int, pushButtonId: Int) {
        if (geofenceId == Constants.INSIDE_GEOFENCE && pushButtonId == Constants.PUSH_BUTTON_IN) {
            val dialog = BottomSheetDialog(this)
            val bindingConfirmFragment = FragmentConfirmBinding.inflate(layoutInflater)
            val view = bindingConfirmFragment.root

            bindingConfirmFragment.okAttendanceButton.setOnClickListener {
                // "in" and "out" become the value of the "params" query entry in
                // buttonAttendanceClicked.
                buttonAttendanceClicked("in")
                dialog.dismiss()
            }

            bindingConfirmFragment.cancelTextView.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(view)
            dialog.show()
        } else if (geofenceId == Constants.INSIDE_GEOFENCE && pushButtonId == Constants.PUSH_BUTTON_OUT) {
            val dialog = BottomSheetDialog(this)
            val bindingConfirmFragment = FragmentConfirmBinding.inflate(layoutInflater)
            val view = bindingConfirmFragment.root

            bindingConfirmFragment.okAttendanceButton.setOnClickListener {
                buttonAttendanceClicked("out")
                dialog.dismiss()
            }

            bindingConfirmFragment.cancelTextView.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(view)
            dialog.show()
        } else {
            val dialog = BottomSheetDialog(this)
            val bindingOptionFragment = FragmentOptionBinding.inflate(layoutInflater)
            val view = bindingOptionFragment.root

            bindingOptionFragment.okVisitButton.setOnClickListener {
                // The visit screen replaces this one: the activity finishes after starting
                // VisitActivity.
                startActivity(Intent(this, VisitActivity::class.java))
                dialog.dismiss()

                this.finish()
            }

            bindingOptionFragment.cancelTextView.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(view)
            dialog.show()
        }
    }

    private fun buttonAttendanceClicked(params: String) {
        showDialog()

        val parameters = HashMap<String, String>()
        // The direction goes as a query map entry while worker and shift ids go in the body.
        parameters["params"] = params

        // The worker id is read from preferences when the request is built, so it reflects the
        // stored value at that moment.
        val workerId = sharedPreferences.getString("PREF_WORKER_ID")

        val attendancePost = AttendancePost()

        attendancePost.workerId = workerId
        attendancePost.shiftId = savedShiftId

        ApiServices.endpoint
            .postAttendance(parameters, attendancePost)
            .enqueue(object : Callback<AttendanceResponse> {
                override fun onResponse(
                    call: Call<AttendanceResponse>,
                    response: Response<AttendanceResponse>
                ) {
                    // 422 is checked before isSuccessful, since it falls outside the 2xx range and
                    // would otherwise show only the generic error code.
                    if (response.code() == 422) {
                        loadDialog.dismissAllowingStateLoss()

                        masterFunction.showMessages(this@AttendanceActivity, "Please update your data")
                    } else {
                        if (response.isSuccessful) {
                            val body = response.body()
                            // A 2xx response counts as recorded only when the body's status is
                            // exactly "success"; any other status, or a null body, shows the
                            // failure message and keeps the screen open.
                            if (body?.status == "success") {
                                loadDialog.dismissAllowingStateLoss()

                                masterFunction.showMessages(this@AttendanceActivity, "Presensi Berhasil!")
                                // Finishing on success returns the user to the previous screen
                                // right after the confirmation message.
                                this@AttendanceActivity.finish()
                            } else {
                                loadDialog.dismissAllowingStateLoss()

                                masterFunction.showMessages(this@AttendanceActivity, "Presensi Gagal!")
                            }
                        } else {
                            loadDialog.dismissAllowingStateLoss()

                            masterFunction.showMessages(this@AttendanceActivity, "Error ${response.code()}")
                        }
                    }
                }

                override fun onFailure(call: Call<AttendanceResponse>, t: Throwable) {
                    loadDialog.dismissAllowingStateLoss()

                    masterFunction.showMessages(this@AttendanceActivity, t.message.toString())
                }
            })
    }

    /**
     * Receives the geofence result relayed to this activity. An enter or dwell transition wires the
     * buttons to INSIDE_GEOFENCE, which leads to the in/out confirmation. Any other token wires
     * them to OUTSIDE_GEOFENCE, which leads to the visit option. With no extras, or no "token" key, only the refresh button
     * is shown, and it re-registers the geofence.
     */
    private val tokenPassingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extras and the "token" int come from the broadcast sender; a missing key would read
            // as 0 from getInt, which is why containsKey is checked first.
            var bundle = intent.extras

            masterFunction.showLog("BUNDLE-broadcast", "$bundle")

            if (bundle == null) {
                binding.includeLayoutBottom.btnRefresh.apply {
                    show()
                    setOnClickListener {
                        getGeofence()
                    }
                }
            } else {
                if (bundle.containsKey("token")) {
                    // The token is compared with Geofence transition constants, so the sender is
                    // expected to put the transition type under this key.
                    val tokenData = bundle.getInt("token")

                    masterFunction.showLog("TAG-token", "$tokenData")

                    when (tokenData) {
                        // Enter and dwell both count as inside; exit and any other value fall to
                        // the else branch.
                        Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_DWELL -> {
                            binding.includeLayoutBottom.apply {
                                btnIn.apply {
                                    show()
                                    // Each broadcast replaces the click listeners, so the last
                                    // transition received decides which sheet opens; the buttons
                                    // stay disabled until a shift is picked even though they are
                                    // shown here.
                                    setOnClickListener {
                                        onAttendanceButtonClicked(Constants.INSIDE_GEOFENCE, Constants.PUSH_BUTTON_IN)
                                    }
                                }

                                btnOut.apply {
                                    show()
                                    setOnClickListener {
                                        onAttendanceButtonClicked(Constants.INSIDE_GEOFENCE, Constants.PUSH_BUTTON_OUT)
                                    }
                                }
                            }
                        }
                        else -> {
                            binding.includeLayoutBottom.apply {
                                btnIn.apply {
                                    show()
                                    setOnClickListener {
                                        onAttendanceButtonClicked(Constants.OUTSIDE_GEOFENCE, Constants.PUSH_BUTTON_IN)
                                    }
                                }

                                btnOut.apply {
                                    show()
                                    setOnClickListener {
                                        onAttendanceButtonClicked(Constants.OUTSIDE_GEOFENCE, Constants.PUSH_BUTTON_OUT)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    binding.includeLayoutBottom.btnRefresh.apply {
                        show()
                        setOnClickListener {
                            getGeofence()
                        }
                    }
                }
            }
        }
    }

    private fun showDialog() {
        // isAdded prevents adding the same fragment twice when a request starts while the dialog
        // is already shown.
        if (!loadDialog.isAdded) loadDialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        // Set on every call so a tap outside cannot dismiss the dialog before its request
        // finishes.
        loadDialog.isCancelable = false
    }

    companion object {
        private const val TAG = "AttendanceActivity"
    }
}
