package id.my.okisulton.saptosari

import android.app.Activity
import android.os.Looper
import id.my.okisulton.saptosari.stub.ApiStubServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The API stub server that every test talks to, started once and reset to its seed by [fresh]. */
object TestServer {
    val server: ApiStubServer by lazy {
        ApiStubServer.start().also { System.setProperty("saptosari.api.url", it.url) }
    }

    fun fresh(): ApiStubServer = server.also { it.reset() }
}

/** Runs the main looper until [done] holds, while the server's answers arrive on other threads. */
fun waitUntil(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** Waits until a toast with [text] shows. */
fun waitForToast(text: String) = waitUntil("toast \"$text\"") { ShadowToast.showedToast(text) }

/** The next screen the app started, as a running activity. */
fun <T : Activity> nextScreen(type: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("No screen was started")
    if (intent.component?.className != type.name) fail("Started ${intent.component?.className}, not ${type.name}")
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Stores a logged-in session for the seeded worker 1, as LoginActivity does. */
fun logIn(workerId: String = "1") {
    val prefs = id.my.okisulton.saptosari.misc.PreferencesHelper(RuntimeEnvironment.getApplication())
    prefs.put("PREF_IS_LOGIN", true)
    prefs.put("PREF_WORKER_ID", workerId)
}


/** A [width]x[height] JPEG in a temp file, as a camera or gallery would give, with EXIF [orientation]. */
fun pictureFile(width: Int, height: Int, orientation: Int = android.media.ExifInterface.ORIENTATION_NORMAL): java.io.File {
    val file = java.io.File.createTempFile("picture", ".jpg").apply { deleteOnExit() }
    javax.imageio.ImageIO.write(java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file)
    android.media.ExifInterface(file.path).apply { setAttribute(android.media.ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
    return file
}

/** A .jpg file that holds no picture; the decoder then answers null, as a phone's does. */
fun unreadablePictureFile(): java.io.File {
    org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false)
    return java.io.File.createTempFile("note", ".jpg").apply { deleteOnExit(); writeText("not a picture") }
}

/** Answers the gallery request that [activity] has just made with [file]. */
fun pickPicture(activity: Activity, file: java.io.File) {
    val request = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("No picture was asked for")
    if (request.intent.action != android.content.Intent.ACTION_GET_CONTENT) fail("Asked with ${request.intent.action}")
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The size of a stored JPEG upload: width to height. */
fun jpegSize(bytes: ByteArray): Pair<Int, Int> {
    if (bytes.size < 2 || bytes[0] != 0xFF.toByte() || bytes[1] != 0xD8.toByte()) fail("Not a JPEG")
    val image = javax.imageio.ImageIO.read(bytes.inputStream()) ?: throw AssertionError("Not an image")
    return image.width to image.height
}

/** Picks row [position] of an exposed dropdown as a tap in its list would. */
fun pick(dropdown: android.widget.AutoCompleteTextView, position: Int) {
    dropdown.showDropDown()
    shadowOf(Looper.getMainLooper()).idle()
    dropdown.listSelection = position
    dropdown.performCompletion()
}

/**
 * Starts [type] while the API stub server holds its answers and runs [away] on it before letting
 * them in; gives the screen and the adapter that the list [listId] had after the first start.
 */
fun <T : Activity> startWhileAnswersWait(type: Class<T>, listId: Int, away: org.robolectric.android.controller.ActivityController<T>.() -> Unit) =
    synchronized(TestServer.server.state) {
        val screen = Robolectric.buildActivity(type).setup()
        val first = screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(listId).adapter!!
        screen.away()
        screen to first
    }

/** Whether [activity] still shows its loading dialog. */
fun loadingShown(activity: androidx.fragment.app.FragmentActivity) =
    activity.supportFragmentManager.findFragmentByTag("LoadingFragment") != null
