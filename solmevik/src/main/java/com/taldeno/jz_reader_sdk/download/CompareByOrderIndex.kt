/*
 * Sorts DownloadedAudioItem values by orderIndex ascending; any other argument type fails the cast
 * with ClassCastException.
 */
package com.taldeno.jz_reader_sdk.download

import com.taldeno.jz_reader_sdk.model.DownloadedAudioItem

import java.util.Comparator

class CompareByOrderIndex<T> : Comparator<Any> {
    override fun compare(
        a: Any,
        b: Any
    ): Int = compareValues((a as DownloadedAudioItem).orderIndex, (b as DownloadedAudioItem).orderIndex)
}
