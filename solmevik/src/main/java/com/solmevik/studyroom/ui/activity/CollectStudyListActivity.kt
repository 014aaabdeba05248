/*
 * Shows a collect study list screen whose title bar's left action closes it, after copying the
 * isadmin value, read through a delegate, into the inherited count.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds

@Route(path = "/studyroom/CollectStudyListActivity")
class CollectStudyListActivity : BaseActivity(){

    private val isAdminDelegate = extraOf("isadmin",1)

    /**
     * As a delegated property, each access reads through isAdminDelegate rather than a stored
     * value.
     */
    val isadmin : Int by isAdminDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so count is already set when the layout is inflated.
        count = isadmin
        setContentView(LayoutIds.studyroom_activity_collect_studylist)
        val title = findViewById<CommonTitleLayout>(ResourceIds.commonTitle)
        title.setOnLeftClickListener {
            finish()
        }
    }

}
