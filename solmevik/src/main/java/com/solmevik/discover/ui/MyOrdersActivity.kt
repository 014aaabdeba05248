/*
 * Shows a list of RecommendColumn items from MyOrdersViewModel in a RecyclerView. onCreate
 * inflates the view binding and asks the view model to load order data. initView then wires the
 * title bar, layout manager and adapter, and observes the columns LiveData, handing each emitted
 * list to the adapter.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DiscoverHotColumnBinding
import app.resources4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.adapter.RecommendColumnAdapter
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.discover.viewmodel.MyOrdersViewModel
import com.solmevik.resource.widget.CommonTitleLayout

@Route(path = "/discover/MyOrdersActivity123")
class MyOrdersActivity: BaseActivity() {
    private lateinit var ordersAdapter: RecommendColumnAdapter

    private lateinit var binding: DiscoverHotColumnBinding

    private val viewModel: MyOrdersViewModel by viewModels()

    private fun initView() {
        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitle)

        titleLayout?.setOnLeftClickListener {
            finish()
        }
        binding.tvMain.layoutManager = LinearLayoutManager(this)
        ordersAdapter = RecommendColumnAdapter(arrayListOf())
        binding.tvMain.adapter = ordersAdapter
        viewModel.columns.observe(this) {
            updateOrders(it)
        }
    }
    private fun updateOrders(it: List<RecommendColumn>) {
        ordersAdapter.setNewInstance(it as MutableList<RecommendColumn>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiscoverHotColumnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must come after the binding is inflated, since it reads binding.tvMain. A
        // LiveData observer gets the latest value when it registers, so data posted before observe
        // is still delivered.
        viewModel.getOrdersData()
        initView()
    }
}
