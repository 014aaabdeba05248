/*
 * Holds one reading-progress record as four strings, with value-based equality and copy.
 */
package com.taldeno.jz_reader_sdk.view.extension

data class ReaderSaveProgressArgs(val process: String, val format: String, val objectId: String, val page: String)
