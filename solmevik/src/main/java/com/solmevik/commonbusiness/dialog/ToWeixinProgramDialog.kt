package com.solmevik.commonbusiness.dialog

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.resources5.LayoutIds
import com.solmevik.commonbusiness.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Asks whether to leave for the WeChat mini program (route /commonBusiness/ToWxProgramActivity).
 * Sure opens it through WeChat, when WeChat is installed; either button closes the page.
 */
class ToWeixinProgramDialog : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.common_pop_toweixn_sure)
        findViewById<TextView>(R.id.tvToWxCancel).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToWxSure).setOnClickListener {
            openMiniProgram()
            finish()
        }
    }

    private fun openMiniProgram() {
        // The same app id as the WeChat registration (login.receiver.AppRegister).
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        if (!api.isWXAppInstalled) {
            Toast.makeText(this, R.string.common_wx_not_installed, Toast.LENGTH_SHORT).show()
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = getString(R.string.common_wx_mini_program_name)
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
