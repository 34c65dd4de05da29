/*
 * Opens the feedback route on a plain host activity and submits text made only of spaces, checking
 * that the screen answers with its empty-feedback toast and not a submission.
 */
package com.torsato.mgxk.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evnotro.lon.utils.FragmentRouter
import com.torsato.about.AppStart
import com.torsato.about.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class FeedbackTest {
    @Test
    fun emptyFeedbackIsRefused() {
        AppStart.awaitRouter()
        val host = AppStart.onMain { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
        AppStart.onMain { FragmentRouter.activity = host }
        AppStart.showFragment("/module_flavors/feedback")
        // single() fails if the route did not add exactly one feedback fragment.
        val root = AppStart.onMain { host.supportFragmentManager.fragments.filterIsInstance<MgxkFeedbackFragment>().single().requireView() }
        AppStart.onMain {
            // Three spaces are not empty, so the expected toast shows the screen treats
            // whitespace-only text as empty.
            root.findViewById<TextView>(R.id.edit_suggest).text = "   "
            root.findViewById<View>(R.id.tv_submit).performClick()
        }
        assertEquals(host.getString(R.string.mgxk_feedback_empty), ShadowToast.getTextOfLatestToast())
    }
}
