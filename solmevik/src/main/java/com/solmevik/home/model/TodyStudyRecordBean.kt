package com.solmevik.home.model

/** One record of what the student learned today (HomeStudyApi.fetchTodayStudyRecords). */
class TodyStudyRecordBean
