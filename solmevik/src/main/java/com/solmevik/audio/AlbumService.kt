/*
 * Declares the Retrofit HTTP endpoints for album pages, album details, tracks, play history,
 * shielding and heartbeats. Methods use several call styles: Deferred results awaited by
 * AlbumRepository, Observable results for RxJava callers, a plain Call, and one suspend function.
 * Most responses are wrapped in HttpResponse. Relative paths resolve against the base URL of
 * whichever Retrofit instance creates the service, while the heartbeat methods use absolute URLs
 * that override it.
 */
package com.solmevik.audio

import io.reactivex.Observable
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AlbumService {
    /**
     * getAlbumPage and getAllTrackList request the same path. getAllTrackList defaults to 100
     * items per page and also sends a bd parameter.
     */
    @GET("/dky/app-api/app-rds/xinyu/album/albumId")
    fun getAlbumPage(
        @Query("albumId") albumId: String,
        @Query("page") pageOffset: Int,
        @Query("sort") sort: String,
        @Query("page_size") pageSize: Int
    ): Deferred<HttpResponse<AlbumListResponse>>

    @GET("/dky/app-api/app-rds/xinyu/track/trackId")
    fun getTrack(@Query("trackId") trackId: String
    ): Deferred<HttpResponse<TrackBean>>

    /**
     * getAlbumDetail and getAlbumDetailNew share a path, and the New variant also sends track_id.
     * Kotlin default values apply only when the caller omits those arguments.
     */
    @GET("/dky/app-api/app-rds/xinyu/album_detail/albumId")
    fun getAlbumDetail(
        @Query("albumId") albumId: String,
        @Query("sort") sort: String = "",
        @Query("page_size") pageSize: Int = 10,
    ): Deferred<HttpResponse<AlbumListResponse>>


    @GET("/dky/app-api/app-rds/xinyu/album_detail/albumId")
    fun getAlbumDetailNew(
        @Query("albumId") albumId: String,
        @Query("sort") sort: String = "",
        @Query("track_id") track_id: String = "",
        @Query("page_size") pageSize: Int = 10,
    ): Deferred<HttpResponse<AlbumListResponse>>

    /**
     * Same endpoint and parameter as getTrack, returned as an Observable instead of a Deferred.
     */
    @GET("/dky/app-api/app-rds/xinyu/track/trackId")
    fun getTrackById(@Query("trackId") trackId: String): Observable<HttpResponse<TrackBean>>


    /**
     * The caller must pass a body already serialized to JSON, because RequestBody is sent as it is
     * and the headers declare application/json.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/dky/app-api/app-rds/xinyu/audio_history")
    fun postAudioHistory(
        @Body body: RequestBody
    ): Observable<HttpResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/web/ximalaya/audio_history/")
    fun postWebAudioHistory(@Body body: RequestBody): Observable<HttpResponse<Any>>

    @GET("/dky/app-api/app-rds/xinyu/album/albumId")
    suspend fun getAllTrackList(
        @Query("albumId") albumId: String,
        @Query("page") pageOffset: Int,
        @Query("sort") sort: String = "",
        @Query("page_size") pageSize: Int = 100,
        @Query("bd") bd: String = "zjxq",
    ): HttpResponse<AlbumListResponse>

    /**
     * Returns a bare MusicBean with no HttpResponse wrapper. The id is substituted into the path
     * segment.
     */
    @GET("/api/mobile/audio/click/detail/{id}/")
    fun getClickDetail(
        @Path("id") id: String,
    ): Deferred<MusicBean>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/api/web/ximalaya/shield/")
    fun postShield(
        @Body body: RequestBody
    ): Observable<HttpResponse<Any>>

    /**
     * The map entries become query parameters. Returning Call leaves execution, threading and
     * retries to the caller.
     */
    @GET("https://stats.example/heartbeat")
    fun sendHeartbeat(@QueryMap map: HashMap<String, String>): Call<ResponseBody>

    /**
     * Sends a request identical to sendHeartbeat.
     */
    @GET("https://stats.example/heartbeat")
    fun sendHeartbeatRetry(@QueryMap map: HashMap<String, String>): Call<ResponseBody>
}
