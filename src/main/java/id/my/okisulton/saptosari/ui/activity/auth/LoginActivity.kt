/*
 * Runs the login screen, which checks the email and password fields when they lose focus and shows
 * any problem as helper text under each field. Pressing the login button treats a null helper text
 * as a passed check and then posts the credentials with Retrofit. A loading dialog is shown before
 * the request and dismissed in every response and failure branch. On a usable success body, the
 * token and user fields are written to PreferencesHelper, and the screen opens DashboardActivity
 * and finishes itself.
 */
package id.my.okisulton.saptosari.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityLoginBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.post.LoginPost
import id.my.okisulton.saptosari.model.response.LoginResponse
import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {
    /**
     * Backing field for the view binding; the getter below throws if it is read before onCreate
     * inflates it.
     */
    private var _binding: ActivityLoginBinding? = null
    private val binding get() = _binding!!

    private lateinit var sharedPreferences: PreferencesHelper

    private val TAG = LoginActivity::class.java.simpleName
    /**
     * One LoadingFragment instance is created with the activity and reused for every login
     * attempt.
     */
    private val dialog = LoadingFragment()
    private val masterFunction: MasterFunction by lazy { MasterFunction() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = PreferencesHelper(this)
        // Focus validators are attached once here, while the click listeners are set again on each
        // onStart; setting a listener replaces the previous one, so repeated starts do not stack
        // handlers.
        checkValidate()
    }

    override fun onStart() {
        super.onStart()
        setupListener()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    private fun setupListener() {
        binding.btnLogin.setOnClickListener { onLoginButtonClicked() }
        binding.tvForgotPassword.setOnClickListener { onForgotPasswordClicked() }
    }

    private fun checkValidate() {
        emailFocusListener()
        passwordFocusListener()
    }

    private fun emailFocusListener() {
        binding.etUsername.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                // A message means invalid and null means valid. The check runs only when focus
                // leaves the field, so a field the user never touched keeps null helper text.
                binding.tfUsername.helperText = validEmail()
            }
        }
    }

    private fun passwordFocusListener() {
        binding.etPassword.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                binding.tfPassword.helperText = validPassword()
            }
        }
    }

    private fun validEmail(): String? {
        val email: String = binding.etUsername.text.toString()
        // The blank check comes first, so an empty field reports the missing-value message rather
        // than the pattern mismatch.
        return if (email.isBlank()) {
            "Email can't be null"
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            "Invalid Email Address"
        }
        else {
            null
        }
    }
    private fun validPassword(): String? {
        val password: String = binding.etPassword.text.toString()
        return if (password.isBlank()) {
            "Password can't be null"
        }
        else {
            null
        }
    }

    private fun onLoginButtonClicked() {
        // Validity is read from the helper text set by the focus listeners, not computed again
        // here. An untouched empty field therefore passes this step and is caught by the blank
        // check in postLogin.
        val validEmail = binding.tfUsername.helperText == null
        val validPass = binding.tfPassword.helperText == null

        if (validEmail && validPass) {
            postLogin()
        }
        else {
            masterFunction.showMessages(this, "Tolong lengkapi data anda!")
        }
    }

    private fun onForgotPasswordClicked() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    private fun postLogin() {
        val email: String = binding.etUsername.text.toString()
        val password: String = binding.etPassword.text.toString()
        val login = LoginPost()

        login.email = email
        login.password = password

        if (email.isNotBlank() && password.isNotBlank()) {
            showDialog()
            // The callback runs after the network call finishes, so the dialog stays open until
            // one of the branches below dismisses it.
            ApiServices.endpoint.postLogin(login)
                .enqueue(object : Callback<LoginResponse>{
                    override fun onResponse(
                        call: Call<LoginResponse>,
                        response: Response<LoginResponse>
                    ) {
                        when {
                            // 401 is matched before isSuccessful so wrong credentials get their
                            // own message; any other non-2xx code falls through to the generic
                            // error branch.
                            response.code() == 401 -> {
                                dialog.dismissAllowingStateLoss()
                                masterFunction.showMessages(this@LoginActivity, "Email / Password salah")
                            }
                            response.isSuccessful -> {
                                // A 2xx response without content is still treated as an error,
                                // shown as the status code, for example "Error 200".
                                if(response.body()?.content != null){
                                    val data = response.body()?.content

                                    masterFunction.showLog("DataUser",data?.user?.worker.toString())
                                    // Each nullable field is passed as is and turned into text
                                    // inside saveSession; nip is converted here, so a null value
                                    // is stored as the text "null".
                                    saveSession(
                                        data?.tokenType,
                                        data?.accessToken,
                                        data?.user?.id,
                                        data?.user?.email,
                                        data?.user?.name,
                                        data?.user?.workerId,
                                        data?.user?.status,
                                        data?.user?.worker?.foto,
                                        data?.user?.worker?.nama,
                                        data?.user?.worker?.telp,
                                        data?.user?.worker?.tglKerja,
                                        data?.user?.worker?.nip.toString()

                                    )
                                    // The dialog is dismissed with state loss allowed, because the
                                    // response can arrive after the activity has saved its state.
                                    dialog.dismissAllowingStateLoss()
                                    moveIntent()
                                } else {
                                    dialog.dismissAllowingStateLoss()
                                    masterFunction.showMessages(this@LoginActivity, "Error ${response.code()}")
                                }
                            }
                            else -> {
                                dialog.dismissAllowingStateLoss()
                                masterFunction.showMessages(this@LoginActivity, "Error ${response.code()}")
                            }
                        }
                    }
                    // Covers transport failures such as no connection or timeouts, and responses
                    // that cannot be converted; the throwable's message is shown as it is.
                    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                        dialog.dismissAllowingStateLoss()
                        masterFunction.showMessages(this@LoginActivity, t.message.toString())
                    }
                })
        }
        else {
            masterFunction.showMessages(this, "Tolong lengkapi data anda!")
        }
    }

    private fun moveIntent(){
        startActivity(Intent(this, DashboardActivity::class.java))
        // Finishing removes the login screen from the back stack, so Back from the dashboard does
        // not return to it.
        finish()
    }

    private fun showDialog() {
        dialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        // Making the dialog non-cancelable stops the user from dismissing it with Back or an
        // outside tap while the request is pending.
        dialog.isCancelable = false
    }

    private fun saveSession(
        tokenType: String?,
        accessToken: String?,
        id: String?,
        email: String?,
        name: String?,
        workerId: String?,
        status: String?,
        photo: String?,
        workerName: String?,
        phoneNumber: String?,
        startDate: String?,
        nip: String
    ) {
        // The login flag is stored together with the session values from one successful response.
        // Each nullable argument is saved as its toString() text.
        sharedPreferences.put("PREF_IS_LOGIN", true)
        sharedPreferences.put("PREF_TOKEN_TYPE", tokenType.toString())
        sharedPreferences.put("PREF_TOKEN", accessToken.toString())
        sharedPreferences.put("PREF_TOKEN", accessToken.toString())
        sharedPreferences.put("PREF_ID", id.toString())
        sharedPreferences.put("PREF_EMAIL", email.toString())
        sharedPreferences.put("PREF_NAME", name.toString())
        sharedPreferences.put("PREF_WORKER_ID", workerId.toString())
        sharedPreferences.put("PREF_STATUS", status.toString())
        sharedPreferences.put("PREF_PHOTO", photo.toString())
        sharedPreferences.put("PREF_WORKER_NAME", workerName.toString())
        sharedPreferences.put("PREF_PHONE_NUMBER", phoneNumber.toString())
        sharedPreferences.put("PREF_START_DATE", startDate.toString())
        sharedPreferences.put("PREF_WORKER_NIP", nip)
    }
}
