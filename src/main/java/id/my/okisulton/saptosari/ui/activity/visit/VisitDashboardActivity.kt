/*
 * Shows a paged list of visits fetched for the worker id kept in preferences, and sends taps on
 * list rows to the detail, update and report-edit screens. Each onStart rebuilds the adapter and
 * scroll listener, clears the list, resets page to 1 and asks for page 1. The scroll listener asks
 * for the next page once the last row is fully visible, guarded by page, totalPage and isLoading.
 * getDataVisit sets isLoading and shows a loading dialog, and every callback branch dismisses it
 * and clears isLoading. The add button checks GPS and both location permissions before opening the
 * visit screen, and the EasyPermissions callbacks ask again or show a settings dialog.
 */
package id.my.okisulton.saptosari.ui.activity.visit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import id.my.okisulton.saptosari.adapter.VisitAdapter
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityVisitDashboardBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.response.VisitResponse
import id.my.okisulton.saptosari.model.response.VisitResponse.DataItem
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.Permissions.checkGps
import id.my.okisulton.saptosari.util.Permissions.hasBackgroundLocationPermission
import id.my.okisulton.saptosari.util.Permissions.hasLocationPermission
import id.my.okisulton.saptosari.util.Permissions.hasReadStoragePermission
import id.my.okisulton.saptosari.util.Permissions.requestBackgroundLocationPermission
import id.my.okisulton.saptosari.util.Permissions.requestLocationPermission
import id.my.okisulton.saptosari.util.Permissions.requestManageStoragePermission
import id.my.okisulton.saptosari.util.Permissions.requestReadStoragePermission
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitDashboardActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    private var _binding: ActivityVisitDashboardBinding? = null
    /**
     * Non-null view of _binding, which throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!
    private lateinit var sharedPreferences: PreferencesHelper
    private lateinit var visitAdapter: VisitAdapter
    private val masterFunction: MasterFunction by lazy { MasterFunction() }
    /**
     * One dialog instance is reused for every request; showDialog checks isAdded so a second call
     * does not add it twice.
     */
    private val loadDialog = LoadingFragment()
    /**
     * 1-based page number sent to the server; onStart resets it and the scroll listener raises it.
     */
    private var page = 1
    /**
     * Last page reported by the server; it stays 0 until the first non-empty response, so before
     * then page < totalPage is false and scrolling requests nothing.
     */
    private var totalPage = 0
    /**
     * True from the start of getDataVisit until its callback runs, so scrolling cannot send a
     * second request meanwhile.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVisitDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = PreferencesHelper(this)

    }

    override fun onStart() {
        super.onStart()

        // setupRv runs on every start, so visitAdapter is a fresh adapter each time and the
        // clearData below acts on that new one.
        setupRv()
        setupListener()

        // Coming back from another screen therefore reloads from page 1 rather than keeping
        // earlier pages.
        visitAdapter.clearData()
        page = 1
        getDataVisit()
    }

    private fun setupRv() {
        // Detail gets the row under "detail_visit", while update and report-edit both get it under
        // "detail_visit_edit".
        visitAdapter = VisitAdapter(arrayListOf(), object : VisitAdapter.OnAdapterChangeListener {
            override fun onClick(result: DataItem) {
                val moveObject = Intent(this@VisitDashboardActivity, VisitDetailActivity::class.java)
                moveObject.putExtra("detail_visit", result)
                startActivity(moveObject)
            }

            override fun onUpdate(result: DataItem) {
                // Without read storage permission it only asks for both storage permissions, and
                // the user must tap update again once they are granted.
                if (hasReadStoragePermission(this@VisitDashboardActivity)) {
                    val moveObject =
                        Intent(this@VisitDashboardActivity, VisitUpdateActivity::class.java)
                    moveObject.putExtra("detail_visit_edit", result)
                    startActivity(moveObject)
                } else {
                    requestReadStoragePermission(this@VisitDashboardActivity)
                    requestManageStoragePermission(this@VisitDashboardActivity)
                }
            }

            override fun onEdit(result: DataItem) {
                val moveObject =
                    Intent(this@VisitDashboardActivity, VisitReportUpdateActivity::class.java)
                moveObject.putExtra("detail_visit_edit", result)
                startActivity(moveObject)
            }
        })

        binding.rvVisit.apply {
            layoutManager = LinearLayoutManager(this@VisitDashboardActivity)
            adapter = visitAdapter
        }

        // Needed because setupRv runs on each start; without it listeners would pile up and one
        // scroll could start several page loads.
        binding.rvVisit.clearOnScrollListeners()
        binding.rvVisit.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Despite its name this is the layout manager's item count, so the check below
                // holds when the last row is fully visible, e.g. 10 rows and last visible position
                // 9 gives 10 - 1 == 9.
                val visibleItem = layoutManager.itemCount
                val pastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                val total = visitAdapter.itemCount

                if (visibleItem - 1 == pastVisibleItem) {
                    // Stops at the server's last page and while a page request is still in flight.
                    // Example: with lastPage 3, no request goes out once page reaches 3.
                    if (page < totalPage && !isLoading) {
                        // With 10 rows and position 9 this is 10 + 9 = 19 >= 10, so it passes
                        // whenever the check above did and the adapter count matches the layout
                        // count.
                        if (visibleItem + pastVisibleItem >= total) {
                            ++page
                            getDataVisit()
                        }
                    }
                }

                when {
                    // Small downward scrolls of up to 3 pixels leave the button shown, while any
                    // upward scroll brings it back.
                    dy > 3 -> {
                        binding.fabAddVisit.hide()
                    }
                    dy < 0 -> {
                        binding.fabAddVisit.show()
                    }
                }
            }
        })
    }

    private fun setupListener() {
        binding.fabAddVisit.setOnClickListener { onFabClicked() }
        binding.backVisitDashboard.setOnClickListener { finish() }
    }

    private fun onFabClicked() {
        // GPS must be on first; after that both foreground and background location permission are
        // needed to open VisitActivity, otherwise the foreground one is requested and
        // onPermissionsGranted follows up.
        if (!checkGps(this)) {
            checkGps(this)
        } else {
            if (hasLocationPermission(this) && hasBackgroundLocationPermission(this)) {
                moveToVisit()
            } else {
                requestLocationPermission(this)
            }
        }
    }

    private fun moveToVisit() {
        startActivity(Intent(this, VisitActivity::class.java))
    }

    private fun getDataVisit() {
        // Set before the request so the scroll listener sees a load in progress straight away.
        isLoading = true
        showDialog()

        val params = hashMapOf<String, String>()

        //Pref
        val workerId = sharedPreferences.getString("PREF_WORKER_ID")

        //Input
        params["worker_id"] = workerId.toString()
        params["page"] = page.toString()
        // Rows go to the list that was shown when this page was asked for, not to one a later
        // start put up.
        val requestAdapter = visitAdapter

        masterFunction.showLog("PAGEINDEX", page.toString())

        ApiServices.endpoint.getVisit(params).enqueue(object : Callback<VisitResponse> {
            override fun onResponse(call: Call<VisitResponse>, response: Response<VisitResponse>) {
                if (response.isSuccessful) {
                    // A successful response with a null body or null data throws here.
                    val dataResponse = response.body()?.data!!

                    // An empty page leaves the list and totalPage as they were and only shows the
                    // message.
                    if (dataResponse.isEmpty()) {
                        loadDialog.dismissAllowingStateLoss()
                        isLoading = false
                        masterFunction.showMessages(
                            this@VisitDashboardActivity,
                            "Anda belum mempunyai kunjungan"
                        )
                    } else {
                        loadDialog.dismissAllowingStateLoss()
                        isLoading = false

                        // Refreshed on every non-empty page, so a changed last page is picked up
                        // while scrolling.
                        totalPage = response.body()?.lastPage!!

                        showResult(response.body()!!, requestAdapter)
                        masterFunction.showLog("RESULT", response.body()?.data.toString())

                    }
                } else {
                    loadDialog.dismissAllowingStateLoss()
                    isLoading = false
                    // Non-2xx replies show their status, e.g. "Error 500".
                    masterFunction.showMessages(this@VisitDashboardActivity, "Error ${response.code()}")
                }
            }

            override fun onFailure(call: Call<VisitResponse>, t: Throwable) {
                // Network or parsing failures end the same way as an error reply: dialog closed,
                // loading flag cleared, message shown.
                loadDialog.dismissAllowingStateLoss()
                isLoading = false
                masterFunction.showMessages(this@VisitDashboardActivity, t.message.toString())
            }

        })

    }

    private fun showResult(data: VisitResponse, adapter: VisitAdapter) {
        val visit = (data.data)
        adapter.setData(visit)
    }

    private fun showDialog() {
        // Not cancelable, so back cannot close it; only the dismissAllowingStateLoss calls in the
        // callbacks do, and those also work after state is saved.
        if (!loadDialog.isAdded) loadDialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        loadDialog.isCancelable = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A permanent denial can only be undone in system settings, so that dialog is shown; any
        // other denial asks for location again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        } else {
            requestLocationPermission(this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // After any grant the background permission is asked for whenever either location
        // permission is still missing.
        if (!hasBackgroundLocationPermission(this) || !hasLocationPermission(this)) {
            requestBackgroundLocationPermission(this)
        }
    }

}
