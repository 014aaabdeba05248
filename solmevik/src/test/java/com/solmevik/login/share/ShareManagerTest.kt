/*
 * Exercises the share service at the /login/shareService route, and ShareManager directly. One
 * test signs in, shares an e-book link and expects result 1, then expects the user's score on the
 * server to read 121. Another feeds two WeChat results in a row and expects only the first, a
 * failure reported as 0 with a toast. The last test checks which content type createShareContent
 * builds from a ShareParams carrying a link, a picture URL or only a bitmap.
 */
package com.solmevik.login.share

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import app.user.UserManager
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.waitFor
import com.solmevik.testing.waitForValue
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The share service (route /login/shareService), as the settings' logout, the my tab and the e-book pages find it. */
@RunWith(RobolectricTestRunner::class)
class ShareManagerTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    /** A signed-in user's share: the stand-in share reports it done, and the server adds the share's point. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aDoneShareAddsTheSharePoint() {
        // The case in the doc comment needs a signed-in user, so the test signs in through the
        // login screen first and clears the user in finally.
        signInThroughLoginScreen()
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val service = ARouter.getInstance().build("/login/shareService").navigation() as ShareSrevice
            val results = ArrayList<Int>()
            // The callback receives an Int result, 1 for a done share here, and the wait below
            // ends as soon as any result arrives.
            service.shareAddScore("ebook", activity, ShareParams().apply { webUrl = server.baseUrl() + "/share/ebook/" }) { results.add(it) }
            waitFor { results.isNotEmpty() }
            assertEquals(listOf(1), results)
            // The point arrives asynchronously, so the info endpoint is read again and again until
            // its JSON contains a score of 121.
            waitForValue { java.net.URL(server.baseUrl() + "/api/mobile/student/info/").readText().takeIf { "\"score\":121" in it } }
        } finally {
            UserManager.clearUserInfo()
        }
    }

    @Test
    fun aShareThatFailsIsReportedOnceWithItsToast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = ARouter.getInstance().build("/login/shareService").navigation() as ShareSrevice
        val results = ArrayList<Int>()
        // There is no sign-in here, and the share's outcome is fed in by hand through
        // sendWxAuthResult.
        service.shareAddScore("ebook", activity, ShareParams().apply { webUrl = "http://127.0.0.1/page" }) { results.add(it) }

        // A failure followed by a success: only the first result reaches the callback, as 0, with
        // the failure toast. The looper is idled after each result so that posted work runs.
        ShareManager.sendWxAuthResult(false)
        shadowOf(Looper.getMainLooper()).idle()
        ShareManager.sendWxAuthResult(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), results)
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLinkGoesBeforeAPictureAndAPictureBeforeABitmap() {
        val manager = ShareManager()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // With a web URL set, the content is a link that carries the URL, uses the image URL as
        // its picture and has the WeChat circle share type, even though a bitmap is also given.
        val link = manager.createShareContent(ShareParams().apply {
            title = "t"; webUrl = "http://127.0.0.1/page"; imageUrl = "http://127.0.0.1/p.png"; imageBitmap = bitmap
        })
        assertEquals("http://127.0.0.1/page", link.url)
        assertEquals("http://127.0.0.1/p.png", link.imageUrl)
        assertEquals(ShareConstants.typeWeixinCircle, link.shareType)

        // Without a URL, an image URL gives ShareImageContent, and with only a bitmap the result
        // is ShareBitmapContent.
        val picture = manager.createShareContent(ShareParams().apply { imageUrl = "http://127.0.0.1/p.png"; imageBitmap = bitmap })
        assertTrue(picture is ShareImageContent)
        assertEquals("http://127.0.0.1/p.png", picture.image)
        assertTrue(manager.createShareContent(ShareParams().apply { imageBitmap = bitmap }) is ShareBitmapContent)
    }
}
