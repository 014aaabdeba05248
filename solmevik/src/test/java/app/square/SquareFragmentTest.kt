/*
 * Adds SquareFragment to a FragmentActivity, then detaches, re-attaches and removes it. After each
 * step it checks whether the fragment is registered on the default EventBus. Every transaction
 * uses commitNow, so each lifecycle change finishes before the assertion that follows. A user is
 * saved before each test and cleared afterwards, so the fragment always starts with someone signed
 * in.
 */
package app.square

import androidx.fragment.app.FragmentActivity
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The square tab hears logins while its view lives, and a view made again registers it again. */
@RunWith(RobolectricTestRunner::class)
class SquareFragmentTest {

    @Before
    fun signIn() = UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))

    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun theSquareListensOnlyWhileItsViewLives() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val square = SquareFragment()
        val fragments = host.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, square).commitNow()
        assertTrue(EventBus.getDefault().isRegistered(square))
        // Detaching destroys the fragment's view but keeps the fragment. Unregistering here shows
        // that registration follows the view, not the fragment.
        fragments.beginTransaction().detach(square).commitNow()
        assertFalse(EventBus.getDefault().isRegistered(square))
        // Attaching builds a new view, and that new view must register the same fragment again.
        fragments.beginTransaction().attach(square).commitNow()
        assertTrue(EventBus.getDefault().isRegistered(square))
        // Removal ends both the view and the fragment, and the fragment stays unregistered.
        fragments.beginTransaction().remove(square).commitNow()
        assertFalse(EventBus.getDefault().isRegistered(square))
    }
}
