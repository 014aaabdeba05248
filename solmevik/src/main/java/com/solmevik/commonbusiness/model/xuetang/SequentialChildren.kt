package com.solmevik.commonbusiness.model.xuetang

/** A piece of a sequential's unit: a video's id and the source its address is asked by. */
class SequentialChildren {
    var id: String = ""
    var source: String = ""
}
