/*
 * Shows the attendance history of the worker whose id is stored in preferences as a paged list
 * fetched from the API, and opens a detail screen when a row is tapped. Each start rebuilds the
 * adapter and scroll listener, resets to page one and requests it. Scrolling to the last fully
 * visible row asks for the next page while page is below totalPage. page, totalPage and the one
 * loading dialog are shared by the listener and the request callbacks.
 */
package id.my.okisulton.saptosari.ui.activity.attendance

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.my.okisulton.saptosari.adapter.AttendanceAdapter
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityAttendanceHistoryBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.response.AttendanceHistoryResponse
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceHistoryActivity : AppCompatActivity() {

    /* Init View Binding */
    private var _binding: ActivityAttendanceHistoryBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every view access must come after
     * inflation.
     */
    private val binding get() = _binding!!

    /* Init Adapter */
    private lateinit var attendanceAdapter: AttendanceAdapter

    /* Init Utilities */
    private val masterFunction by lazy { MasterFunction() }
    private lateinit var sharedPreferences: PreferencesHelper

    /* Init Variable */
    private var totalPage=0
    /**
     * One-based page sent to the API; the scroll listener raises it and a failed request lowers it
     * again. totalPage starts at 0, so no further page is requested until a non-empty response
     * sets it from lastPage.
     */
    private var page=1
    private var isLoading=false
    /**
     * One dialog instance is reused for every request, which is why showDialog checks isAdded
     * before showing it.
     */
    private val loadDialog= LoadingFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding= ActivityAttendanceHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /* Set Up Shared Preferences */
        sharedPreferences= PreferencesHelper(this)
    }

    override fun onStart() {
        super.onStart()
        setupListener()
        // setupRv assigns the lateinit adapter, so it must run before clearData and the first
        // request touch attendanceAdapter.
        setupRv()
        attendanceAdapter.clearData()
        // Each return to this screen reloads from page one.
        page=1
        getHistoryAttendance()
    }

    private fun setupListener(){
        binding.ivBackHistory.setOnClickListener {
            finish()
        }
    }

    private fun setupRv(){
        attendanceAdapter= AttendanceAdapter(arrayListOf(), object  : AttendanceAdapter.OnChangeListener{
            override fun onClick(result: AttendanceHistoryResponse.DataItem) {
                val moveObject = Intent(this@AttendanceHistoryActivity, AttendanceHistoryDetailActivity::class.java)
                moveObject.putExtra("detail_attendance_history", result as Parcelable)
                startActivity(moveObject)
            }
        })
        binding.rvHistory.apply {
            layoutManager= LinearLayoutManager(this@AttendanceHistoryActivity)
            adapter=attendanceAdapter
            // onStart runs on every return to the screen; clearing first keeps a single paging
            // listener instead of adding one more per start.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager=recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount=layoutManager.itemCount
                    val pastVisibleItem=layoutManager.findLastCompletelyVisibleItemPosition()
                    val total=attendanceAdapter.itemCount
                    // True when the last fully visible row is the last item. Example: with 10
                    // rows, row 9 fully shown and page 1 of totalPage 3, 10+9>=10 holds, so page 2
                    // is requested.
                    val loaded= visibleItemCount-1==pastVisibleItem
                    if (loaded && page<totalPage && visibleItemCount+pastVisibleItem>=total){
                        page++
                        getHistoryAttendance()
                    }
                }
            })
        }
    }

    private fun getHistoryAttendance(){
        showDialog()
        val params= HashMap<String, String>()
        val workerId=sharedPreferences.getString("PREF_WORKER_ID")
        params["worker_id"]=workerId.toString()
        params["page"]=page.toString()
        // Each call sends worker_id, the current page and time=now as the request parameters.
        params["time"]="now"
        // Rows go to the list that was shown when this page was asked for, not to one a later
        // start put up.
        val requestAdapter=attendanceAdapter
        ApiServices.endpoint.getHistoryAttendance(params).enqueue(object  : Callback<AttendanceHistoryResponse>{
            override fun onResponse(
                call: Call<AttendanceHistoryResponse>,
                response: Response<AttendanceHistoryResponse>
            ) {
                if (response.isSuccessful){
                    // An empty page only shows a message and leaves totalPage as it was.
                    if (response.body()?.data!!.isEmpty()){
                        loadDialog.dismissAllowingStateLoss()
                        masterFunction.showMessages(this@AttendanceHistoryActivity, "Riwayat Absensi Anda Kosong!")
                    }else{
                        loadDialog.dismissAllowingStateLoss()
                        // lastPage sets the upper bound for the scroll listener's paging.
                        totalPage= response.body()?.lastPage!!
                        showResult(response.body()!!, requestAdapter)
                    }
                }else{
                    loadDialog.dismissAllowingStateLoss()
                    // Undoes the increment so the next scroll to the end asks for the same page
                    // again.
                    page--
                    masterFunction.showMessages(this@AttendanceHistoryActivity, "Error ${response.code()}")
                }
            }

            override fun onFailure(call: Call<AttendanceHistoryResponse>, t: Throwable) {
                loadDialog.dismissAllowingStateLoss()
                // As with an error code, page steps back so this page can be requested again.
                page--
                masterFunction.showLog("RESULT",t.message.toString())
            }

        })
    }

    private fun showResult(data: AttendanceHistoryResponse, adapter: AttendanceAdapter){
        val attendance=data.data
        adapter.setData(attendance)
    }

    private fun showDialog(){
        // Skipped when the dialog is already showing, so overlapping requests share one dialog.
        if (!loadDialog.isAdded) loadDialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        // Not cancelable, so the user cannot dismiss it mid-request; every branch of onResponse
        // and onFailure dismisses it.
        loadDialog.isCancelable=false
    }

}
