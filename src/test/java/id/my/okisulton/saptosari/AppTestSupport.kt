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

