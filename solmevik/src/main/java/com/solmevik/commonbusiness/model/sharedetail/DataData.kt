/*
 * Holds seven values as non-null properties, each typed by its own class.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class DataData(
    val abuse: Abuse,
    val advertisement: Advertisement,
    val contraband: Contraband,
    val custom: Custom,
    val politics: Politics,
    val pornographic: Pornographic,
    val violent: Violent
)
