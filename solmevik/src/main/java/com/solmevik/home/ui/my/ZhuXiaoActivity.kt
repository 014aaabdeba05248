/*
 * Confirm screen with two buttons. The title's left action and "quxiao" close the screen. "zhuce"
 * logs out through LoginManager, flags the stored access token and launches postLogin in a global
 * coroutine. On logout the screen returns RESULT_OK.
 */
package com.solmevik.home.ui.my

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.binding.ZhuxiaoEqactivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.login.manager.LoginManager
import com.solmevik.login.manager.UserInfoServiceImpl
import com.solmevik.commonbusiness.base.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.UserManager

@Route(path = "/zhuxiao/home") class ZhuXiaoActivity : BaseActivity() {
  lateinit var inflate: ZhuxiaoEqactivityBinding
  fun onBackClicked(v: View) {
    finish()
  }

  /**
   * Logout starts first, then the token is flagged and postLogin runs. Errors from postLogin go to
   * UserInfoServiceImpl's exception handler.
   */
  fun onLogoutClicked(v: View) {
    showLogoutDialog()
    UserManager.getAccessToken()
    val accessToken = UserManager.getAccessToken()
    // The safe call makes this a no-op when there is no token.
    accessToken?.`_afresh` = true
    GlobalScope.launch(UserInfoServiceImpl.coroutineExceptionHandler) {
      UserInfoServiceImpl.postLogin()
    }
  }

  fun showLogoutDialog() {
    LoginManager.logout {
      // Signals the caller that logout completed before closing.
      setResult(Activity.RESULT_OK)
      finish()
    }
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflate = ZhuxiaoEqactivityBinding.inflate(getLayoutInflater())
    setContentView(inflate.root)
    inflate.commonTitle.setOnLeftClickListener { finish() }
    inflate.quxiao.setOnClickListener(View.OnClickListener {
      onBackClicked(
        it
      )
    })
    inflate.zhuce.setOnClickListener(View.OnClickListener {
      onLogoutClicked(
        it
      )
    })
  }
}
