/*
 * Shows a look-more screen for one resource. The title and resource id are read through
 * ExtraDelegate under the keys params_title and params_resource_id. The title goes into the title
 * bar, and the id is passed as the argument of a new RecommendLookMoreFragment.
 */
package com.solmevik.discover.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.ExtraDelegate
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.fragment.RecommendLookMoreFragment
import com.solmevik.resource.widget.CommonTitleLayout

@Route(path = "/discover/RecommendLookMoreActivity")
class RecommendLookMoreActivity : BaseActivity() {
    private val resourceId by ExtraDelegate("params_resource_id", "")

    private val resourceTitle by ExtraDelegate("params_title", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.discover_activity_recommend_lookmore)

        val titleLayout = findViewById<CommonTitleLayout>(ViewIds.commonTitleLayout)

        titleLayout.setOnLeftClickListener {
            finish()
        }
        titleLayout.setMiddle_text(resourceTitle)

        val fragment: Fragment = RecommendLookMoreFragment()
        fragment.arguments = Bundle().putAnyToBundle("params_resource_id", resourceId)

        // replace runs with no savedInstanceState check, so after recreation the restored fragment
        // in flContainer is swapped for a new one built from the same extras.
        supportFragmentManager.beginTransaction().replace(ViewIds.flContainer, fragment).commit()
    }
}
