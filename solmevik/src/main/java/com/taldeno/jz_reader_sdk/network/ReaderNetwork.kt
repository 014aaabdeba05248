/*
 * Wraps the reading service's endpoints as synchronous calls that hand back Kotlin Result values.
 * Each call builds its own parameters and passes them through applyCommonParams, which adds the
 * shared appId, uniquke, nickName, sdkVersion and, once an app secret is set, a token. The merged
 * map is then sent as a form POST or a URL-encoded GET query through NetworkClient. When
 * NetworkClient reports success, the response becomes a JSONObject, a small typed response filled
 * with opt* getters, a Gson-parsed MultiTableListResponse or the raw body; transport failures are
 * passed back as failures. downloadFile works apart from this, streaming through the OkHttp client
 * and throwing instead of returning a Result.
 */
package com.taldeno.jz_reader_sdk.network

import com.google.gson.Gson
import com.taldeno.jz_reader_sdk.model.MultiTableListResponse
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/**
 * A single shared instance, so the common fields below are process-wide state. Every request reads
 * them at the moment it is built, so a change affects only requests made after it.
 */
object ReaderNetwork {
    /** 公共参数：appId 非空时带上；uniquke、nickName 有则带上 */
    var appId: String = "1"

    /**
     * Sent under this exact key when set and not blank. configureCommonParams always overwrites
     * it, so a call that omits it clears it back to null.
     */
    var uniquke: String? = null

    /**
     * Handled like uniquke: omitted from requests when null or blank, and cleared by any
     * configureCommonParams call that does not pass it.
     */
    var nickName: String? = null

    /** SDK 音频相关日志开关 */
    @Volatile
    var enableAudioLog: Boolean = false

    /**
     * Only getMultiTableList uses it. A Gson instance can be shared across threads, so one
     * instance serves every call.
     */
    private val gson = Gson()

    /** 请求前把公共参数合并到 params */
    private fun applyCommonParams(params: Map<String, String>): Map<String, String> {
        // Works on a copy, so the caller's map is never changed. Common keys written below replace
        // any caller entry with the same name, for example a caller-supplied "appId" is
        // overwritten whenever the configured appId is not blank.
        val out = params.toMutableMap()
        if (appId.isNotBlank()) out["appId"] = appId
        uniquke?.takeIf { it.isNotBlank() }?.let { out["uniquke"] = it }
        nickName?.takeIf { it.isNotBlank() }?.let { out["nickName"] = it }
        // Set unconditionally, so every merged map holds at least this key, even when the caller
        // passes an empty map and every common field is blank.
        out["sdkVersion"] = "1.0.1"
        // The token is added last, so the map handed to TokenUtil.getToken already holds the
        // request's own parameters plus appId, uniquke, nickName and sdkVersion. With no app
        // secret configured, the request goes out with no token key at all.
        if (TokenUtil.appSecret.isNotBlank()) {
            out["token"] = TokenUtil.getToken(out)
        }
        return out
    }

    /** 音频相关日志输出点，当前不输出任何内容 */
    private fun audioLog(message: String) {
    }

    private fun truncateBody(body: String, max: Int = 1200): String {
        // A body of 1200 characters or fewer comes back unchanged. A body of 1201 characters comes
        // back as its first 1200 characters followed by "...", so 1203 in all.
        return if (body.length <= max) body else body.take(max) + "..."
    }

    /** 对日志中的 params 做脱敏：token 只保留前后各 4 位，不超过 8 位时整体替换为 *** */
    private fun maskParams(params: Map<String, String>): Map<String, String> {
        // Without a token key the same map instance is returned rather than a copy.
        if (!params.containsKey("token")) return params
        val masked = params.toMutableMap()
        val t = params["token"] ?: ""
        masked["token"] = when {
            // Examples: a 10-character token "abcdefghij" becomes "abcd***ghij". An 8-character or
            // empty token becomes just "***", so short tokens are never shown even in part.
            t.length <= 8 -> "***"
            else -> t.take(4) + "***" + t.takeLast(4)
        }
        return masked
    }

