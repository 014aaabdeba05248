/*
 * Callback that shows a download-success toast through the showToast extension on the given scope.
 */
package com.solmevik.webview.business

import com.solmevik.common.ktextends.showToast
import kotlinx.coroutines.CoroutineScope

class DownloadSuccessToast(private val scope: CoroutineScope) : Function0<Unit> {
    override fun invoke() {
        scope.showToast("下载成功")
    }
}
