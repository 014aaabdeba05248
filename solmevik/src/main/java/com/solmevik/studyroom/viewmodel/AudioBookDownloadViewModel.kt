/*
 * Lists the audiobook folders the reader SDK reports as downloaded, emitting them once as a single
 * list to the base list view model.
 */
package com.solmevik.studyroom.viewmodel

import android.content.Context
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.model.DownloadedAudioFolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AudioBookDownloadViewModel: BaseListViewModel2<DownloadedAudioFolder>() {

    /**
     * Must be assigned before the flow is collected, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override suspend fun fetchFlow(): Flow<List<DownloadedAudioFolder>> {
        return flow {
            // The SDK is called when the flow is collected, not when fetchFlow returns, so context
            // only needs to be set by collection time.
            val downloadedAudioFiles = ReaderSDK.getAllDownloadedAudioFiles(context)
            emit(downloadedAudioFiles)
        }
    }
}
