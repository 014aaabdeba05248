package com.solmevik.commonbusiness.model.xuetang

/** A sequential's units (XtApi.getSequenceDetail). */
class SequenceDetailBean {
    var verticals: List<SequentialDetail> = emptyList()
}
