/*
 * Module start-up hook that sets up activity lifecycle tracking and theming.
 */
package com.solmevik.home

import app.context.AppUtils
import app.lifecycle.AppLifecycleCallbacks
import app.theme.ThemeManager
import com.solmevik.commonbusiness.base.BaseApplication

class HomeApplication : BaseApplication() {

    override fun initModule() {
        // Registration is skipped if findApplication returns null, but theme setup below still
        // runs.
        AppUtils.findApplication()
            ?.registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        ThemeManager.getInstance()
            .init(BaseApplication.getContext())
    }
}
