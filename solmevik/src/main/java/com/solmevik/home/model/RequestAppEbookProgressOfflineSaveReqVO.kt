package com.solmevik.home.model

/** The offline e-book progress sent in one upload. */
class RequestAppEbookProgressOfflineSaveReqVO {
    var list: List<AppEbookOfflineProgressVO>? = null
}
