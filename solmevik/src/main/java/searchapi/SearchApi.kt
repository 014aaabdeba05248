package searchapi

import com.solmevik.commonbusiness.model.search.DataBean
import com.solmevik.commonbusiness.model.search.SearchResultBean
import com.solmevik.search.model.SearchItem
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The search: every resource type's hits of a word (`word`, `search_match_type`, `page_size`). */
interface SearchApi {
    @GET("/api/mobile/search/")
    suspend fun search(@QueryMap params: Map<String, String>): SearchResultBean

    /** The same search, each type's block (by its alias) read as plain search items. */
    @GET("/api/mobile/search/")
    suspend fun searchAll(@QueryMap params: Map<String, String>): HashMap<String, DataBean<SearchItem>>
}
