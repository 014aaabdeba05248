package com.solmevik.home.model

/** What the student learned today of one resource type: type 5 e-books, 2 courses (HomeStudyApi.fetchTodayStudyRecords). */
class TodyStudyRecordBean(
    var type: Int = 0,
    var count: Int = 0,
)
