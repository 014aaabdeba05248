/*
 * Fetches the full subscribe list and posts subscription ids as a hand-built JSON body, creating a
 * new service for each call and awaiting its result inside suspend functions.
 */
package com.solmevik.discover.allColumnSubscribe

import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.discover.model.SubscribeAllResponse
import java.util.Arrays
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.service.ServiceFactory

class SubscribeAllRepository : BaseRepository() {


    suspend fun fetchSubscribeAll(): ArrayList<SubscribeAllResponse> {
        return ServiceFactory.createService().getAllSubscribeList().await()
    }

    suspend fun postSubscribeIds(ids: Array<String>) {
        // Arrays.toString adds no quotes, so ["3","7"] becomes {"ids":[3, 7]}.
        val body = "{\"ids\":" + Arrays.toString(ids) + "}"
        logError(this, body)
        val requestBody = body.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // The change request's response is awaited but not returned, so callers learn only that
        // the call finished.
        ServiceFactory.createService().changeSubscribe(requestBody).await()

    }


}
