package com.solmevik.commonbusiness.model.eventbus

/** Posted when a study-room resource was moved or removed; type 0 for a folder move. */
class StudyRoomResourceChange(val type: Int)
