/*
 * Models the contents of one study list as optional sections, one for each resource kind, each
 * holding a count and an item list. A section that is never filled stays null.
 */
package com.solmevik.commonbusiness.model.studyroom

import com.solmevik.commonbusiness.model.home.NoteBean
import com.solmevik.commonbusiness.model.search.AlbumBean
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.model.search.BaiKeBean
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.model.search.MicroBean
import com.solmevik.commonbusiness.model.search.PublicationBean
import com.solmevik.commonbusiness.model.search.TrackBean

/** A study list's resources, one section per kind (kanwu: publications). */
class FolderContent {
    var course: Section<CourseBean>? = null
    var ebook: Section<EBookBean>? = null
    var note: Section<NoteBean>? = null
    var kanwu: Section<PublicationBean>? = null
    var album: Section<AlbumBean>? = null
    var track: Section<TrackBean>? = null
    var article: Section<ArticleBean>? = null
    var micro_course: Section<MicroBean>? = null
    var baike: Section<BaiKeBean>? = null
    /**
     * These three sections hold items typed only as Any, so a reader must check or convert each
     * item before it treats it as a resource.
     */
    var audio: Section<Any>? = null
    var chaoxing: Section<Any>? = null
    var knowledge: Section<Any>? = null

    /**
     * Same shape as the search answer's DataBean, but kept separate for study-list answers.
     */
    class Section<T> {
        var count: Int = 0
        var items: ArrayList<T>? = null
    }
}
