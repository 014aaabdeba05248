package com.taldeno.jz_reader_sdk.download

import com.taldeno.jz_reader_sdk.model.DownloadedAudioItem

import java.util.Comparator

/**
 * Tie-breaker stacked on prev: DownloadedAudioItem fileName is compared only when prev returns 0,
 * and compareValues puts a null name first.
 */
class ThenByFileName<T>(
    private val prev: Comparator<Any>
) : Comparator<Any> {
    override fun compare(
        a: Any,
        b: Any
    ): Int {
        val cmp = prev.compare(a, b)
        return if (cmp != 0) cmp else compareValues((a as DownloadedAudioItem).fileName, (b as DownloadedAudioItem).fileName)
    }
}
