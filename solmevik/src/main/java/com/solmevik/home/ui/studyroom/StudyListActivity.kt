/*
 * Screen routed at /home/studyListActivity. It shows a StudyListFragment in its content container
 * and closes when the title's left button is clicked.
 */
package com.solmevik.home.ui.studyroom

import android.os.Bundle
import app.binding.ActivityStudyListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity

@Route(path = "/home/studyListActivity")
class StudyListActivity : BaseActivity() {

    lateinit var binding: ActivityStudyListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned here before setContentView and before any use, as lateinit
        // requires.
        binding = ActivityStudyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        val attendClassFragment = StudyListFragment()
        beginTransaction.add(binding.content.id, attendClassFragment)
        // 使用 commit()方法提交事务（告诉 FragmentManager 事务已经准备好，并且可以执行）
        beginTransaction.commit()
        // A left click on the common title finishes the activity.
        binding.commonTitle.setOnLeftClickListener {
            finish()
        }
    }
}
