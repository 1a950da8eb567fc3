/*
 * Shows the signed-in worker's profile and offers logout. onCreate reads the stored worker id and
 * requests the profile asynchronously through Retrofit. A successful response is passed to
 * updateUi, which fills the views. The username comes from preferences rather than from the
 * response. Logout clears the stored preferences and restarts the app at the login screen.
 */
package id.my.okisulton.saptosari.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityUsersProfileBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.response.ProfileResponse
import id.my.okisulton.saptosari.ui.activity.auth.LoginActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UsersProfileActivity : AppCompatActivity() {

    /**
     * A non-null accessor that is valid only after onCreate has inflated the layout.
     */
    private val binding: ActivityUsersProfileBinding get() = _binding!!

    private var _binding: ActivityUsersProfileBinding? = null
    private lateinit var sharedPreferences: PreferencesHelper
    private val masterFunction: MasterFunction by lazy { MasterFunction() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityUsersProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = PreferencesHelper(this)

        getData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the logout listener is attached again each time the screen
        // becomes visible.
        setupListener()
    }

    private fun getData(){
        val workerId = sharedPreferences.getString("PREF_WORKER_ID")
        // Without a stored worker id, no request is sent and the views keep their layout defaults.
        if (workerId != null) {
            ApiServices.endpoint.getProfile(workerId).enqueue(object : Callback<ProfileResponse> {
                override fun onResponse(
                    call: Call<ProfileResponse>,
                    response: Response<ProfileResponse>
                ) {
                    // Only a successful HTTP status fills the UI, and other statuses leave the
                    // views unchanged.
                    if (response.isSuccessful) {
                        val data = response.body()
                        masterFunction.showLog("hehe", data.toString())

                        // Calling toString on a null field gives the text "null", so a missing
                        // value shows up in the views as that word.
                        updateUi(
                            data?.foto.toString(),
                            data?.nama.toString(),
                            data?.email.toString(),
                            data?.annualLeave.toString(),
                            data?.tglKerja.toString(),
                            data?.jeniskelamin
                        )
                    }

                }

                // Network or parsing failures are shown to the user as a message built from the
                // exception text.
                override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                    masterFunction.showMessages(this@UsersProfileActivity, t.message.toString())
                }

            })
        }
    }

    private fun updateUi(photo: String, name: String, email: String, annualLeave: String, startWork : String, gender: String?){
        // The username shown is the one saved in preferences at login, not a value from the
        // profile response.
        val username = sharedPreferences.getString("PREF_NAME")

        masterFunction.setImage(binding.ivProfilePict, photo)
        binding.tvFullName.text = name
        binding.tvUsername.text = username
        binding.tvEmail.text = email
        binding.tvAnnualLeave.text = "Cuti tahunan : " + annualLeave
        binding.tvStartDate.text = startWork
    }

    private fun setupListener() {

        binding.btnLogout.setOnClickListener {
            onButtonLogoutClicked()
        }
    }

    private fun onButtonLogoutClicked() {
        AlertDialog.Builder(this)
            .setTitle("Apakah anda yakin?")
            .setMessage("Keluar akan menghapus detail login anda")
            .setPositiveButton("Ya") { _, _ ->
                sharedPreferences.clear()
                startActivity(Intent(this, LoginActivity::class.java))
                // finishAffinity closes every activity in this task, so Back cannot return to
                // signed-in screens.
                finishAffinity()
            }
            .setNegativeButton("Tidak") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()
    }
}
