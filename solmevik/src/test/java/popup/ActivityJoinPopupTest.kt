/*
 * Shows the activity pop-up over a bare activity with a signed-in user and checks that it dims the
 * window. It then taps the pop-up's picture and checks that a resource page starts with the
 * resource id and that the window's alpha is back to full.
 */
package popup

import android.app.Activity
import app.user.UserManager
import com.solmevik.discover.model.ActivityJoinBean
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solmevik.testing.pointARouterAt

/** The study activity pop-up (nothing in the app shows it; here a bare activity does). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ActivityJoinPopupTest {
    @Before
    fun signIn() {
        // pointARouterAt runs before the token is set. signOut clears the user afterwards, so no
        // test inherits a sign-in.
        pointARouterAt()
        UserManager.setToken("t-1")
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun dimsThePageAndItsPictureOpensTheActivitysResource() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pop = ActivityJoinPopup(host, host.window.decorView)
        pop.setActivityJoin(ActivityJoinBean(picture_frame = "http://127.0.0.1:1/act.png", resource_id = "401", resource_type = 14))
        pop.show()
        assertEquals(0.3f, host.window.attributes.alpha)

        pop.onPointClick(host.window.decorView)
        // The started activity is not there at once after the click, so it is polled for.
        val opened = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("401", opened.getStringExtra("params_resource_id"))
        assertEquals(1f, host.window.attributes.alpha)
    }
}
