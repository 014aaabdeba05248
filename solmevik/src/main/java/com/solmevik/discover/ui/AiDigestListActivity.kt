/*
 * Shows a paged list of AI digest items with pull-to-refresh and scroll-to-load-more, and opens a
 * detail screen when an item is tapped. onCreate asks the view model for page 1, then initViews
 * sets up the adapter and observers. The view model's list and error LiveData either reach
 * showBeans or roll the page counter back. pageNumber is shared state: onRefresh resets it to 1,
 * onLoadMore raises it after a one-second delay, and showBeans and the error observer read it to
 * choose between replacing and appending, and to set load-more.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.AiDigestListActivityBinding
import app.resources4.StringIds
import app.resources4.ViewIds
import app.version.NetworkUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.adapter.AiDigestAdapter
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.viewmodel.AiDigestViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.resource.widget.CustomCompleteLoadMoreView

@Route(path = "/discover/AiDigestListActivity")
class AiDigestListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener
    , OnLoadMoreListener {
    private lateinit var binding: AiDigestListActivityBinding
    private lateinit var adapter: AiDigestAdapter
    private val viewModel: AiDigestViewModel by viewModels()
    // The page most recently requested; while it is 1 the next result replaces the list, and
    // higher values append.
    private var pageNumber = 1
    private var pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiDigestListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.loadPage(pageNumber, pageSize)
        initViews()
    }

    private fun initViews() {
        findViewById<CommonTitleLayout?>(ViewIds.commonTitle)?.setOnLeftClickListener {
            finish()
        }
        binding.swipeLayoutAiDigestList.setOnRefreshListener(this)

        binding.rvListAiDigest.layoutManager = LinearLayoutManager(this)
        adapter = AiDigestAdapter(arrayListOf())
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.loadMoreView = CustomCompleteLoadMoreView()
        binding.rvListAiDigest.adapter = adapter

        viewModel.digestListData.observe(this) { lists ->
            binding.swipeLayoutAiDigestList.isRefreshing = false
            showBeans(lists)
        }

        viewModel.errorData.observe(this) {
            binding.swipeLayoutAiDigestList.isRefreshing = false
            // A failed later page rolls the counter back so the next load-more asks for the same
            // page again; for example, a failure on page 3 leaves pageNumber at 2, and onLoadMore
            // then requests 3. A failed first page only stops the spinner.
            if (pageNumber > 1) {
                pageNumber--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val selectedBean = adapter.data[position] as AiDigestBean
            CommonViewModel().addEQLogEvent("click",
                "ailist_open_ebook_aidetail","AiDigestListActivity",
                selectedBean.id,selectedBean.oneDbEbookId)
            ARouter.getInstance().
            build("/discover/AiDigestActivity")
                .withString("ai_digest_id",selectedBean.id)
                .navigation()
        }
    }

    fun showBeans(beans: ArrayList<AiDigestBean>) {
        if (beans.isNotEmpty()) {
            if (pageNumber == 1) {
                // A full first page (10 items with pageSize 10) means more may follow, so
                // load-more is enabled; a shorter page means the list ends here.
                if (beans.size >= pageSize) {
                    adapter.loadMoreModule.isEnableLoadMore = true
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = false
                }
                adapter.setList(beans)
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.addData(beans)
                // A short later page, such as 7 items against pageSize 10, is taken as the last
                // one and shows the end view.
                if (beans.size < pageSize) {
                    adapter.loadMoreModule.isEnableLoadMore = false
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            // An empty first page empties the list; an empty later page adds nothing. Either way,
            // while pageSize is positive, further loading stops.
            if (pageNumber == 1) {
                adapter.setList(beans)
            }
            if (pageSize > 0) {
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onRefresh() {
        // With no connection no page is requested, so no observer callback will arrive to clear
        // the refresh indicator; it is cleared here instead.
        if (NetworkUtils2.isNetworkConnected()) {
            pageNumber = 1
            viewModel.loadPage(pageNumber, pageSize)
        } else {
            binding.swipeLayoutAiDigestList.isRefreshing = false
            showToast(this, resources.getString(StringIds.net_error))
        }
    }

    override fun onLoadMore() {
        // The counter only goes up when the delayed block runs, so pageNumber still holds the
        // previous page during the one-second wait.
        binding.rvListAiDigest.postDelayed({
            pageNumber++
            viewModel.loadPage(pageNumber, pageSize)
        }, 1000)
    }
}
