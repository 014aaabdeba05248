package com.solmevik.course.model

/**
 * A course's exams as the exam tab of the course play page reads them.
 */
class ZHSExam {
    var exam_list: List<ZHSExamData>? = null
}
