/*
 * Shows a simple introduction page for a study resource. The page binds a JoinStudyState taken
 * from the launching intent and titles itself by resource type.
 */
package com.solmevik.lorrovio.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding4.JoinStudyBinding
import app.res2.LayoutResources
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.model.lorrovio.JoinStudyState

@Route(path = "/studdyProject/resSimpleIntroActivity")
class ResSimpleIntroActivity : BaseActivity() {

    /**
     * Falls back to a fresh JoinStudyState when the intent carries no "simpleIntro" extra.
     */
    val simpleIntro: JoinStudyState by extraOf("simpleIntro", JoinStudyState())
    val resourceType: Int by extraOf("params_resource_type", -1)
    lateinit var contentView: JoinStudyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView =
            DataBindingUtil.setContentView(this, LayoutResources.lorrovio_activity_res_simple_intro)
        contentView.joinState = simpleIntro
        // The title is the entry in typeStringMap for resourceType. That id is -1 when the intent
        // did not supply it.
        contentView.commonTitle.setMiddle_text( ResourceTypeConstans.typeStringMap[resourceType])
        setupTitleBar()
    }

    private fun setupTitleBar() {
        contentView.commonTitle.setOnLeftClickListener {
            finish()
        }
    }
}
