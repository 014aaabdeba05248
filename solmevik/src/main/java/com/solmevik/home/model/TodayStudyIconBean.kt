package com.solmevik.home.model

/** The today-study icon answer (StudyApi.getImgData). */
class TodayStudyIconBean
