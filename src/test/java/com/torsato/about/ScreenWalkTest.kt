package com.torsato.about

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.evnotro.lon.utils.FragmentRouter
import com.torsato.app.utils.SpUtils
import com.torsato.quiz.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The screens a user reaches from the start, on a 360 x 740 dp phone: each control and text that shows has a size, lies
 * on the screen (or in its scrolling list) and takes a touch at its centre. The launcher, the tab host and the routes
 * that the screens' own touches name stop at hidden strings (LaunchAgreementTest, MgxkHomeFragmentTest): the walk
 * opens each screen by its route in a plain host, as the tab host would, and touches what shows there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {

    private val routes = listOf(
        "home", "me", "chapter_practice", "daily_practice", "daily_practice_result", "contact_us", "feedback",
        "exam_history", "my_collection", "my_wrong_questions", "high_frequency_wrong", "mgxk_information_collection"
    ).map { "/module_flavors/$it" }

    private fun writeBank() {
        val app = RuntimeEnvironment.getApplication()
        val name = "walk.db"
        val db = Room.databaseBuilder(app, AppDatabase::class.java, File(app.filesDir, name).absolutePath).build()
        db.openHelper.writableDatabase.run {
            execSQL("INSERT INTO categories (id, name, type) VALUES (?, ?, ?)", arrayOf<Any>(1, "Law", 2))
            execSQL("INSERT INTO categories (id, name, parent_id, type) VALUES (?, ?, ?, ?)", arrayOf<Any>(2, "Chapter one", 1, 3))
            execSQL("INSERT INTO questions (id, type, question, options, answer) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>(1, 1, "Question", """{"A":"yes","B":"no"}""", "A"))
            execSQL("INSERT INTO question_category (id, category_id, question_id) VALUES (?, ?, ?)", arrayOf<Any>(1, 2, 1))
        }
        db.close()
        SpUtils.setDisplayName(name)
    }

    // Plays the main looper; the home screen's progress observer stops at its hidden table names (MgxkHomeFragmentTest).
    private fun settle() {
        repeat(10) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: IllegalArgumentException) {
                if (e.message?.startsWith("There is no table with name") != true) throw e
            }
            Thread.sleep(50)
        }
    }

    private fun scroller(v: View): View? {
        var p = v.parent
        while (p is View) {
            if (p is ScrollView || p is NestedScrollView || p is RecyclerView) return p
            p = p.parent
        }
        return null
    }

    private fun name(v: View) = (if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName) +
        ((v as? TextView)?.text?.let { " '$it'" } ?: "")

    // A press at the view's centre, then cancelled: true when the view is on the way the press takes through the
    // views (each ViewGroup keeps the child that took it), so that no other view over it catches the press.
    private fun takesTouch(root: View, v: View, at: IntArray): Boolean {
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        val firstTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        val reached = generateSequence(root) { g ->
            (g as? ViewGroup)?.let { firstTarget.get(it) }?.let { t -> t.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(t) as View }
        }.any { it === v }
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0))
        return reached
    }

    private fun faults(root: View): List<String> {
        val screen = Rect(0, 0, root.width, root.height)
        val faults = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown || v is WebView || v is Group) return
            val shows = v.hasOnClickListeners() || (v is TextView && v.text.isNotEmpty()) || (v is ImageView && v.drawable != null)
            if (shows) {
                val at = IntArray(2).also(v::getLocationOnScreen)
                val place = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
                val within = scroller(v)?.let { s -> IntArray(2).also(s::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + s.width, it[1] + s.height) } }
                when {
                    v.width == 0 || v.height == 0 -> faults += "${name(v)} is 0 px"
                    within != null && !Rect.intersects(within, place) -> Unit // scrolled away in its list
                    !screen.contains(place) -> faults += "${name(v)} lies off the screen at $place"
                    v.hasOnClickListeners() && !takesTouch(root, v, at) -> faults += "${name(v)} takes no touch"
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return faults
    }

    @Test
    fun everyControlOfTheScreensFromTheStartShowsAndTakesATouch() {
        AppStart.registerRoutes(RuntimeEnvironment.getApplication())
        writeBank()

        val faults = routes.flatMap { route ->
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
            FragmentRouter.activity = host
            FragmentRouter.lastNavigationTime = 0
            FragmentRouter.showFragment(route)
            settle()
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            (faults(host.window.decorView) + (dialog?.let { faults(it.window!!.decorView) } ?: listOf())).map { "$route: $it" }
                .also { dialog?.dismiss() }
        }
        assertEquals("", faults.joinToString("\n"))
    }
}
