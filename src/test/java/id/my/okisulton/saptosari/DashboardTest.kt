/*
 * Covers the dashboard against the stub server: the worker's name and photo, the four actions that
 * open only once complete company data has loaded, the all-files-access helpers, the retry dialog
 * after a timeout, and where each button leads. Each test starts from fresh stub state and a
 * logged-in session. Some tests hold the stub's state lock to keep answers back while they drive
 * the activity lifecycle. Tests end by waiting for the profile answer so that it cannot land in
 * the next test.
 */
package id.my.okisulton.saptosari

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.R as GlideR
import id.my.okisulton.saptosari.model.response.CompanyResponse
import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.activity.UsersProfileActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendanceActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendanceHistoryActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendancePaidLeaveActivity
import id.my.okisulton.saptosari.ui.activity.paidleave.PaidLeaveActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitDashboardActivity
import id.my.okisulton.saptosari.util.Permissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * The actions gated by company data, in the order actionsEnabled reports them. History and the
     * profile picture are not part of this list.
     */
    private val actions = listOf(R.id.btnAttendanceHospital, R.id.btnAttendanceVisit, R.id.btnPaidLeave, R.id.btnAttendancePaidLeave)
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        TestServer.fresh()
        logIn()
    }

    private fun open() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    private fun DashboardActivity.actionsEnabled() = actions.map { findViewById<View>(it).isEnabled }

    /** Waits for the profile answer, so that it does not arrive in the next test. */
    private fun DashboardActivity.waitForProfile() = waitUntil("profile") { findViewById<TextView>(R.id.tvFullName).text.toString() == "Budi Santoso" }

    /**
     * Edits the stub's companies under the lock, then opens a dashboard that must show the admin
     * toast and keep all four actions disabled. The toast reset lets the next call's waitForToast
     * match only a new toast.
     */
    private fun companyGate(change: (MutableList<id.my.okisulton.saptosari.stub.Company>) -> Unit) {
        synchronized(TestServer.server.state) { change(TestServer.server.state.companies) }
        val activity = open()
        waitForToast("Please contact admin to complete company profile")
        assertEquals(listOf(false, false, false, false), activity.actionsEnabled())
        activity.waitForProfile()
        ShadowToast.reset()
    }

    @Test
    fun showsWorkerAndEnablesActionsFromCompany() {
        val activity = open()
        waitUntil("company data") { activity.actionsEnabled() == listOf(true, true, true, true) }
        activity.waitForProfile()
        // Glide keeps its request in this view tag. Its text names the model URL, which here is
        // the worker's photo served by the stub.
        val photo = activity.findViewById<View>(R.id.ivProfilePict).getTag(GlideR.id.glide_custom_view_target_tag)
        assertTrue("$photo", photo.toString().contains("[model=${TestServer.server.url}files/worker-1.png,"))
    }

    @Test
    fun incompleteOrMissingCompanyKeepsActionsDisabled() {
        // Sets latitude to null by reflection, which plain assignment does not allow.
        companyGate { id.my.okisulton.saptosari.stub.Company::class.java.getDeclaredField("latitude").apply { isAccessible = true }.set(it.first(), null) }
        // Resets the state so the next case lacks only the radius and not the latitude as well.
        // The third case has no company at all.
        TestServer.fresh()
        companyGate { it.first().radius = "" }
        companyGate { it.clear() }
    }

    @Test
    fun leavingWhileCompanyLoadsNeitherCrashesNorBlocks() {
        val screen = Robolectric.buildActivity(DashboardActivity::class.java)
        val state = TestServer.server.state
        // The dashboard is started and stopped while the company answer is held back, so the
        // answer arrives while it is stopped. After many further lifecycle steps it must end
        // enabled and without a loading dialog.
        synchronized(state) { screen.setup().pause().stop() }
        waitUntil("answer while away") { !loadingShown(screen.get()) }
        synchronized(state) { screen.restart().start().resume().pause().stop().restart().start().resume() }
        waitUntil("company data") { screen.get().actionsEnabled() == listOf(true, true, true, true) && !loadingShown(screen.get()) }
    }

    @Test
    fun allFilesAccessIsAskedAndReadInSettings() {
        val activity = open()
        ShadowEnvironment.addExternalDir("storage")
        // Sets the all-files-access app-op for this app. hasManageStoragePermission follows it:
        // IGNORED gives false and ALLOWED gives true. The request opens the matching settings
        // screen.
        fun access(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, mode)
        access(AppOpsManager.MODE_IGNORED)
        assertFalse(Permissions.hasManageStoragePermission(activity))
        Permissions.requestManageStoragePermission(activity)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app.nextStartedActivity?.action)
        access(AppOpsManager.MODE_ALLOWED)
        assertTrue(Permissions.hasManageStoragePermission(activity))
        activity.waitForProfile()
    }

    @Test
    fun unreachableServerOffersRetry() {
        val state = TestServer.server.state
        val activity = synchronized(state) {
            // The stub answers under this lock: holding it lets the app's request time out (10 s).
            open().also {
                Thread.sleep(10_500)
                waitUntil("retry dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
            }
        }
        // After the timeout the retry dialog is shown and the actions stay disabled. Pressing the
        // positive button, with the lock now released, loads the company data.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Data failed to load!", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(listOf(false, false, false, false), activity.actionsEnabled())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("company data") { activity.actionsEnabled() == listOf(true, true, true, true) }
    }

    @Test
    fun actionsOpenTheirScreens() {
        val activity = open()
        waitUntil("company data") { activity.actionsEnabled() == listOf(true, true, true, true) }
        activity.waitForProfile()
        fun opens(button: Int, screen: Class<*>) {
            activity.findViewById<View>(button).performClick()
            assertEquals(screen.name, app.nextStartedActivity?.component?.className)
        }
        opens(R.id.btnAttendanceVisit, VisitDashboardActivity::class.java)
        opens(R.id.btnPaidLeave, PaidLeaveActivity::class.java)
        opens(R.id.btnAttendancePaidLeave, AttendancePaidLeaveActivity::class.java)
        opens(R.id.btnHistory, AttendanceHistoryActivity::class.java)
        opens(R.id.ivProfilePict, UsersProfileActivity::class.java)

        val location = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val attendance = activity.findViewById<View>(R.id.btnAttendanceHospital)
        // With location off, the attendance button shows a GPS dialog and starts nothing.
        location.setLocationEnabled(false)
        attendance.performClick()
        val gps = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("GPS NETWORK NOT ENABLED", gps.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(app.nextStartedActivity)

        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With GPS on but no fine location permission, the click asks for it instead of opening
        // the attendance screen.
        attendance.performClick()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertNotEquals(AttendanceActivity::class.java.name, app.nextStartedActivity?.component?.className)

        // Granting fine and background location is enough. The screen then opens with the
        // company's latitude, longitude and radius as three strings, and the dashboard stays open.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        attendance.performClick()
        val intent = app.nextStartedActivity
        assertEquals(AttendanceActivity::class.java.name, intent.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(
            CompanyResponse.DataItem("-8.0589", "110.4994", "100"),
            intent.getParcelableExtra<CompanyResponse.DataItem>("detail_company")
        )
        assertFalse(activity.isFinishing)
    }
}
