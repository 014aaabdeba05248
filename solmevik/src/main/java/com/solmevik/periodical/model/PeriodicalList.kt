/*
 * Holds the list of periodical entries returned by a list query.
 */
package com.solmevik.periodical.model

import androidx.annotation.Keep
import com.solmevik.commonbusiness.model.search.PeriodicalBean

// 期刊列表结果
@Keep
class PeriodicalList {
    var results: List<PeriodicalBean>? = null
}
