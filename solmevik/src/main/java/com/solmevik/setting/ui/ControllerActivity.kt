/*
 * Wires two rows to ARouter paths and cycles the skin through the ordered skins map, refreshing
 * the skin name shown after each change.
 */
package com.solmevik.setting.ui

import android.os.Bundle
import android.view.View
import app.settings.binding.CommonControllerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.theme.ThemeManager
import com.solmevik.commonbusiness.base.BaseActivity

/**
 * The controller (tester's) screen: it opens the test account list and the resource test, and
 * switches the skin (default, festival, pag in turn) as the launch's skin setting does.
 */
@Route(path = "/set/ControllerActivity")
class ControllerActivity : BaseActivity() {

    lateinit var binding: CommonControllerBinding
    /**
     * The keys are the skin names passed to ThemeManager and the values are the labels shown; the
     * linked map's order is the order of the cycle.
     */
    private val skins = linkedMapOf("" to "默认", "festival" to "节日", "pag" to "PAG")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonControllerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }
        open(binding.enterTestAccount, "/set/ControllerTestAccountActivity")
        open(binding.resourceTest, "/set/ControllerTestResourceActivity")
        showSkin()
        binding.changeSkin.setOnClickListener {
            // An unknown current skin gives index -1, so the next one is index 0, the default;
            // from "pag" at index 2, (2+1)%3 wraps back to 0.
            val current = skins.keys.indexOf(ThemeManager.getInstance().skinName)
            ThemeManager.getInstance().changeSkin(skins.keys.elementAt((current + 1) % skins.size))
            showSkin()
        }
    }

    private fun showSkin() {
        // A skin that is not in the map shows no label.
        binding.changeSkin.rightText = skins[ThemeManager.getInstance().skinName] ?: ""
    }

    private fun open(view: View, path: String) {
        view.setOnClickListener { ARouter.getInstance().build(path).navigation(this) }
    }
}
