/*
 * Opens the privacy policy and user agreement screens through ARouter routes, passing a localized
 * title and, for the agreement, a URL in the bundle.
 */
package app.privacy

import android.os.Bundle
import app.context.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.constants.UrlConstants
import com.solmevik.setting.StringResources

class PrivacyNavigator {
    companion object {

        @JvmStatic
        fun openPrivacyPolicy() {
            // The title is null when AppUtils finds no application, and this route gets no
            // params_url, only a title.
            ARouter.getInstance().build("/web/PrivacyWebActivity").with(Bundle().putAnyToBundle("params_title",
                    AppUtils.findApplication()?.resources?.getString(StringResources.text_str_privacy_policy)
            )).navigation()

        }

        @JvmStatic
        fun openUserAgreement() {
            ARouter.getInstance().build("/web/webviewActivity").with(Bundle()
                    .putAnyToBundle("params_title", AppUtils.findApplication()?.resources?.getString(StringResources.text_str_user_service_intro))
                    .putAnyToBundle("params_url", UrlConstants.USER_SERVICE_AGREDDMENT_URL)).navigation()

        }
    }
}
