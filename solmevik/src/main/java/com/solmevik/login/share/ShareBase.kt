package com.solmevik.login.share

/**
 * What a share carries: its title, text, link, picture (image: an address, or "" for a bitmap) and
 * the kind of share (ShareConstants.typeWeixin / typeWeixinCircle).
 */
abstract class ShareBase {
    open var image: String = ""
    abstract val title: String
    abstract val shareType: Int
    abstract val description: String
    abstract val url: String
    open val imageUrl: String
        get() = image
}
