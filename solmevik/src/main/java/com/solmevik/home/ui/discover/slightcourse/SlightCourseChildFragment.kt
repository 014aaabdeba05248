/*
 * Shows one filterable, paged list of micro-course items inside a SlightCourseFragment.
 * onViewCreated builds the view model's query params from the fragment arguments and observes the
 * total count to pass it to the parent, all before the base class's onViewCreated runs.
 * onFilterChanged either rebuilds those params or adds to them, then refreshes the list. A tapped
 * item is logged to statistics and then opened through ResourceNavigator.
 */
package com.solmevik.home.ui.discover.slightcourse

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.recycler.HorizontalInsetDecoration
import app.resource2.DrawableIds2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.commonbusiness.adapter.SlightCourseAdapter
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.ui.discover.FilterListener
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class SlightCourseChildFragment : BaseListFragment<MicroBean, SlightCourseChildViewModel>(), FilterListener, DiscoverAcitivtyFloatView.FloatViewCallback {
    override fun createAdapter(): BaseQuickAdapter<MicroBean, BaseViewHolder>? {
        // Returns null while the items LiveData holds no list; the adapter and the click handler
        // share this same list, so a click position indexes straight into it.
        val list = viewModel!!.items?.value
        list ?: return null
        val adapter =  SlightCourseAdapter(list)
        adapter.setOnItemClickListener { clickedAdapter, view: View, position: Int ->
            onItemClick(list, clickedAdapter, view, position)
        }
        return adapter
    }

    override fun itemDecoration(): RecyclerView.ItemDecoration? = HorizontalInsetDecoration()

    //设置空列表时的占位信息
    override fun onDataLoaded() {
        emptyView.setTitle("抱歉,该分类内容为空,换个试试吧")
        emptyView.setEmptyIcon(DrawableIds2.common_ic_empty)
        emptyView.setGravityTop(dp(20))
    }

    override fun getLoadMoreView(): BaseLoadMoreView? {
        return CustomCompleteLoadMoreView()
    }

    var viewModel4: SlightCourseChildViewModel? = null

    /**
     * Sent as the "ordering" value each time the base params are built, both on view creation and
     * on a single-mode filter change.
     */
    var sortOrder = "-sort_top"

    override fun bindFloatView(view: RecyclerView, activity: Activity) {
        super.bindFloatView(view, activity)
    }

    companion object {
        /**
         * The log point key joins the type's entry in typeLogPointMap, "#" and the resource id;
         * the resource is opened only after the event is logged.
         */
        private fun onItemClick(res: ArrayList<MicroBean>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val lesson = res[position]
            StatisticsTracker.EventLogger.logResourceClick(
                    "DISCOVER",
                    lesson._resourceId,
                    lesson._resourceType.toString(),
                    lesson.title,
                    LogEventConstants.typeLogPointMap[lesson._resourceType] + "#" + lesson._resourceId)
            ResourceNavigator.openResource(lesson)
        }

        /**
         * Sends the total to the parent as "0" when it is null, and does nothing when the parent
         * is not a SlightCourseFragment.
         */
        private fun notifySortChanged(fragment: SlightCourseChildFragment, level1Str: String?) {
            (fragment.parentFragment as? SlightCourseFragment)?.updateCount(level1Str ?: "0")
        }

        fun newInstance(arg: Bundle? = null): SlightCourseChildFragment {
            val instance = SlightCourseChildFragment()
            // With no bundle, arguments stay null, so reads of arguments give "" for the parent id
            // and sort id and "-1" for the type.
            if (arg != null) {
                instance.arguments = arg
            }
            return instance
        }
    }

    override fun onFilterChanged(filterParams: Map<String, String>, isSingle: Boolean) {
        // In single mode the base params are rebuilt from the arguments, which drops earlier
        // filter keys and any sort_id. The new filter values are then merged on top, so they
        // override base keys such as "type".
        if (isSingle) {
            viewModel4?.params?.clear()

            var parent_id: String = arguments?.getString("params_parent_id", "") ?: ""
            var type: String? = arguments?.getString("params_resource_type", "")
            if (type == null) {
                type = "-1"
            }
            viewModel!!.params = hashMapOf("ordering" to sortOrder,
                    "type" to type,
                    "sort_pid" to parent_id
            )
        }
        // viewModel4 is null until onViewCreated sets it, so before that the filter values are not
        // merged, but refreshData still runs.
        viewModel4?.params?.putAll(filterParams)
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val parent_id: String = arguments?.getString("params_parent_id", "") ?: ""
        val sort_id = arguments?.getString("params_sort_id", "") ?: ""

        var type: String? = arguments?.getString("params_resource_type", "")
        if (type == null) {
            type = "-1"
        }
        val model = viewModel!!
        // Kept as a nullable alias of viewModel so later calls can use safe access.
        viewModel4 = model
        viewModel4?.params = hashMapOf("ordering" to sortOrder,
                "type" to type,
                "sort_pid" to parent_id
        )


        // sort_id is added only when the argument is non-empty, so an empty id never goes into the
        // query.
        if (sort_id.length > 0) {
            this.viewModel4?.params?.put("sort_id", sort_id)
        }

        // Tied to viewLifecycleOwner, so the parent gets count updates only while this view
        // exists.
        viewModel4?.countLiveData?.observe(viewLifecycleOwner, Observer {
            notifySortChanged(this, it);
        })

       val rlist = recycler_view
        bindFloatView(rlist, requireActivity())

        // Runs last, after the params and the count observer are in place.
        super.onViewCreated(view, savedInstanceState)
    }


}
