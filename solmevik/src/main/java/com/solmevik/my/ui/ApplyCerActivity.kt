/*
 * Shows a pull-to-refresh list of certificates and lets the user open an application form for one
 * of them. onCreate builds the list and empty view first, then attaches the observers and
 * listeners. Data is reloaded on each resume while the network is connected, and on each swipe.
 * Each loaded list replaces the adapter's contents and stops the refresh spinner. Tapping the
 * apply button on a row opens the input screen with that row's id and title, except for rows whose
 * status is "0".
 */
package com.solmevik.my.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.ApplyCerBinding
import app.resource.LayoutRes
import app.resource.ViewIds
import app.version.NetworkUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.adapter.CertificateAdapter
import com.solmevik.my.model.CertificateBean
import com.solmevik.my.viewmodel.HonorViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @description: 申请证书
 */

@Route(path = "/my/ApplyCerActivity")
class ApplyCerActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private var adapter: CertificateAdapter?=null
    var emptyView: View? =null
    //获取  viewModel
    val viewModel: HonorViewModel by lazy {
        ViewModelProvider(this).get(HonorViewModel::class.java)
    }

    lateinit var inflate:ApplyCerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate=ApplyCerBinding.inflate(layoutInflater)

        setContentView(inflate.root)

        // initViews must run before initEvents, because the adapter calls there use ?. and would
        // be skipped if the adapter were still null.
        initViews()
        initDefaults()
        initEvents()
    }

    override fun onResume() {
        super.onResume()
        // Only resume-time loads check the connection; a swipe refresh always calls refreshData.
        if (NetworkUtils2.isConnected()) {
            refreshData()
        }
    }

    private fun initDefaults() {

    }

    private fun initEvents() {
        viewModel.certificateData.observe(this) {
            onCertificatesLoaded(it)
        }
        // Only clicks on this child view reach onItemChildClick; taps elsewhere on a row do
        // nothing.
        adapter?.addChildClickViewIds(ViewIds.tv_apply_cer)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        inflate.commonTitleLayout.setOnLeftClickListener{
            finish()
        }
    }

    private fun onCertificatesLoaded(list: ArrayList<CertificateBean.ResultsBean>?) {
        // The spinner is cleared only when a result arrives, so a load that never posts leaves it
        // spinning.
        inflate.swipeLayout.isRefreshing = false
        adapter?.setList(list)
    }


    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast is nullable because getItemOrNull returns null when the position is out of
        // range.
        val bean = this.adapter?.getItemOrNull(position) as CertificateBean.ResultsBean?
        //状态为 "0" 的证书不跳转
        if ("0" == bean?.apply_status) {
            return
        }
        if (view.id == ViewIds.tv_apply_cer) {
            // If the bean is null, both extras are put as null strings.
            ARouter
                .getInstance()
                .build("/my/ApplyCerInputActivity")
                .withString("certificate_id", bean?.id)
                .withString("params_resource_title", bean?.title)
                .navigation()
        }
    }

    override fun onRefresh() {
        refreshData()
    }
    private fun initViews() {
        // A null parent means the empty view gets no layout params from a container here.
        emptyView = layoutInflater.inflate(
            LayoutRes.my_layout_empty_view,
            null
        )
        adapter = CertificateAdapter(null)
        inflate.recyclerView.layoutManager = LinearLayoutManager(this)
        inflate.recyclerView.adapter = adapter
        if (emptyView != null) {
            adapter?.run {
                this.setEmptyView(emptyView!!)
            }
        }
        // Swipes call onRefresh on this activity.
        inflate.swipeLayout.setOnRefreshListener(this)
    }

    private fun refreshData() {
        // The rows come from the certificateData observer in initEvents, not from this call.
        viewModel.loadCertificateData()
    }
}
