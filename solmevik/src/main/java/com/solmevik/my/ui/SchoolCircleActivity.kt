/*
 * Displays a fixed layout with no data loading; its only wired behavior is finishing the activity
 * from the title bar's left button.
 */
package com.solmevik.my.ui

import android.os.Bundle
import app.resource.LayoutRes
import app.resource.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout

@Route(path = "/my/SchoolCircleActivity")
class SchoolCircleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_school_circle)
        // Works only because setContentView has already inflated the layout that holds this title
        // view.
        findViewById<CommonTitleLayout>(ViewIds.common_title_layout)
            .apply {
                setOnLeftClickListener {
                    finish()
                }
            }
    }
}
