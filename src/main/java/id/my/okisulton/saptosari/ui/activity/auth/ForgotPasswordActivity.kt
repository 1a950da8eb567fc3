/*
 * Runs a two-step password reset screen. The user first enters an email, which is checked against
 * the server with a user lookup. Only after a successful lookup with no message does the screen
 * lock the email field and reveal the password field and the reset button. Each field's validation
 * result is stored as its helper text when the field loses focus, and the button handlers read a
 * null helper text as valid. Both Retrofit calls run asynchronously and share one loading dialog,
 * which is shown before each request and dismissed on every callback branch.
 */
package id.my.okisulton.saptosari.ui.activity.auth

import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityForgotPasswordBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.post.ForgotPasswordPost
import id.my.okisulton.saptosari.model.response.ForgotPasswordResponse
import id.my.okisulton.saptosari.model.response.UsersResponse
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.ExtensionFunctions.hide
import id.my.okisulton.saptosari.util.ExtensionFunctions.show
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {
    private var _binding: ActivityForgotPasswordBinding? = null
    /**
     * Throws if read before onCreate assigns _binding; nothing resets it to null afterwards.
     */
    private val binding
        get() = _binding!!
    private val masterFunction: MasterFunction by lazy {
        MasterFunction()
    }

    /**
     * One dialog instance serves both the email lookup and the reset request, shown through
     * showDialog.
     */
    private val loadingFragment = LoadingFragment()
    /**
     * Requires at least one digit, one lowercase letter, one uppercase letter, one of the listed
     * special characters and no whitespace, with a length of at least 8. For example, "Abcdef1!"
     * passes, and "abcdef1!" fails for lack of an uppercase letter.
     */
    private val regex = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%!\\-_?&])(?=\\S+\$).{8,}".toRegex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the email check is wired here; the password focus listener is attached later, once
        // checkEmail has found the user.
        checkValidate()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, but setOnClickListener replaces the previous listener, so clicks
        // are never handled twice.
        setupListener()
    }

    private fun checkValidate() {
        emailFocusListener()
    }

    private fun emailFocusListener() {
        binding.etUsername.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                // Until the field first loses focus, its helper text stays null, which
                // onBtnCheckClicked reads as valid; checkEmail repeats the blank check for that
                // case.
                binding.tfUsername.helperText = validEmail()
            }
        }
    }

    private fun validEmail(): String? {
        val emailText = binding.etUsername.text.toString()
        return when {
            emailText.isBlank() -> "Email can't be null"
            // The whole text must match the platform email pattern, not just a part of it.
            !Patterns.EMAIL_ADDRESS.matcher(emailText).matches() -> "Invalid Email Address"
            else -> null
        }
    }

    private fun passwordValidate() {
        binding.etPassword.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                binding.tfPassword.helperText = validPassword()
            }
        }
    }

    private fun validPassword(): String? {
        val passwordText = binding.etPassword.text.toString()
        when {
            passwordText.isBlank() -> {
                return "Password can't be null"
            }
            // String.matches needs the entire text to match, so trailing whitespace also fails the
            // lookahead.
            !passwordText.matches(regex) -> {
                return "Password min 8, menggunakan karakter !\\\$#%, terdapat huruf besar dan kecil"
            }
            else -> return null
        }
    }

    private fun setupListener() {
        binding.btnCheck.setOnClickListener {
            onBtnCheckClicked()
        }
        binding.btnReset.setOnClickListener {
            onBtnResetClicked()
        }
    }

    private fun onBtnCheckClicked() {
        // A null helper text means validEmail returned no error at the last focus loss, or that
        // the field was never left.
        val validEmail = binding.tfUsername.helperText == null
        if (validEmail) {
            checkEmail()
        } else {
            masterFunction.showMessages(this, "Tolong lengkapi data anda!")
        }
    }

    private fun onBtnResetClicked() {
        val validEmail = binding.tfUsername.helperText == null
        // The password helper text is null until the password field has been shown and then left
        // at least once.
        val validPass = binding.tfPassword.helperText == null

        if (validEmail && validPass) {
            postReset()
        } else {
            masterFunction.showMessages(this, "Tolong lengkapi data anda!")
        }
    }

    private fun checkEmail() {
        showDialog()
        val params = HashMap<String, String>()
        val email = binding.etUsername.text
        params["email"] = email.toString()

        // The request parameter is built before this check, but it is only sent when the field is
        // not blank; the dialog is closed here because showDialog already ran.
        if (email != null && email.isBlank()) {
            loadingFragment.dismiss()
            masterFunction.showMessages(this, "Tolong lengkapi data anda!")
        } else {
            ApiServices.endpoint.getUser(params).enqueue(object : Callback<UsersResponse> {
                override fun onResponse(call: Call<UsersResponse>, response: Response<UsersResponse>) {
                    if (response.isSuccessful) {
                        val result = response.body()
                        // A successful body that carries a message is read as "email not found"; a
                        // null message means the user exists.
                        if (result?.message != null) {
                            // Allows dismissal even if the activity state was saved before the
                            // callback arrived.
                            loadingFragment.dismissAllowingStateLoss()
                            masterFunction.showMessages(this@ForgotPasswordActivity, "Email tidak ditemukan")
                        } else {
                            // With a null key listener the email can no longer be typed, so the
                            // reset targets the email that was checked.
                            binding.etUsername.keyListener = null
                            binding.tfPassword.show()
                            binding.btnReset.show()
                            binding.btnCheck.hide()
                            loadingFragment.dismissAllowingStateLoss()
                            // Attaching the password listener here means password validation only
                            // starts once the reset step is visible.
                            passwordValidate()
                        }
                    } else {
                        loadingFragment.dismissAllowingStateLoss()
                        masterFunction.showMessages(this@ForgotPasswordActivity, "Error ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<UsersResponse>, t: Throwable) {
                    loadingFragment.dismissAllowingStateLoss()
                    masterFunction.showMessages(this@ForgotPasswordActivity, t.message.toString())
                }

            })
        }
    }

    private fun postReset() {
        // get text field value
        val email = binding.etUsername.text.toString()
        val pass = binding.etPassword.text.toString()

        // Re-checks the raw values, because the helper text checks can pass for fields that were
        // never left.
        if (email.isNotBlank() && pass.isNotBlank()) {
            // check validation
            val match = pass.matches(regex)

            if (match) {
                showDialog()
                val reset = ForgotPasswordPost().also {
                    it.email = email
                    it.password = pass
                }

                ApiServices.endpoint.postResetPassword(reset)
                    .enqueue(object : Callback<ForgotPasswordResponse> {
                        override fun onResponse(
                            call: Call<ForgotPasswordResponse>,
                            response: Response<ForgotPasswordResponse>
                        ) {
                            // A 422 response is not successful, so its body comes from errorBody,
                            // which Gson parses as the same response type to show the server's
                            // message.
                            if (response.code() == 422)
                                with(loadingFragment) {
                                    dismissAllowingStateLoss()
                                    masterFunction.showMessages(
                                        this@ForgotPasswordActivity,
                                        Gson().fromJson(response.errorBody()?.charStream(), ForgotPasswordResponse::class.java)?.message.toString()
                                    )
                                }
                            else if (response.isSuccessful) {
                                with(loadingFragment) {
                                    dismissAllowingStateLoss()
                                    masterFunction.showMessages(
                                        this@ForgotPasswordActivity,
                                        response.body()?.message.toString()
                                    )
                                    // The activity closes only after a successful reset; failures
                                    // keep the form open for another try.
                                    finish()
                                }
                            } else {
                                loadingFragment.dismissAllowingStateLoss()
                                masterFunction.showMessages(this@ForgotPasswordActivity, "Error ${response.code()}")
                            }
                        }

                        override fun onFailure(call: Call<ForgotPasswordResponse>, t: Throwable) {
                            with(loadingFragment) {
                                dismissAllowingStateLoss()
                                masterFunction.showMessages(
                                    this@ForgotPasswordActivity,
                                    t.message.toString()
                                )
                            }
                        }

                    })
            } else {
                // On a regex mismatch no request is sent and the loading dialog is never shown.
                binding.etPassword.isFocusable = true
                masterFunction.showMessages(this, "Periksa kembali data anda")
            }
        } else {
            masterFunction.showMessages(this, "Tolong lengkapi data anda!")
        }
    }

    private fun showDialog() {
        loadingFragment.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        // Set after show so that back presses and outside touches cannot close the dialog while a
        // request is pending.
        loadingFragment.isCancelable = false
    }
}
