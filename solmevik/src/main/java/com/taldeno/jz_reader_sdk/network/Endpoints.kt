/*
 * Builds each service address by appending a path to whichever base is active, reading the
 * environment flag on every access. Because of that, switching with useFormal or useTest changes
 * all later addresses without rebuilding anything. setBaseUrls fills the formal and test bases,
 * and each one stays at the loopback default until it is given a non-blank value.
 */
package com.taldeno.jz_reader_sdk.network

/**
 * 接口地址。正式环境用 setBaseUrls 的主域名，测试环境用备用域名；未设置时指向本机。
 * Each address is built from the current environment when it is read.
 */
object Endpoints {
    private const val LOCAL_BASE = "http://127.0.0.1/"

    private var formalBase: String = LOCAL_BASE
    private var testBase: String = LOCAL_BASE
    /**
     * false selects formalBase and true selects testBase, both in BASE_URL and in every address
     * below.
     */
    private var useTestEnv = false

    /** Retrofit 的 baseUrl；各接口均为完整地址 */
    val BASE_URL: String get() = if (useTestEnv) testBase else formalBase

    /**
     * A null or blank argument leaves that base unchanged, so passing null for one updates only
     * the other.
     */
    fun setBaseUrls(baseDomain: String?, fallbackDomain: String?) {
        baseDomain?.takeIf { it.isNotBlank() }?.let { formalBase = withSlash(it) }
        fallbackDomain?.takeIf { it.isNotBlank() }?.let { testBase = withSlash(it) }
    }

    fun useFormal() { useTestEnv = false }

    fun useTest() { useTestEnv = true }

    /**
     * Makes the paths below append as a new segment: "host/api" becomes "host/api/", so readBook
     * gives "host/api/ReadBook" rather than "host/apiReadBook".
     */
    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"

    /**
     * These are getters, so a string a caller stored earlier keeps the base that was active when
     * it was read.
     */
    val readBook get() = BASE_URL + "ReadBook"
    val historyCreate get() = BASE_URL + "History/Create"
    val saveAudioProgress get() = BASE_URL + "SaveAudioProgress"
    val saveProgress get() = BASE_URL + "SaveBookProgress"
    val getBookProgress get() = BASE_URL + "GetBookProgress"
    val getAudioBookProgress get() = BASE_URL + "GetAudioBookProgress"
    val saveTableAiAudioProgress get() = BASE_URL + "SaveTableAiAudioProgress"
    val authorizeContent get() = BASE_URL + "AuthorizeContent"
    val addBookMark get() = BASE_URL + "AddBookMark"
    val contentLis get() = BASE_URL + "ContentList"
    val multiTableList get() = BASE_URL + "MultiTableList"
    val saveCount get() = BASE_URL + "SaveCount"
    val createChapterHistory get() = BASE_URL + "CreateChapterHistory"
    val getReadStatisticInfo get() = BASE_URL + "GetReadStatisticInfo"
    val contentDetail get() = BASE_URL + "ContentDetail"
    val notebookCreate get() = BASE_URL + "Notebook/Create"
    val notebookUpdate get() = BASE_URL + "Notebook/Update"
    val notebookDelete get() = BASE_URL + "Notebook/Delete"
    val notebookList get() = BASE_URL + "Notebook/List"
    val tableList get() = BASE_URL + "GetTableList"
    val fullTextSearch get() = BASE_URL + "FullTextSearch"
    val deleteBookMark get() = BASE_URL + "DeleteBookMark"
    val bookmarkList get() = BASE_URL + "BookmarkList"
    val userEventTrig get() = BASE_URL + "UserEventTrig"
    val h5Version get() = BASE_URL + "content/h5version"
}
