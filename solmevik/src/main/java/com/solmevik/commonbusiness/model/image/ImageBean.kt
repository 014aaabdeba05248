package com.solmevik.commonbusiness.model.image

//图片元素
data class ImageBean(
    var url: String? = null,
    var word: String? = null,
    var need_check: Int = 0 // 是否需要检测
)
