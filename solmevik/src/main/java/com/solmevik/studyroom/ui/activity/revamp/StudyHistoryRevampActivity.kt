/*
 * Hosts the study history list in a fragment container under a title bar. onCreate inflates and
 * sets the binding, then initView wires the back and clear buttons and places
 * StudyHistoryRevampFragment. Clearing goes through a confirmation popup before it reaches the
 * activity-scoped view model.
 */
package com.solmevik.studyroom.ui.activity.revamp

import android.os.Bundle
import androidx.activity.viewModels
import app.studyroom.binding.HistoryRevampBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.record.revamp.StudyHistoryRevampFragment
import com.solmevik.studyroom.ui.pop.ClearRecordPop
import com.solmevik.studyroom.viewmodel.StudyRecordActivityViewModel
import com.lxj.xpopup.XPopup

/**
 * 学习记录
 */

@Route(path = "/studyroom/StudyHistoryRevampActivity")
class StudyHistoryRevampActivity : BaseActivity() {
    lateinit var inflater: HistoryRevampBinding

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: StudyRecordActivityViewModel by viewModels()

    private fun initView(){
        inflater.tvTitle.text = "学习记录"
        inflater.llLeft.setOnClickListener { finish() }
        inflater.llRight.setOnClickListener { showClearDialog() }
        //列表切换
        supportFragmentManager.beginTransaction()
            .replace(
                ResourceIds.fragmentContainer,
                StudyHistoryRevampFragment()
            )
            .commit()
    }

    fun showClearDialog(){
        val pop = ClearRecordPop(this)
        // The records are cleared only from the popup's right-button callback.
        pop.setOnClickRight {
            viewModel.clearStudyRecord()
       }
        XPopup.Builder(this).asCustom(pop).show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = HistoryRevampBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initView()
    }
}
