/*
 * Exercises the attendance check-in flow under Robolectric against the stub server kept in
 * TestServer, with its state renewed before each test, a logged-in worker, location permissions
 * granted and GPS enabled. A test places the device by setting the GPS last known location, opens
 * the attendance screen, and then runs every GeofenceService start the app queued. The in and out
 * buttons are shown only after that service has run. The test then picks a shift and presses a
 * button, so that order has to be kept. Results are read back from the stub's attendance list
 * under the state lock, because the server works on that list from its own thread.
 */
package id.my.okisulton.saptosari

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import id.my.okisulton.saptosari.model.response.CompanyResponse
import id.my.okisulton.saptosari.service.GeofenceService
import id.my.okisulton.saptosari.stub.Attendance
import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.activity.MapsActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendanceActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitActivity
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    /**
     * Getter, so each use asks Robolectric for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter, so each use goes through TestServer.server as it stands at that moment,
     * including after TestServer.fresh().
     */
    private val state get() = TestServer.server.state
    /**
     * This point is the geofence centre asserted below, and the radius there is 100 m. farAway
     * lies about 1.2 km south and 2.3 km east of it, roughly 2.6 km in all, so it is well outside
     * the circle.
     */
    private val companyInside = Pair(-8.0589, 110.4994)
    private val farAway = Pair(-8.0700, 110.5200)

    @Before
    fun setUp() {
        // Fresh stub state comes first and the session second. The background location permission
        // and the enabled GPS provider are what the dashboard's attendance button checks before it
        // opens the screen (see DashboardTest).
        TestServer.fresh()
        logIn()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun locationManager() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Must be called before the screen or the refresh button reads the location. The fix is
     * stamped with the current time so that it counts as recent.
     */
    private fun placeDevice(at: Pair<Double, Double>) {
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = at.first; longitude = at.second; time = System.currentTimeMillis()
            })
    }

    /** Runs GeofenceService on each geofence event the app was sent; returns how many there were. */
    private fun runGeofenceService(): Int {
        // nextStartedService takes each intent off the queue, so the loop stops when the queue is
        // empty. A later call sees only starts made after this one. The count lets tests tell
        // whether a geofence was registered at all: with no location or incomplete company data it
        // is 0.
        var count = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            assertEquals(GeofenceService::class.java.name, intent.component?.className)
            // Each intent is handled synchronously in the test thread, instead of on a background
            // thread as a real IntentService would do it.
            Robolectric.buildIntentService(GeofenceService::class.java, intent).create().handleIntent()
            count++
        }
        // Runs the main-thread work the service posted, such as broadcast delivery, so the button
        // state can be asserted right away.
        shadowOf(Looper.getMainLooper()).idle()
        return count
    }

    private fun openAttendanceFromDashboard(): AttendanceActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val button = dashboard.findViewById<View>(R.id.btnAttendanceHospital)
        // The dashboard enables this button only once the company data has arrived from the stub.
        waitUntil("company data") { button.isEnabled }
        button.performClick()
        val activity = nextScreen(AttendanceActivity::class.java)
        val shift = activity.findViewById<AutoCompleteTextView>(R.id.autoShift)
        // The stub offers two shifts. Position 0 is stored as shift id 1 and position 1 as shift
        // id 2, as the assertions below show.
        waitUntil("shifts") { shift.adapter?.count == 2 }
        return activity
    }

    private fun pickShift(activity: AttendanceActivity, position: Int) {
        pick(activity.findViewById(R.id.autoShift), position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * getMapAsync answers on the main looper. Idling for two seconds lets the map become ready and
     * its camera move. If the callback never runs, the !! throws.
     */
    private fun mapIn(activity: androidx.fragment.app.FragmentActivity): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return map!!
    }

    private fun todayOf(workerId: Int): Attendance? {
        // "Today" comes from the stub's clock rather than the device date, so it matches the date
        // the server writes into tanggal. The result is null when no record exists for that day.
        val today = state.now().toLocalDate().toString()
        return synchronized(state) { state.attendances.firstOrNull { it.workerId == workerId && it.tanggal == today } }
    }

    private fun confirmSheetClick(buttonId: Int) {
        // The latest dialog is the confirmation sheet that the in or out button just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(buttonId).performClick()
    }

    @Test
    fun checkInInsideTheCompanyAreaIsStored() {
        placeDevice(companyInside)
        val activity = openAttendanceFromDashboard()
        val shift = activity.findViewById<AutoCompleteTextView>(R.id.autoShift)
        assertEquals("Siang : 14:00 - 22:00", shift.adapter.getItem(1))

        val map = mapIn(activity)
        // The camera follows the device's own position at zoom 15. The single circle is the
        // company area, whose centre and 100 m radius match the company data the dashboard passes
        // on.
        assertEquals(LatLng(companyInside.first, companyInside.second), map.cameraPosition.target)
        assertEquals(15f, map.cameraPosition.zoom)
        val circle = map.circles.single()
        assertEquals(LatLng(-8.0589, 110.4994), circle.center)
        assertEquals(100.0, circle.radius, 0.0)

        // At least one report is required, while the exact number of geofence events is left open.
        assertTrue(runGeofenceService() >= 1)
        val btnIn = activity.findViewById<View>(R.id.btnIn)
        assertEquals(View.VISIBLE, btnIn.visibility)
        // Visible but disabled until a shift is chosen.
        assertFalse(btnIn.isEnabled)
        pickShift(activity, 1)
        assertTrue(btnIn.isEnabled)

        btnIn.performClick()
        confirmSheetClick(R.id.okAttendanceButton)
        waitForToast("Presensi Berhasil!")
        // A stored check-in closes the screen.
        assertTrue(activity.isFinishing)
        val record = todayOf(1)!!
        assertNotNull(record.timeIn)
        // Shift position 1 was picked, and it is stored as id 2. No check-out exists yet.
        assertEquals(2, record.shiftInId)
        assertNull(record.timeOut)
    }

    @Test
    fun secondCheckInTheSameDayIsRefusedButCheckOutIsStored() {
        val today = state.now().toLocalDate().toString()
        synchronized(state) {
            // A check-in for today is seeded before the screen opens, so the next press of the in
            // button is a second check-in on the same day.
            state.attendances += Attendance(id = 99, workerId = 1, tanggal = today, timeIn = "07:30:00", statusIn = "1", shiftInId = 1)
        }
        placeDevice(companyInside)
        val activity = openAttendanceFromDashboard()
        // Lets the map settle before the geofence service runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        runGeofenceService()
        pickShift(activity, 0)

        activity.findViewById<View>(R.id.btnIn).performClick()
        confirmSheetClick(R.id.okAttendanceButton)
        // The repeated check-in is refused with this toast. The screen stays open and the seeded
        // time is left unchanged.
        waitForToast("Please update your data")
        assertFalse(activity.isFinishing)
        assertEquals("07:30:00", todayOf(1)!!.timeIn)

        activity.findViewById<View>(R.id.btnOut).performClick()
        confirmSheetClick(R.id.okAttendanceButton)
        // A check-out on the same day still succeeds. Its shift id of 1 comes from position 0,
        // picked above.
        waitForToast("Presensi Berhasil!")
        assertTrue(activity.isFinishing)
        assertNotNull(todayOf(1)!!.timeOut)
        assertEquals(1, todayOf(1)!!.shiftOutId)
    }

    @Test
    fun errorStatusesDismissTheLoadingDialogWithAMessage() {
        placeDevice(companyInside)
        val activity = openAttendanceFromDashboard()
        runGeofenceService()
        pickShift(activity, 0)
        // failNext is keyed by request path: the next call to that path is answered with this
        // status. The screen must show the status, close its loading dialog and store nothing.
        TestServer.server.failNext["api/attendance"] = 500
        activity.findViewById<View>(R.id.btnIn).performClick()
        confirmSheetClick(R.id.okAttendanceButton)
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))
        assertNull(todayOf(1))

        TestServer.server.failNext["api/shift"] = 502
        // A second attendance screen, opened with the same intent, has its shift request answered
        // with 502.
        val other = Robolectric.buildActivity(AttendanceActivity::class.java, activity.intent).setup().get()
        waitForToast("Error 502")
        assertFalse(loadingShown(other))
    }

    @Test
    fun withoutFullCompanyDataTheScreenOpensWithoutAGeofence() {
        // One intent has no company extra and the other has company data with only latitude and
        // longitude. Neither starts a geofence, while the dashboard passes three values, radius
        // included.
        listOf(Intent(app, AttendanceActivity::class.java), Intent(app, AttendanceActivity::class.java)
            .putExtra("detail_company", CompanyResponse.DataItem("-8.0589", "110.4994"))).forEach {
            val activity = Robolectric.buildActivity(AttendanceActivity::class.java, it).setup().get()
            waitUntil("shifts") { !loadingShown(activity) }
        }
        assertEquals(0, runGeofenceService())
    }

    @Test
    fun resumingOrStoppingWhileTheShiftsLoadDoesNotCrash() {
        // Holding the lock keeps the shift answer back while the screen is paused, resumed and
        // stopped. The answer then arrives while the screen is stopped, and a later restart must
        // still show both shifts with no loading dialog.
        val screen = synchronized(state) { Robolectric.buildActivity(AttendanceActivity::class.java).setup().pause().resume().pause().stop() }
        waitUntil("dialog dismissed") { !loadingShown(screen.get()) }
        screen.restart().resume()
        val shift = screen.get().findViewById<AutoCompleteTextView>(R.id.autoShift)
        waitUntil("shifts") { shift.adapter?.count == 2 && !loadingShown(screen.get()) }
    }

    @Test
    fun closedScreensTakeNoMoreGeofenceReports() {
        val attendance = Robolectric.buildActivity(AttendanceActivity::class.java).setup()
        waitUntil("shifts") { !loadingShown(attendance.get()) }
        val btnIn = attendance.get().findViewById<View>(R.id.btnIn)
        // Both screens that can receive geofence reports are destroyed before the report is sent.
        attendance.pause().stop().destroy()
        Robolectric.buildActivity(MapsActivity::class.java).setup().pause().stop().destroy()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("SEND_DATA_TO_ACTIVITY").putExtra("token", 1))
        shadowOf(Looper.getMainLooper()).idle()
        // btnIn belongs to the destroyed attendance screen. Seeing it still GONE shows that no
        // closed screen acted on the report carrying token 1.
        assertEquals(View.GONE, btnIn.visibility)
    }

    @Test
    fun outsideTheCompanyAreaOffersAVisitInstead() {
        placeDevice(farAway)
        val activity = openAttendanceFromDashboard()
        // From about 2.6 km away exactly one report arrives, and it leads to the visit path
        // instead of a check-in.
        assertEquals(1, runGeofenceService())
        pickShift(activity, 0)

        activity.findViewById<View>(R.id.btnIn).performClick()
        // The sheet offers only the visit button, which opens the visit screen, closes this one
        // and stores no attendance.
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.okAttendanceButton))
        confirmSheetClick(R.id.okVisitButton)
        nextScreen(VisitActivity::class.java)
        assertTrue(activity.isFinishing)
        assertNull(todayOf(1))
    }

    @Test
    fun withoutATokenTheRefreshButtonRegistersTheGeofenceAgain() {
        val activity = openAttendanceFromDashboard()
        // No location was placed in this test, so no GeofenceService start is queued.
        assertEquals(0, runGeofenceService())

        // A report without a token extra shows the refresh button and hides btnIn.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("SEND_DATA_TO_ACTIVITY"))
        shadowOf(Looper.getMainLooper()).idle()
        val refresh = activity.findViewById<View>(R.id.btnRefresh)
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnIn).visibility)

        placeDevice(companyInside)
        // With a location now set, refresh queues the geofence service again, and its report
        // brings btnIn back.
        refresh.performClick()
        assertTrue(runGeofenceService() >= 1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnIn).visibility)
    }

    @Test
    fun presenceMapShowsTheButtonWhenTheGeofenceReports() {
        val inside = Pair(-7.7650, 110.4370)
        placeDevice(inside)
        // The presence map works on its own, with no company extra, and centres on the device.
        val activity = Robolectric.buildActivity(MapsActivity::class.java, Intent(app, MapsActivity::class.java)).setup().get()
        val map = mapIn(activity)
        assertEquals(LatLng(inside.first, inside.second), map.cameraPosition.target)
        assertEquals(15f, map.cameraPosition.zoom)
        val button = activity.findViewById<View>(R.id.btnMasuk)
        assertEquals(View.GONE, button.visibility)

        // One report makes the btnMasuk button visible. Clicking it shows the toast checked below
        // and hides the button again.
        assertEquals(1, runGeofenceService())
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals("Selamat Anda sudah melakukan presensi", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, button.visibility)
    }
}
