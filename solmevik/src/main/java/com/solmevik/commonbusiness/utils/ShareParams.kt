/*
 * Mutable holder for share data, filled through chained setters that each return the same
 * instance; build returns that instance itself rather than a copy.
 */
package com.solmevik.commonbusiness.utils

import android.graphics.Bitmap

/**
 * 分享参数封装类
 */
class ShareParams {

    @JvmField
    var type: Int = 0

    @JvmField
    var title: String = ""

    @JvmField
    var message: String = ""

    /**
     * 点击打开的链接
     */
    @JvmField
    var webUrl: String = ""

    /**
     * 缩略图资源id
     */
    @JvmField
    var iconResId: Int = -1

    /**
     * 网络路径图片地址
     */
    @JvmField
    var imageUrl: String = ""

    /**
     * 本地图片
     */
    @JvmField
    var imageBitmap: Bitmap? = null

    @JvmField
    var position: Int = -1

    @JvmField
    var requestCode: Int = -1

    fun setMessage(message: String) = apply {
        this.message = message
    }

    fun setWebUrl(webUrl: String) = apply {
        this.webUrl = webUrl
    }

    fun setImageUrl(imageUrl: String) = apply {
        this.imageUrl = imageUrl
    }

    /**
     * Accepts only a non-null Bitmap, so clearing imageBitmap means assigning the field itself.
     */
    fun setImageBitmap(imageBitmap: Bitmap) = apply {
        this.imageBitmap = imageBitmap
    }

    fun setType(type: Int) = apply {
        this.type = type
    }

    fun setTitle(title: String) = apply {
        this.title = title
    }

    fun build(): ShareParams {
        return this
    }
}
