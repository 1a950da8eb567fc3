// Stands in for the app's REST server: the records ApiStubServer keeps in memory, seeded from
// stubs/server/seed.json (or the file the system property "saptosari.stub.seed" names).
package id.my.okisulton.saptosari.stub

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.FileNotFoundException
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

data class Worker(
    var id: Int = 0,
    var nama: String = "",
    var nip: String? = null,
    var telp: String? = null,
    @field:SerializedName("tgl_kerja") var tglKerja: String? = null,
    /** A path under the server ("files/x.png") or an absolute URL. */
    var foto: String? = null,
    @field:SerializedName("jenis_kelamin") var jenisKelamin: String? = null,
    /** Annual-leave days left. */
    @field:SerializedName("annual_leave") var annualLeave: Int = 0
)

data class User(
    var id: Int = 0,
    var email: String = "",
    var password: String = "",
    var name: String = "",
    @field:SerializedName("worker_id") var workerId: Int = 0,
    var status: String = "1"
)

data class Company(
    var id: Int = 0,
    var name: String = "",
    var latitude: String = "",
    var longitude: String = "",
    /** Metres. */
    var radius: String = ""
)

data class Shift(
    var id: Int = 0,
    var name: String = "",
    @field:SerializedName("start_time") var startTime: String = "",
    @field:SerializedName("end_time") var endTime: String = ""
)

data class TaskType(var id: Int = 0, var jenis: String = "")

data class PaidLeaveType(
    var id: Int = 0,
    var jenis: String = "",
    var abbreviation: String = "",
    /** 1 when a request of this type takes its days from the worker's annual leave. */
    @field:SerializedName("use_annual_leave") var useAnnualLeave: Int = 0
)

/** One worker's day: check-in/out (times "HH:mm:ss", date "yyyy-MM-dd") or a paid-leave day. */
data class Attendance(
    var id: Int = 0,
    @field:SerializedName("worker_id") var workerId: Int = 0,
    var tanggal: String = "",
    @field:SerializedName("in") var timeIn: String? = null,
    @field:SerializedName("out") var timeOut: String? = null,
    @field:SerializedName("status_in") var statusIn: String? = null,
    @field:SerializedName("status_out") var statusOut: String? = null,
    var description: String? = null,
    @field:SerializedName("shift_in_id") var shiftInId: Int? = null,
    @field:SerializedName("shift_out_id") var shiftOutId: Int? = null,
    @field:SerializedName("type_paid_leave_id") var typePaidLeaveId: Int? = null,
    @field:SerializedName("created_at") var createdAt: String? = null,
    @field:SerializedName("updated_at") var updatedAt: String? = null
)

data class PaidLeave(
    var id: Int = 0,
    @field:SerializedName("worker_id") var workerId: Int = 0,
    @field:SerializedName("type_paid_leave_id") var typePaidLeaveId: Int = 0,
    var note: String? = null,
    @field:SerializedName("date_start") var dateStart: String = "",
    @field:SerializedName("date_end") var dateEnd: String = "",
    /** A path under the server ("files/x.jpg"). */
    var photo: String? = null,
    /** The worker's annual leave left once this request was taken. */
    @field:SerializedName("annual_leave") var annualLeave: Int? = null,
    @field:SerializedName("created_at") var createdAt: String? = null,
    @field:SerializedName("updated_at") var updatedAt: String? = null
)

data class Visit(
    var id: Int = 0,
    @field:SerializedName("worker_id") var workerId: Int = 0,
    @field:SerializedName("task_type_id") var taskTypeId: Int = 0,
    /** "yyyy-MM-dd". */
    var tanggal: String = "",
    /** "HH:mm:ss". */
    var time: String = "",
    var tujuan: String = "",
    var notulen: String = "",
    var latitude: String = "",
    var longitude: String = "",
    /** Paths under the server ("files/x.jpg"), null until uploaded. */
    var foto: String? = null,
    var foto1: String? = null,
    var foto2: String? = null,
    @field:SerializedName("created_at") var createdAt: String? = null,
    @field:SerializedName("updated_at") var updatedAt: String? = null
)

/** A file served at files/<name>; contentType null means "guess from the name". */
class StoredFile(val contentType: String?, val bytes: ByteArray)

