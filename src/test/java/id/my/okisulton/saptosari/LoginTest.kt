package id.my.okisulton.saptosari

import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.activity.auth.LoginActivity
import id.my.okisulton.saptosari.misc.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        val prefs = PreferencesHelper(activity)
        assertTrue(prefs.getBoolean("PREF_IS_LOGIN"))
        assertEquals("1", prefs.getString("PREF_WORKER_ID"))
    }

    @Test
    fun wrongPasswordShowsMessage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.etUsername).setText("budi@example.com")
        activity.findViewById<android.widget.EditText>(R.id.etPassword).setText("wrong")
        activity.findViewById<android.view.View>(R.id.btnLogin).performClick()

        waitForToast("Email / Password salah")
    }
}
