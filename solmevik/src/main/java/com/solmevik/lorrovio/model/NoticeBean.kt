package com.solmevik.lorrovio.model

/** A study plan's note. No caller reads its members yet. */
class NoticeBean
