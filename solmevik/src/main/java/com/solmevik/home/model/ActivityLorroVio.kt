/*
 * Holds an activity count as text along with its LorroVio results.
 */
package com.solmevik.home.model

import com.solmevik.commonbusiness.model.lorrovio.LorroVio

data class ActivityLorroVio(
    //活动数量
    var count: String = "",
    //结果集
    var results: ArrayList<LorroVio>
)
