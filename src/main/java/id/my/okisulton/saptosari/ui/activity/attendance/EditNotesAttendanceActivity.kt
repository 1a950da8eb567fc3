/*
 * Edits the description of one attendance record whose id, worker id and current text arrive as
 * intent extras. `onCreate` reads the extras and pre-fills the text field. Save sends the edited
 * text with the worker id to the update endpoint. On a successful response the app shows the
 * returned status, opens the dashboard and clears this task's activities. A failed call only
 * reports the error message.
 */
package id.my.okisulton.saptosari.ui.activity.attendance

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityEditNotesAttendanceBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.post.AttendanceUpdateDescriptionPost
import id.my.okisulton.saptosari.model.response.AttendanceUpdateDescriptionResponse
import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("PLUGIN_WARNING")
class EditNotesAttendanceActivity : AppCompatActivity() {

    companion object {
        const val TAG = "EditNotesAttendanceActivity"
    }

    private var _binding: ActivityEditNotesAttendanceBinding? = null
    private val binding get() = _binding!!

    private var attendanceId : String? = null
    private var description : String? = null
    private var workerId : String? = null

    private val masterFunction = MasterFunction()
    private val dialog = LoadingFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityEditNotesAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The string template turns a missing extra into the text "null", so none of these three
        // fields is null after `onCreate`.
        attendanceId = "${intent.getStringExtra("INTENT_YOUR_ATTENDANCE_ID")}"
        workerId = "${intent.getStringExtra("INTENT_YOUR_ATTENDANCE_WORKER_ID")}"
        description = "${intent.getStringExtra("INTENT_YOUR_ATTENDANCE_DESCRIPTION")}"

        // `description` was just set from a template and cannot be null, so this always fills the
        // field.
        description?.let { updateUi(it) }

    }

    override fun onStart() {
        super.onStart()

        setupListener()
    }

    private fun updateUi(description: String) {
        binding.etDescriptionAttendance.setText(description)
    }

    private fun setupListener() {

        binding.apply {

            ivBackEditNotes.setOnClickListener {
                finish()
            }

            btnCancel.setOnClickListener {
                finish()
            }

            btnSave.setOnClickListener {
               updateDesc()
            }

        }
    }

    private fun updateDesc() {

        showDialog()
        // The text is read when save is pressed, and it replaces the value taken from the intent.
        description = "${binding.etDescriptionAttendance.text}"
        // Because of the template, a null `workerId` would be sent as the text "null".
        val workerIdTemp = "$workerId"
        val descUpdate = AttendanceUpdateDescriptionPost (
           workerId = workerIdTemp,
           description = description!!
        )
        // `attendanceId` is passed as the first argument of `updateDesc`, next to the body. Since
        // it is never null here, the request is always sent.
        attendanceId?.let {
            ApiServices.endpoint.updateDesc(
                it,descUpdate
            ).enqueue(object : Callback<AttendanceUpdateDescriptionResponse>{
                override fun onResponse(
                    call: Call<AttendanceUpdateDescriptionResponse>,
                    response: Response<AttendanceUpdateDescriptionResponse>
                ) {
                    // The dialog is dismissed before the outcome is checked, so a non-successful
                    // response closes it and shows no message.
                    dialog.dismiss()
                    val status = response.body()?.status
                    if (response.isSuccessful){
                        masterFunction.showMessages(this@EditNotesAttendanceActivity, "$status")
                        startActivity(Intent(this@EditNotesAttendanceActivity, DashboardActivity::class.java))
                        // `finishAffinity` finishes this activity and those below it in the task,
                        // leaving the newly started dashboard.
                        finishAffinity()
                    }
                }

                override fun onFailure(call: Call<AttendanceUpdateDescriptionResponse>, t: Throwable) {
                    dialog.dismiss()
                    masterFunction.showMessages(this@EditNotesAttendanceActivity, "${t.message}")
                }

            })
        }

    }

    private fun showDialog(){
        dialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        // Made non-cancelable so the user cannot dismiss it while the update is running.
        dialog.isCancelable = false
    }
}
