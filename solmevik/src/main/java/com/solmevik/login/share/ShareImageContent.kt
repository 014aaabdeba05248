/*
 * Wraps the imageUrl string as share content; image reads and writes the constructor value, and
 * typeWeixin makes dispatchShare download it through Glide before sharing.
 */
package com.solmevik.login.share

class ShareImageContent(private var pictureResource: String) : ShareBase() {
    override var image: String
        get() = pictureResource
        set(value) {
            pictureResource = value
        }

    override val title: String
        get() = ""


    override val shareType: Int
        get() = ShareConstants.typeWeixin

    override val description: String
        get() = ""

    override val url: String
        get() = ""
}
