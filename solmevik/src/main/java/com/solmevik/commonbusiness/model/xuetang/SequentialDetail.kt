package com.solmevik.commonbusiness.model.xuetang

/** One unit of a sequential: its kind by display name ("视频" for a video) and its pieces. */
class SequentialDetail {
    var display_name: String = ""
    var children: List<SequentialChildren> = emptyList()
}
