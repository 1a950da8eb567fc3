/*
 * Lists the stored worker's paid leave requests, loading them one page at a time from the API. On
 * every start, onStart builds a fresh adapter and scroll listener, resets the page to 1 and
 * requests it. The scroll listener asks for the next page once the last row is fully visible. Each
 * response dismisses the loading dialog and passes its rows to the adapter. Tapping a row opens
 * the detail screen, and the add button opens the create screen.
 */
package id.my.okisulton.saptosari.ui.activity.paidleave

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.my.okisulton.saptosari.adapter.PaidLeaveAdapter
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityPaidLeaveBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.response.PaidLeaveResponse
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class PaidLeaveActivity : AppCompatActivity() {

    private var _binding: ActivityPaidLeaveBinding? = null
    private val binding get() = _binding!!

    private val masterFunction by lazy { MasterFunction() }

    private lateinit var paidLeaveAdapter: PaidLeaveAdapter

    /**
     * One dialog instance is reused for every request; showDialog checks isAdded so the same
     * instance is not shown twice.
     */
    private val loadingFragment = LoadingFragment()

    /**
     * Set before each request and cleared in the callbacks, so scrolling does not start a second
     * page load while one is pending.
     */
    private var isLoading = false
    /**
     * Page number sent as the "page" parameter; it starts at 1 and goes up by one for each extra
     * page.
     */
    private var page = 1

    /**
     * Taken from lastPage in the latest response; while it is 0 before any response, page <
     * totalPage is false and scrolling loads nothing.
     */
    private var totalPage: Int = 0

    private lateinit var sharedPreferences: PreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPaidLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = PreferencesHelper(this)
    }

    /**
     * Runs again on each return to this screen, for example after the create or detail screen
     * closes, so the list is rebuilt from page 1.
     */
    override fun onStart() {
        super.onStart()
        setupRv()
        setupListener()

        paidLeaveAdapter.clearData()
        page = 1
        getDataPaidLeave(false)
    }

    private fun setupRv() {
        // The click passes the tapped row under "detail_paid_leave", the key
        // PaidLeaveDetailActivity reads.
        paidLeaveAdapter = PaidLeaveAdapter(ArrayList(), object : PaidLeaveAdapter.OnAdapterChangeListener {
            override fun onClick(result: PaidLeaveResponse.DataItem) {
                val moveObjects = Intent(this@PaidLeaveActivity, PaidLeaveDetailActivity::class.java)
                moveObjects.putExtra("detail_paid_leave", result)
                startActivity(moveObjects)
            }
        })

        binding.rvPaidLeave.apply {
            layoutManager = LinearLayoutManager(this@PaidLeaveActivity)
            adapter = paidLeaveAdapter

            // setupRv runs on every onStart, so without this the listeners would pile up and each
            // one would trigger its own page load.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // This is the layout's total item count, not a visible count. With 10 rows
                    // loaded, page 1 of 3 and position 9 fully visible: 10 - 1 == 9, 1 < 3 and 10
                    // + 9 >= 10, so page becomes 2 and page 2 is requested.
                    val visibleItemCount = layoutManager.itemCount
                    val pastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val isLastPosition = visibleItemCount - 1 == pastVisibleItem
                    val total = paidLeaveAdapter.itemCount

                    if (!isLoading) {
                        if (isLastPosition && page < totalPage) {
                            if (visibleItemCount + pastVisibleItem >= total) {
                                page++
                                getDataPaidLeave(false)
                            }
                        }
                    }

                    // Scrolling down by more than 3 pixels hides the add button and any upward
                    // scroll shows it; a dy from 0 to 3 leaves it as it is.
                    if (dy > 3) {
                        binding.fabAddPaidLeave.hide()
                    } else if (dy < 0) {
                        binding.fabAddPaidLeave.show()
                    }

                }
            })
        }
    }

    private fun setupListener() {
        binding.apply {
            ivBackPaidLeave.setOnClickListener {
                finish()
            }

            fabAddPaidLeave.setOnClickListener {
                onFabAddClicked()
            }
        }
    }

    private fun onFabAddClicked() {
        val moveObject = Intent(this, PaidLeaveCreateActivity::class.java)
        startActivity(moveObject)
    }

    /**
     * A false isOnRefresh shows the blocking loading dialog; every call in this class passes
     * false.
     */
    private fun getDataPaidLeave(isOnRefresh: Boolean) {
        isLoading = true
        if (!isOnRefresh) showDialog()

        val params = HashMap<String, String>()

        val workerId = sharedPreferences.getString("PREF_WORKER_ID")
        params["worker_id"] = workerId.toString()
        params["page"] = page.toString()
        // Rows go to the list that was shown when this page was asked for, not to one a later
        // start put up.
        val requestAdapter = paidLeaveAdapter

        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and the dialog directly.
        ApiServices.endpoint.getPaidLeave(params).enqueue(object : Callback<PaidLeaveResponse> {
            override fun onResponse(
                call: Call<PaidLeaveResponse>,
                response: Response<PaidLeaveResponse>
            ) {
                if (response.isSuccessful) {
                    // An empty page dismisses the dialog and shows a message, then returns before
                    // totalPage or the list changes.
                    if (response.body()?.data!!.isEmpty()) {
                        loadingFragment.dismissAllowingStateLoss()
                        masterFunction.showMessages(this@PaidLeaveActivity, "Data Pengajuan Kosong")
                        return
                    }
                    loadingFragment.dismissAllowingStateLoss()
                    isLoading = false
                    totalPage = response.body()?.lastPage!!
                    showResult(response.body()!!, requestAdapter)
                } else {
                    loadingFragment.dismissAllowingStateLoss()
                    isLoading = false
                    masterFunction.showMessages(this@PaidLeaveActivity, "Error ${response.code()}")
                }
            }

            // Covers network errors and responses that could not be converted; the throwable's
            // message is shown.
            override fun onFailure(call: Call<PaidLeaveResponse>, t: Throwable) {
                loadingFragment.dismissAllowingStateLoss()
                isLoading = false
                masterFunction.showMessages(this@PaidLeaveActivity, t.message.toString())
            }

        })
    }

    private fun showResult(data: PaidLeaveResponse, adapter: PaidLeaveAdapter) {
        val paidLeave = data.data
        adapter.setData(paidLeave)
    }


    private fun showDialog() {
        // Made non-cancelable so back or an outside tap cannot dismiss it; only the request
        // callbacks do.
        if (!loadingFragment.isAdded) loadingFragment.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        loadingFragment.isCancelable = false
    }
}
