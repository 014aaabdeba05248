/*
 * Callback that sets the shared bottom-sheet flag to false without touching view visibility,
 * unlike ResetLayoutAction.
 */
package com.solmevik.webview.business

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 隐藏底部弹窗
 */
class CloseBottomSheetAction(
    private val showBottomSheet: ObjectRef<MutableState<Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        showBottomSheet.element.value = false
    }
}
