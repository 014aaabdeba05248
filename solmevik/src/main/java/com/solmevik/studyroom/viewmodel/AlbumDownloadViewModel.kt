package com.solmevik.studyroom.viewmodel

import app.version.AppConfig
import app.version.FileSizeUtils
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.db.AlbumDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/** The downloaded albums kept in the audio store, as one list, each with its tracks' count and bytes. */
class AlbumDownloadViewModel : BaseListViewModel2<AlbumDB>() {
    override suspend fun fetchFlow(): Flow<List<AlbumDB>> = flow {
        val database = AudioDatabase.getInstance()
        emit(database?.albumDao?.getAlbums()?.onEach {
            it.fileNum = database.trackDao.countTracks(it.id.toString())
            it.fileSize = FileSizeUtils.directorySize(File(AppConfig.getDownloadDir(), it.id.toString()))
        } ?: emptyList())
    }
}
