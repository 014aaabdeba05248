package history

import android.content.Context
import com.solmevik.commonbusiness.base.BaseApplication

/**
 * The search words searched before, kept in the app's preferences as one comma-joined string,
 * the latest first; a word searched again moves to the front.
 */
class SearchHistoryStore private constructor() {

    private val prefs
        get() = BaseApplication.getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE)

    fun getSearchHistory(): String = prefs.getString(KEY, "") ?: ""

    fun addSearchHistory(word: String) {
        val entry = word.replace(',', ' ')
        val words = getSearchHistory().split(",").filter { it.isNotEmpty() && it != entry }
        prefs.edit().putString(KEY, (listOf(entry) + words).joinToString(",")).apply()
    }

    fun clearSearchHistory() {
        prefs.edit().remove(KEY).apply()
    }

    companion object {
        private const val KEY = "search_history"
        private val store by lazy { SearchHistoryStore() }

        @JvmStatic
        fun getInstance(): SearchHistoryStore = store
    }
}
