package com.solmevik.studyroom

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.studyroom.binding.StudylistDetailBinding
import app.user.UserManager
import com.solmevik.R
import com.solmevik.commonbusiness.module.studyroom.StudyListPagerAdapter
import com.solmevik.home.ui.studyroom.OpenStudyList
import com.solmevik.home.ui.studyroom.StudyListActivity
import com.solmevik.studyroom.ui.activity.StudyListDetailActivity
import com.solmevik.commonbusiness.module.studyroom.course.StudyRoomCourseFragment
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.ebook.EBookDetailActivity
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.periodical.ui.PeriodicalListFragment
import com.solmevik.periodical.ui.PublicationDetailactivity
import org.robolectric.shadows.ShadowAlertDialog
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.touch
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.ui.activity.StudyRoomFolderMoveActivity
import com.solmevik.studyroom.ui.adapter.FolderMoveAdapter
import org.robolectric.shadows.ShadowDialog
import com.solmevik.testing.waitForValue as waitFor
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** A folder row of the study list opens the folder's detail: its resources in a page per kind. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class StudyListDetailTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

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
    fun aFolderRowOpensTheFoldersDetailWithAPagePerKind() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        OpenStudyList()
        val lists = Robolectric.buildActivity(StudyListActivity::class.java, waitFor { app.nextStartedActivity }).setup().get()
        val row = waitFor { lists.findViewById<RecyclerView>(R.id.rvStudyList).getChildAt(0) }
        row.performClick()
        val opened = waitFor { app.nextStartedActivity }
        assertEquals(StudyListDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("1701", opened.getStringExtra("params_folder_id"))

        val (detail, screen) = openList(opened)
        assertEquals("My favourites", screen.commonTitle.middle_text)
        val pages = waitFor { screen.viewPager2.adapter as? StudyListPagerAdapter }
        // The menu's courses and e-books, and the audio courses the folder holds.
        assertEquals(3, pages.itemCount)
        // The user's own folder: the study room's own course page.
        waitFor { detail.supportFragmentManager.fragments.filterIsInstance<StudyRoomCourseFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    @Test
    fun theEbookTabListsTheFoldersBooksAndTheCourseTabEachOfItsCoursesOnce() {
        signInThroughLoginScreen()
        val (detail, screen) = openList(android.content.Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1701").putExtra("params_folder_name", "My favourites"))
        fun page(position: Int) = page(detail, screen, position)
        waitFor { (screen.viewPager2.adapter?.itemCount ?: 0).takeIf { it == 3 } }
        // The next page (offset 10) has no more rows.
        val courses = page(0)
        courses.viewModel!!.loadData()
        waitFor { courses.viewModel!!.loadState.value?.takeIf { it == 1 } }
        assertEquals(listOf("Reading Skills for Beginners", "Basics of Home Gardening"), courses.adapter!!.data.map { (it as CourseBean).title })
        // A free course reads 免费, a paid one (is_free "0") 付费.
        assertEquals(listOf("· 免费", "· 付费"), (0..1).map { waitFor { courses.recycler_view.findViewHolderForAdapterPosition(it)?.itemView }
            .findViewById<android.widget.TextView>(R.id.tvPriceType).text.toString() })
        val books = page(1)
        assertEquals(listOf("A Short Guide to Clear Writing"), books.adapter!!.data.map { (it as EBookBean).title })
        val row = waitFor { books.recycler_view.getChildAt(0)?.takeIf { it.height > 0 } }
        assertTrue(IntArray(2).also { row.getLocationInWindow(it) }[1] < detail.window.decorView.height)
    }

    /** A course with an exam, moved into a list (移动 › Weekend reading), reads 有考试 on the list's 课程 page. */
    @Test
    fun aCourseWithAnExamMovedIntoAListReadsHaveExamOnItsCoursePage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/studyroom/studyListMoveActivity")
            .withString("params_resource_id", "104").withString("params_resource_type", "2").navigation()
        val mover = Robolectric.buildActivity(StudyRoomFolderMoveActivity::class.java, startedIntent(StudyRoomFolderMoveActivity::class.java)).setup().get()
        touch(waitFor { mover.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }) // Weekend reading
        waitFor { mover.isFinishing.takeIf { it } }
        val (detail, screen) = openList(android.content.Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1702").putExtra("params_folder_name", "Weekend reading"))
        val courses = page(detail, screen, 0)
        val at = courses.adapter!!.data.indexOfFirst { (it as CourseBean).id == "104" }
        courses.recycler_view.scrollToPosition(at) // the third row, under the first two
        val row = waitFor { courses.recycler_view.findViewHolderForAdapterPosition(at)?.itemView }
        assertEquals("有考试", row.findViewById<android.widget.TextView>(R.id.tvType).text.toString())
    }

    /** The list's page opened for [intent], and its binding. */
    private fun openList(intent: android.content.Intent): Pair<StudyListDetailActivity, StudylistDetailBinding> {
        val detail = Robolectric.buildActivity(StudyListDetailActivity::class.java, intent).setup().get()
        return detail to StudylistDetailBinding.bind(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun page(detail: StudyListDetailActivity, screen: StudylistDetailBinding, position: Int): BaseListFragment<*, *> {
        screen.viewPager2.setCurrentItem(position, false)
        return waitFor { (detail.supportFragmentManager.findFragmentByTag("f$position") as? BaseListFragment<*, *>)?.takeIf { it.adapter?.data?.isNotEmpty() == true } }
    }

    /** Another folder's tabs are the kinds it holds, its notes and periodicals among them, the pages listing the folder's own. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aFoldersTabsAreTheKindsItHoldsEachListingItsOwn() {
        signInThroughLoginScreen()
        val (detail, screen) = openList(android.content.Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1702").putExtra("params_folder_name", "Weekend reading"))
        waitFor { (screen.viewPager2.adapter?.itemCount ?: 0).takeIf { it >= 4 } }
        assertEquals(listOf("Reading Skills for Beginners", "Everyday Statistics"), page(detail, screen, 0).adapter!!.data.map { (it as CourseBean).title })
        // The list's book reads as added: its page shows the added icon, not the +.
        assertEquals(listOf(true), page(detail, screen, 1).adapter!!.data.map { (it as EBookBean).is_enroll })
        // 笔记 asks its notes by page: the first page holds the list's note, the next one none.
        val notes = page(detail, screen, 2)
        assertEquals(listOf("Say one thing per sentence."), notes.adapter!!.data.map { (it as com.solmevik.commonbusiness.model.home.NoteBean).content })
        notes.viewModel!!.loadData()
        waitFor { notes.viewModel!!.loadState.value?.takeIf { it == 1 } }
        assertEquals(1, notes.adapter!!.data.size)
        assertEquals(listOf("Field Notes Quarterly"), page(detail, screen, 3).adapter!!.data.map { (it as com.solmevik.commonbusiness.model.search.PublicationBean).magname })
    }

    /** A book added to a list from its page (加入学习室) is listed in that list's e-book tab. */
    @Test
    fun aBookAddedFromItsPageIsListedInTheListsEbookTab() {
        signInThroughLoginScreen()
        val app = RuntimeEnvironment.getApplication()
        val book = Robolectric.buildActivity(EBookDetailActivity::class.java, android.content.Intent(app, EBookDetailActivity::class.java)
            .putExtra("params_ebook_id", "305").putExtra("params_resource_type", 5).putExtra("params_resource_url", "305")).setup().get()
        waitFor { book.ebook }
        book.binding!!.titleLayout.ib_right_second.performClick()
        shadowOf(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }).clickOnItem(0) // My favourites
        waitFor { book.ebook?.is_enroll?.takeIf { it } }
        val (detail, screen) = openList(android.content.Intent(app, StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1701").putExtra("params_folder_name", "My favourites"))
        waitFor { (screen.viewPager2.adapter?.itemCount ?: 0).takeIf { it == 3 } }
        assertEquals(listOf("A Short Guide to Clear Writing", "Paper Folding in Ten Minutes"), page(detail, screen, 1).adapter!!.data.map { (it as EBookBean).title })
    }

    /** A book put into a list by touch reads as added (the title bar's added icon) when its page is opened again. */
    @Test
    fun aBookAddedFromItsPageReadsAsAddedWhenOpenedAgain() {
        signInThroughLoginScreen()
        fun open() = Robolectric.buildActivity(EBookDetailActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), EBookDetailActivity::class.java)
            .putExtra("params_ebook_id", "304").putExtra("params_resource_type", 5).putExtra("params_resource_url", "304")).setup().get().also { waitFor<EBookBean> { it.ebook } }
        val book = open()
        touch(book.binding!!.titleLayout.ib_right_second)
        val pop = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && it.listView.childCount == 2 } }
        touch(pop.listView.getChildAt(1)) // Weekend reading
        waitFor { book.ebook?.is_enroll?.takeIf { it } }
        book.finish()
        val again = open()
        assertEquals(app.resources4.DrawableIds2.common_ic_title_right_added, shadowOf(again.binding!!.titleLayout.ib_right_second.drawable).createdFromResId)
    }

    /** The list's periodical opens on its latest issue's articles. */
    @Test
    fun aListsPeriodicalOpensOnItsIssuesArticles() {
        signInThroughLoginScreen()
        val (detail, screen) = openList(android.content.Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1702").putExtra("params_folder_name", "Weekend reading"))
        waitFor { (screen.viewPager2.adapter?.itemCount ?: 0).takeIf { it >= 4 } }
        waitFor { page(detail, screen, 3).recycler_view.getChildAt(0) }.performClick()
        val periodical = Robolectric.buildActivity(PublicationDetailactivity::class.java, startedIntent(PublicationDetailactivity::class.java)).setup().get()
        val articles = waitFor { periodical.supportFragmentManager.fragments.filterIsInstance<PeriodicalListFragment>().singleOrNull()?.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("A week on the salt marsh", "Drawing what you see"), articles.map { (it as PeriodicalBean).basic_title })
    }

    /** Weekend reading's detail, its 期刊 page, and the publication's row held down until its menu shows. */
    private fun holdThePublication(): Pair<BaseListFragment<*, *>, android.widget.PopupWindow> {
        signInThroughLoginScreen()
        val (detail, screen) = openList(android.content.Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1702").putExtra("params_folder_name", "Weekend reading"))
        waitFor { (screen.viewPager2.adapter?.itemCount ?: 0).takeIf { it >= 4 } }
        val journals = page(detail, screen, 3)
        touch(waitFor { publicationRowAtRest(journals) }, 600)
        return Pair(journals, waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } })
    }

    /** 移动 on a publication of one's own list opens the mover; the list made there (新建) takes it, and Weekend reading lets it go. */
    @Test
    fun aPublicationMovedFromItsMenuGoesToTheListMadeInTheMover() {
        val (journals, menu) = holdThePublication()
        touch(menu.contentView.findViewById(R.id.tvMove))
        val mover = Robolectric.buildActivity(StudyRoomFolderMoveActivity::class.java, startedIntent(StudyRoomFolderMoveActivity::class.java)).setup().get()
        val folders = mover.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { folders.getChildAt(0) }
        touch(mover.findViewById<CommonTitleLayout>(R.id.commonTitle).tv_right)
        val pop = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        pop.findViewById<android.widget.EditText>(R.id.etName).setText("Moved here")
        touch(pop.findViewById(R.id.tvConfirm))
        val made = waitFor { (folders.adapter as FolderMoveAdapter).data.firstOrNull { it.name == "Moved here" } }
        touch(waitFor { folders.findViewHolderForAdapterPosition((folders.adapter as FolderMoveAdapter).data.indexOf(made))?.itemView })
        waitFor { journals.viewModel!!.loadState.value?.takeIf { it == 5 } }
        assertEquals(0, journals.adapter!!.data.size)

        val (moved, screen) = openList(android.content.Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", made.id).putExtra("params_folder_name", made.name))
        waitFor { (screen.viewPager2.adapter?.itemCount ?: 0).takeIf { it == 3 } }
        assertEquals(listOf("Field Notes Quarterly"), page(moved, screen, 2).adapter!!.data.map { (it as PublicationBean).magname })
    }

    /** 删除 on a publication of one's own list asks; once confirmed it leaves the list, also when the list is opened again. */
    @Test
    fun aPublicationDeletedFromItsMenuStaysOutOfTheList() {
        val (journals, menu) = holdThePublication()
        touch(menu.contentView.findViewById(R.id.tvDelete))
        touch(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById(R.id.tvConfirm))
        waitFor { journals.adapter!!.data.takeIf { it.isEmpty() } }

        val (again, screen) = openList(android.content.Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1702").putExtra("params_folder_name", "Weekend reading"))
        waitFor { (screen.viewPager2.adapter?.itemCount ?: 0).takeIf { it >= 4 } }
        screen.viewPager2.setCurrentItem(3, false)
        val reopened = waitFor { (again.supportFragmentManager.findFragmentByTag("f3") as? BaseListFragment<*, *>)?.takeIf { it.viewModel?.loadState?.value == 5 } }
        assertEquals(0, reopened.adapter!!.data.size)
    }
}

/**
 * The 期刊 page's publication row, shown with its title once the page has read all it lists (its next page is empty),
 * runs no load and has laid it out, so the row stays under a finger held on it: the first page may ask for the next
 * twice, and the later answer binds the row again (which lets go of the finger) after the first has set the state.
 */
internal fun publicationRowAtRest(journals: BaseListFragment<*, *>): android.view.View? {
    val list = journals.recycler_view
    return list.getChildAt(0)?.takeIf { journals.viewModel?.loadState?.value == 1 && journals.viewModel!!.viewModelScope.coroutineContext.job.children.none()
        && list.adapter === journals.adapter && !list.isLayoutRequested && !list.hasPendingAdapterUpdates()
        && it.isShown && it.findViewById<android.widget.TextView>(R.id.tvTitle).text == "Field Notes Quarterly" }
}
