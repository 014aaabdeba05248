/*
 * Fetches today's study data through the wrapping request call, while the icon data comes as a
 * cold Flow that is not passed through request.
 */
package com.solmevik.home.repository

import app.resource2.ApiHolder
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.TodayStudyIconBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TodayStudyRepository : BaseRepository() {

    //获取今日学习
    suspend fun getTodayStudy(): TodayStudyData = request {
        ApiHolder.studyApi().getTodayStudyData().await()
    }

    //获取今日学习icon
    suspend fun getTodayStudyIcon(): Flow<TodayStudyIconBean> = flow {
        // Runs only when the Flow is collected, and emits one value per collection.
        emit(ApiHolder.studyApi().getImgData())
    }
}
