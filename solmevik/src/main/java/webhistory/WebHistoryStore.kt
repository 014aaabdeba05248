package webhistory

/**
 * The addresses that the web pages opened by following links, in order. Back navigation drops the
 * ones that contain a match keyword (pages that must not be walked back into) and then skips them.
 */
object WebHistoryStore {
    private val historyUrls = mutableListOf<String>()
    private val matchKeywords = mutableListOf<String>()

    @JvmStatic
    fun getHistoryUrls(): MutableList<String> = historyUrls

    @JvmStatic
    fun getMatchKeywords(): MutableList<String> = matchKeywords

    @JvmStatic
    fun add(url: String) {
        historyUrls.add(url)
    }

    @JvmStatic
    fun clear() {
        historyUrls.clear()
    }
}
