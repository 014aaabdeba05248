/*
 * Runs two web-route pages under Robolectric at a phone-sized screen. The first test opens a task
 * article through ResourceNavigator and expects clicking the read check's upload button to show
 * the toast text it names and to hide the check. The second routes to the initiator brief with
 * resource id 701 and waits for its list to fill with the server's users. Each test sets a token
 * before it runs and clears the user info afterwards. routed() supplies the intent that ARouter
 * started, and each test then builds and sets up the activity from that intent.
 */
package com.solmevik.webview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.R
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.lorrovio.DynamicUser
import com.solmevik.discover.model.TaskFinishResource
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import com.solmevik.webview.business.InitiorBriefActivity
import com.solmevik.webview.business.VerifyCodeWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.pointARouterAt

/** A task's article with its read check (/web/VerifyCodeWebActivity) and a plan's initiators (/web/InitiorBriefActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class TaskArticleAndBriefPagesTest {
    /**
     * Held as a JUnit rule, so it is applied around every test method in this class.
     */
    @get:Rule val server = StandInServerRule()

    @Before
    fun signIn() {
        // Both tests navigate through ARouter, so this runs before either one builds a route.
        pointARouterAt()
        // The token stays set until signOut clears the user info after each test, so one test's
        // sign-in does not carry into the next.
        UserManager.setToken("t-1")
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    /**
     * Polls until the application has started an activity. Reading nextStartedActivity consumes
     * that intent, so each call returns the next one started.
     */
    private fun routed() = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    @Test
    fun aTaskArticleOpensWithTheCheckWhoseButtonSendsTheRead() {
        ResourceNavigator.openResource(TaskFinishResource().apply {
            // Resource type 14, flagged as a task that is not yet finished, is the case the test
            // expects to route to the read-check page built below.
            resource_type = 14; resource_id = 401; WEB_PARAMS_IS_TASK = "true"; WEB_PARAMS_TASK_FINISH = "false"
            STUDYROOM_FOLDER_ID = "5"; PARAMS_TASK_ID = "9"
        })
        val page = Robolectric.buildActivity(VerifyCodeWebActivity::class.java, routed()).setup().get()
        page.verify.uploadButton.performClick()
        // The toast follows the server's answer to the read report, so the test polls for it
        // instead of reading it at once.
        assertEquals("阅读成功", waitFor { ShadowToast.getTextOfLatestToast() })
        assertEquals(View.GONE, page.verify.root.visibility)
    }

    @Test
    fun thePlansBriefListsItsInitiators() {
        ARouter.getInstance().build("/web/InitiorBriefActivity").withString("params_resource_id", "701").navigation()
        val page = Robolectric.buildActivity(InitiorBriefActivity::class.java, routed()).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val rows = waitFor { (list.adapter as BaseQuickAdapter<DynamicUser, *>).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Ana Reader"), rows.map { it.name })
    }
}
