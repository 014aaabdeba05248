/*
 * Opens the study-archive screen backed by StudyArchiveRevampFragment. onCreate inflates a
 * MyNoteBinding, sets its root as the content view and then calls initView, which sets the middle
 * title text and commits the fragment transaction.
 */
package com.solmevik.studyroom.ui.activity.revamp

import android.os.Bundle
import app.studyroom.binding.MyNoteBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.record.revamp.StudyArchiveRevampFragment

/**
 * 学习档案
 */
@Route(path = "/studyroom/StudyArchiveRevampActivity")
class StudyArchiveRevampActivity : BaseActivity() {

    /**
     * Set in onCreate before initView, which reads commonTitle from it.
     */
    lateinit var inflater: MyNoteBinding

    private fun initView(){
        inflater.commonTitle.setMiddle_text("学习档案")
        // Tapping the left side of the title bar finishes this activity.
        inflater.commonTitle.setOnLeftClickListener {
            finish()
        }
        // Each call puts a new StudyArchiveRevampFragment into the fragmentContainer view.
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, StudyArchiveRevampFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = MyNoteBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        // The commit runs asynchronously, so the fragment attaches after onCreate returns, and
        // replace drops any fragment the container already holds, such as one restored after
        // recreation.
        initView()
    }
}
