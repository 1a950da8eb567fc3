// Stands in for the app's REST server: serves the calls of api.ApiEndpoint on the JDK's HttpServer,
// with the data in StubState. Run: mvn test-compile exec:java -Dexec.mainClass=<this class> -Dexec.classpathScope=test
package id.my.okisulton.saptosari.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * The app's REST API on 127.0.0.1. Tests: `val server = ApiStubServer.start()` (a free port),
 * point the app at [url] (system property "saptosari.api.url"), read [state], call [reset] to go
 * back to the seed, and [stop] at the end.
 *
 * Requests are handled one at a time, each while holding the lock of [state].
 */
class ApiStubServer private constructor(private val http: HttpServer, val state: StubState) {

    val port: Int get() = http.address.port

    /** Base URL, ending in "/". */
    val url: String get() = "http://127.0.0.1:$port/"

    /** Puts the seed back (the clock stays) and drops pending [failNext] answers. */
    fun reset() = state.reset().also { failNext.clear() }

    fun stop() = http.stop(0)

    /** Paths (as "api/shift") whose next request is answered with the given status, as a failing server would. */
    val failNext: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()

    companion object {
        const val DEFAULT_PORT = 8080

        /** Status-out window: leaving up to this long after the shift's end is on time, later is overtime. */
        const val OUT_ON_TIME_MINUTES = 60

        const val PAGE_SIZE = 10

        private const val JSON = "application/json; charset=utf-8"

        /** ForgotPasswordActivity's rule for a new password, applied the same way. */
        private val PASSWORD_RULE = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%!\\-_?&])(?=\\S+\$).{8,}".toRegex()

        private val TIME = DateTimeFormatter.ofPattern("HH:mm:ss")
        private val LENIENT_DATE = DateTimeFormatter.ofPattern("uuuu-M-d")
        private val LENIENT_TIME = DateTimeFormatter.ofPattern("H:mm[:ss]")
        private val gson = GsonBuilder().disableHtmlEscaping().create()

        /** Starts a server on [port] (0: a free one) with a fresh state read from [seedFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seedFile: File = StubState.defaultSeedFile()): ApiStubServer {
            val state = StubState(seedFile)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = ApiStubServer(http, state)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** Arguments: [port] (default 8080, 0 for a free one). Runs until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT)
            println("API stub server listening on ${server.url} (seed: ${server.state.seedFile.absolutePath})")
            CountDownLatch(1).await()
        }
    }

    // ---- HTTP plumbing ----

    private class Reply(val code: Int, val bytes: ByteArray, val contentType: String = JSON)

    private fun json(code: Int, body: Any) = Reply(code, gson.toJson(body).toByteArray(Charsets.UTF_8))
    private fun success(code: Int = 200) = json(code, mapOf("status" to "success"))
    private fun fail(code: Int, message: String) = json(code, mapOf("status" to "failed", "message" to message))

    private class Request(exchange: HttpExchange, server: ApiStubServer) {
        val method: String = exchange.requestMethod.uppercase()
        val path: List<String> = exchange.requestURI.path.trim('/').split('/')
        val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decoded() to it.substringAfter('=', "").decoded() }
        val contentType: String? = exchange.requestHeaders.getFirst("Content-Type")
        val body: ByteArray = exchange.requestBody.readBytes()
        /** The base URL as the client reached it, for the photo URLs. */
        val baseUrl: String = exchange.requestHeaders.getFirst("Host")?.let { "http://$it/" } ?: server.url

        /** The JSON object body; an empty one when absent or not an object. */
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrElse { JsonObject() }
        }

        /** A JSON string or number as text; null when absent, null or not a scalar. */
        fun field(key: String): String? = json.get(key)?.takeIf { it.isJsonPrimitive }?.asString

        private fun String.decoded() = URLDecoder.decode(this, Charsets.UTF_8)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val request = Request(exchange, this)
            failNext.remove(request.path.joinToString("/"))?.let { fail(it, "Server error $it") }
                ?: synchronized(state) { route(request) }
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, mapOf("message" to e.toString()))
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    private fun route(r: Request): Reply {
        val p = r.path
        fun on(method: String, action: () -> Reply) =
            if (r.method == method) action() else fail(405, "Method ${r.method} not allowed")
        return when {
            p == listOf("api", "login") -> on("POST") { login(r) }
            p == listOf("api", "user") -> on("GET") { findUser(r) }
            p == listOf("api", "reset-password") -> on("POST") { resetPassword(r) }
            p.size == 3 && p[0] == "api" && p[1] == "profile" -> on("GET") { profile(r, p[2]) }
            p == listOf("api", "company") -> on("GET") { company() }
            p == listOf("api", "shift") -> on("GET") { shifts() }
            p == listOf("api", "attendance") -> if (r.method == "GET") attendanceHistory(r) else on("POST") { attend(r) }
            p.size == 3 && p[0] == "api" && p[1] == "attendance" -> on("PUT") { updateDescription(r, p[2]) }
            p == listOf("api", "paid-leave-type") -> on("GET") { paidLeaveTypes() }
            p == listOf("api", "attendance-paid-leave") -> on("POST") { attendPaidLeave(r) }
            p == listOf("api", "paid-leave") -> if (r.method == "GET") paidLeaves(r) else on("POST") { requestPaidLeave(r) }
            p == listOf("api", "visit") -> if (r.method == "GET") visits(r) else on("POST") { createVisit(r) }
            p == listOf("api", "task-type") -> on("GET") { taskTypes() }
            p.size == 3 && p[0] == "api" && p[1] == "visit" -> on("POST") { uploadVisit(r, p[2]) }
            p.size == 4 && p[0] == "api" && p[1] == "visit" && p[3] == "report" -> on("PUT") { updateReport(r, p[2]) }
            p.size == 2 && p[0] == "files" -> on("GET") { file(p[1]) }
            else -> fail(404, "Not found")
        }
    }

    // ---- Accounts ----

    private fun login(r: Request): Reply {
        val user = state.userByEmail(r.field("email"))
        if (user == null || user.password != r.field("password")) return fail(401, "Email / Password salah")
        val token = UUID.randomUUID().toString().replace("-", "")
        state.tokens[token] = user.id
        val worker = state.worker(user.workerId)
        return json(200, mapOf("content" to mapOf(
            "token_type" to "Bearer",
            "access_token" to token,
            "user" to mapOf(
                "id" to user.id, "email" to user.email, "name" to user.name,
                "worker_id" to user.workerId, "status" to user.status,
                "worker" to worker?.let {
                    mapOf("id" to it.id, "nama" to it.nama, "foto" to url(r, it.foto), "telp" to it.telp,
                        "tgl_kerja" to it.tglKerja, "nip" to it.nip)
                }
            )
        )))
    }

    /** 200 either way: the app tells "not found" by a non-null message. */
    private fun findUser(r: Request): Reply {
        val user = state.userByEmail(r.query["email"]) ?: return json(200, mapOf("message" to "Email tidak ditemukan"))
        return json(200, mapOf("status" to "success", "data" to mapOf("id" to user.id, "email" to user.email, "name" to user.name)))
    }

    private fun resetPassword(r: Request): Reply {
        val user = state.userByEmail(r.field("email")) ?: return json(422, mapOf("message" to "Email tidak ditemukan"))
        val password = r.field("password")
        if (password == null || !password.matches(PASSWORD_RULE)) {
            return json(422, mapOf("message" to
                "Password minimal 8 karakter tanpa spasi, dengan angka, huruf besar, huruf kecil dan salah satu @#\$%!-_?&"))
        }
        user.password = password
        state.tokens.values.removeAll { it == user.id }
        return json(200, mapOf("message" to "Password berhasil diubah"))
    }

    private fun profile(r: Request, workerId: String): Reply {
        val worker = state.worker(workerId.toIntOrNull()) ?: return fail(404, "Pegawai tidak ditemukan")
        return json(200, mapOf(
            "id" to worker.id, "nama" to worker.nama, "email" to state.userOfWorker(worker.id)?.email,
            "foto" to url(r, worker.foto), "annual_leave" to worker.annualLeave, "tgl_kerja" to worker.tglKerja,
            "jenis_kelamin" to worker.jenisKelamin, "nip" to worker.nip, "telp" to worker.telp
        ))
    }

    // ---- Company and shifts ----

    private fun company() = json(200, mapOf("data" to state.companies.map {
        mapOf("id" to it.id, "name" to it.name, "latitude" to it.latitude, "longitude" to it.longitude, "radius" to it.radius)
    }))

    private fun shifts() = json(200, state.shifts.map(::shiftJson))

    private fun shiftJson(s: Shift) = mapOf("id" to s.id, "name" to s.name, "start_time" to s.startTime, "end_time" to s.endTime)

    // ---- Attendance ----

    /**
     * params=in: today's record gets `in`, `shift_in_id` and status_in: "1" (on time) when the time
     * is at or before the shift's start, else "2" (late); 422 if the worker already checked in today.
     * params=out: today's record (created when there is none) gets `out`, `shift_out_id` and
     * status_out: "2" (early) before the shift's end, "1" (on time) up to [OUT_ON_TIME_MINUTES]
     * after it, "3" (overtime) later; a later "out" replaces an earlier one. Times are compared as
     * times of day. 422 on an unknown worker or shift, or on a paid-leave day.
     */
    private fun attend(r: Request): Reply {
        val direction = r.query["params"]
        if (direction != "in" && direction != "out") return fail(422, "params harus in atau out")
        val worker = state.worker(r.field("worker_id")?.toIntOrNull()) ?: return fail(422, "Pegawai tidak ditemukan")
        val shift = state.shift(r.field("shift_id")?.toIntOrNull()) ?: return fail(422, "Shift tidak ditemukan")
        val now = state.now()
        val existing = state.attendances.firstOrNull { it.workerId == worker.id && it.tanggal == now.toLocalDate().toString() }
        if (existing?.typePaidLeaveId != null) return fail(422, "Hari ini tercatat cuti")
        if (direction == "in" && existing?.timeIn != null) return fail(422, "Sudah presensi masuk hari ini")
        val record = existing ?: newAttendance(worker.id, now)
        val time = now.toLocalTime()
        val second = time.toSecondOfDay()
        if (direction == "in") {
            record.timeIn = time.format(TIME)
            record.shiftInId = shift.id
            record.statusIn = if (second <= LocalTime.parse(shift.startTime).toSecondOfDay()) "1" else "2"
        } else {
            val end = LocalTime.parse(shift.endTime).toSecondOfDay()
            record.timeOut = time.format(TIME)
            record.shiftOutId = shift.id
            record.statusOut = when {
                second < end -> "2"
                second <= end + OUT_ON_TIME_MINUTES * 60 -> "1"
                else -> "3"
            }
        }
        record.updatedAt = now.format(StubState.STAMP)
        return success(if (existing == null) 201 else 200)
    }

    private fun newAttendance(workerId: Int, now: LocalDateTime): Attendance {
        val record = Attendance(
            id = StubState.nextId(state.attendances.map { it.id }), workerId = workerId,
            tanggal = now.toLocalDate().toString(),
            createdAt = now.format(StubState.STAMP), updatedAt = now.format(StubState.STAMP)
        )
        state.attendances.add(record)
        return record
    }

    /** The worker's records, newest day first; the query's "time" (the app sends "now") changes nothing. */
    private fun attendanceHistory(r: Request): Reply {
        val workerId = r.query["worker_id"]?.toIntOrNull()
        val records = state.attendances.filter { it.workerId == workerId }
            .sortedWith(compareByDescending<Attendance> { it.tanggal }.thenByDescending { it.id })
        return page(records, r) { a ->
            val type = state.paidLeaveType(a.typePaidLeaveId)
            val worker = state.worker(a.workerId)
            mapOf(
                "id" to a.id, "worker_id" to a.workerId, "tanggal" to a.tanggal, "in" to a.timeIn, "out" to a.timeOut,
                "status_in" to a.statusIn, "status_out" to a.statusOut, "description" to a.description,
                "created_at" to a.createdAt, "updated_at" to a.updatedAt,
                "shift_in_id" to a.shiftInId, "shift_out_id" to a.shiftOutId,
                "shift_in" to state.shift(a.shiftInId)?.let(::shiftJson),
                "shift_out" to state.shift(a.shiftOutId)?.let(::shiftJson),
                "worker" to worker?.let { mapOf("id" to it.id, "nama" to it.nama, "foto" to url(r, it.foto), "annual_leave" to it.annualLeave) },
                "type_paid_leave_id" to a.typePaidLeaveId,
                "type_paid_leave" to type?.let { mapOf("id" to it.id, "jenis" to it.jenis, "abbreviation" to it.abbreviation) }
            )
        }
    }

    /** The note of one record; 422 without a description or when worker_id is not the record's. */
    private fun updateDescription(r: Request, id: String): Reply {
        val record = state.attendances.firstOrNull { it.id == id.toIntOrNull() } ?: return fail(404, "Presensi tidak ditemukan")
        val description = r.field("description") ?: return fail(422, "Keterangan wajib diisi")
        if (r.field("worker_id")?.toIntOrNull() != record.workerId) return fail(422, "Presensi bukan milik pegawai ini")
        record.description = description
        record.updatedAt = state.now().format(StubState.STAMP)
        return success()
    }

    /** Today's record as a paid-leave day (annual leave is not touched here); 422 if today has one already. */
    private fun attendPaidLeave(r: Request): Reply {
        val worker = state.worker(r.field("worker_id")?.toIntOrNull()) ?: return fail(422, "Pegawai tidak ditemukan")
        val type = state.paidLeaveType(r.field("type_paid_leave_id")?.toIntOrNull()) ?: return fail(422, "Jenis cuti tidak ditemukan")
        val now = state.now()
        if (state.attendances.any { it.workerId == worker.id && it.tanggal == now.toLocalDate().toString() }) {
            return fail(422, "Sudah ada presensi hari ini")
        }
        newAttendance(worker.id, now).typePaidLeaveId = type.id
        return success(201)
    }

    // ---- Paid leave ----

    private fun paidLeaveTypes() = json(200, mapOf("data" to state.paidLeaveTypes.map {
        mapOf("id" to it.id, "jenis" to it.jenis, "abbreviation" to it.abbreviation, "use_annual_leave" to it.useAnnualLeave)
    }))

    /** The worker's requests, newest request first. */
    private fun paidLeaves(r: Request): Reply {
        val workerId = r.query["worker_id"]?.toIntOrNull()
        val requests = state.paidLeaves.filter { it.workerId == workerId }.sortedByDescending { it.id }
        return page(requests, r) { l ->
            val type = state.paidLeaveType(l.typePaidLeaveId)
            mapOf(
                "id" to l.id, "worker_id" to l.workerId, "type_paid_leave_id" to l.typePaidLeaveId.toString(),
                "note" to l.note, "date_start" to l.dateStart, "date_end" to l.dateEnd, "photo" to url(r, l.photo),
                "annual_leave" to l.annualLeave, "created_at" to l.createdAt, "updated_at" to l.updatedAt,
                "type_paid_leave" to type?.let { mapOf("id" to it.id, "jenis" to it.jenis, "use_annual_leave" to it.useAnnualLeave) },
                "worker" to state.worker(l.workerId)?.let { mapOf("id" to it.id, "nama" to it.nama) }
            )
        }
    }

    /**
     * Multipart: file "photo"; text worker_id, note (may be empty), type_paid_leave_id, date_start,
     * date_end ("yyyy-MM-dd"). A type that uses annual leave takes date_end - date_start + 1 days from
     * the worker's annual leave, 422 when fewer are left. 201 when stored.
     */
    private fun requestPaidLeave(r: Request): Reply {
        val parts = Multipart.parse(r.contentType, r.body) ?: return fail(422, "Data tidak lengkap")
        val photo = parts["photo"]?.takeIf { it.fileName != null } ?: return fail(422, "Foto wajib diunggah")
        val text = { name: String -> parts[name]?.takeIf { it.fileName == null }?.text }
        val note = text("note") ?: return fail(422, "note wajib diisi")
        val worker = state.worker(text("worker_id")?.trim()?.toIntOrNull()) ?: return fail(422, "Pegawai tidak ditemukan")
        val type = state.paidLeaveType(text("type_paid_leave_id")?.trim()?.toIntOrNull()) ?: return fail(422, "Jenis cuti tidak ditemukan")
        val start = text("date_start")?.let(::parseDate) ?: return fail(422, "date_start wajib diisi (yyyy-MM-dd)")
        val end = text("date_end")?.let(::parseDate) ?: return fail(422, "date_end wajib diisi (yyyy-MM-dd)")
        if (end.isBefore(start)) return fail(422, "date_end sebelum date_start")
        val days = ChronoUnit.DAYS.between(start, end).toInt() + 1
        if (type.useAnnualLeave == 1) {
            if (days > worker.annualLeave) return fail(422, "Sisa cuti tahunan anda tidak mencukupi")
            worker.annualLeave -= days
        }
        val id = StubState.nextId(state.paidLeaves.map { it.id })
        val stamp = state.now().format(StubState.STAMP)
        state.paidLeaves.add(PaidLeave(
            id = id, workerId = worker.id, typePaidLeaveId = type.id, note = note,
            dateStart = start.toString(), dateEnd = end.toString(),
            photo = state.storeFile("paid-leave-$id", photo.fileName, photo.contentType, photo.bytes),
            annualLeave = worker.annualLeave, createdAt = stamp, updatedAt = stamp
        ))
        return success(201)
    }

    // ---- Visits ----

    private fun taskTypes() = json(200, mapOf("data" to state.taskTypes.map { mapOf("id" to it.id, "jenis" to it.jenis) }))

    /** The worker's visits, latest visit date and time first. */
    private fun visits(r: Request): Reply {
        val workerId = r.query["worker_id"]?.toIntOrNull()
        val list = state.visits.filter { it.workerId == workerId }
            .sortedWith(compareByDescending<Visit> { it.tanggal }.thenByDescending { it.time }.thenByDescending { it.id })
        return page(list, r) { v ->
            mapOf(
                "id" to v.id, "worker_id" to v.workerId, "task_type_id" to v.taskTypeId,
                "task_type" to state.taskType(v.taskTypeId)?.let { mapOf("id" to it.id, "jenis" to it.jenis) },
                "tanggal" to v.tanggal, "time" to v.time, "tujuan" to v.tujuan, "notulen" to v.notulen,
                "latitude" to v.latitude, "longitude" to v.longitude,
                "foto" to url(r, v.foto), "foto1" to url(r, v.foto1), "foto2" to url(r, v.foto2),
                "created_at" to v.createdAt, "updated_at" to v.updatedAt
            )
        }
    }

    private val visitFields = listOf("worker_id", "tanggal", "task_type_id", "time", "latitude", "longitude", "tujuan", "notulen")

    /** JSON VisitPost; every field required and not blank. 201 when stored. */
    private fun createVisit(r: Request): Reply {
        val values = visitFields.associateWith { r.field(it)?.trim() }
        values.entries.firstOrNull { it.value.isNullOrEmpty() }?.let { return fail(422, "${it.key} wajib diisi") }
        val visit = Visit(id = StubState.nextId(state.visits.map { it.id }))
        applyVisitFields(visit, values, null)?.let { return it }
        visit.createdAt = state.now().format(StubState.STAMP)
        visit.updatedAt = visit.createdAt
        state.visits.add(visit)
        return success(201)
    }

    /**
     * Multipart: files foto, foto1, foto2 (all three required); the text parts are the visit's own
     * values and update it, except a part whose text is "null" or blank, which leaves the field.
     * worker_id, when sent, must be the visit's worker.
     */
    private fun uploadVisit(r: Request, id: String): Reply {
        val visit = state.visits.firstOrNull { it.id == id.toIntOrNull() } ?: return fail(404, "Kunjungan tidak ditemukan")
        val parts = Multipart.parse(r.contentType, r.body) ?: return fail(422, "Data tidak lengkap")
        val photos = listOf("foto", "foto1", "foto2").map { name ->
            parts[name]?.takeIf { it.fileName != null } ?: return fail(422, "$name wajib diunggah")
        }
        val values = visitFields.associateWith { name ->
            parts[name]?.takeIf { it.fileName == null }?.text?.trim()?.takeUnless { it.isEmpty() || it == "null" }
        }
        applyVisitFields(visit, values, visit.workerId)?.let { return it }
        val stored = photos.map { state.storeFile("visit-${visit.id}-${it.name}", it.fileName, it.contentType, it.bytes) }
        listOf(visit.foto, visit.foto1, visit.foto2).forEach(state::removeFile)
        visit.foto = stored[0]
        visit.foto1 = stored[1]
        visit.foto2 = stored[2]
        visit.updatedAt = state.now().format(StubState.STAMP)
        return success()
    }

    /**
     * Checks every non-null value first, then sets them all; returns a 422 reply (and changes
     * nothing) on a bad one. [ownerId] non-null: worker_id must equal it.
     */
    private fun applyVisitFields(visit: Visit, values: Map<String, String?>, ownerId: Int?): Reply? {
        val workerId = values["worker_id"]?.let { v -> state.worker(v.toIntOrNull())?.id ?: return fail(422, "Pegawai tidak ditemukan") }
        if (ownerId != null && workerId != null && workerId != ownerId) return fail(422, "Kunjungan bukan milik pegawai ini")
        val taskTypeId = values["task_type_id"]?.let { v -> state.taskType(v.toIntOrNull())?.id ?: return fail(422, "Jenis tugas tidak ditemukan") }
        val date = values["tanggal"]?.let { v -> parseDate(v) ?: return fail(422, "tanggal tidak valid") }
        val time = values["time"]?.let { v -> parseTime(v) ?: return fail(422, "time tidak valid") }
        values["latitude"]?.let { if (it.toDoubleOrNull() == null) return fail(422, "latitude tidak valid") }
        values["longitude"]?.let { if (it.toDoubleOrNull() == null) return fail(422, "longitude tidak valid") }
        workerId?.let { visit.workerId = it }
        taskTypeId?.let { visit.taskTypeId = it }
        date?.let { visit.tanggal = it.toString() }
        time?.let { visit.time = it.format(TIME) }
        values["latitude"]?.let { visit.latitude = it }
        values["longitude"]?.let { visit.longitude = it }
        values["tujuan"]?.let { visit.tujuan = it }
        values["notulen"]?.let { visit.notulen = it }
        return null
    }

    /** 422 when the report is blank or the visit's date is more than 2 days before today. */
    private fun updateReport(r: Request, id: String): Reply {
        val visit = state.visits.firstOrNull { it.id == id.toIntOrNull() } ?: return fail(404, "Kunjungan tidak ditemukan")
        val notulen = r.field("notulen")?.takeIf { it.isNotBlank() } ?: return fail(422, "Notulen tidak boleh kosong")
        val date = parseDate(visit.tanggal)
        if (date != null && ChronoUnit.DAYS.between(date, state.now().toLocalDate()) > 2) {
            return fail(422, "Sudah lebih dari 2 hari")
        }
        visit.notulen = notulen
        visit.updatedAt = state.now().format(StubState.STAMP)
        return success()
    }

    // ---- Files and helpers ----

    private fun file(name: String): Reply {
        val stored = state.files[name] ?: return fail(404, "File tidak ditemukan")
        val type = when (name.substringAfterLast('.', "").lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> stored.contentType?.takeUnless { '*' in it } ?: "application/octet-stream"
        }
        return Reply(200, stored.bytes, type)
    }

    /** A stored path ("files/x.png") as a URL on this server; absolute URLs pass unchanged. */
    private fun url(r: Request, path: String?): String? = when {
        path.isNullOrEmpty() -> null
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> r.baseUrl + path.trimStart('/')
    }

    /** Page "page" (1-based, default 1) of [PAGE_SIZE]: {"data": [...], "last_page": n, "status": "success"}. */
    private fun <T> page(items: List<T>, r: Request, toJson: (T) -> Map<String, Any?>): Reply {
        val page = r.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
        val lastPage = maxOf(1, (items.size + PAGE_SIZE - 1) / PAGE_SIZE)
        val slice = items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return json(200, mapOf("data" to slice.map(toJson), "last_page" to lastPage, "status" to "success"))
    }

    private fun parseDate(text: String): LocalDate? = runCatching { LocalDate.parse(text.trim(), LENIENT_DATE) }.getOrNull()

    private fun parseTime(text: String): LocalTime? = runCatching { LocalTime.parse(text.trim(), LENIENT_TIME) }.getOrNull()
}

