package com.solmevik.commonbusiness.model.eventbus

/** Posted when an album's state (added, removed) changed. */
class AlbumRefreshEvent(val resourceId: String)
