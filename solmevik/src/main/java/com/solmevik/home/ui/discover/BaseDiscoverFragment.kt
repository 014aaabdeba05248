/*
 * Loads the column's child tabs once the view exists, selects the first one, then fetches that
 * tab's categories and swaps a newly created list page into the child container for the first
 * category. The binding is the one piece of view state shared by all methods: it is set in
 * onCreateView, cleared in onDestroyView, and each coroutine reads it again after its suspending
 * call and stops if the view has gone. Sort and format choices are forwarded to whichever list
 * page sits in the container at that moment, so they only reach a page after showChild has run.
 */
package com.solmevik.home.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeDiscoverBaseBinding
import app.resource2.ApiHolder
import com.solmevik.commonbusiness.adapter.DiscoverTabAdapter
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.model.studyroom.SortChild
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import studyroom.sort.SortChildAdapter

/**
 * The old discover pages' frame: the column's child tabs (arguments param_tabid and
 * param_resource_type), the selected tab's child categories on the left, the count and sort head,
 * and the list page that the subclass creates. The list page is created again for each tab or
 * category, with params_parent_id, params_sort_id and params_resource_type; a sort or format
 * choice reaches it through FilterListener, and it reports its count through updateCount.
 */
abstract class BaseDiscoverFragment : BaseFragment() {

    private var binding: HomeDiscoverBaseBinding? = null
    /**
     * A plain instance owned by this fragment object, so it lives and dies with the fragment.
     */
    private val viewModel = DiscoverViewModel()
    private val tabAdapter = DiscoverTabAdapter(arrayListOf())
    /**
     * Both stay -1 when the argument is missing; resource type -1 hides the e-book and course
     * heads and is passed to the list page as "-1".
     */
    private var tabId = -1
    private var resourceType = -1

    /**
     * Called on every showChild, so it must return a new page each time. Sort and format choices
     * reach the page only if it implements FilterListener.
     */
    abstract fun createChildFragment(): Fragment

    /**
     * Does nothing once the view is destroyed, because binding is then null.
     */
    fun updateCount(count: String) {
        binding?.discoverCommonSortHead?.setNumText(count)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeDiscoverBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy is what the click lambdas below capture.
        val binding = binding!!
        tabId = arguments?.getInt("param_tabid", -1) ?: -1
        resourceType = arguments?.getInt("param_resource_type", -1) ?: -1
        // Only the e-book page (type 5) filters by format; only the course page (type 2) has the
        // course filter head.
        val ebook = if (resourceType == 5) View.VISIBLE else View.GONE
        binding.ebookFlag.visibility = ebook
        binding.tingshuPlaceholder.visibility = ebook
        binding.discoverMoocHead.visibility = if (resourceType == 2) View.VISIBLE else View.GONE
        binding.emptyView.visibility = View.GONE
        binding.kanshu.setOnClickListener { selectFormat(true, "Epub") }
        binding.tingshu.setOnClickListener { selectFormat(false, "Audio") }
        // The sort head's chosen value is sent on as the "ordering" parameter.
        binding.discoverCommonSortHead.setOnClickSortCallBack { filter(mapOf("ordering" to it)) }
        binding.rvHorizontalTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvHorizontalTab.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position -> selectTab(position) }
        // A refresh reloads the tabs, which selects tab 0 again and recreates the list page, so
        // the previous tab and category choice is lost.
        binding.swipeRefresh.setOnRefreshListener { loadTabs() }
        loadTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding lets pending coroutines and updateCount see that the view is gone.
        binding = null
    }

    /**
     * kanshu true selects the reading side and false the listening side; the two sides always end
     * up in opposite selected states.
     */
    private fun selectFormat(kanshu: Boolean, format: String) {
        val binding = binding ?: return
        binding.kanshuText.isSelected = kanshu
        binding.kanshuImg.isSelected = kanshu
        binding.tingshuText.isSelected = !kanshu
        binding.tingshuImg.isSelected = !kanshu
        filter(mapOf("format_type" to format))
    }

    /**
     * The choice is dropped without notice if there is no view, no page in the container, or a
     * page that is not a FilterListener.
     */
    private fun filter(map: Map<String, String>) {
        (childFragmentManager.findFragmentById(binding?.flChildContainer?.id ?: return) as? FilterListener)
            ?.onFilterChanged(map, false)
    }

    private fun loadTabs() {
        viewLifecycleOwner.lifecycleScope.launch {
            val tabs = viewModel.getChildColumeTabFlow(tabId).first().map { it.asDiscoverTab() }
            // Checked after the suspending call because the view may have been destroyed while it
            // ran.
            val binding = binding ?: return@launch
            binding.swipeRefresh.isRefreshing = false
            binding.emptyView.visibility = if (tabs.isEmpty()) View.VISIBLE else View.GONE
            tabAdapter.setList(tabs)
            // With no tabs the empty view shows and selectTab is not called, so the container
            // keeps whatever page it already had.
            if (tabs.isNotEmpty()) selectTab(0)
        }
    }

    private fun selectTab(position: Int) {
        // A position outside the adapter's data returns without changing anything.
        val tab: DiscoverTab = tabAdapter.data.getOrNull(position) ?: return
        tabAdapter.selectedPosition = position
        binding?.discoverCommonSortHead?.updateSortState(tab.own_operation, "-sort_top")
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed category request counts as no categories: the left list is hidden and the
            // page is still shown, with an empty sort id.
            val children = try {
                ApiHolder.studyRoomApi().getChildSort(tab.id).await().data.orEmpty()
            } catch (e: Exception) {
                emptyList<SortChild>()
            }
            val binding = binding ?: return@launch
            binding.rvLeft.visibility = if (children.isEmpty()) View.GONE else View.VISIBLE
            if (children.isNotEmpty()) {
                // A new adapter is built for each tab selection, and its click handler captures
                // this tab and this children list.
                val sortAdapter = SortChildAdapter(ArrayList(children))
                sortAdapter.setOnItemClickListener { _, _, index ->
                    sortAdapter.selectedPosition = index
                    // Both heads are reset because the page that showChild creates starts again
                    // from its arguments.
                    binding.discoverCommonSortHead.resetSort()
                    binding.discoverMoocHead.resetFilter()
                    showChild(tab.id, children[index].id.toString())
                }
                binding.rvLeft.layoutManager = LinearLayoutManager(context)
                binding.rvLeft.adapter = sortAdapter
            }
            // The first category is shown by default. For example, tab 7 with categories 31 and 32
            // gives a page with parent "7" and sort "31"; with no categories the sort id is "".
            showChild(tab.id, children.firstOrNull()?.id?.toString() ?: "")
        }
    }

    private fun showChild(parentId: Int, sortId: String) {
        val container = binding?.flChildContainer ?: return
        val child = createChildFragment()
        child.arguments = Bundle().apply {
            putString("params_parent_id", parentId.toString())
            putString("params_sort_id", sortId)
            putString("params_resource_type", resourceType.toString())
        }
        // Each call replaces the previous page, and with it that page's list and filters;
        // commitAllowingStateLoss lets the replace run from a coroutine even after the state has
        // been saved.
        childFragmentManager.beginTransaction().replace(container.id, child).commitAllowingStateLoss()
    }
}
