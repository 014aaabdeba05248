/*
 * Stores booleans and strings in the private preferences file "app_preference" through one lazily
 * created instance. Each call looks the file up again through the application context. Writes use
 * apply, so they return before the data reaches disk.
 */
package preference

import android.content.Context
import android.content.SharedPreferences
import com.solmevik.commonbusiness.base.BaseApplication

/**
 * The app's key-value settings, kept in one SharedPreferences file of the running application.
 */
class PreferenceStore private constructor() {

    private val prefs: SharedPreferences
        get() = BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    companion object {
        private const val FILE_NAME = "app_preference"

        @Volatile
        private var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(): PreferenceStore = instance ?: synchronized(this) {
            instance ?: PreferenceStore().also { instance = it }
        }
    }
}
