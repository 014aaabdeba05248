package com.solmevik.home.model

import com.solmevik.commonbusiness.model.lorrovio.StudyPlan

/** The study plans whose completion the home screen pops up once (is_pop 1). */
class StudyCompletion {
    var is_pop: Int = 0
    var message: ArrayList<StudyPlan> = arrayListOf()
}
