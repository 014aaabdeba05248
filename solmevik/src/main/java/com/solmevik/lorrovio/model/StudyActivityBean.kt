package com.solmevik.lorrovio.model

import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import java.io.Serializable
import java.util.ArrayList

/***
 * 文化学堂--动态
 * **/
data class StudyActivityBean(
    var count: Int = 0,//动态数量
    var next: String? = null,//下一页
    var results: ArrayList<StudyDynamic>? = null//动态对象
) : Serializable
