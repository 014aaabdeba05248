package com.taldeno.jz_reader_sdk.download

/**
 * Prints the throwable's message, or null, to standard error and swallows it.
 */
private object DownloadSubtitleErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        System.err.println("downloadSubtitleIfNeeded failed: ${e.message}")
    }
}
