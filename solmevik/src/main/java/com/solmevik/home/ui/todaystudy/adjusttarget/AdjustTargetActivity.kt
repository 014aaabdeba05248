/*
 * Hosts the target-adjustment screen: it inflates its layout and wires the title bar's left button
 * to close the screen, while the route annotation lets other code open it by path.
 */
package com.solmevik.home.ui.todaystudy.adjusttarget

import android.os.Bundle
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout

@Route(path = "/home/adjustTargetActivity")
class AdjustTargetActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.home_activity_adjust_target)
        val title = findViewById<CommonTitleLayout>(ResourceIds.commonTitle)
        title.setOnLeftClickListener {
            finish()
        }
    }
}
