/*
 * Tests the login screen against the stub server. A correct login stores the session flags in
 * preferences and opens the dashboard. Incomplete or malformed fields are caught on the screen,
 * through toasts and focus-driven helper texts, before any request is made. A wrong password and a
 * server error each show a toast. A login whose answer arrives while the screen is stopped still
 * finishes and opens the dashboard.
 */
package id.my.okisulton.saptosari

import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.activity.auth.LoginActivity
import id.my.okisulton.saptosari.misc.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        TestServer.fresh()
    }

    @Test
    fun loginSavesSessionAndOpensDashboard() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.etUsername).setText("budi@example.com")
        activity.findViewById<android.widget.EditText>(R.id.etPassword).setText("Budi@1234")
        activity.findViewById<android.view.View>(R.id.btnLogin).performClick()

        waitUntil("login") { activity.isFinishing }
        nextScreen(DashboardActivity::class.java)
        // The session is saved under these keys, with the first stub worker's id stored as the
        // string "1".
        val prefs = PreferencesHelper(activity)
        assertTrue(prefs.getBoolean("PREF_IS_LOGIN"))
        assertEquals("1", prefs.getString("PREF_WORKER_ID"))
    }

    @Test
    fun fieldChecksKeepIncompleteDataFromTheServer() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val email = activity.findViewById<android.widget.EditText>(R.id.etUsername)
        val password = activity.findViewById<android.widget.EditText>(R.id.etPassword)
        val emailField = activity.findViewById<TextInputLayout>(R.id.tfUsername)
        val passwordField = activity.findViewById<TextInputLayout>(R.id.tfPassword)
        val login = activity.findViewById<android.view.View>(R.id.btnLogin)

        login.performClick()
        assertEquals("Tolong lengkapi data anda!", ShadowToast.getTextOfLatestToast())

        // Focus changes run the checks of the field being left. Leaving the empty email reports it
        // empty, and leaving the empty password reports that. The email without a domain ending is
        // then reported invalid.
        email.requestFocus()
        password.requestFocus()
        assertEquals("Email can't be null", emailField.helperText)
        email.setText("budi@example")
        email.requestFocus()
        assertEquals("Password can't be null", passwordField.helperText)
        password.setText("Budi@1234")
        password.requestFocus()
        assertEquals("Invalid Email Address", emailField.helperText)

        ShadowToast.reset()
        login.performClick()
        assertEquals("Tolong lengkapi data anda!", ShadowToast.getTextOfLatestToast())
        // Idling gives any posted request time to reach the stub. No token was issued and no
        // screen was started, so nothing was sent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(TestServer.server.state.tokens.isEmpty())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun wrongPasswordShowsMessage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.etUsername).setText("budi@example.com")
        activity.findViewById<android.widget.EditText>(R.id.etPassword).setText("wrong")
        activity.findViewById<android.view.View>(R.id.btnLogin).performClick()

        waitForToast("Email / Password salah")
    }

    @Test
    fun serverErrorOrAnswerWhileAwayLeavesNoLoading() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = screen.get()
        activity.findViewById<android.widget.EditText>(R.id.etUsername).setText("budi@example.com")
        activity.findViewById<android.widget.EditText>(R.id.etPassword).setText("Budi@1234")
        val login = activity.findViewById<android.view.View>(R.id.btnLogin)
        TestServer.server.failNext["api/login"] = 500
        login.performClick()
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))

        // After the 500, the retry is sent with its answer held back and the screen is stopped.
        // The answer still finishes login and opens the dashboard.
        synchronized(TestServer.server.state) { login.performClick(); screen.pause().stop() }
        waitUntil("login") { activity.isFinishing }
        nextScreen(DashboardActivity::class.java)
    }
}
