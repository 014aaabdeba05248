/*
 * Declares lookup, bulk insert, listing, update and delete operations for Setting records, found
 * by code and extra.
 */
package app.learn.data

interface SettingDao {

    fun findSetting(code: String, extra: String): Setting?

    fun insertSettings(settings: List<Setting>)

    fun getAllSettings(): List<Setting>

    fun updateSetting(setting: Setting)

    fun deleteSetting(setting: Setting)
}
