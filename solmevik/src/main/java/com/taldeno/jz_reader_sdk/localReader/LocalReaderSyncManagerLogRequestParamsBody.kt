/*
 * Formats one map entry as key=value, suitable as a joinToString transform.
 */
package com.taldeno.jz_reader_sdk.localReader

/**
 * body — 把 Map 条目展开为 key=value
 */
internal object LocalReaderSyncManagerLogRequestParamsBody : (Map.Entry<String, String>) -> CharSequence {
    override operator fun invoke(it: Map.Entry<String, String>): CharSequence = "${it.key}=${it.value}"
}
