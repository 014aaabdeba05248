package com.solmevik.home.model

/** The teacher home's course categories (StudyApi.getTeacherHomeData); no caller reads it yet. */
class CourseCateResponse
