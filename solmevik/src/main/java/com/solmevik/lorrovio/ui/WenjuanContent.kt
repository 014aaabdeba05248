package com.solmevik.lorrovio.ui

import androidx.compose.runtime.Composable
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
) {

    /** The survey entry. */
    @Composable
    operator fun invoke() {
        WenjuanView(
            id = wenjuanid.element,
            url = wenjuanurl.element,
            title = wenjuantile.element,
            from = wenjuanfrom.element
        )
    }
}
