package com.taldeno.jz_reader_sdk.localReader.database

import android.database.Cursor

/**
 * getColumnIndex returns -1 for a missing column. This throws IllegalArgumentException naming the
 * column instead.
 */
private fun Cursor.getColumnIndexSafe(columnName: String): Int =
    requireNotNull(getColumnIndex(columnName).takeIf { it >= 0 }) { "Column '$columnName' not found" }
