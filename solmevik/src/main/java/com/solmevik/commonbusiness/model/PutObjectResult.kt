/*
 * Holds an object upload's result, such as bucket, key, URL, headers and status code; every field
 * is nullable and defaults to null.
 */
package com.solmevik.commonbusiness.model

data class PutObjectResult(
	val bucketName: String? = null,
	val callbackResponseBody: Map<String,Any>? = null,
	val etag: String? = null,
	val objectKey: String? = null,
	val objectUrl: String? = null,
	val originalHeaders: MapObject? = null,
	val responseHeaders: MapObject? = null,
	val statusCode: Long? = null,
	val objectStorageClass: String? = null,
	val versionID: String? = null
)
