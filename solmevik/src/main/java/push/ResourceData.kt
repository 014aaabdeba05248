package push

import java.io.Serializable

/** The values a push message carries, by name. */
class ResourceData(private val values: Map<String, String> = emptyMap()) : Serializable {
    fun getStrValue(key: String): String = values[key] ?: ""
}
