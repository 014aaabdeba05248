package com.solmevik.commonbusiness.model.studyroom

/**
 * A study room folder as the server answers it; folder holds its child folders (the study room
 * service's pop lists them).
 */
class ResourceFolder {
    var folder: FolderList? = null

    class FolderList {
        var count: Int = 0
        var items: MutableList<FolderItem>? = null
    }
}
