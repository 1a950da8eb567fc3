/*
 * Runs Robolectric screen tests against a test server that is reset before each test, with a
 * logged-in session set up right after the reset. The tests cover three things: the user profile
 * screen filled in from the server, with its logout flow; the profile screen's stored photo and
 * its two-card list; and the titles of the three medical treatment screens. Photos are checked
 * through the tag Glide leaves on the target view, matched against a URL built from the server's
 * address, so no test waits for an image to be decoded.
 */
package id.my.okisulton.saptosari

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R as GlideR
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.ui.activity.ProfileActivity
import id.my.okisulton.saptosari.ui.activity.UsersProfileActivity
import id.my.okisulton.saptosari.ui.activity.auth.LoginActivity
import id.my.okisulton.saptosari.ui.activity.medicaltreatment.MedicalTreatmentActivity
import id.my.okisulton.saptosari.ui.activity.medicaltreatment.MedicalTreatmentCreateActivity
import id.my.okisulton.saptosari.ui.activity.medicaltreatment.MedicalTreatmentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * A getter, so it returns the application of the test that is running when it is read.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built on each read from the server's url, so it follows whichever server TestServer holds at
     * that moment.
     */
    private val photoUrl get() = "${TestServer.server.url}files/worker-1.png"

    @Before
    fun setUp() {
        // The reset comes before logIn, so each test starts from the server's initial data and
        // then gets a session on top of it.
        TestServer.fresh()
        logIn()
    }

    /**
     * Glide tags the view it loads into with its request, and the request's text holds
     * "[model=<url>,". The tests search that text to learn which URL was asked for.
     */
    private fun glideModel(view: View) = view.getTag(GlideR.id.glide_custom_view_target_tag).toString()

    @Test
    fun userProfileShowsDataAndLogoutClearsSession() {
        // Stored before the activity is built, so the value is already in preferences when the
        // screen starts.
        PreferencesHelper(app).put("PREF_NAME", "budi")
        val activity = Robolectric.buildActivity(UsersProfileActivity::class.java, Intent(app, UsersProfileActivity::class.java)).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // The full name stands in as the sign that the server's answer has been bound. The other
        // fields are read right after it, without waiting again.
        waitUntil("profile") { text(R.id.tvFullName) == "Budi Santoso" }
        assertEquals("budi", text(R.id.tvUsername))
        assertEquals("budi@example.com", text(R.id.tvEmail))
        assertEquals("Cuti tahunan : 10", text(R.id.tvAnnualLeave))
        assertEquals("2015-03-01", text(R.id.tvStartDate))
        assertTrue(glideModel(activity.findViewById(R.id.ivProfilePict)).contains("[model=$photoUrl,"))

        // The logout button only opens a confirmation dialog. The session is cleared only after
        // the positive button is pressed.
        activity.findViewById<View>(R.id.btnLogout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work that was posted to the main looper by the confirmation, so the next screen
        // has been started before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        nextScreen(LoginActivity::class.java)
        assertTrue(activity.isFinishing)
        val prefs = PreferencesHelper(app)
        // After logout the login flag reads false and the worker id is gone.
        assertFalse(prefs.getBoolean("PREF_IS_LOGIN"))
        assertNull(prefs.getString("PREF_WORKER_ID"))
    }

    @Test
    fun profileScreenShowsStoredPhotoAndTwoCards() {
        // No wait follows the setup below, so the avatar's URL must come from this stored value
        // and not from a server call.
        PreferencesHelper(app).put("PREF_PHOTO", photoUrl)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).setup().get()
        assertTrue(glideModel(activity.findViewById(R.id.avatarImageView)).contains("[model=$photoUrl,"))

        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The list always holds two cards, and the cards use different item layouts. The first
        // card has an email view and no phone view, while the second has the phone and start date
        // views.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Email", first.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertNull(first.findViewById<View>(R.id.tvPhoneNumber))
        assertEquals("Nomor telepon", second.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        assertNotNull(second.findViewById<View>(R.id.tvStartDate))
    }

    @Test
    fun medicalTreatmentScreensOpenTheirLayouts() {
        // Maps each screen class to a pair of (title view id, expected title). Each screen is
        // built with no intent extras.
        mapOf(
            MedicalTreatmentActivity::class.java to (R.id.tvTitleMedicalTreatment to "Pengobatan"),
            MedicalTreatmentCreateActivity::class.java to (R.id.tvTitleMedicalTreatmentCreate to "Ajukan Pengobatan"),
            MedicalTreatmentDetailActivity::class.java to (R.id.tvTitleMedicalTreatmentDetail to "Detail Pengobatan"),
        ).forEach { (screen, title) ->
            val activity = Robolectric.buildActivity(screen).setup().get()
            // The title is read right after setup, so the text is set at creation without any
            // server answer.
            assertEquals(title.second, activity.findViewById<TextView>(title.first).text.toString())
        }
    }
}
