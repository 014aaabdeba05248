package com.solmevik.commonbusiness.model.studyroom

/**
 * A study-room folder as the server gives it: its sub-folders under `folder` (count and items).
 * The resource lists beside them are not read by any built caller yet.
 */
class ResourceFolder {
    val folder: Folders? = null

    class Folders {
        var count: Int = 0
        var items: ArrayList<FolderItem>? = null
    }
}
