/*
 * Builds RecommendApi proxies from the Retrofit instances that ApiService returns: createService
 * uses getRetrofit, and the other two, which have identical bodies, use getEQRetrofit.
 */
package app.service

import app.recommend.api.RecommendApi
import com.solmevik.commonbusiness.net.ApiService

class ServiceFactory {

    companion object {

        /**
         * Each call creates a new proxy with Retrofit.create.
         */
        fun createService(): RecommendApi {
            return ApiService.getRetrofit().create(RecommendApi::class.java)
        }

        fun createEqService(): RecommendApi {
            return ApiService.getEQRetrofit().create(RecommendApi::class.java)
        }

        fun createEqServiceCopy(): RecommendApi {
            return ApiService.getEQRetrofit().create(RecommendApi::class.java)
        }

    }

}
