package com.solmevik.course.model

/**
 * The answer to a course score; its caller reads nothing of it.
 */
class PostCourseScore
