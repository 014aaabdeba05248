package com.solmevik.commonbusiness.api

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.sharedetail.AppEbookUpvoteRespVO
import com.solmevik.commonbusiness.model.sharedetail.MinGanCiResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The recommended-purchase e-book calls of the e-book detail page: its upvote state and count, an
 * upvote, a "not interested". No file names their paths; they sit beside the app's other
 * `dky/app-api` calls.
 */
interface CommonEQApi {
    @GET("/dky/app-api/rps/recommend-purchase-ebook/get-upvote")
    fun getRecommendEbookUpvotByEbookId(@Query("ebookId") ebookId: String): Deferred<HttpResponse<AppEbookUpvoteRespVO>>

    @POST("/dky/app-api/rps/recommend-purchase-ebook/create-upvote")
    fun recommendPurchaseEbookCreateUpvote(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    @POST("/dky/app-api/rps/recommend-purchase-ebook/create-not-interest")
    fun recommendPurchaseEbookCreatenotInterest(@Body body: RequestBody): Deferred<HttpResponse<Any>>

    /** The sensitive-word check of a text (`text`, `type`: what it is, e.g. "userName"); code 0 passes. Path chosen here. */
    @POST("/dky/app-api/system/sensitive-word/check-text")
    fun checkMinGanCi(@Body body: RequestBody): Deferred<MinGanCiResponse>

    /** The sensitive-content check of an image (form field "file"); code 0 passes. Path chosen here. */
    @Multipart
    @POST("/dky/app-api/system/sensitive-word/check-image")
    fun mingancijianchaImgFile(@Part file: MultipartBody.Part): Deferred<HttpResponse<Any>>
}
