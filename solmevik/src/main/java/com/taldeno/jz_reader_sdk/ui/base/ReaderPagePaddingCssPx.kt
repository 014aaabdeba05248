package com.taldeno.jz_reader_sdk.ui.base

/** 与系统栏重叠区对应的正文外边距，单位为 CSS 像素。 */
internal data class ReaderPagePaddingCssPx(val top: Int, val bottom: Int)
