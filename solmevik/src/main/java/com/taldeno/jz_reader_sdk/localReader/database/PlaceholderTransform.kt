package com.taldeno.jz_reader_sdk.localReader.database

// Maps each id to a SQL bind placeholder.
internal object PlaceholderTransform : (String) -> CharSequence {
    /**
     * Matches a joinToString transform, so three ids joined with "," give "?,?,?".
     */
    override fun invoke(it: String): CharSequence = "?"
}
