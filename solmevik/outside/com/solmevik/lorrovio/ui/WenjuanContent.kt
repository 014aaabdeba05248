package com.solmevik.lorrovio.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.solmevik.commonbusiness.equi.WenjuanView
import kotlin.jvm.internal.Ref

/**
 * Reads each Ref's current element on every call, so later changes to the holders show up at the
 * next recomposition.
 */
internal class WenjuanContent(
    private val wenjuanid: Ref.ObjectRef<String>,
    private val wenjuanurl: Ref.ObjectRef<String>,
    private val wenjuantile: Ref.ObjectRef<String>,
    private val wenjuanfrom: Ref.ObjectRef<String>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // WenjuanView is emitted again unless the flags equal 0b0010 under mask 0b1011 and the
        // composer allows skipping.
        if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
            // Trace start and end sit behind the same check, so they always come in pairs.
            if (isTraceInProgress()) {
                traceEventStart(
                    1894219392,
                    changed,
                    -1,
                    "com.solmevik.lorrovio.ui.LorroVioActivity.InitWenjuan.<anonymous>.<anonymous> (LorroVioActivity.kt:351)"
                )
            }
            WenjuanView(
                wenjuanid = wenjuanid.element,
                wenjuanurl = wenjuanurl.element,
                wenjuantile = wenjuantile.element,
                wenjuanfrom = wenjuanfrom.element,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the group must still be closed to keep the composer's position in
            // step.
            composer.skipToGroupEnd()
        }
    }
}
