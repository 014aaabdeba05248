/*
 * Pairs a total count with a list of activity crowd entries.
 */
package com.solmevik.home.model

import com.solmevik.home.model.todaystudy.ActivityCrowdBean

data class ActivityCrowdListBean(val total: Int, val list: ArrayList<ActivityCrowdBean>)
