package com.solmevik.course.model

/**
 * A question and its answer.
 */
class Question {
    var question: String? = null
    var answer: String? = null
}
