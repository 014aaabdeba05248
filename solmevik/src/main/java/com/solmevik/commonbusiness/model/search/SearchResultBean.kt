/*
 * Mirrors a search answer as one optional block per resource type. Every block starts as null and
 * stays so unless filled, so a caller must check each block before it reads count or items.
 */
package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.model.lorrovio.LorroVio

/** A search answer: one block for each resource type that matched. */
class SearchResultBean {
    var course: DataBean<CourseBean>? = null
    var track: DataBean<TrackBean>? = null
    var album: DataBean<AlbumBean>? = null
    var article: DataBean<ArticleBean>? = null
    var chaoxing: DataBean<PeriodicalBean>? = null
    var kanwu: DataBean<PublicationBean>? = null
    var ebook: DataBean<EBookBean>? = null
    var micro_course: DataBean<MicroBean>? = null
    var baike: DataBean<BaiKeBean>? = null
    var study_plan: DataBean<LorroVio>? = null
    var folder: DataBean<FolderBean>? = null
    var tuling: DataBean<TulingBean>? = null
}
