package com.solmevik.home.model.todaystudy

/** The tasks finished today (StudyApi.postStudyFinishList). */
class TodayTask
