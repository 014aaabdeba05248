package com.solmevik.discover.column

import android.os.Bundle
import app.resources4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.R
import com.solmevik.discover.fragment.ColumnQuickFragment
import com.solmevik.resource.widget.CommonTitleLayout

/**
 * A quick entry's columns: the title bar and ColumnQuickFragment, which reads the entry's
 * "quick_id" from the extras this screen was opened with.
 */
@Route(path = "/column/ColumnQuickActivity")
class ColumnQuickActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_column_quick)
        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        titleLayout?.setOnLeftClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ViewIds.flContainer, ColumnQuickFragment.newInstance(intent.extras)).commit()
        }
    }
}
