/*
 * Shows the history task screen: a title bar with a middle text from a string resource and a left
 * button that closes the activity, above a HistoryTaskFragment placed in flContainer.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.fragment.HistoryTaskFragment
import com.solmevik.resource.widget.CommonTitleLayout

@Route(path = "/discover/DiscoverHistoryTaskActivity")
class DiscoverHistoryTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discover_task)

        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        titleLayout?.setMiddle_text(getString(R.string.history_task))
        titleLayout?.setOnLeftClickListener {
            finish()
        }

        // Runs only on first launch, because after recreation the fragment manager restores the
        // fragment itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(ViewIds.flContainer, HistoryTaskFragment()).commit()
        }
    }
}
