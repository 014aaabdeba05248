/*
 * Shows a notice screen whose text comes from the "online_app_show_msg" extra, or a fixed fallback
 * when that extra is null or empty. The back key cannot close the screen. Each back key-down goes
 * to handleBackPress, and two presses within exitIntervalMs end the whole process.
 */
package com.solmevik.commonbusiness.module

import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import app.binding.misc.TvMessageBinding
import app.resources5.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import kotlin.system.exitProcess

@Route(path = "/commonBusiness/AppOnlineActivity")
class AppOnlineActivity : BaseActivity() {

    private lateinit var binding: TvMessageBinding

    /**
     * Starting at 0 means the first press always shows the tip, because the time since 0 is far
     * above the interval.
     */
    private var lastBackPressTime: Long = 0
    private var exitIntervalMs = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TvMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val msg = intent.getStringExtra("online_app_show_msg")
        binding.tvMessage.text = if (msg.isNullOrEmpty()) {
            "本版本已停止维护，请使用新版本，若有问题请拨0000-00000000"
        } else msg
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN is counted, so the matching key-up of one physical press is not
            // counted as a second press.
            if (event?.action != KeyEvent.ACTION_DOWN) {
                return super.onKeyDown(keyCode, event)
            }
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Left empty, so back can never just finish this activity; the only way out is exitApp.
     */
    override fun onBackPressed() {
        //不做操作
    }

    // 间隔内再次按返回键则退出应用
    private fun handleBackPress() {
        // For example, a press at 10000 ms shows the tip and stores 10000. A press at 12000 is
        // 2000 ms later (not above 3000), so the app exits. A press at 14000 instead would show
        // the tip again and reset the time.
        if (System.currentTimeMillis() - lastBackPressTime > exitIntervalMs) {
            showToast(getString(StringIds.text_exit_tip))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            exitApp()
        }
    }

    private fun exitApp() {
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
