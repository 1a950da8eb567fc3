/*
 * Robolectric tests of the visit screens against a test server. They cover the dashboard list's
 * paging and row actions, the new-visit form with its map location and field checks, the detail
 * and full-screen photo screens, uploading gallery pictures, report editing, and loading dialogs.
 * Tests seed or change the server's state (visits, taskTypes, files) directly, use failNext to
 * make one call to a path answer 500, and then check what the server stored. Inside
 * synchronized(state) blocks, the tests rely on the server's answers waiting until the block ends.
 * That is how they reach states such as scrolling, or stopping a screen, before an answer arrives.
 */
package id.my.okisulton.saptosari

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import id.my.okisulton.saptosari.model.response.PaidLeaveResponse
import id.my.okisulton.saptosari.model.response.VisitResponse
import id.my.okisulton.saptosari.model.response.VisitShowResponse
import id.my.okisulton.saptosari.stub.Visit
import id.my.okisulton.saptosari.ui.activity.ViewPhotoActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitDashboardActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitDetailActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitReportUpdateActivity
import id.my.okisulton.saptosari.ui.activity.visit.VisitUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VisitTest {
    /**
     * A getter, so it reads the state of the server that fresh() set up for this test.
     */
    private val state get() = TestServer.server.state
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.fresh()
    }

    /**
     * Grants are set on the application's shadow and must come before the click whose handler
     * checks them.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Worker "1" owns the one visit in the initial data. emptyListShowsMessage passes "2" to get a
     * list with no visits.
     */
    private fun openList(workerId: String = "1"): Pair<VisitDashboardActivity, RecyclerView> {
        logIn(workerId)
        val activity = Robolectric.buildActivity(VisitDashboardActivity::class.java).setup().get()
        return activity to activity.findViewById(R.id.rvVisit)
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. So the method
     * waits until the adapter holds more than position items, scrolls there, and idles the looper
     * so the row is bound before it is read.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitUntil("visit rows") { list.adapter!!.itemCount > position }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The form's type dropdown must hold the three task types from the server before a test picks
     * one by index.
     */
    private fun openVisitForm(): VisitActivity {
        logIn()
        val activity = Robolectric.buildActivity(VisitActivity::class.java).setup().get()
        waitUntil("task types") { activity.findViewById<AutoCompleteTextView>(R.id.autoPurpose).adapter?.count == 3 }
        return activity
    }

    /**
     * The month is zero-based, as in DatePickerDialog. For example, (2025, 2, 5) shows as
     * "2025-3-5" and is stored as "2025-03-05".
     */
    private fun pickDate(activity: VisitActivity, year: Int, month: Int, day: Int) {
        activity.findViewById<View>(R.id.showDate).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * For example, (9, 5) shows as "09:05:00".
     */
    private fun pickTime(activity: VisitActivity, hour: Int, minute: Int) {
        activity.findViewById<View>(R.id.showTime).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Opens the report screen straight from a DataItem extra, bypassing the list. Only id, date,
     * purpose and report are copied from the server's Visit. The controller is returned so the
     * caller can drive the lifecycle.
     */
    private fun openReport(visit: Visit) = Robolectric.buildActivity(VisitReportUpdateActivity::class.java,
        Intent(app, VisitReportUpdateActivity::class.java).putExtra("detail_visit_edit",
            VisitResponse.DataItem(id = visit.id, tanggal = visit.tanggal, tujuan = visit.tujuan, notulen = visit.notulen))
    ).setup()

    @Test
    fun listLoadsPageByPageAndOpensEachScreen() {
        (2..23).forEach {
            // Adds ids 2 to 23, dated 2024-02-02 to 2024-02-23. With the existing visit that makes
            // 23 rows, so pages of 10 give counts of 10, 20 and 23. Rows come newest first, which
            // puts the visit dated 2024-01-20 at position 22.
            state.visits += Visit(id = it, workerId = 1, taskTypeId = 2, tanggal = "2024-02-%02d".format(it), time = "10:00:00",
                tujuan = "Rapat $it", notulen = "-", latitude = "-8.06", longitude = "110.5")
        }
        logIn()
        val screen = Robolectric.buildActivity(VisitDashboardActivity::class.java).setup()
        val (activity, list) = screen.get().let { it to it.findViewById<RecyclerView>(R.id.rvVisit) }
        waitUntil("first page") { list.adapter!!.itemCount == 10 }
        // Back from a row's detail: the list reloads from page 1 and then pages on as before.
        screen.pause().stop().restart().resume()
        waitUntil("first page again") { list.adapter!!.itemCount == 10 }
        // Scroll events go on at the bottom before page 2 answers: it is asked for once.
        synchronized(state) {
            list.scrollToPosition(9)
            shadowOf(Looper.getMainLooper()).idle()
            list.scrollBy(0, -1)
            list.scrollBy(0, 99)
        }
        // Page 1 is asked for twice, at start and again after the restart. Page 2 is asked for
        // only once, despite the extra scroll events made while its answer was held back.
        assertEquals(listOf("1", "1", "2"), ShadowLog.getLogsForTag("PAGEINDEX").map { it.msg })
        waitUntil("second page") { list.adapter!!.itemCount == 20 }
        // Reaching the last row of page 2 asks for page 3, which holds the remaining 3 visits.
        list.scrollToPosition(19)
        waitUntil("third page") { list.adapter!!.itemCount == 23 }

        val seeded = row(list, 22)
        assertEquals("Kunjungan Pasien", seeded.findViewById<TextView>(R.id.tvTujuan).text.toString())
        // The row itself, its edit icon and its update icon each open their own screen. Each is
        // checked by one value that the screen shows for the visit dated 2024-01-20.
        seeded.performClick()
        assertEquals("2024-01-20", text(nextScreen(VisitDetailActivity::class.java), R.id.tvDate))
        seeded.findViewById<View>(R.id.ivEdit).performClick()
        assertEquals("Tekanan darah normal, obat diminum teratur", text(nextScreen(VisitReportUpdateActivity::class.java), R.id.etReport))
        // Granted before the update icon is tapped, as threeGalleryPicturesAreUploaded also does.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        seeded.findViewById<View>(R.id.ivUpdate).performClick()
        assertEquals("Kunjungan rumah pasien lansia", text(nextScreen(VisitUpdateActivity::class.java), R.id.tvDetailPurpose))

        // The add button's three states are checked in order. With GPS and network both off, only
        // a dialog shows and nothing starts. With GPS on but no location permission, a permission
        // request is started. Once permissions are granted, the form opens.
        val locationManager = shadowOf(activity.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        activity.findViewById<View>(R.id.fab_add_visit).performClick()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.findViewById<View>(R.id.fab_add_visit).performClick()
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        activity.findViewById<View>(R.id.fab_add_visit).performClick()
        nextScreen(VisitActivity::class.java)
    }

    @Test
    fun emptyListShowsMessage() {
        openList("2")
        waitForToast("Anda belum mempunyai kunjungan")
    }

    @Test
    fun listClosesItsLoadingOnErrorAndWhileAway() {
        // Only the first call to this path fails. The error toast shows, and no loading dialog is
        // left open after it.
        TestServer.server.failNext["api/visit"] = 500
        val (activity, _) = openList()
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))
        // The second dashboard is built and stopped while answers are held back. Its list still
        // fills with the one visit while the screen is stopped.
        val away = synchronized(state) { Robolectric.buildActivity(VisitDashboardActivity::class.java).setup().pause().stop() }
        waitUntil("list while away") { away.get().findViewById<RecyclerView>(R.id.rvVisit).adapter!!.itemCount == 1 }
    }

    @Test
    fun screensShownAgainWhileLoadingKeepOneLoadingDialog() {
        logIn()
        // The lambda runs on the dashboard's controller. first is the adapter read below, summed
        // with the list's current rows.
        val (screen, first) = startWhileAnswersWait(VisitDashboardActivity::class.java, R.id.rvVisit) { pause().stop().restart().resume() }
        val list = screen.get()
        // The form is also built while answers wait, so both screens start loading at the same
        // time.
        val form = synchronized(state) { Robolectric.buildActivity(VisitActivity::class.java).setup().pause().resume().get() }
        val rows = list.findViewById<RecyclerView>(R.id.rvVisit)
        // Both loading dialogs must close. The two adapters together must hold 2 rows, with the
        // shown list holding 1, so the one visit appears once in each.
        waitUntil("answers") { !loadingShown(list) && !loadingShown(form) && first.itemCount + rows.adapter!!.itemCount == 2 }
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun locationButtonReadsTheFixWhenNoneWasCached() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // With the task types failing to load, the map's location button must still work on its
        // own.
        TestServer.server.failNext["api/task-type"] = 500
        logIn()
        val activity = Robolectric.buildActivity(VisitActivity::class.java).setup().get()
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.mapVisit) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("map") { map?.myLocationButtonClickListener != null }
        // The position is set only after the button's listener is in place, so the button has to
        // read it when clicked.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -8.06; longitude = 110.5
        })
        map!!.myLocationButtonClickListener!!.onMyLocationButtonClick()
        waitUntil("location") { text(activity, R.id.tvLatitude) == "Latitude : -8.06" }
    }

    @Test
    fun newVisitIsPostedWithMapLocation() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Set before the form opens, with the current time, so the form can show this position as
        // it starts.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -8.0601; longitude = 110.5012; time = System.currentTimeMillis()
        })
        val activity = openVisitForm()
        waitUntil("location") { text(activity, R.id.tvLatitude) == "Latitude : -8.0601" }
        assertEquals("Longitude : 110.5012", text(activity, R.id.tvLongitude))
        // Index 1 in the dropdown is the type stored with id 2 below.
        pick(activity.findViewById(R.id.autoPurpose), 1)
        pickDate(activity, 2025, 2, 5)
        pickTime(activity, 9, 5)
        assertEquals("2025-3-5", text(activity, R.id.showDate))
        assertEquals("09:05:00", text(activity, R.id.showTime))
        activity.findViewById<EditText>(R.id.etDetailVisit).setText("Rapat posyandu")
        activity.findViewById<EditText>(R.id.etReport).setText("Dihadiri 12 kader")

        // With the picked type removed from the server's list, saving is refused and no visit is
        // added. The type is put back at the same index before the next try.
        val type = state.taskTypes.removeAt(1)
        activity.findViewById<View>(R.id.btnSaveVisit).performClick()
        waitForToast("Tolong lengkapi data anda")
        assertEquals(1, state.visits.size)

        state.taskTypes.add(1, type)
        // The first post fails and closes its loading dialog. The next click posts again and
        // finishes the screen.
        TestServer.server.failNext["api/visit"] = 500
        activity.findViewById<View>(R.id.btnSaveVisit).performClick()
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))
        activity.findViewById<View>(R.id.btnSaveVisit).performClick()
        waitUntil("post") { activity.isFinishing }
        val v = state.visits.last()
        // The stored date is zero-padded ("2025-03-05"), although the form shows "2025-3-5". The
        // latitude and longitude are kept as the strings shown on the map labels.
        assertEquals(listOf(1, 2, "2025-03-05", "09:05:00", "Rapat posyandu", "Dihadiri 12 kader", "-8.0601", "110.5012"),
            listOf(v.workerId, v.taskTypeId, v.tanggal, v.time, v.tujuan, v.notulen, v.latitude, v.longitude))
    }

    @Test
    fun visitFormChecksEachFieldInTurn() {
        val activity = openVisitForm()
        val save = activity.findViewById<View>(R.id.btnSaveVisit)
        val helper = { id: Int -> activity.findViewById<TextInputLayout>(id).helperText?.toString() }
        // Each save click marks only the first empty field. That field is then filled before the
        // next click, so the five fields are checked in this order.
        val steps = listOf<Pair<Int, () -> Unit>>(
            R.id.tfPurpose to { pick(activity.findViewById(R.id.autoPurpose), 0) },
            R.id.tfDate to { pickDate(activity, 2025, 2, 5) },
            R.id.tfTime to { pickTime(activity, 9, 5) },
            R.id.tfDetailVisit to { activity.findViewById<EditText>(R.id.etDetailVisit).setText("Rapat") },
            R.id.tfReport to { activity.findViewById<EditText>(R.id.etReport).setText("Selesai") }
        )
        for ((field, fill) in steps) {
            save.performClick()
            assertEquals("Tidak boleh kosong", helper(field))
            fill()
        }
        // With every field filled but no location chosen, saving is still refused and no visit is
        // added.
        save.performClick()
        waitForToast("Silahkan klik tombol lokasi")
        assertEquals(1, state.visits.size)
    }

    @Test
    fun detailShowsVisitAndOpensTappedPhoto() {
        // The paths are relative to the server url. Each one names a file the server can return,
        // so all three images load.
        state.visits[0].apply { foto = "files/worker-1.png"; foto1 = "files/paid-leave-1.png"; foto2 = "files/worker-2.png" }
        val (_, list) = openList()
        row(list, 0).performClick()
        val detail = nextScreen(VisitDetailActivity::class.java)
        assertEquals(listOf("2024-01-20", "Kunjungan Pasien", "Kunjungan rumah pasien lansia", "Tekanan darah normal, obat diminum teratur"),
            listOf(R.id.tvDate, R.id.tvPurpose, R.id.tvDetailPurpose, R.id.tvReport).map { text(detail, it) })
        val images = listOf(R.id.ivImage1, R.id.ivImage2, R.id.ivImage3).map { detail.findViewById<ImageView>(it) }
        waitUntil("photos") { images.all { it.drawable != null } }

        // Tapping the second image passes a Data whose foto is that image's full URL, and the
        // photo screen then shows the visit's purpose.
        images[1].performClick()
        val intent = shadowOf(app).peekNextStartedActivity()
        assertEquals(TestServer.server.url + "files/paid-leave-1.png",
            intent.getParcelableExtra<VisitShowResponse.Data>("detail_visit_view_photo")!!.foto)
        val photo = nextScreen(ViewPhotoActivity::class.java)
        assertEquals("Kunjungan rumah pasien lansia", text(photo, R.id.activity_fullscreen_photo_text))
        waitUntil("photo") { photo.findViewById<ImageView>(R.id.activity_fullscreen_photo).drawable != null }
    }

    @Test
    fun threeGalleryPicturesAreUploaded() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (_, list) = openList()
        row(list, 0).findViewById<View>(R.id.ivUpdate).performClick()
        // Built from the intent that the row's update icon started. The controller is kept so the
        // screen can be stopped during the upload.
        val screen = Robolectric.buildActivity(VisitUpdateActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        activity.findViewById<View>(R.id.btnUpdate).performClick()
        waitForToast("Please add some picture!")
        activity.findViewById<View>(R.id.ivImage1).performClick()
        // An unreadable file is picked first. The three readable pictures picked after it are the
        // ones expected on the server.
        pickPicture(activity, unreadablePictureFile())

        listOf(R.id.ivImage1 to 10, R.id.ivImage2 to 20, R.id.ivImage3 to 30).forEach { (view, width) ->
            activity.findViewById<View>(view).performClick()
            pickPicture(activity, pictureFile(width, 10))
        }
        // The first upload fails. The second click and the stop happen while answers wait, so the
        // upload must complete after the screen has stopped.
        TestServer.server.failNext["api/visit/1"] = 500
        activity.findViewById<View>(R.id.btnUpdate).performClick()
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))
        synchronized(state) { activity.findViewById<View>(R.id.btnUpdate).performClick(); screen.pause().stop() }
        waitUntil("upload") { activity.isFinishing }
        val v = state.visits[0]
        // Each stored file, keyed by its path without "files/", decodes to the size that was
        // picked: widths 10, 20 and 30 with a height of 10. Uploading pictures leaves the report
        // unchanged.
        assertEquals(listOf(10 to 10, 20 to 10, 30 to 10),
            listOf(v.foto, v.foto1, v.foto2).map { jpegSize(state.files[it!!.removePrefix("files/")]!!.bytes) })
        assertEquals("Tekanan darah normal, obat diminum teratur", v.notulen)
    }

    @Test
    fun reportOfRecentVisitIsSaved() {
        // Dated today by the server's clock, so the report is recent enough to edit. Being newest,
        // it is row 0.
        state.visits += Visit(id = 2, workerId = 1, taskTypeId = 2, tanggal = state.now().toLocalDate().toString(),
            time = "10:00:00", tujuan = "Rapat kader", notulen = "Draf", latitude = "-8.06", longitude = "110.5")
        val (_, list) = openList()
        row(list, 0).findViewById<View>(R.id.ivEdit).performClick()
        val activity = nextScreen(VisitReportUpdateActivity::class.java)
        val report = activity.findViewById<EditText>(R.id.etReport)
        assertEquals("Draf", report.text.toString())
        report.setText("Dihadiri 12 kader")
        activity.findViewById<View>(R.id.btnUpdate).performClick()
        waitUntil("save") { activity.isFinishing }
        assertEquals("Dihadiri 12 kader", state.visits.single { it.id == 2 }.notulen)
    }

    @Test
    fun reportIsRefusedWhenEmptyOrTooOld() {
        val message = "Notulen tidak boleh kosong / Sudah lebih dari 2 hari"
        val recent = Visit(id = 2, workerId = 1, taskTypeId = 2, tanggal = state.now().toLocalDate().toString(),
            time = "10:00:00", tujuan = "Rapat kader", notulen = "Draf", latitude = "-8.06", longitude = "110.5")
        state.visits += recent
        // The first case is a recent visit with a blank report. The second is the original visit
        // dated 2024-01-20, with new text. Both must show the same refusal.
        val cases = listOf(recent to " ", state.visits[0] to "Catatan baru")
        cases.forEachIndexed { i, (visit, newText) ->
            val before = visit.notulen
            val screen = openReport(visit)
            val activity = screen.get()
            activity.findViewById<EditText>(R.id.etReport).setText(newText)
            // The screen is taken through stop and restart before saving, so the refusal must also
            // hold after returning to it.
            screen.pause().stop().restart().resume()
            activity.findViewById<View>(R.id.btnUpdate).performClick()
            // One more toast is expected for each case.
            waitUntil("refusal") { ShadowToast.shownToastCount() == i + 1 }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
            assertEquals(before, visit.notulen)
        }
    }

    @Test
    fun photoScreenShowsTheFirstVisitPhotoOrElseThePaidLeavePhoto() {
        // Builds full URLs to files on the server. missing.png is used where a photo cannot be
        // loaded.
        val url = { name: String -> TestServer.server.url + "files/" + name }
        val open = { extras: Intent.() -> Unit ->
            Robolectric.buildActivity(ViewPhotoActivity::class.java, Intent(app, ViewPhotoActivity::class.java).apply(extras)).setup().get()
        }
        val shown = { activity: ViewPhotoActivity ->
            waitUntil("photo") { activity.findViewById<ImageView>(R.id.activity_fullscreen_photo).drawable != null }
            text(activity, R.id.activity_fullscreen_photo_text)
        }
        // The visit has no foto, a loadable foto1 and a missing foto2, and the screen shows its
        // purpose.
        val visit = VisitShowResponse.Data(tujuan = "Posyandu", foto = null, foto1 = url("worker-1.png"), foto2 = url("missing.png"))
        assertEquals("Posyandu", shown(open { putExtra("detail_visit_view_photo", visit) }))

        // Here foto points to a missing file and a paid-leave extra is added. The screen shows the
        // leave's type, and an image must still load.
        val paid = PaidLeaveResponse.DataItem(typePaidLeaveId = "Sakit", photo = url("paid-leave-1.png"))
        assertEquals("Sakit", shown(open {
            putExtra("detail_visit_view_photo", visit.copy(foto = url("missing.png")))
            putExtra("detail_paid_view_photo", paid)
        }))

        // With no photos and no paid-leave extra, the text is empty.
        val none = open { putExtra("detail_visit_view_photo", VisitShowResponse.Data(tujuan = "Posyandu")) }
        assertEquals("", text(none, R.id.activity_fullscreen_photo_text))
    }
}
