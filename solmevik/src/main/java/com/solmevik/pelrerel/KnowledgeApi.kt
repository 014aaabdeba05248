package com.solmevik.pelrerel

import com.solmevik.commonbusiness.model.HttpResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The page template of a resource (no file names the path: guessed, served by the server stand-in). */
interface KnowledgeApi {
    @GET("/dky/app-api/template/queryTemplateByIdAndType")
    fun queryTemplateByIdAndType(@Query("id") id: String, @Query("type") type: Int): Deferred<HttpResponse<KnowledgeTemplate>>
}

/** templateId 1 is the second layout of the knowledge page. */
class KnowledgeTemplate(val templateId: Int = 0)