    /** 把进度限制在 0~1 之间并去掉多余的 0；无法解析时返回 "0" */
    private fun normalizeProcess(value: String): String {
        // Any parse error becomes "0". For example "abc" or "NaN" makes BigDecimal throw, so the
        // server is sent process=0 rather than the request failing.
        return try {
            // Parsing with BigDecimal keeps the decimal text exact. "0.500" gives "0.5", "1E+2" is
            // read as 100 and then capped to "1", and "-3" is raised to "0".
            var p = BigDecimal(value)
            // These comparisons use compareTo, which ignores scale. So "1.00" is not greater than
            // ONE and stays as it is until stripTrailingZeros turns it into "1".
            if (p < BigDecimal.ZERO) p = BigDecimal.ZERO
            if (p > BigDecimal.ONE) p = BigDecimal.ONE
            p.stripTrailingZeros().toPlainString()
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Built by hand in getBookProgress rather than by Gson, so the capitalized names only mirror
     * the server's JSON keys. Success is null when the key is absent, and Data is null when it is
     * absent or not a finite number.
     */
    data class GetBookProgressResponse(
        val Code: Int?,
        val Success: Boolean?,
        val Data: Double?
    )

    /**
     * Filled by saveBookProgress with optInt, optBoolean and optLong. Missing keys become 0, false
     * and 0 rather than null, so these nullable fields are never null as built there.
     */
    data class SaveProgressResponse(
        val Code: Int?,
        val Success: Boolean?,
        val Data: Long?
    )

    /**
     * Data comes from optJSONObject, so it is null when "Data" is missing or holds something other
     * than a JSON object.
     */
    data class ContentAuthorizeResponse(
        val Code: Int?,
        val Success: Boolean?,
        val Data: JSONObject?
    )

    /**
     * Data comes from optJSONArray in getContentList, so it is null whenever "Data" is missing or
     * is not an array.
     */
    data class ContentListResponse(
        val Code: Int?,
        val Success: Boolean?,
        val Data: JSONArray?
    )

    /**
     * Filled by getTableList the same way as ContentListResponse: Data is null unless the server
     * sends a JSON array under "Data".
     */
    data class TableListResponse(
        val Code: Int?,
        val Success: Boolean?,
        val Data: JSONArray?
    )

    data class ContentDetailResponse(
        val Code: Int?,
        val Success: Boolean?,
        val Data: JSONObject?
    )

    /**
     * Filled by updateNotebook. Both Success and Data are null when their keys are absent, while
     * Code falls back to 0.
     */
    data class NotebookUpdateResponse(
        val Code: Int?,
        val Success: Boolean?,
        val Data: Int?
    )

    /**
     * 上报阅读进度：POST（form 提交）。
     * process 会被限制在 0~1，与 objectId 一起合并到请求。
     */
    fun readBook(
        id: String,
        process: String,
        endpoint: String = Endpoints.readBook,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<NetworkClient.Response> {
        /**
         * Unlike readBookRaw, this sends no targetTime and returns NetworkClient's Response
         * without parsing the body.
         */
        val params = applyCommonParams(mapOf("objectId" to id, "process" to normalizeProcess(process)))
        return NetworkClient.postForm(endpoint, params, headers)
    }

    /**
     * 上报阅读进度，返回解析后的 JSONObject。
     */
    fun readBookRaw(
        id: String,
        process: String,
        targetTime: String? = null,
        endpoint: String = Endpoints.readBook,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        val baseParams = mutableMapOf(
            "objectId" to id,
            "process" to normalizeProcess(process)
        )
        // A null or blank targetTime is left out entirely rather than sent as an empty field.
        if (!targetTime.isNullOrBlank()) baseParams["targetTime"] = targetTime
        val params = applyCommonParams(baseParams)
        audioLog("REQ [readBook] url=${endpoint} params=${maskParams(params)}")
        val res = NetworkClient.postForm(endpoint, params, headers)
        // onSuccess is inline, so this return leaves readBookRaw itself. The final return is
        // reached only when the request failed, and its exception goes back to the caller unchanged.
        // Every onSuccess block in this object works the same way.
        res.onSuccess { response ->
            audioLog("RES [readBook] code=${response.code} body=${truncateBody(response.body)}")
            // Parsing falls back in three steps: NetworkClient's already-parsed json first, then a
            // fresh parse of the body, then an empty JSONObject. A body that is not JSON therefore
            // still yields a success holding {}, and callers have to inspect the keys to tell that
            // apart from a real reply.
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 上报阅读进度（Float 版本，先限制在 0~1）。
     */
    fun readBook(
        id: String,
        process: Float,
        endpoint: String = Endpoints.readBook,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<NetworkClient.Response> {
        // coerceIn clamps first, so 1.5f becomes "1.0", which normalizeProcess turns into "1", and
        // 0.75f becomes "0.75". NaN passes coerceIn unchanged and becomes "NaN", which BigDecimal
        // rejects, so it is sent as "0". The String overload then normalizes the
        // already-normalized text once more, which leaves it unchanged.
        val normalized = process.coerceIn(0f, 1f).toString()
        return readBook(id, normalizeProcess(normalized), endpoint, headers)
    }

    /**
     * 创建历史记录：POST
     * body: objectId, targetTime
     */
    fun createHistory(
        objectId: String,
        targetTime: String,
        endpoint: String = Endpoints.historyCreate,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // Here targetTime is required and is always sent, even when blank, unlike the optional
        // targetTime of the other calls.
        val params = applyCommonParams(
            mapOf(
                "objectId" to objectId,
                "targetTime" to targetTime
            )
        )
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 保存听书进度：POST
     * 参数 process, objectId, tableId，targetTime 选传。
     */
    fun saveAudioProgress(
        process: String,
        objectId: String,
        tableId: String,
        targetTime: String? = null,
        endpoint: String = Endpoints.saveAudioProgress,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // The process value goes out exactly as given. It is not passed through normalizeProcess,
        // so values outside 0..1 or non-numeric text reach the server unchanged.
        val baseParams = mutableMapOf(
            "process" to process,
            "objectId" to objectId,
            "tableId" to tableId
        )
        if (!targetTime.isNullOrBlank()) baseParams["targetTime"] = targetTime
        val params = applyCommonParams(baseParams)
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 保存阅读进度：POST（form 提交）。
     * 返回 SaveProgressResponse(Code, Success, Data)。
     */
    fun saveBookProgress(
        process: String,
        format: String,
        objectId: String,
        page: String,
        targetTime: String? = null,
        endpoint: String = Endpoints.saveProgress,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<SaveProgressResponse> {
        // Process is sent verbatim here as well, with no clamping, alongside format, page and
        // objectId.
        val baseParams = mutableMapOf(
            "process" to process,
            "format" to format,
            "page" to page,
            "objectId" to objectId
        )
        if (!targetTime.isNullOrBlank()) baseParams["targetTime"] = targetTime
        val params = applyCommonParams(baseParams)
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            // Because the opt* getters supply defaults, a reply such as {} produces Code=0,
            // Success=false and Data=0 instead of an error.
            val parsed = SaveProgressResponse(
                Code = obj.optInt("Code"),
                Success = obj.optBoolean("Success"),
                Data = obj.optLong("Data")
            )
            return Result.success(parsed)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 保存阅读进度，返回解析后的 JSONObject。
     */
    fun saveBookProgressRaw(
        process: String,
        format: String,
        objectId: String,
        page: String,
        targetTime: String? = null,
        endpoint: String = Endpoints.saveProgress,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        val baseParams = mutableMapOf(
            "process" to process,
            "format" to format,
            "page" to page,
            "objectId" to objectId
        )
        if (!targetTime.isNullOrBlank()) baseParams["targetTime"] = targetTime
        val params = applyCommonParams(baseParams)
        audioLog("REQ [saveBookProgress] url=${endpoint} params=${maskParams(params)}")
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            audioLog("RES [saveBookProgress] code=${response.code} body=${truncateBody(response.body)}")
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 配置公共参数。
     * 后续所有请求会自动带上 appId、uniquke、nickName；配置了 appSecret 后还会带上 token。
     */
    fun configureCommonParams(
        appId: String? = null,
        uniquke: String? = null,
        nickName: String? = null,
        appSecret: String? = null
    ) {
        // A null appId keeps the current value, but uniquke and nickName are assigned directly, so
        // leaving them out of a call clears them.
        appId?.let { this.appId = it }
        this.uniquke = uniquke
        this.nickName = nickName
        // A null or blank appSecret leaves TokenUtil's existing secret in place, so this method
        // can set a secret but never remove one.
        if (!appSecret.isNullOrBlank()) TokenUtil.configureAppSecret(appSecret)
    }

    /**
     * 获取阅读进度：GET，format、objectId 与公共参数拼在 URL 上。
     * Data 不是有限数时置为 null。
     */
    fun getBookProgress(
        format: String,
        objectId: String,
        endpoint: String = Endpoints.getBookProgress,
        headers: Map<String, String> = emptyMap()
    ): Result<GetBookProgressResponse> {
        val baseParams = mapOf("format" to format, "objectId" to objectId)
        val params = applyCommonParams(baseParams)
        // Only values are URL-encoded; keys are inserted as they are. URLEncoder uses form
        // encoding, so a value "a b" is sent as "a+b", and non-ASCII text becomes UTF-8 percent
        // escapes. Entries keep the merged map's insertion order, with the caller's keys first and
        // token last.
        val queryString = params.entries.joinToString("&") { (k, v) -> "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}" }
        val fullUrl = "$endpoint?$queryString"
        // The masked copy feeds only the log line below, so the real token still goes into
        // fullUrl.
        val safe = maskParams(params)

        audioLog("REQ [getBookProgress] url=${fullUrl}")
        audioLog("REQ [getBookProgress] params: format=${baseParams["format"]} objectId=${baseParams["objectId"]} appId=${safe["appId"]} uniquke=${safe["uniquke"]} nickName=${safe["nickName"]} token=${safe["token"]}")

        // Add cache-control headers to prevent caching
        val allHeaders = headers.toMutableMap()
        // These three headers are written after the caller's headers are copied, so they replace
        // any caller value with the same name.
        allHeaders["Cache-Control"] = "no-cache, no-store, must-revalidate"
        allHeaders["Pragma"] = "no-cache"
        allHeaders["Expires"] = "0"
        
        val res = NetworkClient.get(fullUrl, allHeaders)
        res.onSuccess { response ->
            audioLog("RES [getBookProgress] code=${response.code} body=${truncateBody(response.body)}")
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            // A present, finite number such as 0.42 is kept as it is. A missing key gives null
            // without calling optDouble. A value optDouble cannot read as a number gives NaN,
            // which is also turned into null.
            val dataValue = if (obj.has("Data")) obj.optDouble("Data").takeIf { !it.isNaN() && !it.isInfinite() } else null
            
            val parsed = GetBookProgressResponse(
                Code = obj.optInt("Code"),
                Success = if (obj.has("Success")) obj.optBoolean("Success") else null,
                Data = dataValue
            )
            return Result.success(parsed)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取阅读进度，返回解析后的 JSONObject。
     */
    fun getBookProgressRaw(
        format: String,
        objectId: String,
        endpoint: String = Endpoints.getBookProgress,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // Same query as getBookProgress, but the caller's headers go out unchanged, with no
        // cache-control headers added.
        val baseParams = mapOf("format" to format, "objectId" to objectId)
        val params = applyCommonParams(baseParams)
        val queryString = params.entries.joinToString("&") { (k, v) -> "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}" }
        val fullUrl = "$endpoint?$queryString"
        
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取客户端 h5 版本号：GET
     * 注意：此接口不带公共参数（appId、uniquke、token 等），直接返回原始响应
     */
    fun getH5Version(
        endpoint: String = Endpoints.h5Version,
        headers: Map<String, String> = emptyMap()
    ): Result<NetworkClient.Response> {
        audioLog("REQ [getH5Version] url=${endpoint}")
        // Sent to the bare endpoint with only the caller's headers. On failure the original Result
        // is returned as it is.
        val res = NetworkClient.get(endpoint, headers)
        res.onSuccess { response ->
            audioLog("RES [getH5Version] code=${response.code} body=${truncateBody(response.body)}")
            return Result.success(response)
        }
        return res
    }

    /**
     * 获取听书进度：GET，objectId 与公共参数合并到 query。
     */
    fun getAudioBookProgress(
        objectId: String,
        endpoint: String = Endpoints.getAudioBookProgress,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // The only request parameter besides the common ones is objectId, so that is the whole
        // query.
        val params = applyCommonParams(mapOf("objectId" to objectId))
        val queryString = params.entries.joinToString("&") { (k, v) -> "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}" }
        val fullUrl = "$endpoint?$queryString"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 保存 AI 朗读进度：POST
     * 参数 position, multiFileId, ObjectId 合并到请求。
     */
    fun saveTableAiAudioProgress(
        position: Long,
        multiFileId: String,
        objectId: String,
        endpoint: String = Endpoints.saveTableAiAudioProgress,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // The position Long is sent as its decimal text, and the object key is spelled "ObjectId"
        // with a capital O here, unlike the lowercase "objectId" used by the progress calls.
        val params = applyCommonParams(
            mapOf(
                "position" to position.toString(),
                "multiFileId" to multiFileId,
                "ObjectId" to objectId
            )
        )
        audioLog("REQ [saveTableAiAudioProgress] url=${endpoint} params=${maskParams(params)}")
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            audioLog("RES [saveTableAiAudioProgress] code=${response.code} body=${truncateBody(response.body)}")
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 授权资源：POST（form 提交），参数 externalId。
     * 返回 ContentAuthorizeResponse(Code, Success, Data)。
     */
    fun authorizeContent(
        externalId: String,
        endpoint: String = Endpoints.authorizeContent,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<ContentAuthorizeResponse> {
        // Same request as authorizeContentRaw; only the handling of the reply differs.
        val params = applyCommonParams(mapOf("externalId" to externalId))
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            // Data becomes null when the server sends a non-object under "Data", for example a
            // string or an array.
            val parsed = ContentAuthorizeResponse(
                Code = obj.optInt("Code"),
                Success = if (obj.has("Success")) obj.optBoolean("Success") else null,
                Data = obj.optJSONObject("Data")
            )
            return Result.success(parsed)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 添加书签：POST（form 提交）。
     *
     * @param params 书签参数（JSONObject），会被遍历转成表单字段
     * @param targetTime 可选参数
     * @param endpoint 默认走 Endpoints.addBookMark
     * @param headers 默认为表单请求头
     */
    fun addBookMark(
        params: JSONObject,
        targetTime: String? = null,
        endpoint: String = Endpoints.addBookMark,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // 将 JSONObject 转为 Map<String, String>（跳过 null 值，form 提交）
        val formParams = mutableMapOf<String, String>()
        // Each value is turned into a form field with toString. Numbers and booleans become their
        // text, such as 1 → "1" and true → "true", and a nested object or array is sent as its
        // JSON text. Keys holding JSON null are skipped.
        val keys = params.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            val v = params.opt(k)
            if (v != null && v != JSONObject.NULL) {
                formParams[k] = v.toString()
            }
        }

        // targetTime 非空时才带上
        if (!targetTime.isNullOrBlank()) formParams["targetTime"] = targetTime

        // Common parameters are merged after the bookmark fields, so a bookmark key that matches a
        // common key, such as "appId", is replaced.
        val allParams = applyCommonParams(formParams)
        val res = NetworkClient.postForm(endpoint, allParams, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 授权资源（返回原始 JSONObject）。
     */
    fun authorizeContentRaw(
        externalId: String,
        endpoint: String = Endpoints.authorizeContent,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // Unlike authorizeContent, the parsed JSONObject is returned whole with no mapping into
        // fields.
        val params = applyCommonParams(mapOf("externalId" to externalId))
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取内容列表：GET，number 限制在 1~1000，id 选传。
     * 公共参数 appId、uniquke、nickName、token(如有 appSecret) 会合并到 query。
     * 返回 ContentListResponse(Code, Success, Data JSONArray)。
     */
    fun getContentList(
        number: Int = 20,
        id: String? = null,
        endpoint: String = Endpoints.contentLis,
        headers: Map<String, String> = emptyMap()
    ): Result<ContentListResponse> {
        // The count is clamped before sending: 0 or less is sent as 1, 5000 is sent as 1000, and
        // the default 20 passes unchanged.
        val baseParams = mutableListOf("number" to number.coerceIn(1, 1000).toString())
        // A null or blank id is left out, so the query then holds only number and the common
        // parameters.
        if (!id.isNullOrBlank()) baseParams.add("id" to id)
        val params = applyCommonParams(baseParams.toMap())
        val query = params.entries.joinToString("&") { (k, v) -> "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}" }
        val fullUrl = "$endpoint?$query"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            val parsed = ContentListResponse(
                Code = obj.optInt("Code"),
                Success = if (obj.has("Success")) obj.optBoolean("Success") else null,
                Data = obj.optJSONArray("Data")
            )
            return Result.success(parsed)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }


    /**
     * 获取多表书籍的表列表信息：GET，externalId 与公共参数合并到 query。
     * 返回 MultiTableListResponse；解析失败时返回 Code=-1 的响应。
     */
    fun getMultiTableList(
        externalId: String,
        endpoint: String = Endpoints.multiTableList,
        headers: Map<String, String> = emptyMap()
    ): Result<MultiTableListResponse> {
        // Uses the same multiTableList endpoint and query as getMultiTableListRaw and
        // getResourceDirectory.
        val params = applyCommonParams(mapOf("externalId" to externalId))
        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"

        // This log line records the bare endpoint plus masked params rather than the full URL with
        // the raw token.
        audioLog("REQ [getMultiTableList] url=${endpoint} params=${maskParams(params)}")

        val allHeaders = headers.toMutableMap()
        allHeaders["Cache-Control"] = "no-cache, no-store, must-revalidate"
        allHeaders["Pragma"] = "no-cache"
        allHeaders["Expires"] = "0"

        val res = NetworkClient.get(fullUrl, allHeaders)
        res.onSuccess { response ->
            audioLog("RES [getMultiTableList] code=${response.code} body=${truncateBody(response.body)}")
            // Only the body string is parsed here; NetworkClient's json is not consulted. Any Gson
            // exception, or the null that fromJson gives for an empty body, turns into a success
            // holding MultiTableListResponse(-1, false, null). Callers must check for Code -1
            // rather than a failed Result.
            return try {
                // 非空类型声明使空结果同样走解析失败分支
                val parsed: MultiTableListResponse = gson.fromJson(response.body, MultiTableListResponse::class.java)
                Result.success(parsed)
            } catch (e: Exception) {
                Result.success(MultiTableListResponse(-1, false, null))
            }
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取多表书籍的表列表信息，直接返回响应体字符串。
     */
    fun getMultiTableListRaw(
        externalId: String,
        endpoint: String = Endpoints.multiTableList,
        headers: Map<String, String> = emptyMap()
    ): Result<String> {
        // Builds exactly the same request as getMultiTableList, including the cache-control
        // headers, but leaves the body for the caller to parse.
        val params = applyCommonParams(mapOf("externalId" to externalId))
        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"

        val allHeaders = headers.toMutableMap()
        allHeaders["Cache-Control"] = "no-cache, no-store, must-revalidate"
        allHeaders["Pragma"] = "no-cache"
        allHeaders["Expires"] = "0"

        val res = NetworkClient.get(fullUrl, allHeaders)
        // The body string is returned as received, with no parsing or checks.
        res.onSuccess { response ->
            return Result.success(response.body)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 保存阅读次数：POST（form 提交）。
     * count 小于 0 时按 0 提交；externalId 去掉首尾空白后非空才带上。
     */
    fun saveReadCount(
        count: Int,
        externalId: String? = null,
        endpoint: String = Endpoints.saveCount,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // Negative counts are raised to 0, for example -5 is sent as "0", while 0 and positive
        // counts pass unchanged.
        val safeCount = if (count < 0) 0 else count
        val formParams = mutableMapOf("count" to safeCount.toString())
        // The value is trimmed before use, so " abc " is sent as "abc", and an id made only of
        // whitespace is left out altogether.
        externalId?.trim()?.let { trimmed ->
            if (trimmed.isNotEmpty()) formParams["externalId"] = trimmed
        }

        val params = applyCommonParams(formParams)

        audioLog("REQ [saveReadCount] url=${endpoint} params=${maskParams(params)}")

        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            audioLog("RES [saveReadCount] code=${response.code} body=${truncateBody(response.body)}")
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }

        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 创建或结束章节阅读历史：POST（form 提交）。
     *
     * @param startTableId 开始阅读的章节
     * @param startOffset 开始阅读的字数
     * @param tableId 结束阅读的章节
     * @param endOffset 结束阅读的字数
     * @param targetTime 可选参数
     */
    fun createChapterHistory(
        startTableId: String,
        startOffset: Long,
        tableId: String,
        endOffset: Long,
        objectId: String,
        targetTime: String? = null,
        endpoint: String = Endpoints.createChapterHistory,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // The form keys are capitalized, and the offset parameters go out under the names
        // StartWordCount and WordCount rather than under their parameter names.
        val formParams = mutableMapOf(
            "StartTableId" to startTableId,
            "StartWordCount" to startOffset.toString(),
            "TableId" to tableId,
            "WordCount" to endOffset.toString(),
            "ObjectId" to objectId
        )
        // When given, targetTime is added in lowercase next to the capitalized fields.
        if (!targetTime.isNullOrBlank()) formParams["targetTime"] = targetTime

        // 公共参数合并（appId、uniquke、token 等）
        val allParams = applyCommonParams(formParams)

        audioLog("REQ [createChapterHistory] url=${endpoint} params=${maskParams(allParams)}")

        val res = NetworkClient.postForm(endpoint, allParams, headers)

        res.onSuccess { response ->
            audioLog("RES [createChapterHistory] code=${response.code} body=${truncateBody(response.body)}")
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }

        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 阅读统计信息：GET，ObjectId 与公共参数合并到 query。
     */
    fun getReadStatisticInfo(
        objectId: String,
        endpoint: String = Endpoints.getReadStatisticInfo,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // The query key is "ObjectId" with a capital O here, unlike getAudioBookProgress, which
        // sends "objectId".
        val params = applyCommonParams(mapOf("ObjectId" to objectId))
        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取目录数据：GET，externalId 与公共参数合并到 query，返回完整响应体字符串。
     *
     * @param autoRegister 当前未使用
     */
    fun getResourceDirectory(
        externalId: String,
        autoRegister: Boolean = true,
        endpoint: String = Endpoints.multiTableList,
        headers: Map<String, String> = emptyMap()
    ): Result<String> {
        // Defaults to the multiTableList endpoint, so with default arguments this sends the same
        // request as getMultiTableListRaw. autoRegister never reaches the request.
        val params = applyCommonParams(mapOf("externalId" to externalId))
        val query = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$query"

        // The same three no-cache headers as the other directory calls, written after the caller's
        // headers so they replace any caller value.
        val allHeaders = headers.toMutableMap()
        allHeaders["Cache-Control"] = "no-cache, no-store, must-revalidate"
        allHeaders["Pragma"] = "no-cache"
        allHeaders["Expires"] = "0"

        val res = NetworkClient.get(fullUrl, allHeaders)
        res.onSuccess { response ->
            // 直接把完整响应体作为目录数据返回，由上层业务层决定如何解析
            return Result.success(response.body)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取内容详情：GET，queryParams 会与公共参数合并到 query。
     */
    fun getContentDetail(
        queryParams: Map<String, String> = emptyMap(),
        endpoint: String = Endpoints.contentDetail,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // Both branches run the same merge, and the result always holds at least sdkVersion.
        // Common keys override query parameters that share their name.
        val mergedParams = if (queryParams.isNotEmpty()) {
            applyCommonParams(queryParams)
        } else {
            applyCommonParams(emptyMap())
        }
        val fullUrl = if (mergedParams.isNotEmpty()) {
            val query = mergedParams.entries.joinToString("&") { (k, v) ->
                "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
            }
            "$endpoint?$query"
        } else {
            endpoint
        }

        // The logged URL is the full one, so it holds the raw token, while params is shown masked.
        audioLog("REQ [getContentDetail] url=${fullUrl} params=${maskParams(mergedParams)}")

        // Cache headers are added here too, so content detail is always requested fresh.
        val allHeaders = headers.toMutableMap()
        allHeaders["Cache-Control"] = "no-cache, no-store, must-revalidate"
        allHeaders["Pragma"] = "no-cache"
        allHeaders["Expires"] = "0"

        val res = NetworkClient.get(fullUrl, allHeaders)
        res.onSuccess { response ->
            audioLog("RES [getContentDetail] code=${response.code} body=${truncateBody(response.body)}")
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 创建笔记：POST（form 提交）。
     *
     * @param params 笔记参数（JSONObject），会被遍历转成表单字段
     * @param targetTime 可选参数
     */
    fun createNotebook(
        params: JSONObject,
        targetTime: String? = null,
        endpoint: String = Endpoints.notebookCreate,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // The JSONObject is flattened the same way as in addBookMark: top-level keys only, values
        // as text, JSON nulls dropped.
        val formParams = mutableMapOf<String, String>()
        val keys = params.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            val v = params.opt(k)
            if (v != null && v != JSONObject.NULL) {
                formParams[k] = v.toString()
            }
        }
        // A non-blank targetTime replaces any "targetTime" key already present in params. A blank
        // one leaves such a key as it is.
        if (!targetTime.isNullOrBlank()) formParams["targetTime"] = targetTime
        val allParams = applyCommonParams(formParams)
        val res = NetworkClient.postForm(endpoint, allParams, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 更新笔记：POST（form 提交）。
     * 返回 NotebookUpdateResponse(Code, Success, Data)。
     */
    fun updateNotebook(
        params: JSONObject,
        endpoint: String = Endpoints.notebookUpdate,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<NotebookUpdateResponse> {
        // updateNotebook and updateNotebookRaw send identical forms and differ only in how the
        // reply is returned.
        val formParams = mutableMapOf<String, String>()
        val keys = params.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            val v = params.opt(k)
            if (v != null && v != JSONObject.NULL) {
                formParams[k] = v.toString()
            }
        }
        val allParams = applyCommonParams(formParams)
        val res = NetworkClient.postForm(endpoint, allParams, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            // Data uses optInt, so a non-numeric "Data" that is present gives 0 rather than null.
            val parsed = NotebookUpdateResponse(
                Code = obj.optInt("Code"),
                Success = if (obj.has("Success")) obj.optBoolean("Success") else null,
                Data = if (obj.has("Data")) obj.optInt("Data") else null
            )
            return Result.success(parsed)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 更新笔记，返回解析后的 JSONObject。
     */
    fun updateNotebookRaw(
        params: JSONObject,
        endpoint: String = Endpoints.notebookUpdate,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        val formParams = mutableMapOf<String, String>()
        val keys = params.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            val v = params.opt(k)
            if (v != null && v != JSONObject.NULL) {
                formParams[k] = v.toString()
            }
        }
        val allParams = applyCommonParams(formParams)
        val res = NetworkClient.postForm(endpoint, allParams, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 删除笔记：POST（form 提交），参数 id。
     */
    fun deleteNotebook(
        id: String,
        endpoint: String = Endpoints.notebookDelete,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // The only field is "id", sent as a form POST to the notebook delete endpoint.
        val params = applyCommonParams(mapOf("id" to id))
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取笔记列表：GET，参数 onlyLine、objectId、cp、ps，isPublic 选传。
     */
    fun getNotebookList(
        onlyLine: Int,
        objectId: String,
        currentPage: Int,
        pageSize: Int,
        isPublic: Int? = null,
        endpoint: String = Endpoints.notebookList,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // The paging values go out under the keys "cp" and "ps" in this exact order, before the
        // common parameters.
        val baseParams = mutableListOf(
            "onlyLine" to onlyLine.toString(),
            "objectId" to objectId,
            "cp" to currentPage.toString(),
            "ps" to pageSize.toString()
        )
        // isPublic is sent only when it is non-null; null leaves the key out rather than sending
        // an empty value.
        if (isPublic != null) baseParams.add("isPublic" to isPublic.toString())
        val params = applyCommonParams(baseParams.toMap())

        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取目录/章节列表：GET，参数 externalId。
     * 返回 TableListResponse(Code, Success, Data JSONArray)。
     */
    fun getTableList(
        externalId: String,
        endpoint: String = Endpoints.tableList,
        headers: Map<String, String> = emptyMap()
    ): Result<TableListResponse> {
        // getTableList and getTableListRaw send the same query; only the reply handling differs.
        val params = applyCommonParams(mapOf("externalId" to externalId))
        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            // Data is null when "Data" is not a JSON array, and Success is null when its key is
            // missing.
            val parsed = TableListResponse(
                Code = obj.optInt("Code"),
                Success = if (obj.has("Success")) obj.optBoolean("Success") else null,
                Data = obj.optJSONArray("Data")
            )
            return Result.success(parsed)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取目录/章节列表，返回解析后的 JSONObject。
     */
    fun getTableListRaw(
        externalId: String,
        endpoint: String = Endpoints.tableList,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // Returns the whole parsed object, so the caller reads Code, Success and Data itself.
        val params = applyCommonParams(mapOf("externalId" to externalId))
        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 全文搜索：GET，参数 ps、cp、skuexternalid、keyword，deviceToken 选传
     * @param deviceToken 设备 token（选传），非空时才带上
     */
    fun getFullTextSearch(
        pageSize: Int,
        currentPage: Int,
        skuexternalid: String,
        keyword: String,
        deviceToken: String? = null,
        endpoint: String = Endpoints.fullTextSearch,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // The keyword is URL-encoded with the other values, so spaces become "+" and non-ASCII
        // search text is percent-escaped as UTF-8.
        val baseParams = mutableListOf(
            "ps" to pageSize.toString(),
            "cp" to currentPage.toString(),
            "skuexternalid" to skuexternalid,
            "keyword" to keyword
        )
        // A null or blank deviceToken is left out. It is separate from the "token" that
        // applyCommonParams may add.
        if (!deviceToken.isNullOrBlank()) baseParams.add("deviceToken" to deviceToken)
        val params = applyCommonParams(baseParams.toMap())
        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 删除书签：POST（form 提交），参数 id。
     */
    fun deleteBookMark(
        id: String,
        endpoint: String = Endpoints.deleteBookMark,
        headers: Map<String, String> = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    ): Result<JSONObject> {
        // Like deleteNotebook, this sends only "id" plus the common parameters.
        val params = applyCommonParams(mapOf("id" to id))
        val res = NetworkClient.postForm(endpoint, params, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取书签列表：GET，参数 ps、cp、objectId、format。
     */
    fun getBookmarkList(
        pageSize: Int,
        currentPage: Int,
        objectId: String,
        format: String,
        endpoint: String = Endpoints.bookmarkList,
        headers: Map<String, String> = emptyMap()
    ): Result<JSONObject> {
        // These four keys go out in this order, followed by the common parameters, and none of
        // them is optional.
        val baseParams = mutableListOf(
            "ps" to pageSize.toString(),
            "cp" to currentPage.toString(),
            "objectId" to objectId,
            "format" to format
        )
        val params = applyCommonParams(baseParams.toMap())
        val queryString = params.entries.joinToString("&") { (k, v) ->
            "${k}=${java.net.URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = "$endpoint?$queryString"
        val res = NetworkClient.get(fullUrl, headers)
        res.onSuccess { response ->
            val obj = response.json ?: runCatching { JSONObject(response.body) }.getOrNull() ?: JSONObject()
            return Result.success(obj)
        }
        return Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 下载文件到 targetFile（GET），每读一块回调一次已读字节与总长度（未知时为 -1）。
     * A failed response or a broken stream throws, and the partial file is removed.
     */
    fun downloadFile(
        downloadUrl: String,
        targetFile: java.io.File,
        progressCallback: (bytesRead: Long, contentLength: Long) -> Unit
    ) {
        // A plain GET built directly for OkHttp: no common parameters, token or extra headers are
        // added, so downloadUrl has to work as it stands.
        val request = okhttp3.Request.Builder().url(downloadUrl).build()
        try {
            // execute() blocks the calling thread until the response arrives, and use() closes the
            // response afterward, also when an exception is thrown.
            NetworkClient.okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("Download failed: ${response.code}")
                val body = response.body ?: throw java.io.IOException("Response body is null")
                // contentLength() gives -1 when the length is unknown, and that -1 is passed to
                // every progress callback unchanged.
                val total = body.contentLength()
                var read = 0L
                // mkdirs is called without checking its result. If the directory cannot be
                // created, opening the output stream throws, and the catch handles that.
                targetFile.parentFile?.mkdirs()
                // Opening targetFile this way replaces any earlier contents rather than appending
                // to them.
                body.byteStream().use { input ->
                    targetFile.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            // A negative count means end of stream. A read of 0 bytes simply loops
                            // again.
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            // Called once per chunk on the downloading thread, after the bytes are
                            // written. For example, chunks of 8192 and 1808 bytes report 8192 and
                            // then 10000. An exception thrown by the callback ends the download
                            // through the catch below.
                            progressCallback(read, total)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from the callback, removes the partial file before it
            // is rethrown unchanged, so callers never find half-written data at targetFile.
            targetFile.delete()
            throw e
        }
    }
}
