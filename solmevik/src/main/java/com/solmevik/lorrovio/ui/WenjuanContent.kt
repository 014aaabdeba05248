/*
 * Wraps four survey strings and renders them through WenjuanView when the object is invoked from
 * composable code.
 */
package com.solmevik.lorrovio.ui

import androidx.compose.runtime.Composable
import com.solmevik.commonbusiness.equi.WenjuanView

internal class WenjuanContent(
    private val wenjuanid: String,
    private val wenjuanurl: String,
    private val wenjuantile: String,
    private val wenjuanfrom: String
) {

    /** The survey entry. */
    @Composable
    operator fun invoke() {
        // Each stored string goes to its matching parameter, so wenjuantile becomes the title.
        WenjuanView(
            id = wenjuanid,
            url = wenjuanurl,
            title = wenjuantile,
            from = wenjuanfrom
        )
    }
}
