/*
 * Builds one list of EbookDB22 rows, one for each file in each offline package that the reader SDK
 * reports as downloaded, and emits that list once. Offset and pageSize are not used.
 */
package com.solmevik.studyroom.viewmodel

import android.content.Context
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.db.EbookDB22
import com.taldeno.jz_reader_sdk.ReaderSDK
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * NAME:com.solmevik.studyroom.viewmodel
 */
class EbookDownloadViewModel : BaseListViewModel2<EbookDB22>() {
/**
 * Must be assigned before fetchFlow is collected, because the SDK call reads it.
 */
lateinit  var context:Context
    override suspend fun fetchFlow(): Flow<List<EbookDB22>> = flow {
        val downloadedOfflineFiles = ReaderSDK.getAllDownloadedOfflineFiles(context)
        var list2=ArrayList<EbookDB22>()
        downloadedOfflineFiles.forEach {
            it.files.forEach {
                var item: EbookDB22
                item = EbookDB22()
                item.title = it.title
                item.filesize = it.fileSizeBytes
                // A non-empty local cover path is used first; otherwise the row falls back to the
                // remote cover URL.
                if(it.coverLocalPath.length>0){
                    item.picture = it.coverLocalPath
                }else{
                    item.picture = it.coverUrl
                }

                item.platform_zh = it.mediaType
                item.id = it.externalId
                item.link = it.filePath

                list2.add(item)
            }
        }
        emit(list2)
    }
}
