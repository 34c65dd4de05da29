/*
 * Robolectric tests for the "me" section. They cover the profile page logged out and logged in,
 * the device information list and its detail route, and the contact page's image save. open builds
 * a fresh visible host for each route, points FragmentRouter at it and returns the single fragment
 * of the requested type. Answer records are seeded through DatabaseHolder before the page opens,
 * because the page reads its statistics when it loads. logout runs after every test so a saved
 * user does not reach other tests.
 */
package com.torsato.mgxk.fragment

import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evnotro.lon.utils.FragmentRouter
import com.torsato.about.AppStart
import com.torsato.about.R
import com.torsato.app.utils.DatabaseHolder
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.app.utils.DeviceInfoCollector
import com.torsato.app.utils.SpUtils
import com.torsato.mgxk.entity.UserInfoEntity
import com.torsato.mgxk.session.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// MgxkIdxAct cannot be created while ImmersionBar's tag stays hidden: a plain activity hosts the routes (NOTES).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class MeScreensTest {

    private lateinit var host: AppCompatActivity

    /**
     * Inline and reified so filterIsInstance<F> can check the runtime type. single() fails unless
     * exactly one such fragment was added.
     */
    private inline fun <reified F : Fragment> open(route: String, params: Map<String, Any> = mapOf()): F {
        AppStart.awaitRouter()
        // visible() attaches the activity's window, so the opened screens are laid out and the
        // detail list below can show rows.
        host = AppStart.onMain { Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get() }
        AppStart.onMain { FragmentRouter.activity = host }
        AppStart.showFragment(route, params)
        return AppStart.onMain { host.supportFragmentManager.fragments.filterIsInstance<F>().single() }
    }

    /**
     * Reads a TextView's text from the fragment's view, so it must be called on the main thread
     * through AppStart.onMain.
     */
    private fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    @After
    fun logout() = UserSession.logout()

    @Test
    fun loggedOutMePageShowsTheLoginEntry() {
        val me = open<MgxkMeFragment>("/module_flavors/me")
        assertEquals(host.getString(R.string.mgxk_me_tap_login), AppStart.onMain { me.text(R.id.tvWelcome) })
        assertEquals(View.GONE, AppStart.onMain { me.requireView().findViewById<View>(R.id.itemLogout).visibility })
        // Tapping feedback here reaches MgxkLoginDialog, whose hidden link colour throws in onViewCreated (NOTES).
    }

    @Test
    fun storedUserSeesWelcomeAndStatsUntilLogout() {
        AppStart.awaitRouter()
        UserSession.saveUser(UserInfoEntity(name = "u", phone = "13800001234"))
        // The preference keys are hidden (all ""): with a user stored the exam subject reads as its default, so the
        // answers go straight into the record table under the subject the page reads (AnswerRecorder skips ids <= 0).
        val examId = SpUtils.getBadgeCount()
        // Three answers with two correct, all stamped now, feed the stats asserted after the page
        // opens.
        listOf(true, true, false).forEachIndexed { i, correct ->
            DatabaseHolder.getExerciseAnswerRecordDao().insert(
                ExerciseAnswerRecord(examSubjectId = examId, questionId = 10 + i, isCorrect = correct, answeredAt = System.currentTimeMillis())
            )
        }
        val me = open<MgxkMeFragment>("/module_flavors/me")

        // The stored phone 13800001234 is shown grouped 3-4-4 as "138 0000 1234".
        assertEquals("138 0000 1234", AppStart.onMain { me.text(R.id.tvWelcome) })
        // The stats load asynchronously, so this polls until the answered count reads "3".
        assertEquals("3", AppStart.waitFor({ me.text(R.id.tvStatAnswered) }) { it == "3" })
        // Two of three correct is 66.67 %, and the expected "66" means the page does not round
        // that up to 67.
        assertEquals("66", AppStart.onMain { me.text(R.id.tvStatAccuracy) })
        // All three answers fall on the same day, giving one study day.
        assertEquals(host.getString(R.string.mgxk_me_stat_days_format, 1), AppStart.onMain { me.text(R.id.tvStatStudyDays) })

        // Logging out asks for confirmation first, and idle lets the dialog show before its button
        // is pressed.
        AppStart.onMain { me.requireView().findViewById<View>(R.id.itemLogout).performClick() }
        AppStart.idle()
        AppStart.onMain {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppStart.idle()
        // After logout the welcome text returns to the login prompt and the logout item is hidden
        // again.
        assertEquals(host.getString(R.string.mgxk_me_tap_login), AppStart.onMain { me.text(R.id.tvWelcome) })
        assertEquals(View.GONE, AppStart.onMain { me.requireView().findViewById<View>(R.id.itemLogout).visibility })
    }

    @Test
    fun infoListShowsTheCategoriesAndTheDetailTheirRows() {
        val info = DeviceInfoCollector.collectInformation()
        val list = open<MgxkInformationCollectionFragment>("/module_flavors/mgxk_information_collection", mapOf("items" to info))
        // The adapter shows one row for each category returned by collectInformation, which the
        // test expects to be three.
        assertEquals(3, AppStart.onMain { list.requireView().findViewById<RecyclerView>(R.id.rv_information).adapter!!.itemCount })

        // The list's row click goes to a hidden route: the detail opens through its own route with the device rows.
        val rows = info[1].detailList
        // The detail screen gets the second category's rows directly, under "detailTitle" and
        // "detailList".
        AppStart.showFragment("/module_flavors/mgxk_information_detail", mapOf("detailTitle" to "device", "detailList" to rows))
        val detail = AppStart.onMain { host.supportFragmentManager.fragments.filterIsInstance<MgxkInformationDetailFragment>().single() }
        assertEquals("device", AppStart.onMain { detail.text(R.id.tv_title) })
        val rv = AppStart.onMain { detail.requireView().findViewById<RecyclerView>(R.id.rv_information_detail) }
        assertEquals(rows.size, AppStart.onMain { rv.adapter!!.itemCount })
        // The test waits until at least three rows are laid out, then compares only those on
        // screen.
        val shown = AppStart.waitFor({
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_des).text.toString() }
        }) { it.size >= 3 }
        // Visible rows appear in list order, so they match the first entries of the rows passed
        // in.
        assertEquals(rows.map { it.des }.take(shown.size), shown)
        // One of the visible rows holds the device's SDK level.
        assertTrue(shown.contains(android.os.Build.VERSION.SDK_INT.toString()))
    }

    // Saving inserts a row into MediaStore's pictures table whose column names are hidden: Robolectric's media
    // provider refuses that row, so no image is written and the page shows its failure message.
    @Test
    fun contactUsSaveStopsAtTheHiddenMediaColumnNames() {
        val contact = open<MgxkContactUsFragment>("/module_flavors/contact_us")
        AppStart.onMain { contact.requireView().findViewById<View>(R.id.btnCopyEmail).performClick() }
        AppStart.idle()
        // Exactly one insert was attempted, and it went to the external images table.
        assertEquals(
            listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            AppStart.onMain { shadowOf(host.contentResolver).insertStatements.map { it.uri } }
        )
        assertEquals(AppStart.onMain { host.getString(R.string.mgxk_contact_save_fail) }, ShadowToast.getTextOfLatestToast())
    }
}
