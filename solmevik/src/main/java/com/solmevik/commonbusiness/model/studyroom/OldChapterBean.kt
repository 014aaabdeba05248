package com.solmevik.commonbusiness.model.studyroom

import com.solmevik.commonbusiness.model.course.BaseChapter

/** A chapter of an old download: its file's full path is kept with it. */
class OldChapterBean : BaseChapter {
    var chapterId: String = ""
    var title: String = ""
    var path: String = ""

    override fun generateDownloadId(id: String, title: String): Long = "$id/$title/$chapterId".hashCode().toLong()

    override fun getId(): String = chapterId

    override fun getName(): String = title
}
