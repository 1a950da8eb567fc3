/*
 * Drives the home screen: it fetches the worker profile for the avatar and name, and fetches the
 * company record that unlocks the attendance, visit, paid-leave and attendance-paid-leave buttons.
 * onStart disables those buttons and then starts both network calls, so each time the screen
 * returns they stay locked until a company response arrives again. They unlock only when the first
 * company item has non-empty latitude, longitude and radius. The attendance button goes through
 * GPS and location-permission checks before passing that company item on. EasyPermissions
 * callbacks then ask for background location or open the settings dialog.
 */
package id.my.okisulton.saptosari.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityDashboardBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.response.CompanyResponse
import id.my.okisulton.saptosari.model.response.CompanyResponse.DataItem
import id.my.okisulton.saptosari.model.response.ProfileResponse
import id.my.okisulton.saptosari.ui.activity.attendance.AttendanceActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendanceHistoryActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendancePaidLeaveActivity
import id.my.okisulton.saptosari.ui.activity.paidleave.PaidLeaveActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitDashboardActivity
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.ExtensionFunctions.disable
import id.my.okisulton.saptosari.util.ExtensionFunctions.enable
import id.my.okisulton.saptosari.util.Permissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate; the binding getter throws if it is used before that.
     */
    private var _binding: ActivityDashboardBinding? = null
    private val binding get() = _binding!!
    private lateinit var sharedPreferences: PreferencesHelper
    /**
     * One LoadingFragment instance is reused for every company fetch, including retries.
     */
    private val dialog = LoadingFragment()
    /**
     * These three hold the first company item's coordinates and radius, and their only use here is
     * to decide whether the buttons get enabled.
     */
    private var latitude = ""
    private var longitude = ""
    private var radius = ""
    private var urlPhoto = ""
    private var name = ""
    val data: List<CompanyResponse> = emptyList()
    private val masterFunction: MasterFunction by lazy {
        MasterFunction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = PreferencesHelper(this)
    }

    /**
     * Running these in onStart rather than onCreate refetches the profile and company data and
     * re-locks the buttons each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        setupListener()
        getDataProfile()
        getCompanyData()
    }

    private fun setupListener() {
        // Actions stay disabled until the company data has been loaded
        binding.btnAttendanceHospital.disable()
        binding.btnAttendanceVisit.disable()
        // The profile picture and history button respond at once, because they do not depend on
        // company data.
        binding.ivProfilePict.setOnClickListener { onIvImageProfileClicked() }
        binding.btnPaidLeave.disable()
        binding.btnAttendancePaidLeave.disable()
        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, AttendanceHistoryActivity::class.java))
        }
    }

    private fun onIvImageProfileClicked() {
        startActivity(Intent(this, UsersProfileActivity::class.java))
    }

    /**
     * Checks run in order: GPS, then foreground location, then background location. The attendance
     * screen opens only when all three pass; otherwise the user must tap again after granting.
     */
    private fun onButtonAttendanceClicked(company: DataItem?) {
        if (!Permissions.checkGps(this)) {
            Permissions.checkGps(this)
        } else if (!Permissions.hasLocationPermission(this) || !Permissions.hasBackgroundLocationPermission(
                this
            )
        ) {
            Permissions.requestLocationPermission(this)
        } else {
            moveActivityToAttendanceActivity(company)
        }
    }


    private fun onButtonVisitClicked() {
        startActivity(Intent(this, VisitDashboardActivity::class.java))
    }

    private fun onButtonPaidLeaveClicked() {
        startActivity(Intent(this, PaidLeaveActivity::class.java))
    }

    private fun onButtonAttendancePaidLeaveClicked() {
        startActivity(Intent(this, AttendancePaidLeaveActivity::class.java))
    }

    /**
     * The company item goes to AttendanceActivity under the key "detail_company".
     */
    private fun moveActivityToAttendanceActivity(company: DataItem?) {
        masterFunction.showLog("DETAIL", "$company")
        val moveData = Intent(this, AttendanceActivity::class.java)
        moveData.putExtra("detail_company", company)
        startActivity(moveData)
    }

    /**
     * With no stored PREF_WORKER_ID no request is made, and the layout keeps its default photo and
     * name.
     */
    private fun getDataProfile() {
        val workerId = sharedPreferences.getString("PREF_WORKER_ID")
        if (workerId != null) {
            ApiServices.endpoint.getProfile(workerId).enqueue(object : Callback<ProfileResponse> {
                override fun onResponse(
                    call: Call<ProfileResponse>,
                    response: Response<ProfileResponse>,
                ) {
                    if (response.isSuccessful) {
                        // A successful response with no body or null fields still reaches setData,
                        // because toString on null yields the text "null".
                        val data = response.body()
                        masterFunction.showLog("hehe", "$data")
                        setData(data?.foto.toString(), data?.nama.toString())
                    }
                }

                override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                    masterFunction.showMessages(this@DashboardActivity, t.message.toString())
                }

            })
        }
    }

    /**
     * The loading dialog shown here is dismissed on every outcome: success, incomplete company
     * data, empty list, HTTP error or network failure.
     */
    private fun getCompanyData() {
        showDialog()
        ApiServices.endpoint.getCompany().enqueue(object : Callback<CompanyResponse> {
            override fun onResponse(
                call: Call<CompanyResponse>,
                response: Response<CompanyResponse>,
            ) {
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    if (data!!.isNotEmpty()) {
                        // Only the first company item counts, and orEmpty turns a null field into
                        // "" so that it fails the check below.
                        latitude = data[0]?.latitude.orEmpty()
                        longitude = data[0]?.longitude.orEmpty()
                        radius = data[0]?.radius.orEmpty()

                        // Example: latitude "-7.8", longitude "110.5" and radius "" leave all four
                        // buttons disabled and show the contact-admin message instead.
                        if (longitude.isNotEmpty() && latitude.isNotEmpty() && radius.isNotEmpty()) {
                            binding.btnAttendanceHospital.apply {
                                enable()
                                setOnClickListener {
                                    // The listener captures the response and reads the first item
                                    // again at click time, so it gets the same item that was
                                    // checked above.
                                    val data = response.body()?.data
                                    onButtonAttendanceClicked(data!![0])
                                }
                            }
                            // apply returns the button itself, which lets setOnClickListener be
                            // chained after enable().
                            binding.btnAttendanceVisit.apply { enable() }
                                .setOnClickListener { onButtonVisitClicked() }
                            binding.btnPaidLeave.apply { enable() }.setOnClickListener { onButtonPaidLeaveClicked() }
                            binding.btnAttendancePaidLeave.apply {
                                enable()
                            }.setOnClickListener { onButtonAttendancePaidLeaveClicked() }
                            dialog.dismissAllowingStateLoss()
                        } else {
                            dialog.dismissAllowingStateLoss()
                            masterFunction.showMessages(
                                this@DashboardActivity,
                                "Please contact admin to complete company profile"
                            )
                        }
                    } else {
                        masterFunction.showMessages(
                            this@DashboardActivity,
                            "Please contact admin to complete company profile"
                        )
                        dialog.dismissAllowingStateLoss()
                    }
                } else {
                    // A non-successful HTTP status only closes the dialog, leaving the buttons
                    // disabled with no message.
                    dialog.dismissAllowingStateLoss()
                }
            }

            override fun onFailure(call: Call<CompanyResponse>, t: Throwable) {
                dialog.dismissAllowingStateLoss()
                // On a network failure the user is offered a retry; if they cancel the alert, the
                // buttons stay disabled until the next onStart.
                requestCompanyDataAgain()
            }
        })
    }

    private fun requestCompanyDataAgain() {
        // The positive button calls getCompanyData again, which shows the same loading dialog and
        // repeats the whole unlock flow.
        AlertDialog.Builder(this)
            .setTitle("Data failed to load!")
            .setMessage("Are you sure want to load data again?")
            .setPositiveButton("Okay") { _, _ ->
                getCompanyData()
            }
            .setCancelable(true)
            .show()
    }

    @SuppressLint("CheckResult")
    private fun setData(photo: String, name: String) {
        binding.apply {
            Glide.with(this@DashboardActivity)
                .load(photo)
                .centerInside()
                .circleCrop()
                .into(ivProfilePict)
            tvFullName.text = name
        }
    }

    private fun showDialog() {
        // The isAdded guard keeps repeated fetches from adding the same fragment twice.
        // isCancelable is set on every call so back presses and outside taps cannot close the
        // loading dialog.
        if (!dialog.isAdded) dialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        dialog.isCancelable = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A permanent denial opens the app settings dialog. Any other denial asks for location
        // permission again, so the prompt keeps returning until the user grants it or denies it
        // permanently.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        } else {
            Permissions.requestLocationPermission(this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        masterFunction.showLog("onPermissionGranted", "$requestCode")
        // Background location is requested separately, after a grant, whenever it is still
        // missing; the attendance button needs it in addition to foreground location.
        if (!Permissions.hasBackgroundLocationPermission(this)) {
            Permissions.requestBackgroundLocationPermission(this)
        }
    }
}
