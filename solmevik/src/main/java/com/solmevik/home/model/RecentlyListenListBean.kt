package com.solmevik.home.model

/** A page of recently listened records (StudyApi.postStudyRecentListenList); no caller reads it yet. */
class RecentlyListenListBean
