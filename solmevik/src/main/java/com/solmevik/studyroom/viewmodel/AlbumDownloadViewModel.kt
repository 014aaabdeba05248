package com.solmevik.studyroom.viewmodel

import com.solmevik.audio.db.AudioDatabase
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.db.AlbumDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The downloaded albums kept in the audio store, as one list. */
class AlbumDownloadViewModel : BaseListViewModel2<AlbumDB>() {
    override suspend fun fetchFlow(): Flow<List<AlbumDB>> = flow {
        emit(AudioDatabase.getInstance()?.albumDao?.getAlbums() ?: emptyList())
    }
}
