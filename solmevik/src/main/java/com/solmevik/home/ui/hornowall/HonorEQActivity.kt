/*
 * Shows HonorWallFragment inside a routed activity whose title bar's left button closes the
 * screen.
 */
package com.solmevik.home.ui.hornowall

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.HonorEqActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity

@Route(path = "/hornor/home")
class HonorEQActivity : BaseActivity() {
    lateinit var inflate: HonorEqActivityBinding
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = HonorEqActivityBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Add the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(inflate.content.id, HonorWallFragment()).commit()
        }
        inflate.commonTitle.setOnLeftClickListener { finish() }
    }
}
