package com.solmevik.commonbusiness.model.eventbus

/** Asks the study room to reload the list of one resource type. */
class RefreshStudyRoomEvent(val resourceType: Int)
