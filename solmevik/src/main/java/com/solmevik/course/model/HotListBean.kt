package com.solmevik.course.model

/**
 * The course message box; its callers read nothing of it yet.
 */
class HotListBean
