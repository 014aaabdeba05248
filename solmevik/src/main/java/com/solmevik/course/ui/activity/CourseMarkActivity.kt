/*
 * Lets the user rate a list of scoring categories for one course resource and submit the ratings.
 * onCreate builds the list, asks the view model for the categories, wires the title bar and star
 * listener, then observes the view model's score list and submit result. Each star change updates
 * its item and re-checks every item, and the submit text is enabled only when all items have a
 * nonzero score. Submitting posts a JSON body of category ids and scores, and a 200 reply closes
 * the screen with RESULT_OK.
 */
package com.solmevik.course.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.binding.ActivityScoreBinding
import app.resources3.ColorRes
import app.util.RequestBodies
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.course.model.CourseScoreBean
import com.solmevik.course.ui.adapter.ScoreAdapter
import com.solmevik.course.viewmodel.CourseScoreViewModel

@Route(path = "/course/CourseMarkActivity")
class CourseMarkActivity : BaseActivity() {

    private lateinit var inflater: ActivityScoreBinding

    private var adapter: ScoreAdapter? = null
    private var resourceId: String? = null
    private var scores: ArrayList<CourseScoreBean> = ArrayList()
    var allChecked: Boolean? = true
    val viewModel: CourseScoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = ActivityScoreBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initViews()
        loadScores()
        setupListeners()
        observeViewModel()
    }

    private fun initViews() {
        resourceId = intent.getStringExtra("params_course_id")
        adapter = ScoreAdapter(scores)
        inflater.recyclerView.layoutManager = LinearLayoutManager(this)
        inflater.recyclerView.adapter = adapter
        // Submit starts disabled until the star listener finds every item scored.
        inflater.commonTitleLayout.tv_right?.isEnabled = false
    }

    private fun loadScores() {
        viewModel.loadAppraiseList("2")
    }

    private fun observeViewModel() {
        viewModel.getScoreList().observe(this, ::updateList)
        viewModel.getSubmitResult().observe(this, ::handleSubmitResponse)
    }

    private fun updateList(list: ArrayList<CourseScoreBean>?) {
        adapter?.setNewInstance(list)
    }

    private fun handleSubmitResponse(response: HttpResponse<Any>) {
        // The server message is shown for any reply, but only code 200 also sets the result and
        // closes the screen.
        showToast(this, response.msg)
        if (response.code == 200) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setupListeners() {
        inflater.commonTitleLayout.setOnLeftClickListener { finish() }
        inflater.commonTitleLayout.setOnRightTextClickListener { view -> submitScores(view) }

        inflater.recyclerView.setItemAnimator(null)
        adapter?.setStarChangeListener { itemIndex, oldCount, count ->
            val bean = adapter?.data?.get(itemIndex)
            bean?.score = count
            adapter?.notifyItemChanged(itemIndex, count)

            // allChecked is reset and recomputed over all items on each change, and a null, empty
            // or "0.0" score counts as unscored. For example, items scored 3.0, 4.5 and 0.0 keep
            // submit disabled until the third one gets stars.
            allChecked = true
            adapter?.data?.forEach { scoreBean ->
                if (scoreBean.score.isNullOrEmpty() || scoreBean.score.equals("0.0")) {
                    allChecked = false
                }
            }

            if (allChecked == true) {
                inflater.commonTitleLayout.tv_right?.isEnabled = true
                inflater.commonTitleLayout.tv_right?.setTextColor(resources.getColor(ColorRes.color_007E47))
            } else {
                inflater.commonTitleLayout.tv_right?.isEnabled = false
                inflater.commonTitleLayout.tv_right?.setTextColor(resources.getColor(ColorRes.color_B6))
            }
        }
    }

    private fun submitScores(view: View) {
        // Nothing is sent when the intent carried no course id.
        resourceId?.let { resId ->
            val list = ArrayList<CourseScoreBean>()
            adapter?.data?.forEach { scoreBean ->
                CourseScoreBean().apply {
                    category_id = scoreBean.id
                    score = scoreBean.score
                }.let { list.add(it) }
            }
            // The body serializes as one JSON object holding an appraise array and a resource_id
            // string.
            val map = hashMapOf(
                "appraise" to list,
                "resource_id" to resId
            )
            viewModel.postAppraise(
                RequestBodies.createJsonStringBody(Gson().toJson(map))
            )
        }
    }
}
