/*
 * Hosts a user-choosing screen. The activity inflates its layout, sets the title text and back
 * action, then reads a course id and a sub-users string from the launching intent. It passes both
 * to a CourseChoseUserFragment in the fragment container. initViews needs the binding set first,
 * and initData hands the ids over before any new fragment is committed.
 */
package com.solmevik.course.ui.activity

import android.os.Bundle
import app.course.binding.ActivityCourseChoseUserBinding
import app.resources3.ResourceId
import app.resources3.StringRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.course.ui.fragment.CourseChoseUserFragment

@Route(path = "/course/CourseChooseUserActivity")
class CourseChoseUserActivity : BaseActivity() {

    private var courseId: String? = null
    private var subUsers: String? = null
    private lateinit var inflater: ActivityCourseChoseUserBinding

    companion object {
        const val MAX_SELECTED_USERS = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = ActivityCourseChoseUserBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initViews()
        initData()
    }

    private fun initViews() {
        inflater.apply {
            commonTitleLayout.middle_text = getString(StringRes.course_chose_user)
            commonTitleLayout.setOnLeftClickListener { finish() }
        }
    }

    private fun initData() {
        courseId = intent.getStringExtra("params_course_id")
        // The sub-users string reaches the fragment through setKeyword. Either extra is null when
        // the intent lacks it, and that null is passed on unchanged.
        subUsers = intent.getStringExtra("params_sub_users")

        // The ids are set on the fragment before it is added, so they are in place when its
        // lifecycle starts. A fragment restored after re-creation is reused and gets them again.
        val restored = supportFragmentManager.findFragmentById(ResourceId.fragment) as? CourseChoseUserFragment
        val fragment = (restored ?: CourseChoseUserFragment()).apply {
            setKeyword(this@CourseChoseUserActivity.subUsers)
            setCourseId(this@CourseChoseUserActivity.courseId)
        }
        // Only a newly built fragment is added, because a restored one already sits in the
        // container.
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                .add(ResourceId.fragment, fragment)
                .commit()
        }
    }
}
