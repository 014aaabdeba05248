package com.solmevik.commonbusiness.model.studyroom

/** A second-level category of a discover list. */
class SortChild {
    var id: Int = 0
    var title: String = ""
    var parent_id: Int = 0
    var own_operation: Int = 0
}
