/*
 * Shows the study record screen: a titled page whose body is a StudyRecordFragment and whose left
 * title button closes the page.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import app.studyroom.binding.MyNoteBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.record.StudyRecordFragment

@Route(path = "/studyroom/studyNoteActivity")
class StudyNoteActivity:BaseActivity() {
    private lateinit var binding: MyNoteBinding

    private fun initView (){
        // Sets the fixed title text "学习记录" on the shared title bar.
        binding.commonTitle.setMiddle_text("学习记录")
        binding.commonTitle.setOnLeftClickListener {
            finish()
        }
        // replace, not add, so a recreated activity ends up with one StudyRecordFragment in the
        // container, not two.
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, StudyRecordFragment()).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before initView, because initView reads the lateinit
        // binding.
        binding = MyNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
