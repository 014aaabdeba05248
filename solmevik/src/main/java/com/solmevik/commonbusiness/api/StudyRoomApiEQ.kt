package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.folder.FolderContentXinYu
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The study room's calls of the EQ platform: a study list's audio courses (type 21) and audios
 * (type 22), a page at a time.
 */
interface StudyRoomApiEQ {
    @GET("/dky/app-api/app-rds/xinyu/folder/content")
    fun getFolderContentWithIdXinYu(
        @Query("folderId") folderId: String, @Query("type") type: String,
        @Query("page") page: Int, @Query("limit") limit: Int
    ): Deferred<HttpResponse<FolderContentXinYu>>

    @GET("/dky/app-api/app-rds/xinyu/folder/content")
    fun getFolderContentWithIdXinYuTrack(
        @Query("folderId") folderId: String, @Query("type") type: String,
        @Query("page") page: Int, @Query("limit") limit: Int
    ): Deferred<HttpResponse<FolderContentXinYu>>
}
