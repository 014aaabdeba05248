package download

/** Told on the main thread each time a task of the [DownloadCache] changes its state or progress. */
interface DownloadListener {
    fun onDownloadUpdated(id: Long)
}
