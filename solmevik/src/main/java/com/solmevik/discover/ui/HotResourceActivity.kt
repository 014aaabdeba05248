/*
 * Shows a title bar with a back button above a fragment that lists hot courses a page at a time
 * through HotResourceViewModel, with its type set to 2. A tapped course becomes a DataBean of type
 * 2 with the course's id and title, and that DataBean goes to ResourceNavigator.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding2.HotResourceBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.discover.R
import com.solmevik.discover.adapter.MultiTypeDiscoverAdapter
import com.solmevik.discover.model.HotCourseDetail
import com.solmevik.discover.model.RecommendContentBean
import com.solmevik.discover.viewmodel.HotResourceViewModel

/**
 * The hot resources screen that the route table names: the server's hot courses
 * (HotResourceViewModel, resource type 2) in its container; a course opens through ResourceNavigator.
 */
@Route(path = "/discover/HotResourceActivity")
class HotResourceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HotResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text(getString(R.string.discover_hot_resources))
        binding.commonTitle.setOnLeftClickListener { finish() }
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the one it had, so adding it again would stack two lists.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.flContainer.id, HotCourseListFragment()).commit()
        }
    }

    /** The hot courses, a page at a time. */
    class HotCourseListFragment : BaseListFragment2<Any, HotResourceViewModel>() {
        override fun initViewModel() {
            super.initViewModel()
            // Sets type once the base has made the view model; a null view model leaves it unset.
            viewModel?.type = 2
        }

        /**
         * Wraps the view model's current item list itself, so the click reads the same list the
         * adapter shows. With no list yet, no adapter is made.
         */
        override fun createAdapter(): BaseQuickAdapter<Any, BaseViewHolder>? =
            viewModel?.items?.value?.let { list ->
                MultiTypeDiscoverAdapter(list as ArrayList<Any>).apply {
                    setOnItemClickListener { _, _, position ->
                        val course = list[position] as? HotCourseDetail ?: return@setOnItemClickListener
                        ResourceNavigator.navigate(RecommendContentBean.DataBean().apply { id = course.id; type = 2; title = course.title })
                    }
                }
            }
    }
}
