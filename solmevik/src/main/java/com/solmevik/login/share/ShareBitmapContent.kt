/*
 * Wraps an in-memory bitmap as share content that reports typeWeixin, so dispatchShare shares it
 * directly without loading any image.
 */
package com.solmevik.login.share

import android.graphics.Bitmap

class ShareBitmapContent(var bitmap: Bitmap) : ShareBase() {

    override var image: String = ""

    override val title: String
        get() = ""


    override val shareType: Int
        get() = ShareConstants.typeWeixin

    override val description: String
        get() = ""

    override val url: String
        get() = ""
}
