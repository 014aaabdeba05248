package searchapi

import com.solmevik.commonbusiness.model.search.SearchResultBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The search: every resource type's hits of a word (`word`, `search_match_type`, `page_size`). */
interface SearchApi {
    @GET("/api/mobile/search/")
    suspend fun search(@QueryMap params: Map<String, String>): SearchResultBean
}
