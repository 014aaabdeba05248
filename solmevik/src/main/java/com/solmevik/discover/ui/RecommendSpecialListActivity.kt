package com.solmevik.discover.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.fragment.RecommendSpecialFragment
import com.solmevik.discover.viewmodel.RecommendSpecialViewModel
import com.solmevik.resource.widget.CommonTitleLayout

/**
 * A special column (resource type 15, extra `params_resource_id`): its title, and its resources
 * in [RecommendSpecialFragment], which takes the column's id as `arguments_tab_id`.
 */
@Route(path = "/discover/RecommendSpecialListActivity")
class RecommendSpecialListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_on_line)
        val id = intent.getStringExtra("params_resource_id")

        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        titleLayout?.setOnLeftClickListener {
            finish()
        }
        val viewModel = ViewModelProvider(this)[RecommendSpecialViewModel::class.java]
        viewModel.recommendLiveData.observe(this) {
            titleLayout?.setMiddle_text(it.title)
        }
        viewModel.getRecommendListData(id, emptyMap())

        val bundle = Bundle()
        id?.toIntOrNull()?.let { bundle.putInt("arguments_tab_id", it) }
        supportFragmentManager.beginTransaction()
            .add(ViewIds.fragment, RecommendSpecialFragment.newInstance(bundle)).commit()
    }
}
