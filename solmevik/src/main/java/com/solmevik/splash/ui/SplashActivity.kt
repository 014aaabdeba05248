/*
 * Decides where a launch goes using two stored flags. Until the agreement flag is set, a dialog
 * asks first: accepting stores the flag and goes on, declining closes the app. goOn then sends the
 * user to the guide until GuideActivity has stored its flag, and to home after that. Each path
 * ends by finishing this screen.
 */
package com.solmevik.splash.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.splash.LayoutIds
import com.solmevik.splash.SplashViewModel
import com.solmevik.splash.StringResources
import preference.PreferenceStore

/**
 * The launcher screen. It asks for the privacy agreement until the user has accepted it once,
 * loads the platform's look, and goes on to the guide on the first start, else to home.
 */
class SplashActivity : BaseActivity() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_splash)
        // Runs on every launch, before and independent of the agreement check.
        viewModel.getMode(window.decorView)
        if (PreferenceStore.getInstance().getBoolean(KEY_PRIVACY_AGREED, false)) {
            goOn()
        } else {
            showAgreement()
        }
    }

    private fun showAgreement() {
        val dialog = PrivacyAgreementDialog(this, R.style.SplashAgreementDialog,
            object : PrivacyAgreementDialog.AgreementListener {
                override fun onAgree() {
                    // Stored before goOn so that later launches skip the dialog.
                    PreferenceStore.getInstance().putBoolean(KEY_PRIVACY_AGREED, true)
                    goOn()
                }

                override fun onDisagree() {
                    // Nothing is stored, so the dialog returns on the next launch.
                    finish()
                }
            })
        dialog.titleText = getString(StringResources.text_str_privacy_title)
        dialog.setLeftText(getString(StringResources.text_str_disagree))
        dialog.setRightText(getString(StringResources.text_ok))
        dialog.show()
    }

    private fun goOn() {
        val guideShown = PreferenceStore.getInstance().getBoolean(GuideActivity.KEY_GUIDE_SHOWN, false)
        // E.g. on the first start after agreeing, KEY_GUIDE_SHOWN is still false, so the guide
        // opens.
        ARouter.getInstance().build(if (guideShown) HOME_PATH else GUIDE_PATH).navigation(this)
        finish()
    }

    companion object {
        const val KEY_PRIVACY_AGREED = "splash_privacy_agreed"
        const val GUIDE_PATH = "/splash/guideActivity"
        /**
         * GuideActivity also routes here when it finishes.
         */
        const val HOME_PATH = "/home/HomeActivity2"
    }
}
