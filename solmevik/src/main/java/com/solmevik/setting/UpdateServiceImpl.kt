package com.solmevik.setting

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.version.PackageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.route.routeservice.ApkUpdateService
import kotlinx.coroutines.launch

/**
 * The app's update check (route /set/ApkUpdate): asks the app's server for its latest version and,
 * when that is newer than this install, opens the update page with it; a check the user asked for
 * (needShowLoading) says when there is none, or when the server can't be reached.
 */
@Route(path = "/set/ApkUpdate")
class UpdateServiceImpl : ApkUpdateService {

    override var hasNewVersion: Boolean = false
        private set

    override fun checkApkUpdate(owner: LifecycleOwner, context: Context, needShowLoading: Boolean) {
        owner.lifecycleScope.launch {
            val latest = runCatching {
                ApiService.getRetrofit().create(SettingApi::class.java).getAppVersion().await().data
            }.getOrNull()
            hasNewVersion = latest != null && latest.version_code > PackageUtils.getVersionCode()
            if (hasNewVersion) {
                ARouter.getInstance().build("/set/ApkUpdateActivity")
                    .withString("version_name", latest!!.version_name)
                    .withString("content", latest.content)
                    .withString("apk_size", latest.apk_size)
                    .withString("download_url", latest.download_url)
                    .navigation(context)
            } else if (needShowLoading) {
                showToast(if (latest == null) "检查更新失败" else "已是最新版本")
            }
        }
    }
}
