package com.solmevik.home.model.todaystudy

/** The study target settings (StudyApi.studyTargetSetting). */
class TargetAdjustBean
