/*
 * Holds a resource's authorization details as immutable data; any property not supplied defaults
 * to an empty list, empty string, zero, false or null.
 */
package com.taldeno.jz_reader_sdk.data

/**
 * authorizeStrategy is the only nullable property, so callers must null-check it; use copy() to
 * derive a changed instance.
 */
data class ReaderResourceAuth(
    val key: String = "",
    val splitFileUrls: List<String> = emptyList(),
    val fileId: Long = 0,
    val isOnline: Boolean = false,
    val fileFormat: String = "",
    val authorizeStrategy: AuthorizeStrategy? = null,
    val numberOfPages: Long = 0,
    val wordCountOrDuration: Long = 0,
    val requireAccessToken: Boolean = false,
    val splitFiles: List<SplitFile> = emptyList(),
    val isFullTextSearch: Boolean = false,
    val url: String = ""
)
