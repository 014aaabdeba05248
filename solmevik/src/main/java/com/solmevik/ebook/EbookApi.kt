package com.solmevik.ebook

import com.solmevik.commonbusiness.model.HttpResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.POST
import retrofit2.http.Path

/** The e-book detail page's own call on the app's API host (no file gives its path). */
interface EbookApi {
    @POST("/api/mobile/ebooks/bookshelf/{bookId}/")
    fun addToBookshelf(@Path("bookId") bookId: String): Deferred<HttpResponse<Any>>
}
