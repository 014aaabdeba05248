/*
 * Hosts a CourseMsgDetailsFragment for one course, labelling the title bar with the course title
 * from the intent and passing the course id into the fragment. The fragment goes into the
 * container only on first creation.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.fragment.mymsg.CourseMsgDetailsFragment

@Route(path = "/studyroom/CourseMsgDetailActivity")
class CourseMsgDetailActivity :BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.studyroom_activity_course_msg_detail)

        val titleLayout = findViewById<CommonTitleLayout>(ResourceIds.commonTitle)
        val courseTitle = intent.getStringExtra("params_course_title")
        // A missing course id becomes an empty string, so newInstance never receives null.
        val courseId = intent.getStringExtra("params_course_id") ?: ""
        val title = intent.getStringExtra("params_course_title")
        // courseTitle is null when the extra is absent, and the safe call guards only a missing
        // title view.
        titleLayout?.setMiddle_text(courseTitle)
        titleLayout?.setOnLeftClickListener { finish() }

        val fragment = CourseMsgDetailsFragment.newInstance(courseId,"")

        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // again would stack a second copy, and the new instance built above is discarded.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ResourceIds.fragment,fragment)
                .commit()
        }

    }

}
