package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.StudyScoreResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

/**
 * The study room's calls of the HTTP API.
 */
interface StudyRoomApi {
    /** The user's study score (the earlier app's STUDY_USER_SCORE_URL). */
    @GET("api/mobile/user/score/")
    fun getStudyUserScore(): Deferred<StudyScoreResponse>
}
