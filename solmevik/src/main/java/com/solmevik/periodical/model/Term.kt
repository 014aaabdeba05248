/*
 * One year of a periodical with its term labels.
 */
package com.solmevik.periodical.model

import androidx.annotation.Keep

// 期刊期数
@Keep
class Term{
    var year : Int = 0
    var value : ArrayList<String> = ArrayList()
}
