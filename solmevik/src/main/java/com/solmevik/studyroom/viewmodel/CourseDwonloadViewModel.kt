package com.solmevik.studyroom.viewmodel

import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.course.manager.db.CourseDbManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The downloaded courses kept in the course store, as one list. */
class CourseDwonloadViewModel : BaseListViewModel2<CourseDB>() {
    override suspend fun fetchFlow(): Flow<List<CourseDB>> = flow {
        emit(CourseDbManager.queryDownloaded())
    }
}
