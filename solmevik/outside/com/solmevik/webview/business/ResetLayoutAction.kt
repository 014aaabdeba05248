/*
 * Callback that restores the normal layout: the normal container and bottom bar become visible,
 * the sheet container is gone, and the bottom-sheet flag is false.
 */
package com.solmevik.webview.business

import android.view.View
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.ObjectRef

class ResetLayoutAction(
    private val activity: RecommendResourceWebViewActivity,
    private val showBottomSheet: ObjectRef<MutableState<Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        // 恢复常规布局并关闭底部弹窗
        activity.binding.normalContainer.visibility = View.VISIBLE
        activity.binding.sheetContainer.visibility = View.GONE
        activity.binding.bottomBar.visibility = View.VISIBLE
        // The flag is read through the holder's element at call time, so the state it currently
        // points to is the one cleared.
        showBottomSheet.element.value = false
    }


}
