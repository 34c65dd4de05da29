package com.torsato.about

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.privacy.agreement.view.PrivacyAgreeView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The program's start command (not part of `mvn test`: the name matches no Surefire include):
 *   mvn -B test -Dtest=LaunchApp
 * Starts the manifest's launcher activity through the manifest's Application, agrees to the prompt as a user would,
 * plays the main looper past the splash, opens the next activity the program starts, and for each screen writes
 * target/launch-N-<screen>.png and prints the texts that show. A step the program does not get through is printed
 * with its cause, and the run ends there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    private var shots = 0

    @Test
    fun launch() {
        val app: Application = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        AppStart.awaitRouter()

        var intent: Intent? = launchIntent
        var screens = 0
        while (intent != null && screens++ < 5) {
            val activity = start(intent) ?: return
            intent = play(activity)
        }
    }

    /** Creates, starts, resumes and shows the activity the intent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity? {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("\n=== start ${type.simpleName}")
        val controller = AppStart.onMain { Robolectric.buildActivity(type, intent) }
        try {
            AppStart.onMain { controller.setup().visible() }
        } catch (e: Throwable) {
            println("!!! ${type.simpleName} did not start: $e")
            e.stackTrace.firstOrNull { it.className.startsWith("com.") || it.className.startsWith("app.") }
                ?.let { println("    at $it") }
            return null
        }
        AppStart.idle()
        return controller.get()
    }

    /** Plays one activity's screens; returns the next activity it starts, if any. */
    private fun play(activity: Activity): Intent? {
        val name = activity.javaClass.simpleName
        val dialog = AppStart.onMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        if (dialog != null) {
            shot("$name-prompt", activity, dialog)
            val prompt = find(dialog.window!!.decorView, PrivacyAgreeView::class.java)
            if (prompt != null) {
                println("--- tap the agree button")
                AppStart.onMain { prompt.agreeBtn.performClick() }
                AppStart.idle()
            }
        }
        shot(name, activity, null)
        val next = AppStart.onMain { shadowOf(activity).nextStartedActivity }
        if (next != null) return next
        // the splash: play the main looper on until the activity starts the next one (at most 10 s)
        for (i in 1..20) {
            AppStart.onMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
            val started = AppStart.onMain { shadowOf(activity).nextStartedActivity }
            if (started != null) {
                println("--- after ${i * 500} ms $name starts ${started.component?.shortClassName}")
                return started
            }
        }
        println("--- $name starts nothing more")
        return null
    }

    private fun shot(screen: String, activity: Activity, dialog: Dialog?) {
        val file = File(System.getProperty("basedir") ?: ".", "target/launch-${++shots}-$screen.png")
        AppStart.onMain {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            println("--- screen $screen:")
            texts(root).forEach { println(it) }
            if (dialog != null) {
                val top = dialog.window!!.decorView
                canvas.drawColor(Color.argb(0x99, 0, 0, 0))
                canvas.save()
                canvas.translate((root.width - top.width) / 2f, (root.height - top.height) / 2f)
                top.draw(canvas)
                canvas.restore()
                println("    (prompt)")
                texts(top).forEach { println(it) }
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("    screenshot: ${file.path}")
    }

    private fun texts(v: View, depth: Int = 1): List<String> {
        if (!v.isShown) return emptyList()
        val own = if (v is TextView && v.text.isNotBlank()) listOf("  ".repeat(depth) + v.text) else emptyList()
        val kids = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), depth + 1) } else emptyList()
        return own + kids
    }

    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }
}
