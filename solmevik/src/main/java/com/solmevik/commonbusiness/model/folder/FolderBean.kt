package com.solmevik.commonbusiness.model.folder

/**
 * A study list's tabs: the first row (level1) and the resource kinds (level2), with the second
 * row's group type and name.
 */
class FolderBean {
    var level1: ArrayList<FolderTab>? = null
    var level2: ArrayList<FolderTab>? = null
    var level2_type: Int = 0
    var level2_name: String? = null
}

/**
 * The answer to a study list's tabs request, whose data is always there (empty tabs at worst).
 */
class FolderBeanResponse {
    var code: Int = 0
    var msg: String? = null
    var data: FolderBean = FolderBean()
}
