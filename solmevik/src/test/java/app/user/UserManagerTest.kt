/*
 * Checks UserManager's sign-in state before a save, after it and after a clear. After the save,
 * isLogin is true and userId and token come from the saved UserInfo. After clearUserInfo,
 * getUserInfo returns null and getUserId returns an empty string, not null.
 */
package app.user

import com.solmevik.commonbusiness.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    @Test
    fun loginAnswerSignsInUntilCleared() {
        // This first check needs no user saved when the test starts.
        assertFalse(UserManager.isLogin())
        UserManager.saveUserInfo(UserInfo(id = "7", user_id = "42", name = "Ann", token = "t-1"))
        assertTrue(UserManager.isLogin())
        assertEquals("42", UserManager.userId)
        assertEquals("t-1", UserManager.token)

        UserManager.clearUserInfo()
        assertFalse(UserManager.isLogin())
        assertNull(UserManager.getUserInfo())
        assertEquals("", UserManager.getUserId())
    }
}
