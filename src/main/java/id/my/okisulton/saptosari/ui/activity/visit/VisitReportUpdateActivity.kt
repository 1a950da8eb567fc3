/*
 * Shows one visit's date, purpose, task type and report, taken from a VisitResponse.DataItem
 * intent extra, and lets the user edit the report and send it to the server. onCreate inflates the
 * view binding. onStart fills the fields once and attaches the button listener. A click copies the
 * edited text into a ReportUpdatePost and enqueues updateReport keyed by visitId, which updateUi
 * must have set first. The callback shows a message and closes the screen only on a successful
 * response.
 */
package id.my.okisulton.saptosari.ui.activity.visit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityVisitReportUpdateBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.post.ReportUpdatePost
import id.my.okisulton.saptosari.model.response.VisitReportUpdateResponse
import id.my.okisulton.saptosari.model.response.VisitResponse
import id.my.okisulton.saptosari.util.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitReportUpdateActivity : AppCompatActivity() {

    private var _binding: ActivityVisitReportUpdateBinding? = null
    /**
     * Throws if read before onCreate has set _binding.
     */
    private val binding get() = _binding!!

    private var newReport = ""
    private var visitId = ""

    private val masterFunction = MasterFunction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVisitReportUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        // The fields are filled from the intent on the first start only, so a report typed before
        // leaving the screen is still there when it comes back to the front.
        if (visitId.isEmpty()) updateUi()
        // setOnClickListener replaces any earlier listener, so running this on every start does
        // not stack click handlers.
        setupListener()
    }

    private fun updateUi(){
        val data = intent.getParcelableExtra<VisitResponse.DataItem>(Constants.DETAIL_VISIT_EDIT)
        // A missing extra makes data null, and visitId then becomes the text "null", not "". That
        // still counts as filled for the isEmpty check in onStart.
        visitId = data?.id.toString()

        binding.tvDate.text = data?.tanggal
        binding.tvDetailPurpose.text = data?.tujuan
        binding.tvPurpose.text = data?.taskType?.jenis
        binding.etReport.setText(data?.notulen)
    }

    private fun setupListener(){
        binding.btnUpdate.setOnClickListener {
            onBtnUpdateClicked()
        }
    }

    private fun onBtnUpdateClicked(){
        newReport = binding.etReport.text.toString()

        val reportUpdate = ReportUpdatePost()
        reportUpdate.notulen = newReport

        // enqueue returns at once and runs the request in the background. Retrofit on Android
        // delivers the callbacks on the main thread, so they may touch views and call finish.
        ApiServices.endpoint.updateReport(visitId, reportUpdate).enqueue(object: Callback<VisitReportUpdateResponse?>{
            override fun onResponse(
                call: Call<VisitReportUpdateResponse?>,
                response: Response<VisitReportUpdateResponse?>
            ) {
                val body = response.body()
                val status = body?.status

                when{
                    // A 422 gets its own message text and leaves the screen open, so the user can
                    // correct the report and send it again.
                    response.code() == 422 -> {
                        masterFunction.showMessages(this@VisitReportUpdateActivity, "Notulen tidak boleh kosong / Sudah lebih dari 2 hari")
                        return
                    }

                    response.isSuccessful -> {
                        // If the body or its status is missing, this shows the text "null".
                        masterFunction.showMessages(this@VisitReportUpdateActivity, status.toString())
                        // The activity closes only in this branch. Every error path keeps the
                        // edited text on screen.
                        finish()
                    }

                    else -> masterFunction.showMessages(this@VisitReportUpdateActivity, "Error ${response.code()}")
                }
            }

            override fun onFailure(call: Call<VisitReportUpdateResponse?>, t: Throwable) {
                // Runs on network or conversion failures. A null message shows as "null".
                masterFunction.showMessages(this@VisitReportUpdateActivity, t.message.toString())
            }

        })
    }
}
