package com.solmevik.commonbusiness.model.home

import com.solmevik.commonbusiness.model.studyroom.FolderContent

/** One page of a public study list's resources of one kind. */
class PublicFolder {
    var folder: FolderContent = FolderContent()
}

/** The answer to a public study list's page, whose data is always there (empty at worst). */
class PublicFolderResponse {
    var code: Int = 0
    var msg: String? = null
    var data: PublicFolder = PublicFolder()
}
