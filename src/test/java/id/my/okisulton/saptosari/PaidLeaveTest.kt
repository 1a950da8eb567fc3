/*
 * Covers the paid-leave screens against the stub server. The list loads in pages and opens detail
 * and create screens. The create form checks its fields, takes a photo from the gallery or the
 * camera, and uploads the request, which the stub stores and checks against the remaining leave.
 * Error statuses must close the loading dialog. Other tests cover answers that arrive while the
 * list is stopped, and the picked date range in a zone west of UTC. Each test starts from fresh
 * stub state. Screens that need a session call logIn with a worker id first.
 */
package id.my.okisulton.saptosari

import android.Manifest
import android.app.Activity
import android.media.ExifInterface
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.textfield.TextInputLayout
import id.my.okisulton.saptosari.stub.PaidLeave
import id.my.okisulton.saptosari.ui.activity.ViewPhotoActivity
import id.my.okisulton.saptosari.ui.activity.paidleave.PaidLeaveActivity
import id.my.okisulton.saptosari.ui.activity.paidleave.PaidLeaveCreateActivity
import id.my.okisulton.saptosari.ui.activity.paidleave.PaidLeaveDetailActivity
import org.junit.Assert.assertEquals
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
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PaidLeaveTest {
    private val state get() = TestServer.server.state

    @Before
    fun setUp() {
        TestServer.fresh()
        // FileProvider keeps the first test's file roots; each test has its own folders.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rvPaidLeave)

    private fun openList(workerId: String = "1"): PaidLeaveActivity {
        logIn(workerId)
        return Robolectric.buildActivity(PaidLeaveActivity::class.java).setup().get()
    }

    private fun openCreate(workerId: String): PaidLeaveCreateActivity {
        logIn(workerId)
        val activity = Robolectric.buildActivity(PaidLeaveCreateActivity::class.java).setup().get()
        // The stub offers four leave types. The form is usable only once they have loaded.
        waitUntil("leave types") { activity.findViewById<AutoCompleteTextView>(R.id.autoPaidLeave).adapter?.count == 4 }
        return activity
    }

    private fun pickType(activity: Activity, position: Int) = pick(activity.findViewById(R.id.autoPaidLeave), position)

    @Suppress("UNCHECKED_CAST")
    private fun pickRange(activity: PaidLeaveCreateActivity, start: LocalDate, end: LocalDate) {
        activity.findViewById<View>(R.id.showDate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("DateRangePicker") as MaterialDatePicker<*>
        val field = MaterialDatePicker::class.java.getDeclaredField("onPositiveButtonClickListeners").apply { isAccessible = true }
        val utc = { d: LocalDate -> d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        (field.get(picker) as Set<MaterialPickerOnPositiveButtonClickListener<Any>>)
            .forEach { it.onPositiveButtonClick(androidx.core.util.Pair(utc(start), utc(end))) }
        picker.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the request's picture and then [id] in the source sheet that opens. */
    private fun choosePhotoSource(activity: Activity, id: Int) {
        activity.findViewById<View>(R.id.ivImagePaidLeave).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    @Test
    fun listLoadsPageByPageAndOpensDetailAndNewRequest() {
        (2..15).forEach {
            state.paidLeaves += PaidLeave(id = it, workerId = 1, typePaidLeaveId = 2, dateStart = "2024-03-%02d".format(it),
                dateEnd = "2024-03-%02d".format(it), annualLeave = 10)
        }
        val activity = openList()
        val list = rows(activity)
        waitUntil("first page") { list.adapter!!.itemCount == 10 }
        list.scrollToPosition(9)
        waitUntil("second page") { list.adapter!!.itemCount == 15 }

        list.scrollToPosition(14)
        shadowOf(Looper.getMainLooper()).idle()
        // The row at position 14 is the seeded February request, as its detail shows.
        list.findViewHolderForAdapterPosition(14)!!.itemView.performClick()
        val detail = nextScreen(PaidLeaveDetailActivity::class.java)
        assertEquals("2024-02-01", detail.findViewById<TextView>(R.id.tvShowDateStart).text.toString())

        activity.findViewById<View>(R.id.fabAddPaidLeave).performClick()
        nextScreen(PaidLeaveCreateActivity::class.java)
    }

    @Test
    fun emptyListShowsMessage() {
        // Worker 2 has no requests, so the list shows the empty message.
        openList("2")
        waitForToast("Data Pengajuan Kosong")
    }

    @Test
    fun requestWithGalleryPhotoIsStoredCompressedAndUpright() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openCreate("1")
        pickType(activity, 0)
        pickRange(activity, LocalDate.of(2025, 3, 10), LocalDate.of(2025, 3, 11))
        activity.findViewById<TextView>(R.id.etNotes).text = "Pulang kampung"
        // A file the decoder can't read, as a phone's decoder answers it, is kept without a crash.
        choosePhotoSource(activity, R.id.galeryButton)
        pickPicture(activity, unreadablePictureFile())
        choosePhotoSource(activity, R.id.galeryButton)
        pickPicture(activity, pictureFile(40, 20, ExifInterface.ORIENTATION_ROTATE_90))

        activity.findViewById<View>(R.id.btnSavePaidLeave).performClick()
        waitUntil("upload") { activity.isFinishing }
        // The upload gets id 2, the next after the seeded request. The two days from 10 to 11
        // March take worker 1's leave from 10 to 8.
        val stored = state.paidLeaves.single { it.id == 2 }
        assertEquals(listOf(1, 1, "2025-03-10", "2025-03-11", "Pulang kampung", 8),
            listOf(stored.workerId, stored.typePaidLeaveId, stored.dateStart, stored.dateEnd, stored.note, stored.annualLeave))
        // The stored path carries a files/ prefix that the file map's keys lack. A size of 20 by
        // 40 shows the picture was turned upright, with its sides swapped.
        assertEquals(20 to 40, jpegSize(state.files[stored.photo!!.removePrefix("files/")]!!.bytes))
    }

    @Test
    fun missingFieldsAreMarkedAndShortLeaveIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCreate("2")
        val type = activity.findViewById<TextInputLayout>(R.id.tfPaidLeave)
        val range = activity.findViewById<TextInputLayout>(R.id.tfRangeDate)
        val save = activity.findViewById<View>(R.id.btnSavePaidLeave)

        // Each click reports the first missing field. Picking the type clears its error, then the
        // range is flagged, then the missing picture is reported.
        save.performClick()
        assertEquals("Required", type.error)
        pickType(activity, 0)
        save.performClick()
        assertNull(type.error)
        assertEquals("Required", range.error)
        pickRange(activity, LocalDate.of(2025, 3, 10), LocalDate.of(2025, 3, 14))
        save.performClick()
        assertNull(range.error)
        waitForToast("Please add some picture!")

        choosePhotoSource(activity, R.id.cameraButton)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The camera path creates one file in the pictures folder before launching the capture.
        // The test writes a picture into it and then reports RESULT_OK.
        val shot = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        pictureFile(30, 30).copyTo(shot, overwrite = true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        save.performClick()
        // The range from 10 to 14 March is 5 days, and worker 2 has 3 left, so the request is
        // refused. The stub keeps its single request and worker 2 keeps 3 days.
        waitForToast("Sisa cuti tahunan anda tidak mencukupi")
        assertEquals(1, state.paidLeaves.size)
        assertEquals(3, state.worker(2)!!.annualLeave)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun errorStatusesCloseTheLoadingDialog() {
        TestServer.server.failNext["api/paid-leave"] = 500
        val list = openList()
        waitForToast("Error 500")
        assertTrue(!loadingShown(list))
        TestServer.server.failNext["api/paid-leave-type"] = 502
        // No new logIn is needed, because the session from openList is still in place.
        val create = Robolectric.buildActivity(PaidLeaveCreateActivity::class.java).setup()
        waitForToast("Error 502")
        assertTrue(!loadingShown(create.get()))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openCreate("1")
        pickType(activity, 0)
        pickRange(activity, LocalDate.of(2025, 3, 10), LocalDate.of(2025, 3, 10))
        choosePhotoSource(activity, R.id.galeryButton)
        pickPicture(activity, pictureFile(10, 10))
        // The save request is answered with 400 after the form is complete, and the loading dialog
        // must close again.
        TestServer.server.failNext["api/paid-leave"] = 400
        activity.findViewById<View>(R.id.btnSavePaidLeave).performClick()
        waitForToast("Error 400")
        assertTrue(!loadingShown(activity))
    }

    @Test
    fun leavingWhileTheListLoadsKeepsTheScreen() {
        logIn("1")
        // The server answers once the test lets go of its lock: the user leaves, comes back and leaves again.
        val (screen, first) = startWhileAnswersWait(PaidLeaveActivity::class.java, R.id.rvPaidLeave) {
            pause().stop().restart().resume().pause().stop()
        }
        // Worker 1 has one request. A sum of 2, with the current list holding 1, means each
        // adapter shows that one row and neither holds it twice.
        waitUntil("list") { first.itemCount + rows(screen.get()).adapter!!.itemCount == 2 }
        assertEquals(1, rows(screen.get()).adapter!!.itemCount)
        screen.restart().resume()
        waitUntil("dialog gone") { !loadingShown(screen.get()) }
    }

    @Test
    fun cancelledShotAddsNoPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCreate("1")
        pickType(activity, 0)
        pickRange(activity, LocalDate.of(2025, 3, 10), LocalDate.of(2025, 3, 10))
        choosePhotoSource(activity, R.id.cameraButton)
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancelled capture leaves the form without a picture, so saving asks for one.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        activity.findViewById<View>(R.id.btnSavePaidLeave).performClick()
        waitForToast("Please add some picture!")
    }

    @Test
    fun rangeKeepsThePickedDaysWestOfUtc() {
        val zone = TimeZone.getDefault()
        // São Paulo is three hours behind UTC. There, UTC midnight on 10 March is 21:00 on 9
        // March, so turning the picker's values into local dates would show the day before. The
        // field must show the days that were picked.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))
        try {
            val activity = openCreate("1")
            pickRange(activity, LocalDate.of(2025, 3, 10), LocalDate.of(2025, 3, 11))
            assertEquals("2025-03-10 - 2025-03-11", activity.findViewById<TextView>(R.id.showDate).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun detailShowsRequestAndOpensItsPhoto() {
        val list = rows(openList())
        waitUntil("list") { list.adapter!!.itemCount == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = nextScreen(PaidLeaveDetailActivity::class.java)
        val text = { id: Int -> detail.findViewById<TextView>(id).text.toString() }
        // The detail shows the seeded request, with 10 days of leave remaining.
        assertEquals(listOf("Budi Santoso", "2024-02-01", "2024-02-02", "Cuti Tahunan", "10", "Acara keluarga"),
            listOf(R.id.tvShowName, R.id.tvShowDateStart, R.id.tvShowDateEnd, R.id.tvShowTypePaidLeave,
                R.id.tvShowRemainingAnnualLeave, R.id.tvShowNote).map(text))

        detail.findViewById<View>(R.id.ivPhotoPaidLeave).performClick()
        val photo = nextScreen(ViewPhotoActivity::class.java)
        // The photo screen uses the leave type's name as its caption and loads the request's
        // picture.
        assertEquals("Cuti Tahunan", photo.findViewById<TextView>(R.id.activity_fullscreen_photo_text).text.toString())
        waitUntil("photo") { photo.findViewById<ImageView>(R.id.activity_fullscreen_photo).drawable != null }
    }
}
