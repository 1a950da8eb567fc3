/*
 * Robolectric tests of the attendance history list, its detail screen, note editing and paid-leave
 * attendance. They run against the shared stub server, whose state is reset before each test. Each
 * test stores a login, starts a screen and polls with waitUntil while the server answers on other
 * threads. It then checks rows, texts, toasts and the records the server stored. Reads and writes
 * of the server state are wrapped in synchronized(state) because server threads touch the same
 * objects.
 */
package id.my.okisulton.saptosari

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.my.okisulton.saptosari.adapter.AttendanceAdapter
import id.my.okisulton.saptosari.stub.Attendance
import id.my.okisulton.saptosari.ui.activity.DashboardActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendanceHistoryActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendanceHistoryDetailActivity
import id.my.okisulton.saptosari.ui.activity.attendance.AttendancePaidLeaveActivity
import id.my.okisulton.saptosari.ui.activity.attendance.EditNotesAttendanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AttendanceHistoryTest {

    /**
     * A getter, so the server is reached only when a test reads state, not when the test class is
     * constructed.
     */
    private val state get() = TestServer.server.state

    @Before
    fun setUp() {
        // Resets the stub to its seed, so state changed by one test does not carry into the next.
        TestServer.fresh()
    }

    private fun openHistory(): Pair<AttendanceHistoryActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(AttendanceHistoryActivity::class.java).setup().get()
        return activity to activity.findViewById(R.id.rvHistory)
    }

    /**
     * Scrolls first because RecyclerView only creates holders for laid-out rows; idling the main
     * looper runs that layout, so the holder lookup is non-null for a row in range.
     */
    private fun RecyclerView.text(position: Int, id: Int): String {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * Finds the row by its date text rather than by a fixed index, then taps it; the detail screen
     * is built from the intent the tap started.
     */
    private fun openDetail(date: String): AttendanceHistoryDetailActivity {
        logIn()
        val (_, rows) = openHistory()
        waitUntil("history rows") { rows.adapter?.itemCount == 3 }
        val position = (0 until 3).first { rows.text(it, R.id.tvDate) == date }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return nextScreen(AttendanceHistoryDetailActivity::class.java)
    }

    private fun AttendanceHistoryDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun historyListsTheWorkersAttendanceAndARowOpensItsDetail() {
        logIn()
        val (_, rows) = openHistory()
        waitUntil("history rows") { rows.adapter?.itemCount == 3 }
        // Rows come newest first: 2024-01-17 at position 0 and 2024-01-15 at position 2.
        assertEquals(listOf("2024-01-17", "2024-01-16", "2024-01-15"), (0 until 3).map { rows.text(it, R.id.tvDate) })
        assertEquals("07:55:12", rows.text(2, R.id.tvTimeIn))

        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val detail = nextScreen(AttendanceHistoryDetailActivity::class.java)
        assertEquals("07:55:12", detail.text(R.id.tvTimeIn))
        assertEquals("16:20:40", detail.text(R.id.tvTimeOut))
    }

    @Test
    fun aReusedRowLosesTheStatusColourOfTheRowBefore() {
        logIn()
        val (_, rows) = openHistory()
        waitUntil("history rows") { rows.adapter?.itemCount == 3 }
        val adapter = rows.adapter as AttendanceAdapter
        // Binds one holder to row 1 and then to row 0, as scrolling recycles a holder; row 0's
        // time colours must be the plain 0xFF212121, not whatever row 1 set.
        val holder = adapter.onCreateViewHolder(rows, 0)
        adapter.onBindViewHolder(holder, 1)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(0xFF212121.toInt(), holder.binding.tvTimeIn.currentTextColor)
        assertEquals(0xFF212121.toInt(), holder.binding.tvTimeOut.currentTextColor)
    }

    @Test
    fun historyErrorStatusDismissesTheLoadingDialog() {
        logIn()
        // The next call to api/attendance answers 500, so the screen shows "Error 500" and must
        // still remove the LoadingFragment.
        TestServer.server.failNext["api/attendance"] = 500
        val (activity, _) = openHistory()
        waitForToast("Error 500")
        assertFalse(loadingShown(activity))
    }

    @Test
    fun historyArrivingWhileTheScreenRestartsOrStopsDoesNotCrash() {
        logIn()
        // The server answers once the test lets go of its lock: the user leaves, comes back and leaves again.
        val (screen, first) = startWhileAnswersWait(AttendanceHistoryActivity::class.java, R.id.rvHistory) {
            pause().stop().restart().resume().pause().stop()
        }
        val rows = screen.get().findViewById<RecyclerView>(R.id.rvHistory)
        // Each start loads the list once. Both answers have landed when the first start's adapter
        // and the current one hold 6 rows together, such as 3 + 3, and the loading dialog must
        // also be gone.
        waitUntil("every answer") { !loadingShown(screen.get()) && first.itemCount + rows.adapter!!.itemCount == 6 }
        // The current list holds 3 rows, not 6, so a late answer is not appended to an earlier
        // one.
        assertEquals(3, rows.adapter!!.itemCount)
        // A further return to the screen still loads the 3 rows.
        screen.restart().resume()
        waitUntil("history rows") { rows.adapter?.itemCount == 3 }
    }

    @Test
    fun emptyHistoryShowsMessage() {
        // Worker 2 has no attendance rows, so the list stays empty and the empty-history toast
        // shows.
        logIn("2")
        val (_, rows) = openHistory()
        waitForToast("Riwayat Absensi Anda Kosong!")
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun historyLoadsPageByPageAndStopsAtTheLastPage() {
        // Adds 20 December 2023 days for worker 1 under the server lock. With the 3 seeded days
        // that makes 23 records, so pages of 10 give 10, 20 and then 23 rows.
        synchronized(state) {
            (1..20).forEach { day ->
                state.attendances += Attendance(id = 100 + day, workerId = 1, tanggal = "2023-12-%02d".format(day),
                    timeIn = "07:50:00", statusIn = "1", shiftInId = 1)
            }
        }
        logIn()
        val screen = Robolectric.buildActivity(AttendanceHistoryActivity::class.java).setup()
        val rows = screen.get().findViewById<RecyclerView>(R.id.rvHistory)
        waitUntil("first page") { rows.adapter?.itemCount == 10 }
        // Back from a row's detail: the list reloads from page 1 and then pages on as before.
        screen.pause().stop().restart().resume()
        waitUntil("first page again") { rows.adapter?.itemCount == 10 }

        // Reaching the last loaded row, index 9, asks for the next page.
        rows.scrollToPosition(9)
        waitUntil("second page") { rows.adapter?.itemCount == 20 }
        rows.scrollToPosition(19)
        waitUntil("third page") { rows.adapter?.itemCount == 23 }
        // The oldest date comes last, so the final row of the third page is 2023-12-01.
        assertEquals("2023-12-01", rows.text(22, R.id.tvDate))

        // Scrolling past the end after the last page must neither load more rows nor show the
        // empty toast. The loop gives any stray request about half a second to land.
        rows.scrollBy(0, 1000)
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(23, rows.adapter!!.itemCount)
        assertFalse(ShadowToast.showedToast("Riwayat Absensi Anda Kosong!"))
    }

    @Test
    fun detailShowsTimesShiftsNoteAndLeaveType() {
        val detail = openDetail("2024-01-16")
        assertEquals("Budi Santoso", detail.text(R.id.tvUserName))
        assertEquals("Sisa cuti tahunan anda : 10", detail.text(R.id.tvAnnualLeave))
        assertEquals("Pagi", detail.text(R.id.tvShiftIn))
        assertEquals("08:12:03", detail.text(R.id.tvTimeIn))
        assertEquals("Pagi", detail.text(R.id.tvShiftOut))
        assertEquals("15:30:00", detail.text(R.id.tvTimeOut))
        assertEquals("Izin pulang awal", detail.text(R.id.tvNote))

        assertEquals("Cuti Sakit", openDetail("2024-01-17").text(R.id.tvAttendancePaidLeave))
    }

    @Test
    fun detailStatusWords() {
        // Sets the out-status of seeded record 1 to "3", which the detail shows as Over Time.
        synchronized(state) { state.attendances.first { it.id == 1 }.statusOut = "3" }
        val onTime = openDetail("2024-01-15")
        assertEquals("Tepat Waktu", onTime.text(R.id.tvStatusIn))
        assertEquals("Over Time", onTime.text(R.id.tvStatusOut))
        val late = openDetail("2024-01-16")
        assertEquals("Terlambat", late.text(R.id.tvStatusIn))
        assertEquals("Pulang Awal", late.text(R.id.tvStatusOut))
    }

    @Test
    fun editedNoteIsSavedAndReturnsToDashboard() {
        val detail = openDetail("2024-01-16")
        detail.findViewById<View>(R.id.btnChangeNotes).performClick()
        val edit = nextScreen(EditNotesAttendanceActivity::class.java)
        val note = edit.findViewById<EditText>(R.id.etDescriptionAttendance)
        assertEquals("Izin pulang awal", note.text.toString())

        note.setText("Pulang awal karena sakit")
        edit.findViewById<View>(R.id.btnSave).performClick()
        waitForToast("success")
        nextScreen(DashboardActivity::class.java)
        assertTrue(edit.isFinishing)
        // Record 2 is the 2024-01-16 row edited above; the server must hold the new text.
        assertEquals("Pulang awal karena sakit", synchronized(state) { state.attendances.first { it.id == 2 }.description })
    }

    @Test
    fun paidLeaveAttendancePostsTheChosenType() {
        logIn()
        val activity = Robolectric.buildActivity(AttendancePaidLeaveActivity::class.java).setup().get()
        val type = activity.findViewById<AutoCompleteTextView>(R.id.autoTypePaidLeave)
        // Waits until the four leave types fill the dropdown's adapter.
        waitUntil("leave types") { type.adapter?.count == 4 }
        val save = activity.findViewById<View>(R.id.btnSaveAttendancePaidLeave)
        val today = state.now().toLocalDate().toString()
        // Uses the server's clock for today, so the date matches what the server stores.
        fun todays() = synchronized(state) { state.attendances.firstOrNull { it.workerId == 1 && it.tanggal == today } }

        // Saving with no type chosen is refused and creates no record.
        save.performClick()
        waitForToast("Data tidak lengkap!")
        assertNull(todays())

        // Row 1 shows Sakit and is stored as type id 2.
        pick(type, 1)
        assertEquals("Sakit", type.text.toString())
        save.performClick()
        waitForToast("Presensi Berhasil")
        assertTrue(activity.isFinishing)
        assertEquals(2, todays()!!.typePaidLeaveId)
    }
}
