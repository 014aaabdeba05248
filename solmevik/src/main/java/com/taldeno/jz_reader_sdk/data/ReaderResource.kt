/*
 * Holds an immutable description of a reader resource; every field has a default, so
 * ReaderResource() is valid.
 */
package com.taldeno.jz_reader_sdk.data

data class ReaderResource(
    val remoteUrl: String = "",
    val localPath: String = "",
    val isOffline: Boolean = false,
    val token: String = ""
)