/**
 * multipart/form-data read by hand, on bytes. A part with a filename is a file; any other is a text
 * field (whatever its Content-Type: the app sends "multipart/from-data").
 */
internal object Multipart {

    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
        val text: String get() = String(bytes, Charsets.UTF_8)
    }

    /** Parts by name (the last wins), or null when the body is not well-formed multipart. */
    fun parse(contentType: String?, body: ByteArray): Map<String, Part>? {
        if (contentType == null || !contentType.trim().startsWith("multipart/", ignoreCase = true)) return null
        val boundary = params(contentType)["boundary"]?.takeIf { it.isNotEmpty() } ?: return null
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val nextDelimiter = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
        val crlf = "\r\n".toByteArray()
        val parts = linkedMapOf<String, Part>()
        var pos = indexOf(body, delimiter, 0)
        if (pos < 0) return null
        while (true) {
            pos += delimiter.size
            if (pos + 1 < body.size && body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) return parts
            pos = indexOf(body, crlf, pos).takeIf { it >= 0 }?.plus(2) ?: return null
            val headerEnd = if (startsWith(body, crlf, pos)) pos else indexOf(body, "\r\n\r\n".toByteArray(), pos).takeIf { it >= 0 } ?: return null
            val headers = String(body, pos, headerEnd - pos, Charsets.UTF_8).split("\r\n").filter { it.isNotEmpty() }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':', "").trim() }
            val contentStart = if (headerEnd == pos) pos + 2 else headerEnd + 4
            val contentEnd = indexOf(body, nextDelimiter, contentStart).takeIf { it >= 0 } ?: return null
            val disposition = params(headers["content-disposition"] ?: "")
            disposition["name"]?.let { name ->
                parts[name] = Part(name, disposition["filename"], headers["content-type"], body.copyOfRange(contentStart, contentEnd))
            }
            pos = contentEnd + 2
        }
    }

    /** `type; a=b; c="d;e"` -> {a: b, c: d;e}, keys lower-cased. */
    private fun params(header: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val pieces = mutableListOf<String>()
        val current = StringBuilder()
        var quoted = false
        var i = 0
        while (i < header.length) {
            val c = header[i]
            when {
                c == '\\' && quoted && i + 1 < header.length -> { current.append(c).append(header[i + 1]); i++ }
                c == '"' -> { quoted = !quoted; current.append(c) }
                c == ';' && !quoted -> { pieces += current.toString(); current.clear() }
                else -> current.append(c)
            }
            i++
        }
        pieces += current.toString()
        for (piece in pieces.drop(1)) {
            val key = piece.substringBefore('=').trim().lowercase()
            var value = piece.substringAfter('=', "").trim()
            if (value.length >= 2 && value.startsWith('"') && value.endsWith('"')) {
                value = value.substring(1, value.length - 1).replace("\\\"", "\"").replace("\\\\", "\\")
            }
            if (key.isNotEmpty()) result[key] = value
        }
        return result
    }

    private fun startsWith(data: ByteArray, prefix: ByteArray, at: Int): Boolean =
        at + prefix.size <= data.size && prefix.indices.all { data[at + it] == prefix[it] }

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        var i = from
        while (i <= data.size - target.size) {
            if (startsWith(data, target, i)) return i
            i++
        }
        return -1
    }
}
