/*
 * Casts both arguments to JSONObject, throwing ClassCastException otherwise; an explicit order of
 * Int.MAX_VALUE ties with a missing one.
 */
package com.taldeno.jz_reader_sdk.download

import java.util.Comparator

import org.json.JSONObject

// 按 order 字段升序，缺少 order 的排在最后
class BuildFullOfflineCatalogOrder<T> : Comparator<Any> {
    override fun compare(
        a: Any,
        b: Any
    ): Int = compareValues((a as JSONObject).optInt("order", Int.MAX_VALUE), (b as JSONObject).optInt("order", Int.MAX_VALUE))
}
