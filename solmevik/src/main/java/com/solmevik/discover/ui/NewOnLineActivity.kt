/*
 * Shows the newline screen: a title bar with a title from a string resource and a left button that
 * finishes the activity, above a NewLineFragment placed in the fragment container.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.fragment.NewLineFragment
import com.solmevik.resource.widget.CommonTitleLayout

@Route(path = "/discover/NewOnLineActivity")
class NewOnLineActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_on_line)

        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        titleLayout?.setMiddle_text(getString(R.string.newline))
        titleLayout?.setOnLeftClickListener {
            finish()
        }

        // Runs only on first creation, because on recreation the fragment manager restores the
        // fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(ViewIds.fragment, NewLineFragment()).commit()
        }
    }
}
