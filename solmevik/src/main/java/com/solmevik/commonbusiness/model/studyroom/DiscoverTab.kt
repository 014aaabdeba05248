package com.solmevik.commonbusiness.model.studyroom

/**
 * One tab of the discover page: its name, the resource type it lists (-1 for the tab that is no
 * resource list), the id of its relation and whether the page runs it itself.
 */
class DiscoverTab {
    var id: Int = 0
    var name: String = ""
    var resource_type: Int = 0
    var relation_type: Int = 0
    var own_operation: Int = 0
}
