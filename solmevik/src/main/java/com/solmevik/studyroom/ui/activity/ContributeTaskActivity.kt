/*
 * Shows the contribute task screen, where the title bar's left action closes it and its right text
 * opens the /home/HomeActivity2 route with two int extras.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds

@Route(path = "/studyroom/contributeTaskActivity")
class ContributeTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.studyroom_activity_contribute_task)
        val titleView = findViewById<CommonTitleLayout>(ResourceIds.commonTitle)
        titleView.setOnLeftClickListener {
            finish()
        }
        titleView.setOnRightTextClickListener {
            // home_select_position 3 and home_select_child_position 1 are passed for the target to
            // read, and this activity is not finished here.
            ARouter.getInstance()
                .build("/home/HomeActivity2")
                .withInt("home_select_position", 3)
                .withInt("home_select_child_position", 1)
                .navigation()
        }

    }


}
