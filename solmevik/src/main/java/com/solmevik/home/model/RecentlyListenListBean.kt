package com.solmevik.home.model

/** A page of recently listened albums (StudyApi.postStudyRecentListenList). */
class RecentlyListenListBean {
    var list: ArrayList<RecentlyListenBean> = arrayListOf()
}
