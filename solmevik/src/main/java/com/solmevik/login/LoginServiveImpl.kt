package com.solmevik.login

import android.content.Context
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.route.routeservice.LoginService
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The login module's service (route /login/loginservice). A debug sign-in with a test account's
 * parameters reports a failed sign-in (the screen's WeChat sign-in is commonbusiness.utils.LearningTaskFragment).
 */
@Route(path = "/login/loginservice")
class LoginServiveImpl : LoginService {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun loginDebug(params: HashMap<String, String>) {
        UserManager.loginResultLiveData().postValue(false)
    }

    /** Runs callback for a signed-in user; opens the login screen otherwise. */
    override fun toLogin(callback: () -> Unit) {
        if (UserManager.isLogin()) {
            callback()
        } else {
            ResourceNavigator.navigateToLogin()
        }
    }

    override fun toWeixinProgram() {
        ARouter.getInstance().build("/commonBusiness/ToWxProgramActivity").navigation()
    }

    /** Registers the app with WeChat, under the same app id as login.receiver.AppRegister. */
    override fun registerWx() {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        api.registerApp("YOUR_WX_APP_ID")
    }
}
