/*
 * Wraps a resource directory reply: a status code, a success flag and its items, each nullable.
 */
package com.taldeno.jz_reader_sdk.model

data class ResourceDirectoryResponse(
    val Code: Int?,
    val Success: Boolean?,
    val Data: List<ResourceDirectoryItem>?
)
