/*
 * Callback that sets the shared bottom-sheet flag to true; CloseBottomSheetAction clears it.
 */
package com.solmevik.webview.business

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 展示底部弹窗
 */
class OpenBottomSheetAction(
    private val showBottomSheet: ObjectRef<MutableState<Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        showBottomSheet.element.value = true
    }
}
