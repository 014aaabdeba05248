package download

/** Builds a new download task (state 0, nothing fetched yet). */
class DownloadTaskBuilder {
    private val entity = DownloadEntity()

    fun id(id: Long) = apply { entity.id = id }

    fun url(url: String?) = apply { entity.downloadUrl = url }

    /** The folder the file is saved in. */
    fun dir(dir: String) = apply { entity.downloadPath = dir }

    /** The saved file's name. */
    fun title(title: String?) = apply { entity.fileName = title }

    fun build(): DownloadEntity = entity
}
