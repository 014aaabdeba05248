/*
 * Hosts ColumnAllFragment in the fragment container under a title bar whose middle text is the
 * all_column string and whose left button finishes the activity.
 */
package com.solmevik.discover.column

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.R
import com.solmevik.resource.widget.CommonTitleLayout

@Route(path = "/column/ColumnAllActivity")
class ColumnAllActivity :  BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_column_all)
        val titleLayout = findViewById<CommonTitleLayout>(R.id.commonTitle)
        titleLayout?.setMiddle_text(getString(R.string.all_column))
        titleLayout?.setOnLeftClickListener {
            finish()
        }
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment, ColumnAllFragment())
                .commit()
        }

    }

}
