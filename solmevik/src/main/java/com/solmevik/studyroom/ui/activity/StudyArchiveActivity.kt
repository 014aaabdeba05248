/*
 * Sets up the archive screen. onCreate inflates the binding, then sets the title and the back
 * button, then gives the view pager a MyHonorPagerAdapter and binds the tab strip's two labels to
 * it. If the opening intent asks for the joined projects, it sets showJoinTab on the activity's
 * view model. Nothing in this class reads that flag back.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.studyroom.binding.StudyRecordBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ui.adapter.MyHonorPagerAdapter
import com.solmevik.studyroom.viewmodel.StudyRecordActivityViewModel

/**
 * 学习档案: the study records (history, finished courses, joined projects) and the gains
 * (certificates, medals) as two tabs. "selectLorroVio" opens the records on the joined projects.
 */
@Route(path = "/studyroom/studyRecordActivity")
class StudyArchiveActivity : BaseActivity() {

    private val selectLorroVio by extraOf("selectLorroVio", false)
    /**
     * viewModels() ties the model to this activity, so any screen asking for this activity's model
     * gets the same instance and the same showJoinTab.
     */
    private val viewModel by viewModels<StudyRecordActivityViewModel>()
    private lateinit var binding: StudyRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StudyRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text("学习档案")
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.viewPager.adapter = MyHonorPagerAdapter(this)
        binding.simpleTab.bindViewPager(binding.viewPager, listOf("学习记录", "学习成果"))
        // Only true is ever written here. When the extra is false, the flag is left as it was.
        if (selectLorroVio) viewModel.showJoinTab.value = true
    }
}
