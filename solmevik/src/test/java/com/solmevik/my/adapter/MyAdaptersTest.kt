/*
 * Renders the my module's list adapters in a real RecyclerView and checks each row's text,
 * visibility and view type. The show helper measures and lays the list out at 800 by 2000 pixels
 * so rows are bound and attached, which lets tests read them through getChildAt. Rows with
 * data-bound layouts are read back through DataBindingUtil.getBinding on the row view.
 * SchoolSourceAdapter picks its view type from resource_type, and for type 30 also from
 * detail_info's activity_type.
 */
package com.solmevik.my.adapter

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.binding3.FollowupBinding
import app.binding3.SchoolCircleBinding
import app.binding3.SchoolCircleBinding2
import app.binding3.SchoolCircleDetailBinding
import app.binding3.SchoolCircleHeadBindingImpl
import app.resource.ViewIds
import com.solmevik.my.R
import com.solmevik.my.model.CertificateBean
import com.solmevik.my.model.FeedUserBean
import com.solmevik.my.model.SchoolSourceBean
import com.solmevik.my.model.QuestionListBean.HotListBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyAdaptersTest {
    /**
     * A RecyclerView creates no children until it is measured and laid out; without both calls
     * getChildAt would return null.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        return list
    }

    @Test
    fun certificatesOfferApplyOrIssueAndTheTipByType() {
        // The two beans differ in their third, fourth and fifth arguments; the first must get the
        // product_certification text with its tip visible, the second the apply_cer2 text with its
        // tip GONE.
        val list = show(CertificateAdapter(arrayListOf(
            CertificateBean.ResultsBean("1", "Course", "1", "Good", "0"),
            CertificateBean.ResultsBean("2", "Plan", "3", null, "1"))))
        val first = list.getChildAt(0)
        val second = list.getChildAt(1)
        val res = list.context.resources
        assertEquals("Course", first.findViewById<TextView>(R.id.title).text)
        assertEquals(res.getString(R.string.product_certification), first.findViewById<TextView>(R.id.tv_apply_cer).text)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tip).visibility)
        assertEquals(res.getString(R.string.apply_cer2), second.findViewById<TextView>(R.id.tv_apply_cer).text)
        assertEquals(View.GONE, second.findViewById<View>(R.id.tip).visibility)
    }

    @Test
    fun questionHeadsHideMoreOnlyForCommonQuestions() {
        // Both heads use headType, yet only the one titled 常见问题 loses its more view, so the choice
        // goes by title, not by type.
        val list = show(QuestionListAdapter(arrayListOf(
            HotListBean("常见问题", null, QuestionListAdapter.headType),
            HotListBean("Account", null, QuestionListAdapter.headType),
            HotListBean("How to sign in?", "Tap log in", QuestionListAdapter.listType))))
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(ViewIds.more).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(ViewIds.more).visibility)
        // A listType row binds the question text into ViewIds.title.
        assertEquals("How to sign in?", list.getChildAt(2).findViewById<TextView>(ViewIds.title).text)
    }

    @Test
    fun feedbackRowsMarkUnreadRepliesAndTellTimesInSeconds() {
        // feedback_time is in seconds: 1_700_000_000 is multiplied by 1000 for Date, and the row
        // must show it in the same yyyy年MM月dd日 HH:mm pattern.
        val read = FeedUserBean().apply { is_read_message = "0"; feedback_type_content = "App"; feedback_time = 1_700_000_000 }
        val unread = FeedUserBean().apply { is_read_message = "1"; local_time = 0 }
        val list = show(FeedUserAdapter(arrayListOf(read, unread)))
        val first = list.getChildAt(0)
        val second = list.getChildAt(1)
        // is_read_message "0" hides the unread mark as INVISIBLE, keeping its space, while "1"
        // shows it.
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.iv_feed_read).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.iv_feed_read).visibility)
        assertEquals(SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(Date(1_700_000_000_000)),
            first.findViewById<TextView>(R.id.tv_feed_list_time).text.toString())
        // With only is_read_message and local_time set, the second row's time and content views
        // are both GONE.
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_feed_list_time).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_feed_list_content).visibility)
    }

    @Test
    fun userShareRowsPickFollowUpOrEmptyLayoutsAndNotesNameTheirBook() {
        val note = SchoolSourceBean().apply { resource_type = 26
            detail_info = mapOf("other_resource_title" to "Notes", "content" to "Chapter one", "recommend_title" to "A book") }
        val followUp = SchoolSourceBean().apply { resource_type = 30; detail_info = mapOf("activity_type" to 1, "source_type_id" to 28) }
        val post = SchoolSourceBean().apply { resource_type = 30; detail_info = mapOf("activity_type" to 0, "source_type_id" to 28) }
        val unknown = SchoolSourceBean().apply { resource_type = 99 }
        val adapter = SchoolSourceAdapter(arrayListOf(note, followUp, post, unknown))
        // Types map 26 to 26, 30 with activity_type 1 to 28, 30 with activity_type 0 to 30, and
        // the unknown 99 to -1.
        assertEquals(listOf(26, 28, 30, -1), (0..3).map(adapter::getItemViewType))
        val row = show(SchoolSourceAdapter(arrayListOf(note))).getChildAt(0)
        assertEquals("Notes", row.findViewById<TextView>(R.id.tvNoteTitle).text.toString())
        // tvNoteBelong shows recommend_title after a "|" prefix, and tvLable is GONE for this
        // note.
        assertEquals("|A book", row.findViewById<TextView>(R.id.tvNoteBelong).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvLable).visibility)
    }

    /** A follow-up with no check-in tag and an empty source title shows its text as it is. */
    @Test
    fun aFollowUpWithoutTagOrTitleShowsItsShortText() {
        val followUp = SchoolSourceBean().apply { resource_type = 30
            // detail_info is read by key; source_title is present but empty and must add nothing
            // before "Hi".
            detail_info = mapOf("activity_type" to 1, "source_type_id" to 28, "review_status" to 0, "source_title" to "", "publish_content" to "Hi") }
        val row = show(SchoolSourceAdapter(arrayListOf(followUp))).getChildAt(0)
        assertEquals("Hi", row.findViewById<TextView>(ViewIds.tvDynamicTitle).text.toString())
    }

    /** A school circle album row shows the album under the sharer's head. */
    @Test
    fun circleAlbumRowsShowTheirAlbum() {
        val album = SchoolSourceBean().apply { resource_type = 21; detail_info = mapOf("album_title" to "Short Talks", "include_track_count" to 12) }
        // SchoolSourceAdapter2 wraps a row in the circle head binding; for type 21 the album title
        // lands in its headBinding2 include.
        val row = show(SchoolSourceAdapter2(arrayListOf(album))).getChildAt(0)
        assertEquals("Short Talks", DataBindingUtil.getBinding<SchoolCircleHeadBindingImpl>(row)!!.headBinding2!!.title.text.toString())
    }

    /** School circle track, short-video, note and periodical rows show their resource under the sharer's head. */
    @Test
    fun circleTrackVideoNoteAndPeriodicalRowsShowTheirResource() {
        // Each type gets its own one-item list, so getChildAt(0) is that type's row; each map
        // carries the title key that type reads.
        val rows = listOf(22 to mapOf("track_title" to "Track"), 33 to mapOf("title" to "Video"),
            26 to mapOf("other_resource_title" to "Note"), 11 to mapOf("title" to "Periodical")).map { (type, info) ->
            show(SchoolSourceAdapter2(arrayListOf(SchoolSourceBean().apply { resource_type = type; detail_info = info }))).getChildAt(0) }
        // Each row is read through a different binding class, which ties types 22, 33, 26 and 11
        // to their own layouts and include fields.
        assertEquals(listOf("Track", "Video", "Note", "Periodical"), listOf(
            DataBindingUtil.getBinding<FollowupBinding>(rows[0])!!.sourceHead!!.tvTitle,
            DataBindingUtil.getBinding<SchoolCircleBinding2>(rows[1])!!.sourceHead!!.tvTitle,
            DataBindingUtil.getBinding<SchoolCircleBinding>(rows[2])!!.includeHead!!.tvNoteTitle,
            DataBindingUtil.getBinding<SchoolCircleDetailBinding>(rows[3])!!.mboundView1!!.tvTitle).map { it.text.toString() })
    }
}
