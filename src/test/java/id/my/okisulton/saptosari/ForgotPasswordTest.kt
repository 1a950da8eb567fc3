/*
 * Walks through the forgotten-password flow from the login screen against the stub server.
 * Checking a known email reveals the password field and the reset button. The reset writes the new
 * password into the stub's user, and logging in with it then reaches the dashboard. Weak or
 * missing input is stopped on the screen before any request. Server refusals and error statuses
 * are shown as toasts with the loading dialog closed, including an answer that arrives while the
 * screen is stopped.
 */
package id.my.okisulton.saptosari

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.activity.auth.ForgotPasswordActivity
import id.my.okisulton.saptosari.ui.activity.auth.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Before
    fun setUp() {
        TestServer.fresh()
    }

    private fun openFromLogin(): ForgotPasswordActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tvForgotPassword).performClick()
        return nextScreen(ForgotPasswordActivity::class.java)
    }

    private fun checkEmail(activity: ForgotPasswordActivity, email: String) {
        activity.findViewById<EditText>(R.id.etUsername).setText(email)
        activity.findViewById<View>(R.id.btnCheck).performClick()
    }

    private fun passwordShown(activity: ForgotPasswordActivity) =
        activity.findViewById<View>(R.id.tfPassword).visibility == View.VISIBLE

    /**
     * Reads the stored password under the state lock. The !! fails the test if no user has that
     * email.
     */
    private fun password(email: String) = synchronized(TestServer.server.state) {
        TestServer.server.state.userByEmail(email)!!.password
    }

    @Test
    fun resetPasswordThenLogInWithIt() {
        val activity = openFromLogin()
        checkEmail(activity, "budi@example.com")
        // A known email swaps btnCheck for btnReset and shows the password field.
        waitUntil("password field") { passwordShown(activity) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnReset).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnCheck).visibility)

        activity.findViewById<EditText>(R.id.etPassword).setText("Baru#2024x")
        activity.findViewById<View>(R.id.btnReset).performClick()
        waitForToast("Password berhasil diubah")
        assertTrue(activity.isFinishing)
        // The stub now holds the new password, and the login below proves the server accepts it.
        assertEquals("Baru#2024x", password("budi@example.com"))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUsername).setText("budi@example.com")
        login.findViewById<EditText>(R.id.etPassword).setText("Baru#2024x")
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil("login") { login.isFinishing }
        nextScreen(DashboardActivity::class.java)
    }

    @Test
    fun weakPasswordIsRefusedBeforeTheServer() {
        val activity = openFromLogin()
        checkEmail(activity, "siti@example.com")
        waitUntil("password field") { passwordShown(activity) }
        val password = activity.findViewById<EditText>(R.id.etPassword)
        val reset = activity.findViewById<View>(R.id.btnReset)

        password.setText("siti1234")
        // A password that fails the rule in the helper text is refused on the screen with a toast.
        // The stub keeps its old password, as checked at the end.
        reset.performClick()
        assertEquals("Periksa kembali data anda", ShadowToast.getTextOfLatestToast())

        // Moving focus into the password field and out again runs its validation and sets the
        // helper text. After that, the save click gives the other toast.
        password.requestFocus()
        activity.findViewById<EditText>(R.id.etUsername).requestFocus()
        assertEquals(
            "Password min 8, menggunakan karakter !\\\$#%, terdapat huruf besar dan kecil",
            activity.findViewById<TextInputLayout>(R.id.tfPassword).helperText
        )
        reset.performClick()
        assertEquals("Tolong lengkapi data anda!", ShadowToast.getTextOfLatestToast())

        assertFalse(activity.isFinishing)
        assertEquals("Siti@5678", password("siti@example.com"))
    }

    @Test
    fun unknownEmailAndServerRefusalAreShown() {
        val activity = openFromLogin()
        checkEmail(activity, "nobody@example.com")
        waitForToast("Email tidak ditemukan")
        assertFalse(passwordShown(activity))

        ShadowToast.reset()
        checkEmail(activity, "siti@example.com")
        waitUntil("password field") { passwordShown(activity) }
        // The user is removed between the email check and the reset, so the server refuses the
        // reset with the same not-found toast and the screen stays open.
        synchronized(TestServer.server.state) { TestServer.server.state.users.removeIf { it.workerId == 2 } }
        activity.findViewById<EditText>(R.id.etPassword).setText("Siti#9999")
        activity.findViewById<View>(R.id.btnReset).performClick()
        waitForToast("Email tidak ditemukan")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun serverErrorsCloseLoadingAndSaySo() {
        val activity = openFromLogin()
        // The email check is answered with 500, and a later reset with 404. Each time the status
        // is shown, the loading dialog closes and the screen stays open.
        TestServer.server.failNext["api/user"] = 500
        checkEmail(activity, "budi@example.com")
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))

        checkEmail(activity, "budi@example.com")
        waitUntil("password field") { passwordShown(activity) }
        TestServer.server.failNext["api/reset-password"] = 404
        activity.findViewById<EditText>(R.id.etPassword).setText("Baru#2024x")
        activity.findViewById<View>(R.id.btnReset).performClick()
        waitForToast("Error 404")
        assertFalse(loadingShown(activity) || activity.isFinishing)
    }

    @Test
    fun answerWhileAwayIsShownOnReturn() {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup()
        // The email check runs with its answer held back, and the screen stops before the answer
        // arrives. The field must still appear and the dialog must close while the screen is away.
        synchronized(TestServer.server.state) { checkEmail(screen.get(), "budi@example.com"); screen.pause().stop() }
        waitUntil("password field") { passwordShown(screen.get()) && !loadingShown(screen.get()) }
        screen.restart().start().resume()
    }
}
