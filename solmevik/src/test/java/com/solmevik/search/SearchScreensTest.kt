/*
 * Drives the search screen reached through the ARouter route /search/searchActivity and the
 * screens it leads to, against StandInServerRule's server. Those screens are the per-type full
 * result list, the type filter popup, a publication hit's detail, and the book picker used by the
 * reading invitation. search() starts the route from a plain caller activity, builds the started
 * SearchActivity from the recorded intent and submits a word through the keyboard's search action.
 * results() reads the result adapter, whose item types name the sections shown in order. Tests
 * that sign in save a user, and tearDown clears it so no sign-in carries over to the next test.
 */
package com.solmevik.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.search.adapter.SearchPopAdapter
import com.solmevik.search.adapter.SearchResultAdapter
import com.solmevik.search.ui.SearchActivity
import com.solmevik.search.ui.SearchListActivity
import com.solmevik.search.widget.HistoryTagsView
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
import search.popup.MultiSelectPopup
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.periodical.ui.PublicationDetailactivity
import com.solmevik.search.ui.SearchShareBookActivity
import com.solmevik.studyroom.ui.activity.InviteFriendReadBookActivity
import com.solmevik.testing.pointARouterAt

/** The search screen (route `/search/searchActivity`) and a section's full list, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchScreensTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun setUp() {
        pointARouterAt()
    }

    @After
    fun tearDown() {
        UserManager.clearUserInfo()
    }

    /** Opens the search as the activity tab opens it, and searches a word from the keyboard. */
    private fun search(word: String): SearchActivity {
        // ARouter navigates from a context; a plain activity serves as caller, and its shadow
        // records the start.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/search/searchActivity").navigation(caller)
        // The intent is recorded on the caller's shadow, where it is polled for.
        val intent = waitFor { shadowOf(caller).nextStartedActivity }
        val page = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(com.solmevik.R.id.search_input).apply {
            setText(word)
            // The keyboard's search action submits the word, the way the search key on a device
            // does.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        return page
    }

    private fun results(page: SearchActivity) =
        page.findViewById<RecyclerView>(com.solmevik.R.id.result_recycler_view).adapter as SearchResultAdapter

    @Test
    fun searchingAWordListsEachTypeThatMatchedAndKeepsTheWord() {
        val page = search("reading")
        val adapter = results(page)
        waitFor { adapter.data.takeIf { it.isNotEmpty() } }

        // the types whose titles hold the word (course, e-book, article, publication) in the page's order, then the list's end
        assertEquals(listOf(2, 5, 14, 51, -111), adapter.data.map { it.itemType })
        val tags = page.findViewById<HistoryTagsView>(com.solmevik.R.id.history_tags)
        // The history's first tag is the word just searched.
        assertEquals("reading", (tags.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun viewAllOpensTheTypesListWithAllItsHits() {
        val page = search("reading")
        val list = page.findViewById<RecyclerView>(com.solmevik.R.id.result_recycler_view)
        waitFor { results(page).data.takeIf { it.isNotEmpty() } }
        // laid out tall enough for every section
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        // With sections 2, 5, 14, 51, position 2 is the article section (type 14).
        val articles = list.findViewHolderForAdapterPosition(2)!!.itemView
        articles.findViewById<TextView>(ResourceIds.show_more).performClick()

        val intent = shadowOf(page).nextStartedActivity
        assertEquals(SearchListActivity::class.java.name, intent.component!!.className)
        // The started intent carries the section's type, 14, and the searched word.
        assertEquals(14, intent.getIntExtra("type", 0))
        assertEquals("reading", intent.getStringExtra("word"))
        val full = Robolectric.buildActivity(SearchListActivity::class.java, intent).setup().get()
        val hits = full.findViewById<RecyclerView>(ResourceIds.recycler_view)
        waitFor { hits.adapter }
        // The "num" extra holds the section's hit count, and the full list must hold that many
        // rows.
        assertEquals(intent.getStringExtra("num")!!.toInt(), hits.adapter!!.itemCount)
    }

    @Test
    fun theTypeFilterShowsTheCheckedTypesAndKeepsOneChecked() {
        val page = search("reading")
        val adapter = results(page)
        waitFor { adapter.data.takeIf { it.isNotEmpty() } }
        page.findViewById<View>(com.solmevik.R.id.cl_class_chose).performClick()
        // multiSelectPopup and adapter are private, so they are read through reflection.
        val popup = SearchActivity::class.java.getDeclaredField("multiSelectPopup").apply { isAccessible = true }.get(page) as MultiSelectPopup
        val popAdapter = MultiSelectPopup::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(popup) as SearchPopAdapter
        // Calls the popup adapter's listener directly with a bare view, as a tap on that row
        // would.
        fun tap(position: Int) = popAdapter.getOnItemClickListener()!!.onItemClick(popAdapter, View(page), position)

        tap(1) // the course type: "all" is unchecked
        tap(1) // the only checked type stays checked
        // After the two taps, position 0 ("all") is unchecked and position 1, the course type, is
        // still checked.
        assertEquals(listOf(false, true), popAdapter.data.take(2).map { it.isChecked })
        // The filter is applied on dismissal, leaving only the course section and the trailing
        // item.
        popup.onDismiss()
        assertEquals(listOf(2, -111), adapter.data.map { it.itemType })
        tap(2) // the e-book type too: both sections, then the one trailing item
        popup.onDismiss()
        assertEquals(listOf(2, 5, -111), adapter.data.map { it.itemType })
    }

    /** A publication hit opens the periodical's page (type 51), as a signed-in user taps it. */
    @Test
    fun aPublicationHitOpensThePeriodicalsPage() {
        // A signed-in user is saved before the search, because a publication hit is tapped as a
        // signed-in user.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        val page = search("reading")
        val list = page.findViewById<RecyclerView>(com.solmevik.R.id.result_recycler_view)
        waitFor { results(page).data.takeIf { it.isNotEmpty() } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        // Position 3 is the publication section (type 51); the first child of its inner list is
        // the first hit.
        val hits = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RecyclerView>(ResourceIds.recycler_view)
        hits.getChildAt(0).performClick()

        // The detail is started through the application, so the intent is polled on the
        // application's shadow.
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val detail = Robolectric.buildActivity(PublicationDetailactivity::class.java, intent).setup().get()
        val name = detail.findViewById<TextView>(com.solmevik.R.id.tvName)
        // The name is filled only once the detail request answers.
        waitFor { name.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Reading Today", name.text.toString())
    }

    /** The reading invitation's add row opens the book search; a picked hit comes back as its books. */
    @Test
    fun theInvitationsBookSearchGivesBackThePickedBooks() {
        val invite = Robolectric.buildActivity(InviteFriendReadBookActivity::class.java).setup().get()
        // The first child of the adapter's header is the add row.
        invite.adapter.headerLayout!!.getChildAt(0).performClick()
        // The picker is started for a result; the record of that start carries both the request
        // code and the intent.
        val started = waitFor { shadowOf(invite).nextStartedActivityForResult }
        assertEquals(0, started.requestCode)
        val picker = Robolectric.buildActivity(SearchShareBookActivity::class.java, started.intent).setup().get()
        picker.findViewById<EditText>(com.solmevik.R.id.search_input).setText("or")
        picker.findViewById<View>(com.solmevik.R.id.search_box).performClick()
        val hits = picker.findViewById<RecyclerView>(com.solmevik.R.id.recycler_view)
        waitFor { hits.adapter!!.itemCount.takeIf { it > 1 } }
        fun tap() {
            // measure(0, 0) leaves both sizes unspecified, and the fixed layout then places the
            // rows, so child 1 exists before each tap.
            hits.measure(0, 0); hits.layout(0, 0, 1000, 4000)
            // Child 1 is the second hit row, whose add icon picks or drops that book.
            hits.getChildAt(1).findViewById<View>(com.solmevik.R.id.ivAdd).performClick()
        }
        tap(); tap() // in, then out again
        // A book picked and then dropped leaves the picked list empty.
        assertEquals(emptyList<String>(), picker.books.map { it.title })
        tap()
        // Confirming ends the picker with its result.
        picker.findViewById<View>(com.solmevik.R.id.tvConfirm).performClick()

        val back = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, back.resultCode)
        // Robolectric does not pass a result between activities built separately, so the picker's
        // result is handed to the invitation by hand.
        shadowOf(invite).receiveResult(started.intent, back.resultCode, back.resultIntent)
        // Only the book picked by the third tap comes back to the invitation.
        assertEquals(listOf("The Night Sky for Everyone"), invite.books.map { it.title })
    }
}
