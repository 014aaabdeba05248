package com.solmevik.discover.request

import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.model.AiDigestBean

class AiDigestRepository : BaseRepository() {

    /**
     * 获取Ai听书列表
     */
    suspend fun fetchAiDigest(): HttpResponse<ArrayList<AiDigestBean>> {
        // await() suspends until the service result arrives, and apiCall wraps that into the
        // returned HttpResponse.
        return apiCall {
            ServiceFactory.createService().getAiDigestList().await()
        }
    }

}
