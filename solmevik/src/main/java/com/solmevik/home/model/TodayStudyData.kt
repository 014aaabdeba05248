package com.solmevik.home.model

/** Today's study figures (StudyApi.getTodayStudyData). */
class TodayStudyData
