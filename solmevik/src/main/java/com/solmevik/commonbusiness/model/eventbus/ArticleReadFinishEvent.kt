package com.solmevik.commonbusiness.model.eventbus

/** Posted when an article was counted as read. */
class ArticleReadFinishEvent(val resourceId: String)
