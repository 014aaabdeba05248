package com.solmevik.commonbusiness.model.studyroom

/** The answer to adding a resource to a folder (StudyRoomApi3.addResourceToFolder): whether it was added, and the message. */
class AddFloderResultBean(var success: Boolean = false, var msg: String? = null)
