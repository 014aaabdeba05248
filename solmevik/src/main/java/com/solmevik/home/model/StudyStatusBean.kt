package com.solmevik.home.model

/** The student's study statistics (HomeStudyApi.fetchStudyStatus). */
class StudyStatusBean
