/*
 * Renders WenjuanView from four string holders. It reads each element during composition, and
 * because these are plain references, changing them does not cause recomposition.
 */
package com.solmevik.webview.business

import androidx.compose.runtime.Composable
import com.solmevik.commonbusiness.equi.WenjuanView
import kotlin.jvm.internal.Ref.ObjectRef

internal class SurveyContentLambda(
    private val wenjuanid: ObjectRef<String>,
    private val wenjuanurl: ObjectRef<String>,
    private val wenjuantile: ObjectRef<String>,
    private val wenjuanfrom: ObjectRef<String>
) {

    @Composable
    operator fun invoke() {
        WenjuanView(wenjuanid.element, wenjuanurl.element, wenjuantile.element, wenjuanfrom.element)
    }
}
