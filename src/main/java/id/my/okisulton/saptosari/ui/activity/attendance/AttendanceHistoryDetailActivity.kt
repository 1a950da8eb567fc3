/*
 * Shows one attendance record that the history list passes in the intent, and lets the user open
 * the note editor for it. onCreate reads the record once, fills the views and keeps its attendance
 * id, worker id and description. The change-notes button later passes those three values on as
 * extras.
 */
package id.my.okisulton.saptosari.ui.activity.attendance

import android.content.Intent
import android.os.Bundle
import id.my.okisulton.saptosari.databinding.ActivityAttendanceHistoryDetailBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.response.AttendanceHistoryResponse
import androidx.appcompat.app.AppCompatActivity

class AttendanceHistoryDetailActivity : AppCompatActivity() {

    /* init View Binding*/
    private var _binding: ActivityAttendanceHistoryDetailBinding? = null
    private val binding get() = _binding!!

    /* init variable*/
    private var workerId : String? = null
    /**
     * Like workerId and description, filled by getData and read only by the change-notes button.
     */
    private var attendanceId : String? = null
    private var description : String? = null

    /* Init Utilities */
    private val masterFunction by lazy { MasterFunction() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAttendanceHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs once per creation, so the views and stored values reflect the record the activity
        // was started with.
        getData()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on each start; each call replaces the earlier listener.
        setupListener()
    }


    private fun getData(){

        // The key must match the one the history list puts the tapped row under.
        val data = intent.getParcelableExtra<AttendanceHistoryResponse.DataItem>("detail_attendance_history")

        workerId = data?.workerId.toString()
        attendanceId = data?.id.toString()
        description = data?.description

        binding.apply {
            masterFunction.setImage(ivProfilePict, data?.worker?.foto.toString())
            tvAnnualLeave.text = "Sisa cuti tahunan anda : ${data?.worker?.annualLeave}"
            tvUserName.text = data?.worker?.nama
            tvShiftIn.text= data?.shiftIn?.name
            tvTimeIn.text = data?.timeIn
            tvShiftOut.text = data?.shiftOut?.name
            tvTimeOut.text = data?.timeOut
            tvNote.text = data?.description
            tvAttendancePaidLeave.text = "Cuti ${data?.typePaidLeave?.type}"
            // Statuses are compared as integers; a null status leaves its label as the layout set
            // it.
            val statusIn = data?.statusIn?.toInt()
            val statusOut= data?.statusOut?.toInt()
            masterFunction.showLog("getData","$statusIn, $statusOut")
            // Status in: 1 is on time, and any other non-null value is shown as late.
            if (statusIn==1){
                tvStatusIn.text= "Tepat Waktu"
            }else{
                if (statusIn != null) {
                    tvStatusIn.text= "Terlambat"
                }
            }
            // Status out: 1 is on time, 3 is overtime, and any other non-null value is shown as
            // leaving early.
            if (statusOut==1){
                tvStatusOut.text= "Tepat Waktu"
            }else{
                if (statusOut==3){
                    tvStatusOut.text= "Over Time"
                }else{
                    if (statusOut != null) {
                        tvStatusOut.text= "Pulang Awal"
                    }
                }
            }
        }


    }
    private fun setupListener(){
        binding.apply {
            ivBackHistoryDetail.setOnClickListener {
                finish()
            }
            btnChangeNotes.setOnClickListener {
                // The editor receives the values captured in getData, not values read back from
                // the views.
                val intent = Intent(applicationContext, EditNotesAttendanceActivity::class.java)
                intent.putExtra("INTENT_YOUR_ATTENDANCE_ID", attendanceId) // ID Absensi
                intent.putExtra("INTENT_YOUR_ATTENDANCE_WORKER_ID", workerId) // ID Pegawai
                intent.putExtra("INTENT_YOUR_ATTENDANCE_DESCRIPTION", description) // Keterangan
                startActivity(intent)
            }
        }
    }

}
