/*
 * Holds a list of PatshStore entries; the list has no default and must be supplied.
 */
package com.solmevik.commonbusiness.model.set

data class PathStoreBean (var storageBeans: List<PatshStore>) {

}
