/*
 * Formats a map entry as key=value, printing null for null values.
 */
package com.taldeno.jz_reader_sdk.js

internal object LogRequestEntryFormatter : (Map.Entry<String, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any?>): CharSequence = "${entry.key}=${entry.value ?: "null"}"
}
