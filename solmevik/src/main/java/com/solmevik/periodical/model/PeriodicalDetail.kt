package com.solmevik.periodical.model

import androidx.annotation.Keep

// 期刊详情
@Keep
class PeriodicalDetail {
    var magname: String? = null
    var unit: String? = null
    var coverurl: String? = null
    var summary: String? = null
    /** The issues by year, the latest first. */
    var terms: List<Term>? = null
}
