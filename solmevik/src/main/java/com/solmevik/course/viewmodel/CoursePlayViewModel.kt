package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.course.model.CourseDetail
import com.solmevik.course.repository.CourseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The course play page's state, shared with its tabs: the course's detail, a message to show, the
 * video asked for (address, position in milliseconds), the end of a video and the position played.
 */
class CoursePlayViewModel : BaseViewModel() {
    val courseData = MutableLiveData<CourseDetail>()
    val courseMessage = MutableLiveData<String>()
    val playRequest = MutableLiveData<Pair<String, Int>>()
    val playFinished = MutableLiveData<Boolean>()
    val playPositionData = MutableLiveData<Int>()

    fun loadCourseData(courseId: String) {
        launch {
            courseData.value = withContext(Dispatchers.IO) { CourseRepository.courseApi.getCourseDetail(courseId).await() }.data
        }
    }
}
