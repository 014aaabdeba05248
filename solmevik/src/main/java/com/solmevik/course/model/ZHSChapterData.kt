package com.solmevik.course.model

/**
 * The courseware of a partner course; its readers are not in the build yet.
 */
class ZHSChapterData
