/*
 * Collects fn-to-path entries from text lines; a later line with the same fn overwrites the
 * earlier entry.
 */
package com.taldeno.jz_reader_sdk.localReader.extension

@Suppress("ClassName")
internal class FnPathLineHandler(
    private val result: MutableMap<String, String>
) : (String) -> Unit {
    override fun invoke(line: String) {
        val trimmed = line.trim()
        if (trimmed.isBlank()) return
        val pathPart = trimmed.substringBefore("?")
        // Example: "a/b?fn=x&k=1" stores x -> "/a/b"; a blank or missing fn skips the line.
        val fnPart = trimmed.substringAfter("?fn=", "").substringBefore("&")
        fnPart.takeUnless { it.isBlank() }?.let {
            result[it] = if (pathPart.isNotBlank() && !pathPart.startsWith("/")) {
                "/$pathPart"
            } else {
                pathPart
            }
        }
    }
}
