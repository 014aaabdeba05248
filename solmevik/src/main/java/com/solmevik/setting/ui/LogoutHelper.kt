/*
 * Shows a confirm popup for logging out and, when its callback reports 1, clears the stored user,
 * posts a login-state event carrying null, and routes to the home activity with
 * home_select_position 4.
 */
package com.solmevik.setting.ui

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import org.greenrobot.eventbus.EventBus
import app.user.UserManager

class LogoutHelper {
    private val shareService by lazy {
        ARouter.getInstance()
            .build("/login/shareService").navigation() as ShareSrevice
    }

    fun showLogoutDialog(context: Context) {
        val dialogBean = PublicDialogBean()
        dialogBean.strMsg = "是否要退出登录"
        dialogBean.strLeft = "取消"
        dialogBean.strRight = "确认"
        dialogBean.leftGreen=0

        val logoutDialog = PublicDialog(context, dialogBean) {
            // Any other callback value leaves the user logged in.
            if (it == 1) {
                logout()
            }
        }

        XPopup.Builder(context).asCustom(
           logoutDialog
        ).show()
    }

    private fun logout() {
        UserManager.clearUserInfo()
        EventBus.getDefault().post(UserLoginStateEvent(null))

        // Navigation runs only after the user data is cleared and the event is posted.
        ARouter.getInstance()
            .build("/home/HomeActivity2")
            .withInt("home_select_position", 4)
            .navigation()
    }
}
