package app.theme

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's skin: "" for the default, or the suffix of the resources of a special skin
 * ("festival", "pag", as in colorPrimary_festival). The choice is kept across starts.
 */
class ThemeManager private constructor() {

    private var prefs: SharedPreferences? = null

    var skinName: String = ""
        private set

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        skinName = prefs?.getString(KEY_SKIN, "") ?: ""
    }

    fun changeSkin(skin: String) {
        skinName = skin
        prefs?.edit()?.putString(KEY_SKIN, skin)?.apply()
        // The registered screens are drawn again in the new skin.
        registered.toList().forEach { it.recreate() }
    }

    private val registered = LinkedHashSet<Activity>()

    /** A screen that follows skin changes, from its onCreate to its onDestroy. */
    fun register(activity: Activity) {
        registered.add(activity)
    }

    fun unregister(activity: Activity) {
        registered.remove(activity)
    }

    companion object {
        private const val PREFS = "theme_skin"
        private const val KEY_SKIN = "skin_name"
        private val theManager by lazy { ThemeManager() }

        @JvmStatic
        fun getInstance(): ThemeManager = theManager
    }
}
