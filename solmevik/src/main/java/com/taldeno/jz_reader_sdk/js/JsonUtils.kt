/*
 * Walks nested org.json objects and arrays recursively and turns each Number value into its String
 * form, changing the structures in place. ensureNumbersInDataAsString applies this only to the
 * Data field of a result object. Keys in exceptKeys keep their numbers at every level of nesting.
 */
package com.taldeno.jz_reader_sdk.js

import org.json.JSONArray
import org.json.JSONObject

/**
 * 工具类：递归遍历JSONObject和JSONArray，将所有number字段转换为String（除指定字段外）
 */
object JsonUtils {

    /**
     * 递归将所有Number类型字段转换为String，需要拓展功能的可以单独写函数
     * @param exceptKeys 不需要转换为字符串的字段集合（仅作用于JSONObject中的字段）
     */
    fun ensureNumbersAsString(obj: Any?, exceptKeys: Set<String> = emptySet()): Any? {
        if (obj == null || obj == JSONObject.NULL) return obj
        return try {
            when (obj) {
                is JSONObject -> {
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = obj.opt(key)
                        when (value) {
                            is Number -> {
                                // exceptKeys is matched against the key at any depth. For example,
                                // Data {"Id":5,"List":[1,2]} with exceptKeys {"Id"} becomes
                                // {"Id":5,"List":["1","2"]}.
                                if (key !in exceptKeys) {
                                    obj.put(key, value.toString())
                                }
                            }
                            is JSONObject, is JSONArray -> {
                                // Child containers are changed in place and the same instance
                                // comes back, so this put stores the same reference again.
                                obj.put(key, ensureNumbersAsString(value, exceptKeys))
                            }
                        }
                    }
                    obj
                }
                is JSONArray -> {
                    for (i in 0 until obj.length()) {
                        val value = obj.opt(i)
                        when (value) {
                            is Number -> {
                                // Array elements have no key, so exceptKeys never applies and
                                // every number in an array becomes a String.
                                obj.put(i, value.toString())
                            }
                            is JSONObject, is JSONArray -> {
                                obj.put(i, ensureNumbersAsString(value, exceptKeys))
                            }
                        }
                    }
                    obj
                }
                is Number -> obj.toString()
                else -> obj
            }
        } catch (e: Exception) {
            // On an exception, obj is returned as it is at that moment, which may be partly
            // converted.
            obj
        }
    }

    /**
     * 自动遍历外层Result结构，递归将Data字段所有number转为String（除指定字段外）
     * @param container 外层用Result结构的JSONObject（如{"Success":...,"Data":...}）
     * @param exceptKeys 不转换为字符串的Data字段
     */
    fun ensureNumbersInDataAsString(container: JSONObject, exceptKeys: Set<String> = emptySet()): JSONObject {
        try {
            // A container without Data is returned unchanged. Errors during the conversion are
            // swallowed, and the same container instance is always returned.
            if (container.has("Data")) {
                val dataField = container.opt("Data")
                val newData = ensureNumbersAsString(dataField, exceptKeys)
                container.put("Data", newData)
            }
        } catch (e: Exception) { }
        return container
    }
}
