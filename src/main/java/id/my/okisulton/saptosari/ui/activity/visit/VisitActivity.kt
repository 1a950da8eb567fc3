/*
 * Collects one field-visit record (task type, date, time, detail, report and device coordinates)
 * and posts it to the API. onCreate asks for the last known location, which then loads the map.
 * onMapReady copies the fix into the latitude and longitude strings and labels. onResume fetches
 * the task types into the purpose dropdown. The pickers, dropdown and map callback fill shared
 * string fields; the save button runs checkValidate over them, then postVisit sends them and
 * finishes the activity on success. Each request shows the one loading dialog, and every callback
 * branch dismisses it.
 */
package id.my.okisulton.saptosari.ui.activity.visit

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import id.my.okisulton.saptosari.R
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityVisitBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.post.VisitPost
import id.my.okisulton.saptosari.model.response.TasktypeResponse
import id.my.okisulton.saptosari.model.response.VisitPostResponse
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.ExtensionFunctions.markRequired
import id.my.okisulton.saptosari.util.Permissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as its own map-ready and my-location-button callback: onMapReady registers it for the
 * button, and getFragmentMaps passes it to getMapAsync.
 */
class VisitActivity : AppCompatActivity(), OnMapReadyCallback, OnMyLocationButtonClickListener {

    private var _binding: ActivityVisitBinding? = null
    /**
     * Throws if read while _binding is null; onCreate assigns it before any listener or callback
     * can use it.
     */
    private val binding get() = _binding!!

    private lateinit var mMap: GoogleMap
    private val masterFunction by lazy { MasterFunction() }
    /**
     * One dialog instance is reused by both requests; showDialog checks isAdded so an overlapping
     * request does not add it twice.
     */
    private val loadDialog = LoadingFragment()

    /**
     * Parallel lists: the label at index i in listTaskType belongs to the id at index i in
     * listTaskTypeId.
     */
    private var listTaskType: MutableList<String> = ArrayList()
    private var listTaskTypeId: MutableList<String> = ArrayList()
    /**
     * Stays empty until a dropdown item is picked, and checkValidate treats blank as missing.
     */
    private var savedTypeId = ""
    private var dateVisit = ""
    private var timeVisit = ""
    private var detail = ""
    private var report = ""
    /**
     * These stay empty until onMapReady writes them from a fix.
     */
    private var latitude = ""
    private var longitude = ""

    private lateinit var sharedPreferences: PreferencesHelper

    private var locationManager: LocationManager? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Assigned only when lastLocation returns a non-null fix; onMapReady reads it only once it is.
     */
    private lateinit var currentLocation: Location

    private var year = 0
    private var month = 0
    private var day = 0
    private var hour = 0
    private var minute = 0
    private var second = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initialisasi
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        sharedPreferences = PreferencesHelper(this)

        // mapping
        getFusedLocation()

