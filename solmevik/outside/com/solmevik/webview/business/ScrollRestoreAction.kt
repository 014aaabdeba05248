package com.solmevik.webview.business

import com.solmevik.webview.db.WebDatabase

class ScrollRestoreAction(private val activity: RecommendResourceWebViewActivity) : Function0<Unit> {
    override fun invoke() {
        // 恢复上次记录的滚动位置
        WebDatabase.getInstance()?.webDao?.findByKey(activity.pageKey())?.let {
            activity.nestedWebView?.scrollTo(0, it.position)
        }
        activity.callOnPlayIdle()
    }
}
