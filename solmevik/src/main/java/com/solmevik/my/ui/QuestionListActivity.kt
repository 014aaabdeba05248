/*
 * Flattens the server's question groups into one list of typed rows for QuestionListAdapter and
 * routes row taps by row type. Each group becomes a head row that carries its title in
 * question_content, followed by copies of its questions typed by the group's is_hot flag. One
 * customer service row closes the list. The groups are kept in groups so that a head's "more" tap
 * can find its group again. Loading starts only after the observer is registered, so the first
 * result is shown.
 */
package com.solmevik.my.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ActivityQuestionListBinding
import app.resource.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.adapter.QuestionListAdapter
import com.solmevik.my.model.QuestionListBean
import com.solmevik.my.model.QuestionListBean.HotListBean
import com.solmevik.my.viewmodel.QuestionViewModel

/**
 * The my tab's questions: each group of the server's list under its head (whose "more" opens the
 * group's full list), its questions (the hot group's highlighted), then the customer service row.
 */
@Route(path = "/my/QuestionListActivity")
class QuestionListActivity : BaseActivity() {
    lateinit var binding: ActivityQuestionListBinding
    val viewModel: QuestionViewModel by viewModels()
    val adapter = QuestionListAdapter(arrayListOf())
    private var groups: List<QuestionListBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.questionsList.layoutManager = LinearLayoutManager(this)
        binding.questionsList.adapter = adapter
        // Only taps on these child views reach onRowClick; a tap elsewhere on a row does nothing.
        adapter.addChildClickViewIds(ViewIds.more, ViewIds.container, ViewIds.title, ViewIds.to_qr)
        adapter.setOnItemChildClickListener { _, view, position -> onRowClick(view.id, position) }
        viewModel.questionListLiveData.observe(this) { showGroups(it) }
        viewModel.loadQuestionsListData()
    }

    private fun showGroups(list: List<QuestionListBean>?) {
        // A null result counts as no groups, and the list then holds only the customer service
        // row.
        groups = list ?: emptyList()
        val rows = arrayListOf<HotListBean>()
        groups.forEach { group ->
            rows.add(HotListBean(group.title, null, QuestionListAdapter.headType))
            val rowType = if (group.is_hot) QuestionListAdapter.greenType else QuestionListAdapter.listType
            // Each question is added as a copy that carries the group's row type. A group whose
            // hot_list is null shows only its head.
            group.hot_list?.forEach { rows.add(it.copy(itemType = rowType)) }
        }
        rows.add(HotListBean(null, null, QuestionListAdapter.xiaoMengType))
        adapter.setList(rows)
    }

    private fun onRowClick(viewId: Int, position: Int) {
        val row = adapter.data[position]
        when (row.itemType) {
            QuestionListAdapter.headType -> if (viewId == ViewIds.more) {
                // Head rows keep only the title, so the group is found again by title. If two
                // groups share a title, the first one wins; if none matches, the tap does nothing.
                val group = groups.firstOrNull { it.title == row.question_content } ?: return
                ARouter.getInstance().build("/my/QuestionMoreActivity")
                    .withString("title", group.title)
                    .withString("question_type", group.question_type)
                    .withBoolean("is_hot", group.is_hot)
                    .navigation(this)
            }
            // The customer service row reacts only to its to_qr view; taps on its other registered
            // views are ignored.
            QuestionListAdapter.xiaoMengType -> if (viewId == ViewIds.to_qr) {
                ARouter.getInstance().build("/my/CustomerServiceActivity").navigation(this)
            }
            else -> ARouter.getInstance().build("/my/QuestionInfoActivity")
                .withString("question_content", row.question_content)
                .withString("answer_content", row.answer_content)
                .navigation(this)
        }
    }
}
