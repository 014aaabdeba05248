package com.solmevik.commonbusiness.model.eventbus

/** Posted when the reading progress of a book changed. */
class EbookProgressRefreshEvent(val bookId: String)
