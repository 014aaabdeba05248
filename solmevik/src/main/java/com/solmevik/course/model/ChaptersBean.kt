package com.solmevik.course.model

import com.solmevik.commonbusiness.model.course.BaseChapter
import download.DownloadEntity

/**
 * A node of a course's chapter tree: chapters hold sections (section_list), sections hold
 * sequentials. level is set when the tree is flattened for the list.
 */
class ChaptersBean : BaseChapter {
    @get:JvmName("name") var name: String? = null
    var title: String? = null
    var level: Int = 0
    var section_list: List<ChaptersBean>? = null
    var sequentials: List<ChaptersBean>? = null

    /** For the download list: a section's or chapter's lessons (type 0 is a video), and whose they are. */
    @get:JvmName("id") var id: String = ""
    var type: Int = 0
    var leaf_list: MutableList<ChaptersBean>? = null
    var chapterName: String? = null
    var courseId: String = ""
    var classRoomId: String = ""
    /** The row's download task, and how far fetching its file's address got (1 asking, 2 got it, 3 failed). */
    var downloadModel: DownloadEntity? = null
    var getDownloadUrlState: Int = 0

    /** The key of this row's download task and record: one number for the course, class room and row. */
    override fun generateDownloadId(courseId: String, classRoomId: String): Long =
        "$courseId/$classRoomId/$id".hashCode().toLong()

    override fun getId(): String = id

    override fun getName(): String = name.orEmpty()
}
