/*
 * Builds the second study-archive screen. onCreate inflates a MyNoteBinding layout and sets it as
 * content, then initView names the title bar, makes its left button finish the activity and
 * commits a transaction hosting StudyArchiveRevamp2Fragment.
 */
package com.solmevik.studyroom.ui.activity.revamp

import android.os.Bundle
import app.studyroom.binding.MyNoteBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.record.revamp.StudyArchiveRevamp2Fragment

/**
 * 学习档案
 */
@Route(path = "/studyroom/StudyArchiveRevampActivity2")
class StudyArchiveRevampActivity2 : BaseActivity() {

    /**
     * Set in onCreate before initView, which reads commonTitle from it.
     */
    lateinit var inflater: MyNoteBinding

    private fun initView(){
        inflater.commonTitle.setMiddle_text("学习档案")
        inflater.commonTitle.setOnLeftClickListener {
            finish()
        }
        // Each call puts a new StudyArchiveRevamp2Fragment into the fragmentContainer view.
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, StudyArchiveRevamp2Fragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = MyNoteBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        // replace removes whatever fragment the container already holds, so a recreated activity
        // ends up with one fresh StudyArchiveRevamp2Fragment, not two.
        initView()
    }
}
