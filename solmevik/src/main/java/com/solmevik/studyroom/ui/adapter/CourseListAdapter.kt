package com.solmevik.studyroom.ui.adapter

import com.solmevik.commonbusiness.adapter.CourseAdapter
import com.solmevik.commonbusiness.model.search.CourseBean

/** The finished courses' rows: the common course row, over a list that may not be loaded yet. */
class CourseListAdapter(list: ArrayList<CourseBean>?) : CourseAdapter(list ?: ArrayList())
