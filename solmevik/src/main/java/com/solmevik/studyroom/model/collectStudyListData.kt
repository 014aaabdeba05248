/*
 * Pairs a list of CollectList entries with a total that is kept as text.
 */
package com.solmevik.studyroom.model

data class collectStudyListData(
    val list:List<CollectList>,
    val total:String
)