        // action
        requiredContent()
    }

    override fun onStart() {
        super.onStart()
        // Each start sets the click listeners again; setOnClickListener replaces the earlier
        // listener rather than adding another.
        setupListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the task types are fetched again each time the screen returns
        // to the front.
        getTaskType()
    }

    // required content
    private fun requiredContent() {
        binding.tfPurpose.markRequired()
        binding.tfDate.markRequired()
        binding.tfTime.markRequired()
        binding.tfDetailVisit.markRequired()
        binding.tfReport.markRequired()
    }

    // handle ui
    private fun setupListener() {
        binding.backVisit.setOnClickListener{ this.finish() }
        binding.btnSaveVisit.setOnClickListener { onBtnSaveClicked() }
        binding.showDate.setOnClickListener { onDateClicked() }
        binding.showTime.setOnClickListener { onTimeClicked() }
    }

    private fun onDateClicked() {
        getDate()
    }

    private fun onTimeClicked() {
        getTime()
    }

    private fun onBtnSaveClicked() {
        checkValidate()
        // Posts only when every check passes; checkValidate also copies the detail and report text
        // into their fields, which postVisit reads.
        if (checkValidate()) {
            postVisit()
        }
    }

    private fun postVisit() {
        showDialog()

        // The detail text goes into tujuan, and the id chosen in the dropdown goes into
        // taskTypeId.
        val visitPost = VisitPost()
        visitPost.workerId = sharedPreferences.getString("PREF_WORKER_ID").toString()
        visitPost.taskTypeId = savedTypeId
        visitPost.tanggal = dateVisit
        visitPost.time = timeVisit
        visitPost.report = report
        visitPost.tujuan = detail
        visitPost.latitude = latitude
        visitPost.longitude = longitude

        val postVisit = ApiServices.endpoint.postVisit(visitPost)
        postVisit.enqueue(object : Callback<VisitPostResponse> {
            override fun onResponse(
                call: Call<VisitPostResponse>,
                response: Response<VisitPostResponse>
            ) {
                // A 422 is outside the 2xx range, so isSuccessful would also be false; testing it
                // first gives it its own message instead of "Error 422".
                if (response.code() == 422) {
                    loadDialog.dismissAllowingStateLoss()
                    masterFunction.showMessages(this@VisitActivity, "Tolong lengkapi data anda")
                } else if (response.isSuccessful) {
                    loadDialog.dismissAllowingStateLoss()
                    finish()
                } else {
                    loadDialog.dismissAllowingStateLoss()
                    masterFunction.showMessages(this@VisitActivity, "Error ${response.code()}")
                }
            }

            // Reached when no HTTP response arrives or the body cannot be converted; the
            // throwable's message is logged and shown.
            override fun onFailure(call: Call<VisitPostResponse>, t: Throwable) {
                loadDialog.dismissAllowingStateLoss()
                masterFunction.showLog("ERROR_post", t.message.toString())
                masterFunction.showMessages(this@VisitActivity, t.message.toString())
            }

        })
    }

    private fun getFusedLocation() {
        //untuk mendapatkan lokasi terakhir perangkat
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is read only when both permission checks pass; otherwise the map is never
        // loaded, the coordinates stay empty, and checkValidate blocks saving.
        if (Permissions.hasLocationPermission(this)) {
            if (Permissions.hasBackgroundLocationPermission(this)) {
                val task = fusedLocationProviderClient.lastLocation
                task.addOnSuccessListener {
                    // lastLocation can be null when the device has no cached fix. The map still
                    // loads then, so its location button can read the fix again.
                    if (it != null) {
                        currentLocation = it
                    }
                    // Runs on every successful task, so each location-button press calls
                    // getMapAsync again, and onMapReady re-applies the newest fix.
                    getFragmentMaps()
                }
            }
        }
    }

    private fun getFragmentMaps() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.mapVisit) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.isMyLocationEnabled = true
        mMap.setOnMyLocationButtonClickListener(this)
        // With no fix yet, the map is still set up, but the coordinates and labels are left
        // untouched.
        if (!::currentLocation.isInitialized) return
        latitude = currentLocation.latitude.toString()
        longitude = currentLocation.longitude.toString()
        binding.tvLatitude.text = "Latitude : $latitude"
        binding.tvLongitude.text = "Longitude : $longitude"
        // The strings are parsed back to doubles for the camera, which zooms to level 15 around
        // the fix.
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    override fun onMyLocationButtonClick(): Boolean {
        // Reads the last fix again, so the coordinates follow the device.
        getFusedLocation()
        // Returning false lets the map also run its default behaviour of centring on the user's
        // location.
        return false
    }


    private fun getDate() {
        val cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        // Calendar months are zero-based, and DatePickerDialog expects them the same way.
        month = cal.get(Calendar.MONTH)
        day = cal.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            this,
            { _, y, m, d ->
                val myMonth = m + 1

                // The month goes back to 1-based and nothing is zero-padded: m = 2 and d = 5 give
                // "<year>-3-5".
                dateVisit = ("$y-$myMonth-$d")
                binding.showDate.setText(dateVisit)

            }, year, month, day
        ).show()
    }

    private fun getTime() {
        DateFormat.is24HourFormat(this)
        val cal = Calendar.getInstance()
        hour = cal.get(Calendar.HOUR_OF_DAY)
        minute = cal.get(Calendar.MINUTE)
        second = cal.get(Calendar.SECOND)

        TimePickerDialog(
            this,
            { _, h, min ->
                val mySecond = ":00"
                // Pads both parts to two digits and appends fixed seconds, so h = 9 and min = 5
                // give "09:05:00".
                val dummyTime = String.format("%02d:%02d", h, min)

                timeVisit = (dummyTime + mySecond)
                binding.showTime.setText(timeVisit)
            }, hour, minute, true
        ).show()
    }

    private fun getTaskType() {
        showDialog()
        val getListTask = ApiServices.endpoint.getTaskType()
        getListTask.enqueue(object : Callback<TasktypeResponse> {
            override fun onResponse(
                call: Call<TasktypeResponse>,
                response: Response<TasktypeResponse>
            ) {
                if (response.isSuccessful) {
                    loadDialog.dismissAllowingStateLoss()
                    val taskType = response.body()
                    val result = taskType?.data
                    listTaskType.clear()
                    listTaskTypeId.clear()

                    // The lists were cleared just above, so reloading on resume rebuilds them
                    // instead of appending duplicates.
                    for (x in result?.indices!!) {
                        // A null entry gives the string "null" here, because toString is called on
                        // the null result of the safe call.
                        val taskType = result[x]?.jenis.toString()
                        val taskTypeId = result[x]?.id.toString()
                        listTaskType.add(taskType)
                        listTaskTypeId.add(taskTypeId)

                        // The adapter wraps listTaskType, and the item listener maps the chosen
                        // position to the same index in listTaskTypeId; picking the second label
                        // stores listTaskTypeId[1].
                        val taskTypeAdapter =
                            ArrayAdapter(this@VisitActivity, R.layout.list_dropdown, listTaskType)
                        binding.autoPurpose.setAdapter(taskTypeAdapter)
                        binding.autoPurpose.setOnItemClickListener { parent, view, position, id ->
                            val typeId = listTaskTypeId[position]
                            savedTypeId = typeId
                            masterFunction.showLog("typeId", savedTypeId)
                        }
                    }
                } else {
                    loadDialog.dismissAllowingStateLoss()
                    masterFunction.showMessages(this@VisitActivity, "Error ${response.code()}")
                }
            }

            override fun onFailure(call: Call<TasktypeResponse>, t: Throwable) {
                loadDialog.dismissAllowingStateLoss()
                masterFunction.showMessages(this@VisitActivity, t.message.toString())
            }

        })

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only that field gets helper
     * text; a message from an earlier attempt is not cleared here.
     */
    private fun checkValidate(): Boolean {
        detail = binding.etDetailVisit.text.toString()
        report = binding.etReport.text.toString()

        if (savedTypeId.isBlank()) {
            binding.tfPurpose.helperText = "Tidak boleh kosong"
            return false
        } else if (dateVisit.isBlank()) {
            binding.tfDate.helperText = "Tidak boleh kosong"
            return false
        } else if (timeVisit.isBlank()) {
            binding.tfTime.helperText = "Tidak boleh kosong"
            return false
        } else if (detail.isBlank()) {
            binding.tfDetailVisit.helperText = "Tidak boleh kosong"
            return false
        } else if (report.isBlank()) {
            binding.tfReport.helperText = "Tidak boleh kosong"
            return false
        } else if (binding.tvLatitude.text.isEmpty() || binding.tvLongitude.text.isEmpty()) {
            masterFunction.showMessages(this, "Silahkan klik tombol lokasi")
            return false
        } else {
            return true
        }
    }

    private fun showDialog() {
        if (!loadDialog.isAdded) loadDialog.show(
            this@VisitActivity.supportFragmentManager,
            LoadingFragment::class.java.simpleName
        )
        // Setting this keeps back presses and outside taps from closing the dialog, so it stays
        // until a request callback dismisses it.
        loadDialog.isCancelable = false
    }
}
