/*
 * Gives the list screen its rows as a single emission of sessions read from the local download
 * database, with pageSize5 passed to the DAO query.
 */
package com.solmevik.studyroom.viewmodel

import app.learn.data.Session
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.download.db.EQDatabase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ArticleDownloadViewModel : BaseListViewModel2<Session>() {
    var pageSize5: Int = 14

    override suspend fun fetchFlow(): Flow<List<Session>> {
        return flow {
            // If the database instance or its DAO is null, an empty list is emitted instead of
            // failing.
            emit(EQDatabase2.getInstance()?.libraryDao()?.getSessions(pageSize5) ?: arrayListOf())
        }
    }
}
