/*
 * Lets a worker record a paid-leave attendance by picking a leave type from a dropdown filled from
 * the server and posting it with their stored worker id. Each time the screen resumes,
 * `getTypePaidLeave` reloads the types into two parallel lists, and picking an entry stores its id
 * in `savedTypeId`. The save button sends that id through `onBtnSaveClicked`. Both requests show
 * the shared non-cancelable `loadingDialog` before they start and dismiss it in their callbacks.
 */
package id.my.okisulton.saptosari.ui.activity.attendance

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.R
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityAttendancePaidLeaveBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.post.AttendancePaidLeavePost
import id.my.okisulton.saptosari.model.response.AttendancePaidLeaveResponse
import id.my.okisulton.saptosari.model.response.PaidLeaveTypeResponse
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.ExtensionFunctions.markRequired
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendancePaidLeaveActivity : AppCompatActivity() {

    private var _binding: ActivityAttendancePaidLeaveBinding? = null
    /**
     * Throws if it is read before `onCreate` assigns `_binding`.
     */
    private val binding get() = _binding!!

    private lateinit var sharedPreferences : PreferencesHelper

    private val loadingDialog = LoadingFragment()
    private val masterFunction by lazy { MasterFunction() }

    /**
     * Filled together with `listTypePaidLeaveId`, so position i in one matches position i in the
     * other. The dropdown shows these names, and the id list turns a picked position back into its
     * id.
     */
    private val listTypePaidLeave  : MutableList<String> = mutableListOf()
    private val listTypePaidLeaveId : MutableList<String> = mutableListOf()

    /**
     * Set only when a dropdown entry is picked. Until then the initial value is what
     * `onBtnSaveClicked` posts.
     */
    private var savedTypeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding =  ActivityAttendancePaidLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = PreferencesHelper(this)

        requireContent()

    }

    override fun onStart() {
        super.onStart()
        setupListener()
    }

    override fun onResume() {
        super.onResume()
        // Running this in `onResume` reloads the type list every time the screen comes back to the
        // foreground.
        getTypePaidLeave()
    }

    private fun requireContent() {
        binding.tfTypePaidLeave.markRequired()
    }

    private fun setupListener() {

        binding.apply {

            backAttendancePaidLeave.setOnClickListener {
                finish()
            }
            btnSaveAttendancePaidLeave.setOnClickListener {
                onBtnSaveClicked()
            }

        }
    }

    private fun getTypePaidLeave() {

        showDialog()

        val callPaidLeave = ApiServices.endpoint.getPaidLeaveType()
        callPaidLeave.enqueue(object : Callback<PaidLeaveTypeResponse>{
            override fun onResponse(
                call: Call<PaidLeaveTypeResponse>,
                response: Response<PaidLeaveTypeResponse>
            ) {
                if (response.isSuccessful){

                    loadingDialog.dismiss()

                    val result = response.body()?.data
                    // Both lists are cleared before refilling, so a reload replaces the earlier
                    // entries instead of adding to them.
                    listTypePaidLeaveId.clear()
                    listTypePaidLeave.clear()

                    val mSize = result!!.size
                    for (x in 0 until mSize){

                        val paidLeave = "${result[x].jenis}"
                        val paidLeaveId = "${result[x].id}"

                        listTypePaidLeave.add(paidLeave)
                        listTypePaidLeaveId.add(paidLeaveId)

                        val paidLeaveAdapter = ArrayAdapter(this@AttendancePaidLeaveActivity,
                            R.layout.list_dropdown, listTypePaidLeave)
                        binding.autoTypePaidLeave.setAdapter(paidLeaveAdapter)
                        // The position of the tapped entry indexes the parallel id list. For
                        // example, tapping the third name stores `listTypePaidLeaveId[2]`.
                        binding.autoTypePaidLeave.setOnItemClickListener { _, _, spinnerPosition, _ ->

                            val typeId = listTypePaidLeaveId[spinnerPosition]

                            savedTypeId = typeId

                        }

                    }

                }
                // Runs whatever the outcome, so the dialog also closes when the response is not
                // successful.
                loadingDialog.dismiss()
            }

            override fun onFailure(call: Call<PaidLeaveTypeResponse>, t: Throwable) {
                loadingDialog.dismiss()

                masterFunction.showMessages(this@AttendancePaidLeaveActivity,"${t.message}")
            }

        })
    }

    private fun onBtnSaveClicked() {

        showDialog()

        // The worker id comes from preferences stored under `PREF_WORKER_ID`, not from this
        // screen.
        val workerId = sharedPreferences.getString("PREF_WORKER_ID")

        val postData = AttendancePaidLeavePost().apply {
            this.workerId = workerId
            typePaidLeaveId = savedTypeId
        }

        val postAttendance = ApiServices.endpoint.postAttendancePaidLeave(postData)
        postAttendance.enqueue(object : Callback<AttendancePaidLeaveResponse> {

            override fun onResponse(
                call: Call<AttendancePaidLeaveResponse>,
                response: Response<AttendancePaidLeaveResponse>
            ) {
                    // A 422 is handled before `isSuccessful`. It shows an incomplete-data message
                    // and returns early, so the dismiss at the end of this callback is skipped.
                    if (response.code() == 422){
                        loadingDialog.dismiss()
                        masterFunction.showMessages(this@AttendancePaidLeaveActivity,"Data tidak lengkap!")
                        return
                    }

                if (response.isSuccessful){

                    val status = response.body()?.status

                    // Only a body status of "success" shows the confirmation and closes the
                    // screen. Any other successful response just dismisses the dialog below and
                    // leaves the screen open.
                    if (status == "success"){

                        masterFunction.showMessages(this@AttendancePaidLeaveActivity,"Presensi Berhasil")

                        finish()

                    }

                }
                loadingDialog.dismiss()
            }

            override fun onFailure(call: Call<AttendancePaidLeaveResponse>, t: Throwable) {
                loadingDialog.dismiss()

                masterFunction.showMessages(this@AttendancePaidLeaveActivity,"${t.message}")
            }
        })

    }

    private fun showDialog(){
        // It is shown first and then made non-cancelable, so the user cannot close it while a
        // request is running.
        loadingDialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        loadingDialog.isCancelable = false
    }
}
