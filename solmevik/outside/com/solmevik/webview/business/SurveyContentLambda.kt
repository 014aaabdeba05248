package com.solmevik.webview.business

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.solmevik.commonbusiness.equi.WenjuanView
import kotlin.jvm.internal.Ref.ObjectRef

internal class SurveyContentLambda(
    private val wenjuanid: ObjectRef<String>,
    private val wenjuanurl: ObjectRef<String>,
    private val wenjuantile: ObjectRef<String>,
    private val wenjuanfrom: ObjectRef<String>
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips only when the changed bits mark the inputs as unchanged and the composer allows
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end both check isTraceInProgress, so a trace event is begun only when it
            // will also be closed.
            if (isTraceInProgress()) {
                traceEventStart(
                    -685618153, changed, -1, "com.solmevik.webview.business.RecommendResourceWebViewActivity.onCreate.<anonymous>.<anonymous> (RecommendResourceWebViewActivity.kt:338)"
                )
            }
            // The ref elements are read here, so any reassignment shows on the next recomposition.
            WenjuanView(wenjuanid.element, wenjuanurl.element, wenjuantile.element, wenjuanfrom.element, composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
