package app.theme

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.context.AppUtils
import com.solmevik.changeskin.attr.SkinAttrUtils
import com.solmevik.changeskin.attr.SkinView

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
        registeredViews.keys.toList().forEach { applyTheme(it) }
    }

    /** Views that follow skin changes (weakly held: a view leaves with its screen). */
    private val registeredViews = java.util.WeakHashMap<View, Unit>()

    fun register(view: View) {
        registeredViews[view] = Unit
    }

    /** Whether a skin other than the default is chosen. */
    fun isThemeLoaded(): Boolean = skinName.isNotEmpty()

    fun getThemeResources(): Theme = getCurrentTheme()

    private val registered = LinkedHashSet<Activity>()

    /** A screen that follows skin changes, from its onCreate to its onDestroy. */
    fun register(activity: Activity) {
        registered.add(activity)
    }

    fun unregister(activity: Activity) {
        registered.remove(activity)
    }

    /** Gives the current skin's resources to the views under view that carry skin tags. */
    fun applyTheme(view: View) {
        val skinViews = ArrayList<SkinView>()
        SkinAttrUtils.collectSkinViews(view, skinViews)
        skinViews.forEach { it.apply() }
    }

    fun getCurrentTheme(): Theme = Theme(skinName)

    /**
     * One skin's resources by name: "<name>_<skin>" where the skin has its own, else "<name>".
     */
    class Theme(val skin: String) {
        private fun find(context: Context, resName: String, type: String): Int {
            val res = context.resources
            val id = if (skin.isEmpty()) 0 else res.getIdentifier("${resName}_$skin", type, context.packageName)
            return if (id != 0) id else res.getIdentifier(resName, type, context.packageName)
        }

        /** The colour, or black when no colour has that name. */
        fun getColor(resName: String): Int {
            val context = AppUtils.findApplication() ?: return Color.BLACK
            val id = find(context, resName, "color")
            return if (id == 0) Color.BLACK else ContextCompat.getColor(context, id)
        }

        fun getDrawable(resName: String): Drawable? {
            val context = AppUtils.findApplication() ?: return null
            val id = find(context, resName, "drawable").takeIf { it != 0 } ?: find(context, resName, "mipmap")
            return if (id == 0) null else ContextCompat.getDrawable(context, id)
        }
    }

    companion object {
        private const val PREFS = "theme_skin"
        private const val KEY_SKIN = "skin_name"
        private val theManager by lazy { ThemeManager() }

        @JvmStatic
        fun getInstance(): ThemeManager = theManager
    }
}
