package com.solmevik.my.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import com.solmevik.commonbusiness.model.UserInfo
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.R
import com.solmevik.my.adapter.FeedTypeAdapter
import com.solmevik.my.adapter.FeedUserAdapter
import com.solmevik.resource.widget.CommonTitleLayout
import elearning.server.StandInServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch

/** The feedback list and the feedback page it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt()
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun stop() {
        UserManager.clearUserInfo()
        System.clearProperty("api.base.url")
        server.stop()
    }


    /** At a phone's size: the 我要反馈 page has its title bar on top and a touch on its 提交 sends the feedback. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun feedbackSentFromTheListHeadIsListedAndItsRowOpensItsTalk() {
        val app = RuntimeEnvironment.getApplication()
        // Feedback is sent only while a network is connected.
        val network = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        ARouter.getInstance().build("/my/FeedListActivity").navigation()
        val list = Robolectric.buildActivity(FeedListActivity::class.java, startedIntent(FeedListActivity::class.java)).setup()
        val rows = list.get().findViewById<RecyclerView>(ViewIds.rcv_feed_list).adapter as FeedUserAdapter
        waitFor { rows.data.takeIf { it.isNotEmpty() } } // the user's earlier feedback, under the head's button
        touch(list.get().headView!!.findViewById(ViewIds.tv_feed_top_sub))

        val page = Robolectric.buildActivity(FeedBackActivity::class.java, startedIntent(FeedBackActivity::class.java)).setup().get()
        val types = page.findViewById<RecyclerView>(ViewIds.rcy_feed_type).adapter as FeedTypeAdapter
        // The first type comes checked, so only the text is needed.
        waitFor { types.data.firstOrNull()?.takeIf { it.isCheck } }
        page.findViewById<EditText>(ViewIds.activity_feedback_content).setText("Audio stops")
        page.findViewById<EditText>(ViewIds.activity_feedback_phone).setText("13800000000")
        assertEquals(0, IntArray(2).also { page.findViewById<android.view.View>(ViewIds.commonTitle).getLocationInWindow(it) }[1])
        assertEquals("提交", page.findViewById<android.widget.TextView>(ViewIds.activity_feedback_submit).text.toString())
        touch(page.findViewById(ViewIds.activity_feedback_submit))
        waitFor { page.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        list.pause().resume()
        assertEquals(3, waitFor { rows.data.takeIf { it.size > 2 } }.size)

        // the row opens the feedback's talk, where a message is sent and shown on the user's side
        rows.getOnItemClickListener()!!.onItemClick(rows, list.get().window.decorView, 0)
        val talk = Robolectric.buildActivity(FeedBackListActivity::class.java, startedIntent(FeedBackListActivity::class.java)).setup().get()
        talk.binding.inputText.setText("Still stops")
        touch(talk.binding.sendButton)
        val sent = waitFor { talk.adapter.data.singleOrNull() }
        assertEquals("Still stops" to 0, sent.content to sent.itemType)
        assertEquals("", talk.binding.inputText.text.toString())
    }

    /** At a phone's size: a touch on 我要反馈's back arrow, which the page gives no action of its own, closes the page. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theFeedbackPagesBackArrowClosesIt() {
        ARouter.getInstance().build("/my/FeedListActivity").navigation()
        val list = Robolectric.buildActivity(FeedListActivity::class.java, startedIntent(FeedListActivity::class.java)).setup().get()
        // the head shows above the user's earlier feedback once it is in (until then the empty view stands alone)
        touch(waitFor { list.headView!!.findViewById<android.view.View>(ViewIds.tv_feed_top_sub).takeIf { it.isAttachedToWindow && it.width > 0 } })
        val page = Robolectric.buildActivity(FeedBackActivity::class.java, startedIntent(FeedBackActivity::class.java)).setup().get()
        touch(page.findViewById<CommonTitleLayout>(ViewIds.commonTitle).inflater.ibBack)
        assertTrue(page.isFinishing)
    }

    /** A feedback's talk at a phone's size: the picture button sends the picked picture and 发送 the text typed while it was sent, each kept by the server. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theTalksPictureButtonAndItsSendButtonSendThePictureAndTheText() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedBackListActivity::class.java).putExtra("feed_id", "1")
        val talk = Robolectric.buildActivity(FeedBackListActivity::class.java, intent).setup().get()
        touch(talk.binding.chooseImage)
        val picture = File(talk.cacheDir, "screen.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(talk).receiveResult(shadowOf(talk).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        talk.binding.inputText.setText("Still stops") // typed while the picture's send is pending
        // the talk, asked again once a message is sent, lists what the server keeps
        waitFor { talk.adapter.data.singleOrNull()?.img_attachment?.takeIf { it.contains("/static/image-") } }

        assertEquals("Still stops" to "发送", talk.binding.inputText.text.toString() to talk.binding.sendButton.text.toString())
        touch(talk.binding.sendButton)
        waitFor { talk.adapter.data.firstOrNull { it.content == "Still stops" } }
    }

    @Test
    fun feedbackWithoutTextOrWithAMalformedPhoneIsNotSent() {
        val page = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val types = page.findViewById<RecyclerView>(ViewIds.rcy_feed_type).adapter as FeedTypeAdapter
        waitFor { types.data.firstOrNull() }
        val submit = page.findViewById<android.view.View>(ViewIds.activity_feedback_submit)
        submit.performClick()
        assertEquals(page.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast())

        page.findViewById<EditText>(ViewIds.activity_feedback_content).setText("Audio stops")
        // The service phone the types come with is no mobile number.
        submit.performClick()
        assertEquals(page.getString(R.string.text_regex_phone), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }

    /** The user's feedback list at a phone's size: each row shows its own feedback's text, also two of one type. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun eachFeedbackRowShowsItsOwnText() {
        val rows = Robolectric.buildActivity(FeedListActivity::class.java).setup().get().findViewById<RecyclerView>(ViewIds.rcv_feed_list)
        val texts = waitFor { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(ViewIds.tv_feed_list_content) }.takeIf { it.size > 1 } }
        assertEquals(listOf("The video stops when the screen turns.", "The app closes when a download ends."), texts.filter { it.isShown }.map { it.text.toString() })
    }
}
