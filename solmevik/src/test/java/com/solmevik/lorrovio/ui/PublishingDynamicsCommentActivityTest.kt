/*
 * Opens PublishingDynamicsCommentActivity in two ways and checks which tabs and labels it builds.
 * One test reaches it through its ARouter route with a plan id, a study plan resource that is
 * complete in both flags, and a review page value; the other test starts it by intent as a comment
 * on item "12". The open helper builds the activity, runs pending main-thread work, and binds the
 * page's root.
 */
package com.solmevik.lorrovio.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import app.binding4.PublishDynamicsBinding
import com.alibaba.android.arouter.launcher.ARouter
import android.view.ViewGroup
import app.binding4.PublishingDynamicsCommentBinding
import com.solmevik.lorrovio.model.StudyPlanSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The publish page, opened through its route with a plan resource, and as a comment. */
@RunWith(RobolectricTestRunner::class)
class PublishingDynamicsCommentActivityTest {
    /**
     * Idling the main looper runs work the activity posted during setup, so the pager has its
     * pages before the binding is read.
     */
    private fun open(intent: Intent): PublishingDynamicsCommentBinding {
        val activity = Robolectric.buildActivity(PublishingDynamicsCommentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return PublishingDynamicsCommentBinding.bind((activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
    }

    @Test
    fun textOnlyPageForACompletedResource() {
        // The route used below only resolves after this call.
        pointARouterAt()
        // Both completion flags set to "1", which gives the single text page checked below.
        val source = StudyPlanSource(set_is_complate = "1", audio_is_complate = "1")
        ARouter.getInstance().build("/studdyProject/PublishingDynamicsCommentActivity")
            .withString(PublishingDynamicsCommentActivity.keyStudyPlanId, "701")
            .withParcelable(PublishingDynamicsCommentActivity.keyStudyPlanResource, source)
            .withString(PublishingDynamicsCommentActivity.keyReviewCheckinPage, "3")
            .navigation(RuntimeEnvironment.getApplication())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started = app.nextStartedActivity
        // Polls for up to 10 seconds, sleeping and advancing the main looper by 50 ms each time,
        // since the route's start can be posted rather than made at once; if nothing starts, open
        // receives null.
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = app.nextStartedActivity
        }
        val binding = open(started)
        assertEquals("语音已完成", binding.completeText.text.toString())
        assertEquals(View.VISIBLE, binding.completeText.visibility)
        // One page only, so the tab strip is hidden.
        assertEquals(1, binding.pager.adapter!!.count)
        assertEquals("文字动态", binding.pager.adapter!!.getPageTitle(0))
        assertEquals(View.GONE, binding.tabLayout.visibility)
        val page = PublishDynamicsBinding.bind(binding.pager.getChildAt(0))
        // The text page hides its picture area for this resource.
        assertEquals(View.GONE, page.llPic.visibility)
    }

    @Test
    fun commentGetsTextAndVoiceTabsWithoutStatus() {
        // As a comment, the page gets a text tab and a voice tab and no completion status.
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishingDynamicsCommentActivity::class.java)
            .putExtra(PublishingDynamicsCommentActivity.keyIsPublishComment, true)
            .putExtra(PublishingDynamicsCommentActivity.keyCommentId, "12")
        val binding = open(intent)
        assertEquals(listOf("图文动态", "语音动态"), (0 until 2).map { binding.pager.adapter!!.getPageTitle(it) })
        assertEquals(View.VISIBLE, binding.tabLayout.visibility)
        assertEquals(View.GONE, binding.completeText.visibility)
    }
}
