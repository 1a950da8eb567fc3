/*
 * Tests the launcher screen's version check. The Remote Config values come from a JSON file: it is
 * written to a temp folder and its path is set in a system property before the launch. The screen
 * is then started with the launcher intent, and the main looper's clock is moved on by whole
 * seconds, so delays are checked without real waiting. A current version goes on to the next
 * screen after three seconds. A newer version shows an update bottom sheet that is either forced
 * or can be cancelled. The property is cleared after each test.
 */
package id.my.okisulton.saptosari

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.activity.SplashActivity
import id.my.okisulton.saptosari.ui.activity.auth.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * The rule removes the JSON files after each test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * The shadow of the application records the activities it starts, which are read through
     * peekNextStartedActivity and nextStartedActivity.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        TestServer.fresh()
    }

    @After
    fun tearDown() {
        // Clearing the property keeps a later test from reading a file left over from an earlier
        // one.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    /**
     * Called before launch in each test, so the file path is set when the splash screen starts.
     */
    private fun remoteConfig(json: String) {
        val file = temp.newFile()
        file.writeText(json)
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.absolutePath)
    }

    private fun launch(): SplashActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    /**
     * Moves the main looper's clock forward and runs every task that comes due within that time.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun currentVersionGoesToDashboardAfterThreeSecondsWhenLoggedIn() {
        remoteConfig("""{"version_code_update": 4}""")
        logIn()
        val splash = launch()
        // Two seconds in, nothing has been started. One more second makes three, which is when the
        // dashboard opens. The dashboard is chosen because logIn ran first; without a login, the
        // next test ends on LoginActivity.
        idleFor(2)
        assertNull(app.peekNextStartedActivity())
        idleFor(1)
        // No update sheet is shown for this version value.
        assertNull(ShadowDialog.getLatestDialog())
        nextScreen(DashboardActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun forcedUpdateSheetCannotBeLeft() {
        remoteConfig(
            """{"version_code_update": 5, "is_force": true, "title_dialog": "Versi baru",
               "description_dialog": "Perbarui aplikasi", "url_update": "https://example.com/app"}"""
        )
        val splash = launch()
        // One second is enough for the update sheet to show.
        idleFor(1)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("Versi baru", sheet.findViewById<android.widget.TextView>(R.id.titleUpdate)!!.text.toString())
        assertEquals("Perbarui aplikasi", sheet.findViewById<android.widget.TextView>(R.id.descriptionUpdate)!!.text.toString())
        // Hiding the cancel view is what makes a forced update unskippable from the sheet.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.cancelTextView)!!.visibility)

        // Both back and a tap outside the sheet are tried. Five seconds later the sheet is still
        // showing, nothing has been started and the splash screen is not finishing.
        sheet.onBackPressed()
        sheet.findViewById<View>(com.google.android.material.R.id.touch_outside)!!.performClick()
        idleFor(5)
        assertTrue(sheet.isShowing)
        assertNull(app.peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        // The update button starts an ACTION_VIEW intent for url_update, and the sheet stays open
        // behind it.
        sheet.findViewById<View>(R.id.updateButton)!!.performClick()
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://example.com/app", store.dataString)
        assertTrue(sheet.isShowing)
    }

    @Test
    fun optionalUpdateCancelGoesOnToLogin() {
        // No title or description is given here; only the cancel path is checked.
        remoteConfig("""{"version_code_update": 5, "is_force": false}""")
        val splash = launch()
        idleFor(1)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val cancel = sheet.findViewById<View>(R.id.cancelTextView)!!
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        // The four seconds cover the splash delay after cancel. The next screen is the login
        // screen because no session was set up.
        idleFor(4)
        assertFalse(sheet.isShowing)
        nextScreen(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }
}
