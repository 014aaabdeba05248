/*
 * Sends synchronous HTTP requests through one lazily built Retrofit/OkHttp stack and wraps each
 * outcome in a Result. The logging interceptor passes its output to logComplete, the client adds
 * no-cache headers to requests, and the scalars converter lets Retrofit read every body as a plain
 * String. get, postForm and postJson each take a full or relative URL, block on execute(), pick
 * the success or error body, and try to parse it as a JSONObject. HTTP error codes still come back
 * as success with their code, while thrown exceptions become failures.
 */
package com.taldeno.jz_reader_sdk.network

import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

object NetworkClient {

    private const val NETWORK_LOG_TAG = "ReaderNetwork"
    private const val LOG_CHUNK_SIZE = 3000

    /**
     * Level BODY passes headers and full bodies to logComplete, so a large response reaches it as
     * one long message.
     */
    internal val logging: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor { message -> logComplete(message) }.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    internal val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
            // 禁用缓存
            .cache(null)
            // 添加请求头控制缓存行为
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("Cache-Control", "no-cache, no-store, must-revalidate")
                    .header("Pragma", "no-cache")
                    .header("Expires", "0")
                    .build()
                chain.proceed(request)
            })
            .build()
    }

    /**
     * Messages of at most LOG_CHUNK_SIZE characters return at once, while longer ones are split
     * into indexed pieces. For example, 7000 characters give pieces of 3000, 3000 and 1000.
     */
    internal fun logComplete(message: String) {
        if (message.length <= LOG_CHUNK_SIZE) {
            return
        }
        val chunks = message.chunked(LOG_CHUNK_SIZE)
        chunks.forEachIndexed { index, chunk ->
            "[$index] $chunk"
        }
    }

    internal val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Endpoints.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    private val service: ApiService by lazy { retrofit.create(ApiService::class.java) }

    /**
     * json is null whenever body is not a JSON object, such as an empty string or a top-level
     * array.
     */
    data class Response(val code: Int, val body: String, val json: JSONObject? = null)

    interface ApiService {
        // 用 @Url 以便传入完整 URL
        @GET
        fun getByUrl(@Url url: String, @HeaderMap headers: Map<String, String>): Call<String>

        @FormUrlEncoded
        @POST
        fun postFormByUrl(
            @Url url: String,
            @FieldMap formData: Map<String, String>,
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @POST
        fun postJsonByUrl(
            @Url url: String,
            @Body body: RequestBody,
            @HeaderMap headers: Map<String, String>
        ): Call<String>
    }

    // ============= 公共调用 =============
    fun get(url: String, headers: Map<String, String> = emptyMap()): Result<Response> = try {
        val resp = service.getByUrl(url, headers).execute()
        // A non-2xx response keeps its error body instead of failing, and a missing body of either
        // kind becomes an empty string.
        val bodyStr = if (resp.isSuccessful) resp.body() ?: "" else resp.errorBody()?.string() ?: ""
        Result.success(
            Response(
                resp.code(),
                bodyStr,
                runCatching { JSONObject(bodyStr) }.getOrNull()
            )
        )
    } catch (e: Throwable) {
        Result.failure(e)
    }

    fun postForm(
        url: String,
        formData: Map<String, String>,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<Response> = try {
        val resp = service.postFormByUrl(url, formData, headers).execute()
        val bodyStr = if (resp.isSuccessful) resp.body() ?: "" else resp.errorBody()?.string() ?: ""
        Result.success(
            Response(
                resp.code(),
                bodyStr,
                runCatching { JSONObject(bodyStr) }.getOrNull()
            )
        )
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /** JSON 提交 */
    fun postJson(
        url: String,
        jsonBody: String,
        headers: Map<String, String> = mapOf("Content-Type" to "application/json")
    ): Result<Response> = try {
        // The fallback applies only when a caller's headers omit Content-Type; with the default
        // map the type is plain application/json.
        val mediaType = (headers["Content-Type"] ?: "application/json; charset=utf-8").toMediaType()
        val body = jsonBody.toRequestBody(mediaType)
        val resp = service.postJsonByUrl(url, body, headers).execute()
        val bodyStr = if (resp.isSuccessful) resp.body() ?: "" else resp.errorBody()?.string() ?: ""
        Result.success(
            Response(
                resp.code(),
                bodyStr,
                runCatching { JSONObject(bodyStr) }.getOrNull()
            )
        )
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
