/*
 * Exercises BaseListFragment and BaseListViewModel through small subclasses. NamesViewModel
 * returns the shared companion page as its fetch result, and the fragments build quick adapters
 * over the view model's items. open() attaches a fragment to a fresh activity and idles the main
 * looper so the first load finishes. Tests set page before opening, because the view model reads
 * it when the fetch runs. The tests cover hook overrides, a filled and an empty first page, and a
 * view model that pages by number through getData.
 */
package com.solmevik.commonbusiness.base

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.loadmore.DefaultLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseListFragmentTest {

    class NamesViewModel : BaseListViewModel<String>() {
        /**
         * Completes at once with whatever page holds at the moment of the call.
         */
        override suspend fun fetchPage(): Deferred<List<String>> = CompletableDeferred(page)
    }

    class NamesFragment : BaseListFragment<String, NamesViewModel>() {
        override fun createAdapter(): BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, viewModel!!.items.value) {
                override fun convert(holder: BaseViewHolder, item: String) {}
            }
    }

    /** A grid of one page: it names its hooks getLayoutManager and enableLoadMore. */
    class GridFragment : BaseListFragment<String, NamesViewModel>() {
        override fun createAdapter(): BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, viewModel!!.items.value), LoadMoreModule {
                override fun convert(holder: BaseViewHolder, item: String) {}
            }

        /**
         * Two columns replace the base class's layout manager.
         */
        override fun getLayoutManager(): GridLayoutManager = GridLayoutManager(context, 2)

        /**
         * Returning false keeps load-more off even though the adapter carries LoadMoreModule, as
         * the test checks.
         */
        override fun enableLoadMore() = false
    }

    private fun <F : Fragment> open(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, and idling then runs work posted to the
        // main looper, including the first page's delivery.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun open() = open(NamesFragment())

    @Test
    fun aListsOwnHookNamesAreUsed() {
        page = listOf("a")
        val fragment = open(GridFragment())
        assertTrue(fragment.recycler_view.layoutManager is GridLayoutManager)
        assertTrue(fragment.loadMoreView() is DefaultLoadMoreView)
        assertFalse(fragment.adapter!!.loadMoreModule.isEnableLoadMore)
    }

    @Test
    fun firstPageFillsTheList() {
        page = listOf("a", "b")
        val fragment = open()
        assertEquals(listOf("a", "b"), fragment.adapter!!.data)
        // The offset moves by 10 after a page of only two items, so it follows the page size
        // rather than the item count.
        assertEquals(10, fragment.viewModel!!.offset)
        assertFalse(fragment.adapter!!.hasEmptyView())
    }

    @Test
    fun emptyFirstPageShowsTheEmptyView() {
        page = emptyList()
        val fragment = open()
        // The test expects loadState 5, with the empty view attached to the list.
        assertEquals(5, fragment.viewModel!!.loadState.value)
        assertTrue(fragment.adapter!!.hasEmptyView())
        assertNotNull(fragment.emptyView.parent)
    }

    class NumberedViewModel : BaseListViewModel<String>() {
        /**
         * Overrides getData instead of fetchPage; each item records the page number and page size
         * in effect at the call.
         */
        override suspend fun getData(): Deferred<ArrayList<String>?> =
            CompletableDeferred(arrayListOf("page ${pageNumberOf()} by ${pageSizeOf()}"))
    }

    @Test
    fun aListGivingItsPageAsGetDataLoadsPageAfterPage() {
        val model = NumberedViewModel()
        // refresh loads page 1 and loadData the next page, and each is idled before the following
        // call, giving "page 1 by 10" then "page 2 by 10".
        model.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        model.loadData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("page 1 by 10", "page 2 by 10"), model.items.value)
    }

    companion object {
        /**
         * Shared by every NamesViewModel, so each test sets it before opening a fragment.
         */
        var page: List<String> = emptyList()
    }
}
