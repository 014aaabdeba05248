/*
 * Builds the received-tasks screen: it inflates activity_discover_task, sets the title text, and
 * wires the back button to finish and the right-side text to the history screen. The list content
 * comes from AlreadyGetTaskFragment, placed into the layout's container.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.fragment.AlreadyGetTaskFragment
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

// 已领取任务界面
@Route(path = "/discover/DiscoverAlreadyGetTaskActivity")
class DiscoverAlreadyGetTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findViewById, or the title lookup finds nothing.
        setContentView(R.layout.activity_discover_task)
        val commonTitle = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        commonTitle?.setMiddle_text("已领取的任务")
        commonTitle?.setOnLeftClickListener{
            finish()
        }
        // The right text is set here, and the click listener added just below makes it open the
        // history screen.
        commonTitle.setRight_text(getString(R.string.history_task))
        // The right-side title text opens the history task screen.
        commonTitle.tv_right?.setOnClickListener { view ->
            navigateToHistory(view)
        }
        // AlreadyGetTaskFragment fills flContainer from activity_discover_task and supplies this
        // screen's content.
        supportFragmentManager.beginTransaction()
             .replace(ViewIds.flContainer, AlreadyGetTaskFragment()).commit()
    }

    private fun navigateToHistory(view:View){
        // The target is looked up by route path, so it must match the path declared on the history
        // activity.
        ARouter.getInstance().build("/discover/DiscoverHistoryTaskActivity").navigation()
    }
}
