/*
 * Mutable settings record; SettingDao finds one by its code and extra fields.
 */
package app.learn.data

class Setting {
    var timestamp: Long = 0
    var key: String = ""
    var value: String = ""
    var label: String = ""
    var level: Int = 0
    var rank: Int = 0
    var tag: String = ""
    var extra: String = ""
    var code: String = ""
}
