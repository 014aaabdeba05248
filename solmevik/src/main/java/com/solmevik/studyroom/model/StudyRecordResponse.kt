/*
 * Wraps a list of study records; results stays null until assigned.
 */
package com.solmevik.studyroom.model

import java.util.ArrayList

class StudyRecordResponse {
    var results: ArrayList<StudyRecordBean>? = null
}
