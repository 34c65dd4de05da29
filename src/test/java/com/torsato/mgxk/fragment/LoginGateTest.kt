/*
 * Checks the login gate of MgxkBaseFragment. With a user saved in UserSession, the gated action
 * runs at once and no MgxkLoginDialog is added. logout runs after each test so a stored user does
 * not reach other tests.
 */
package com.torsato.mgxk.fragment

import androidx.appcompat.app.AppCompatActivity
import com.torsato.about.AppStart
import com.torsato.mgxk.dialog.MgxkLoginDialog
import com.torsato.mgxk.entity.UserInfoEntity
import com.torsato.mgxk.session.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class LoginGateTest {

    /**
     * Exposes runWhenLoggedIn so the test can call it from outside.
     */
    class GateFragment : MgxkBaseFragment() {
        fun gate(action: () -> Unit) = runWhenLoggedIn(action)
    }

    private fun host(): Pair<AppCompatActivity, GateFragment> {
        AppStart.awaitRouter()
        return AppStart.onMain {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = GateFragment()
            // The fragment is added without a container under the tag "gate". It has no view, but
            // it is attached, so it can reach the activity's fragment manager.
            activity.supportFragmentManager.beginTransaction().add(fragment, "gate").commitNow()
            activity to fragment
        }
    }

    /**
     * Clears the user saved by the test.
     */
    @After
    fun logout() = UserSession.logout()

    @Test
    fun withAUserStoredTheGateRunsItsAction() {
        val user = UserInfoEntity(name = "u", phone = "13800000000")
        UserSession.saveUser(user)
        val (activity, fragment) = host()
        AppStart.idle()
        // The live data already holds the saved user before the gate is tried, so the gate sees a
        // logged-in session.
        assertEquals(user, UserSession.getUserLiveData().value)
        var ran = false
        AppStart.onMain { fragment.gate { ran = true } }
        AppStart.idle()
        assertTrue(ran)
        // A logged-in gate should not have added a login dialog to the activity.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MgxkLoginDialog })
    }
}
