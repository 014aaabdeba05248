/*
 * Shows a card of recommended AI topic columns in a one-column vertical grid, with a festival
 * background under some skins. setData refills the list handed to the adapter and then refreshes
 * it. Tapping a row or the "more" view logs a click event and routes to the YouXiHua page, passing
 * a studyplan path as the "path" string extra.
 */
package com.solmevik.discover.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.theme.ThemeManager
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.adapter.SubjectAiAdapter
import com.solmevik.discover.model.RecommendColumn
import com.chad.library.adapter.base.BaseQuickAdapter
import app.resources4.DrawableIds2
import app.binding2.SubjectAiViewBinding
import com.alibaba.android.arouter.launcher.ARouter

class HomeSubjectAIView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0,
) : FrameLayout(mContext, attributeSet, defaultInt) {

    val binding: SubjectAiViewBinding =
        SubjectAiViewBinding.inflate(LayoutInflater.from(context), this, true)
    var subjeytAilist: ArrayList<RecommendColumn> = arrayListOf()
    val subjeytAiAdapter = SubjectAiAdapter(subjeytAilist)

    init {
        // Only the skin names "pag" and "festival" swap in the festival background; any other skin
        // keeps the layout's own background.
        if (ThemeManager.getInstance().skinName == "pag" || ThemeManager.getInstance().skinName == "festival") {
            binding.root.background =
                context.resources.getDrawable(DrawableIds2.home_discover_column_bg_festival)
        }
        val layoutManager = GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false)
        binding.tvList.setLayoutManager(layoutManager)
        // Nested scrolling is disabled, so the list does not take part in nested scrolling with an
        // enclosing scroll container.
        binding.tvList.setNestedScrollingEnabled(false)
        subjeytAiAdapter.setOnItemClickListener(::onColumnItemClick)
        binding.tvList.setAdapter(subjeytAiAdapter)
        binding.tvMore.setOnClickListener(::onSubjectAiThemeClick)
    }

    // Keeps at most the first four columns
    fun setData(list: List<RecommendColumn>) {
        subjeytAilist.clear()
        var index = 0
        for (mc in list) {
            subjeytAilist.add(mc)
            // The item is added before this check, so the loop stops right after the fourth add: a
            // six-item list keeps indexes 0 to 3, a two-item list is copied whole, and an empty
            // list leaves the card empty.
            if (index == 3) {
                break
            }
            index++
        }
        subjeytAiAdapter.notifyDataSetChanged()
    }

    companion object {

        @JvmStatic
        private fun onColumnItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The row is read back from the adapter's data by position and cast to
            // RecommendColumn, so the adapter must hold only that type.
            val item = adapter.data[position] as RecommendColumn
            val vm = CommonViewModel()
            vm.addEQLogEvent("click", "xxjhdh_aitopic_start_001", item.id)
            // Only the title is URL-encoded, so spaces or ampersands in it cannot split the query
            // string; the two ids are inserted as they are.
            var url = "/studyplan/aizhinengti?name=${Uri.encode(item.title)}&knowledgeId=${item.assisted_learning_id}&recommendId=${item.id}"
            ARouter.getInstance()
                .build("/youxihua/YouXiHua")
                .withString("path", url)
                .navigation()
        }

        @JvmStatic
        private fun onSubjectAiThemeClick(view: View) {
            val vm = CommonViewModel()
            vm.addEQLogEvent("click", "xxjhdh_aitheme_start_001")
            var url = "/studyplan/subjectAI"
            ARouter.getInstance()
                .build("/youxihua/YouXiHua")
                .withString("path", url)
                .navigation()

        }
    }
}
