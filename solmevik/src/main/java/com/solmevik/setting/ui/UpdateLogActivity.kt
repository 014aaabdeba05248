/*
 * Displays the update-log layout through view binding, and the title bar's left button closes the
 * activity.
 */
package com.solmevik.setting.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import app.settings.binding.UpdateLogBinding

@Route(path = "/set/UpdateLogActivity")
class UpdateLogActivity : BaseActivity() {

    lateinit var mbindingLayout: UpdateLogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbindingLayout = UpdateLogBinding.inflate(layoutInflater)
        setContentView(mbindingLayout.root)

        // The binding must be inflated and set before this listener is attached.
        mbindingLayout.commonTitle.setOnLeftClickListener { finish() }
    }
}
