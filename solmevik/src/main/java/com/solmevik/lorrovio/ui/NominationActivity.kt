/*
 * Shows a screen where the user writes a self-recommendation text for the activity whose id
 * arrives in the intent. The submit button in the title bar stays disabled until the text reaches
 * 50 characters. On submit, the id and text are handed to SelfRecommendViewModel, and its result
 * comes back through resultLiveData. A successful result is stored and the screen closes, and
 * onBackPressed then posts the stored object on EventBus. onCreate must inflate the binding before
 * the setup methods run, because they all read it.
 */
package com.solmevik.lorrovio.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.lorrovio.viewmodel.SelfRecommendViewModel
import app.binding4.NominationBinding
import org.greenrobot.eventbus.EventBus
import com.solmevik.lorrovio.R

@Route(path = "/studdyProject/NominationActivity")
class NominationActivity : BaseActivity() {

    /**
     * Read from the intent extra "activity_id", falling back to an empty string when it is absent;
     * it is copied into the view model on each submit.
     */
    private val activityId by extraOf("activity_id", "")
    private lateinit var inflater: NominationBinding
    private val viewModel by viewModels<SelfRecommendViewModel>()


    /**
     * 收起键盘：传递一个View参数即可
     */
    private fun hideKeyboard(v: View) {
        val imm: InputMethodManager =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Only a non-null result with code 200 stores its data and leaves the screen; any other result
     * keeps the screen open with the typed text intact.
     */
    private fun observeViewModel() {
        viewModel.resultLiveData.observe(this) {
            if (it != null && it.code == 200) {
                studyDynamic = it.data
                onBackPressed()
            }
        }
    }

    companion object

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {

        inflater.commonTitle?.setOnLeftClickListener {
            hideKeyboard(inflater.commonTitle.tv_right!!)
            onBackPressed()
        }

        inflater.selfRecommendEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateLimitHint(s.length)
            }
        })
        // 滑动输入框时阻止父布局拦截触摸事件
        inflater.selfRecommendEdt.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // The id and current text are set on the view model before postSelfRecommend runs, so the
        // request uses the latest input.
        inflater.commonTitle.tv_right?.setOnClickListener {
            hideKeyboard(inflater.commonTitle.tv_right!!)
            viewModel.apply {
                this.activityId = this@NominationActivity.activityId
                nominationReason = inflater.selfRecommendEdt.text.toString()
                postSelfRecommend()
            }
        }
    }

    private fun setupRightText() {
        inflater.commonTitle.setRight_text(resources.getString(R.string.hint_str_self_recommend_submit))
        // Starting at length 0 shows "50 remaining" and leaves submit disabled until the user
        // types.
        updateLimitHint(0)
    }


    /**
     * 更新字数限制提示
     */
    private fun updateLimitHint(currentLength: Int) {
        // For example, a length of 30 shows the hint with 20 and greys out submit; a length of 50
        // or more hides the hint and enables submit, and remaining stays 50 only for the hidden
        // text.
        var remaining = 50
        if (currentLength >= 50) {
            inflater.selfRecommendLimit.visibility = View.GONE
            // 达到字数要求，提交按钮可用
            inflater.commonTitle.tv_right?.setTextColor(resources.getColor(R.color.color_10955B))
            inflater.commonTitle.tv_right?.isEnabled = true
        } else {
            inflater.selfRecommendLimit.visibility = View.VISIBLE
            remaining = 50 - currentLength
            inflater.commonTitle.tv_right?.setTextColor(resources.getColor(R.color.color_BC))
            inflater.commonTitle.tv_right?.isEnabled = false
        }
        inflater.selfRecommendLimit.text =
            resources.getString(R.string.hint_str_self_recommend_limit).format(remaining)
    }

    /**
     * 传递的对象
     */
    private var studyDynamic: StudyDynamic? = null

    /**
     * studyDynamic is set only after a successful submit, so a back press without one posts
     * nothing to EventBus.
     */
    override fun onBackPressed() {
        //跳转前传递数据
        if (studyDynamic != null) {
            EventBus.getDefault().post(studyDynamic)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = NominationBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        setupRightText()
        observeViewModel()
        setupListeners()
    }
}
