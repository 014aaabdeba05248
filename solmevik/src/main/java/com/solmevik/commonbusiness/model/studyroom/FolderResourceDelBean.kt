package com.solmevik.commonbusiness.model.studyroom

/** A resource of a study list that is no longer available: its title is named to the user. */
class FolderResourceDelBean {
    var id: String = ""
    var title: String = ""
}
