package com.solmevik.home.model.todaystudy

/** The common tab's study contents (StudyApi.getStudyCommonList); no caller reads it yet. */
class TodayStudyMust
