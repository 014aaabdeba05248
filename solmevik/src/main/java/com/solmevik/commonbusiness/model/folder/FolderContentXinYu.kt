package com.solmevik.commonbusiness.model.folder

/**
 * One page of a study list's audio content on the EQ platform: its audio courses (album) or its
 * audios (track).
 */
class FolderContentXinYu {
    var album: Page? = null
    var track: Page? = null

    class Page {
        var items: List<Any>? = null
    }
}
