package com.solmevik.studyroom.model

/**
 * An answer of the study room's HTTP interface that no caller reads yet.
 */
class StudyStatusBean
