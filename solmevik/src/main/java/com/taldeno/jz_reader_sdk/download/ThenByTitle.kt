package com.taldeno.jz_reader_sdk.download

import com.taldeno.jz_reader_sdk.model.DownloadedAudioItem

import java.util.Comparator

/**
 * Tie-breaker stacked on prev: title is compared only when prev returns 0; compareValues places a
 * null title before any other.
 */
class ThenByTitle<T>(
    private val prev: Comparator<Any>
) : Comparator<Any> {
    override fun compare(
        a: Any,
        b: Any
    ): Int {
        val cmp = prev.compare(a, b)
        return if (cmp != 0) cmp else compareValues((a as DownloadedAudioItem).title, (b as DownloadedAudioItem).title)
    }
}
