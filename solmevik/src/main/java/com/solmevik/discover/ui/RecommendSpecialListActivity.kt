/*
 * Loads a special column's title and resources into a pull-to-refresh list and opens a tapped
 * resource through ResourceNavigator. Two menus share one popup: the type menu shows the types the
 * server returned, and the sort menu shows three fixed orders. Picking from either stores its
 * value in type or ordering and asks for the list again. Every request sends both values, so a
 * chosen filter and order stay in force across refreshes.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecommendListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.R
import com.solmevik.discover.adapter.RecommendSpecialAdapter
import com.solmevik.discover.model.MenuBean
import com.solmevik.discover.viewmodel.RecommendSpecialViewModel
import popup.MoveMenuPopup

/**
 * A special column (resource type 15, extra `params_resource_id`): its title and its resources
 * (RecommendSpecialViewModel.getRecommendListData), filtered by the 类型 menu (the column's types
 * as getRecommendResTypes lists them) and ordered by the 排序 menu; a pull asks again.
 */
@Route(path = "/discover/RecommendSpecialListActivity")
class RecommendSpecialListActivity : BaseActivity() {

    private lateinit var binding: RecommendListBinding
    private lateinit var viewModel: RecommendSpecialViewModel
    private var id: String? = null
    /**
     * Sent as the type query, with "0" until a type is picked.
     */
    var type = "0"
    var ordering = ""     //latest_update_time(最新), page_view(最热), ""(综合排序)
    /**
     * Indexed by a sort bean's type: 0 gives "", 1 gives latest_update_time and 2 gives page_view,
     * matching the three sorts built in onCreate.
     */
    private val orderings = listOf("", "latest_update_time", "page_view")
    private var types = ArrayList<MenuBean>()
    private val sorts = ArrayList<MenuBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getStringExtra("params_resource_id")

        binding.commonTitle.setOnLeftClickListener {
            finish()
        }
        val adapter = RecommendSpecialAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position -> ResourceNavigator.startResource(adapter.data[position]) }
        binding.rcvRecommendList.layoutManager = LinearLayoutManager(this)
        binding.rcvRecommendList.adapter = adapter
        viewModel = ViewModelProvider(this)[RecommendSpecialViewModel::class.java]
        // Each answer sets the title, stops the refresh spinner and replaces the shown list.
        viewModel.recommendLiveData.observe(this) {
            binding.commonTitle.setMiddle_text(it.title)
            binding.swipeLayoutRecommend.isRefreshing = false
            adapter.setList(it.data)
        }
        // Replaces the type menu's list. Opened before this arrives, the type menu shows an empty
        // list.
        viewModel.resTypeLiveData.observe(this) { types = it.data }
        binding.swipeLayoutRecommend.setOnRefreshListener { requestList() }

        for ((index, name) in listOf(R.string.i57b_sort_default, R.string.i57b_sort_latest, R.string.i57b_sort_hot).withIndex()) {
            sorts.add(MenuBean().apply { this.name = getString(name); this.type = index })
        }
        // One drop-down under the menu bar; its flag tells a type (true) from an order (false).
        val menu = MoveMenuPopup(this, binding.llMenu, null)
        menu.setMenuClickListener { bean, isType ->
            if (bean != null) {
                (if (isType) types else sorts).forEach { it.isCheck = it === bean }
                if (isType) {
                    type = bean.type.toString()
                    binding.tvMenuType.text = bean.name
                } else {
                    // For example, tapping the second sort item, whose type is 1, sets ordering to
                    // latest_update_time.
                    ordering = orderings[bean.type]
                    binding.tvMenuSort.text = bean.name
                }
                menu.dismiss()
                requestList()
            }
        }
        binding.llMenuType.setOnClickListener {
            // Sets the flag before the data, so the click callback reports which kind of item was
            // picked.
            menu.setFlag(true)
            menu.setMenuData(types)
            menu.show()
        }
        binding.llMenuSort.setOnClickListener {
            menu.setFlag(false)
            menu.setMenuData(sorts)
            menu.show()
        }
        viewModel.getRecommendResTypes(id)
        requestList()
    }

    private fun requestList() {
        viewModel.getRecommendListData(id, mapOf("type" to type, "ordering" to ordering))
    }
}
