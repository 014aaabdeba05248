/*
 * Scrolls the web view back to the vertical position stored under the activity's key, then calls
 * observeMp3.
 */
package com.solmevik.webview.business

import com.solmevik.webview.db.WebDatabase

class ScrollRestoreAction(private val activity: RecommendResourceWebViewActivityOld) : Function0<Unit> {
    override fun invoke() {
        // 恢复上次记录的滚动位置
        WebDatabase.getInstance()?.getWebDao()?.findByKey(activity.key)?.let {
            activity.nestedWebView?.scrollTo(0, it.position)
        }
        // This runs even when no stored position or web view exists.
        activity.observeMp3()
    }
}
