package com.solmevik.lorrovio.model

/** A page of a study activity's members. No caller reads its members yet. */
class StudyMemberBean
