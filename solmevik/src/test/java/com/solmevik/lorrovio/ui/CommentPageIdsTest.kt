/*
 * Opens CommentListActivity for two posts against the StandInServerRule server and checks what it
 * shows and what a sent comment brings back. For post 802 it checks the title, the first recording
 * row's number, and the success popup after the publish screen returns RESULT_OK. For post 801 it
 * taps reply on the first comment row, expects PublishingDynamicsCommentActivity, and expects the
 * same popup on return. Setup points ARouter and sets a token, and teardown clears the token.
 */
package com.solmevik.lorrovio.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.user.UserManager
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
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
import com.solmevik.testing.pointARouterAt

/** The comment page reads its title, recording rows and success window through the id tables' numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CommentPageIdsTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        pointARouterAt()
        UserManager.setToken("token-1")
    }

    @After
    fun stop() {
        UserManager.setToken(null)
    }

    @Test
    fun aFollowUpPostsCommentPageShowsItsTitleRecordingRowsAndTheSentWindow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentListActivity::class.java)
            .putExtra("intent_plan_dynamic_id", "802")
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        // The title is read from the middle text of commonTitle.
        assertEquals("评论", activity.inflater.commonTitle.middle_text)

        // Both the comment fragment and its binding may still be null at first, so the test waits
        // until the image list has at least one item.
        val records = waitFor { activity.commendListFragment?.binding?.imgRcy?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The list is measured at an exact 1080-pixel width and laid out by hand so that it has
        // children to read. The first row's number label reads 1.
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        records.layout(0, 0, 1080, 2000)
        assertEquals("1", records.getChildAt(0).findViewById<TextView>(app.res2.ViewIds.tvNum).text.toString())

        // Publishing starts a screen for a result. Answering it with RESULT_OK and no data must
        // make the activity show the success popup window.
        activity.inflater.publishComment.performClick()
        val sent = waitFor { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null)
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("评论提交成功", window.contentView.findViewById<TextView>(app.res2.ViewIds.tvCommentSuccess).text.toString())
    }

    @Test
    fun aReplySentFromACommentRowComesBackToTheListWithTheSentWindow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentListActivity::class.java)
            .putExtra("intent_plan_dynamic_id", "801")
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        val fragment = activity.commendListFragment!!
        // Waits until the adapter has data, then takes the list view.
        val list = waitFor { fragment.recycler_view.takeIf { fragment.adapter?.data?.isNotEmpty() == true } }
        // The layout is done by hand so that the view holder at position 1 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        // Row 0 is the post; the comment follows it.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(app.res2.ViewIds.tvReply).performClick()
        // The reply must open PublishingDynamicsCommentActivity for a result, and RESULT_OK brings
        // back the same popup as a new comment does.
        val sent = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(PublishingDynamicsCommentActivity::class.java.name, sent.intent.component!!.className)
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null)
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("评论提交成功", window.contentView.findViewById<TextView>(app.res2.ViewIds.tvCommentSuccess).text.toString())
    }
}
