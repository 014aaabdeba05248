/*
 * Starts and stops a repeating study timer by posting or removing studyRunnable on studyHandler,
 * with isCounting blocking a second post.
 */
package com.taldeno.jz_reader_sdk.view.extension

import com.taldeno.jz_reader_sdk.view.ReaderView

/**
 * ReaderView 时间统计扩展
 *
 * @description 定时统计学习时长，与 [ReaderView.studyHandler]、[ReaderView.studyRunnable] 配合使用
 */

fun ReaderView.startStudyTimer() {
    if (!isCounting) {
        isCounting = true
        studyHandler.post(studyRunnable)
    }
}

fun ReaderView.stopStudyTimer() {
    isCounting = false
    studyHandler.removeCallbacks(studyRunnable)
}
