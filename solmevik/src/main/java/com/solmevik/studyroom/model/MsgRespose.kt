package com.solmevik.studyroom.model

import java.util.ArrayList

/**
 * A page of one message list: the total count and this page's rows (null when the answer has none).
 */
class MsgRespose<T> {
    var count: Int = 0
    var results: ArrayList<T>? = null
}