private class Seed(
    val workers: List<Worker>? = null,
    val users: List<User>? = null,
    val companies: List<Company>? = null,
    val shifts: List<Shift>? = null,
    @field:SerializedName("task_types") val taskTypes: List<TaskType>? = null,
    @field:SerializedName("paid_leave_types") val paidLeaveTypes: List<PaidLeaveType>? = null,
    val attendances: List<Attendance>? = null,
    @field:SerializedName("paid_leaves") val paidLeaves: List<PaidLeave>? = null,
    val visits: List<Visit>? = null,
    /** File name -> base64 content. */
    val files: Map<String, String>? = null
)

/**
 * All of the server's data, as plain lists tests may read (lock on this object, as the server does,
 * if a request may be running meanwhile). [reset] puts the seed back into the same list objects.
 */
class StubState(val seedFile: File = defaultSeedFile()) {

    /** The server's "now" (today's date, check-in/out times); tests may fix it. Not touched by reset. */
    @Volatile
    var clock: Clock = Clock.systemDefaultZone()

    val workers = mutableListOf<Worker>()
    val users = mutableListOf<User>()
    val companies = mutableListOf<Company>()
    val shifts = mutableListOf<Shift>()
    val taskTypes = mutableListOf<TaskType>()
    val paidLeaveTypes = mutableListOf<PaidLeaveType>()
    val attendances = mutableListOf<Attendance>()
    val paidLeaves = mutableListOf<PaidLeave>()
    val visits = mutableListOf<Visit>()

    /** Served at files/<name>: the seeded photos and every uploaded one. */
    val files = linkedMapOf<String, StoredFile>()

    /** Access tokens handed out by login -> user id. */
    val tokens = linkedMapOf<String, Int>()

    private var uploads = 0

    init {
        reset()
    }

    @Synchronized
    fun reset() {
        if (!seedFile.isFile) throw FileNotFoundException("seed file not found: ${seedFile.absolutePath}")
        val seed = seedFile.reader(Charsets.UTF_8).use { Gson().fromJson(it, Seed::class.java) }
        workers.refill(seed.workers)
        users.refill(seed.users)
        companies.refill(seed.companies)
        shifts.refill(seed.shifts)
        taskTypes.refill(seed.taskTypes)
        paidLeaveTypes.refill(seed.paidLeaveTypes)
        attendances.refill(seed.attendances)
        paidLeaves.refill(seed.paidLeaves)
        visits.refill(seed.visits)
        files.clear()
        seed.files.orEmpty().forEach { (name, base64) -> files[name] = StoredFile(null, Base64.getMimeDecoder().decode(base64)) }
        tokens.clear()
        uploads = 0
    }

    fun worker(id: Int?): Worker? = workers.firstOrNull { it.id == id }
    fun shift(id: Int?): Shift? = shifts.firstOrNull { it.id == id }
    fun taskType(id: Int?): TaskType? = taskTypes.firstOrNull { it.id == id }
    fun paidLeaveType(id: Int?): PaidLeaveType? = paidLeaveTypes.firstOrNull { it.id == id }
    fun userByEmail(email: String?): User? =
        email?.trim()?.takeIf { it.isNotEmpty() }?.let { e -> users.firstOrNull { it.email.equals(e, ignoreCase = true) } }
    fun userOfWorker(workerId: Int): User? = users.firstOrNull { it.workerId == workerId }

    fun now(): LocalDateTime = LocalDateTime.now(clock).withNano(0)

    /** Stores an upload as files/<prefix>-<n>.<ext of fileName> and returns that path. */
    fun storeFile(prefix: String, fileName: String?, contentType: String?, bytes: ByteArray): String {
        val ext = fileName?.substringAfterLast('.', "")?.filter { it.isLetterOrDigit() }?.take(5)?.lowercase()
        val name = "$prefix-${++uploads}.${if (ext.isNullOrEmpty()) "bin" else ext}"
        files[name] = StoredFile(contentType, bytes)
        return "files/$name"
    }

    /** Drops a stored upload that a new one replaced. */
    fun removeFile(path: String?) {
        if (path != null && path.startsWith("files/")) files.remove(path.removePrefix("files/"))
    }

    companion object {
        const val SEED_PROPERTY = "saptosari.stub.seed"
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun defaultSeedFile(): File = File(System.getProperty(SEED_PROPERTY) ?: "stubs/server/seed.json")

        fun nextId(ids: List<Int>): Int = (ids.maxOrNull() ?: 0) + 1

        private fun <T> MutableList<T>.refill(items: List<T>?) {
            clear()
            addAll(items.orEmpty())
        }
    }
}
