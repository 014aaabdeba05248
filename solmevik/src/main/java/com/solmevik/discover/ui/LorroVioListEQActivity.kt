/*
 * Inflates a view-binding layout, makes it the content view and attaches one LorroVioFragment to
 * it on first creation.
 */
package com.solmevik.discover.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding2.LorroVioListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.discover.fragment.LorroVioFragment

/**
 * 学习项目
 */
@Route(path = "/discover/lorroVioListActivity")
class LorroVioListEQActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view is used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflate: LorroVioListBinding

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = LorroVioListBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // The fragment fills the content container. This activity only hosts it and closes itself
        // on the title's left action.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the earlier fragment itself, so adding
            // here again would stack a duplicate.
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = LorroVioFragment.newInstance()
            // The fragment is placed by the container's view id, which must be set in the layout.
            transaction.add(inflate.content.id, fragment)
            transaction.commit()
        }

        inflate.commonTitle.setOnLeftClickListener {
            finish()
        }
    }
}
