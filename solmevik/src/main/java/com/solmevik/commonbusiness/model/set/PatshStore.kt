/*
 * One list entry pairing a checked flag with a title and path, all required and non-null.
 */
package com.solmevik.commonbusiness.model.set

data class PatshStore (var checked: Boolean, var title: String, var path: String) {

}
