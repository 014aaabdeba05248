/*
 * Keeps preview state in a shared singleton: callers set the image list and position, then call
 * show, which routes to the big-image preview with list, position and flag. Values persist between
 * calls until overwritten.
 */
package com.solmevik.commonbusiness.manager

import java.util.ArrayList

/**
 * 大图预览
 */
object ImagePreviewBuilder {

    @JvmField
    var imageList: ArrayList<String> = ArrayList()
    @JvmField
    var position = 0
    @JvmField
    var flag = 0

    fun setImageList(list: ArrayList<String>): ImagePreviewBuilder {
        // The list is copied into the shared list rather than kept as given, so later edits to the
        // caller's list do not change it.
        imageList.clear()
        imageList.addAll(list)
        imageList.remove("")
        return this
    }

    fun setPosition(position: Int): ImagePreviewBuilder {
        this.position = position
        return this
    }

    fun show() {
        // With no images left after filtering, no screen is opened.
        if (imageList.isEmpty()) {
            return
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/commonBusiness/BigImagePreviewActivity")
            .withStringArrayList("common_image_preview_list", imageList)
            .withInt("common_image_preview_position", position)
            .withInt("common_image_preview_flag", flag)
            .navigation()
    }
}
