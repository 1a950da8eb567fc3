package id.my.okisulton.saptosari

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import id.my.okisulton.saptosari.stub.ApiStubServer
import id.my.okisulton.saptosari.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Starts the app with Robolectric as its host (README, "Start the app"; not in the default test
 * run): the API stub server, then SplashActivity as the launcher intent would, with the main
 * looper running as on a phone, following each screen the app opens. Prints the screen that shows
 * and the texts of its visible views; where NATIVE graphics run (the pom's profile turns them on
 * for this class on x86_64), it also writes the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = ApiStubServer.start()
        System.setProperty("saptosari.api.url", server.url)
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
            val application = shadowOf(RuntimeEnvironment.getApplication())
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                val next = application.nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(screen, next).setup().get()
            }
            println("Screen: ${activity.javaClass.simpleName}")
            printTexts(activity.window.decorView)
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") writePng(activity.window.decorView)
        } finally {
            server.stop()
        }
    }

    private fun writePng(view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextInputLayout -> view.hint?.let { println("  [${it}]") }
            is TextView -> {
                if (view.text.isNotBlank()) println("  ${view.text}")
                else if (view.parent?.parent !is TextInputLayout) view.hint?.let { println("  [${it}]") }
            }
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
