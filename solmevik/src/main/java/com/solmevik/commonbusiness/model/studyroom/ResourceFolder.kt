package com.solmevik.commonbusiness.model.studyroom

/**
 * A study-room folder as the server gives it: its sub-folders under `folder` (count and items).
 * A study list's detail gives its sub-folders one level deeper (`folder.folder`) and its
 * `property`; a folder's own answer gives its like and collect counts.
 */
class ResourceFolder {
    val folder: Folders = Folders()
    val property: Property = Property()
    var like_count: Int = 0
    var collect_count: Int = 0

    class Folders {
        var count: Int = 0
        var items: ArrayList<FolderItem>? = null
        var folder: SubFolders = SubFolders()
    }

    class SubFolders {
        var count: Int = 0
        var items: List<FolderItem>? = null
    }
}
