/*
 * Fetches the user's study score by building StudyRoomApi from the shared Retrofit and awaiting
 * its call inside BaseRepository's request wrapper.
 */
package com.solmevik.home.ui.studyroom.business

import com.solmevik.commonbusiness.api.StudyRoomApi
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.model.StudyScoreResponse
import com.solmevik.commonbusiness.net.ApiService

class StudyRoomRepository : BaseRepository() {

    suspend fun requestStudyScoreData(): StudyScoreResponse {
        return request {
            // A new API proxy is created on every call.
            ApiService.getRetrofit().create(StudyRoomApi::class.java).getStudyUserScore().await()
        }
    }


}
