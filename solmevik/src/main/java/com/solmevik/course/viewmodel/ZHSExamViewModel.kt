/*
 * Loads the exam for `examId`, publishes the whole exam through `examLiveData` and returns its
 * `exam_list` as the list content; `postCourseScore` sends a score without waiting for the result.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.course.model.ZHSExam
import com.solmevik.course.model.ZHSExamData
import com.solmevik.course.repository.CourseRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.RequestBody

class ZHSExamViewModel : BaseListViewModel<ZHSExamData>() {

    val repository = CourseRepository
    var examId: String = ""

    var examLiveData = MutableLiveData<ZHSExam>()
    override suspend fun getData(): Deferred<List<ZHSExamData>?>? {
        return viewModelScope.async {
            // When the response has no data, the list is empty and `examLiveData` is not updated.
            val zhsExam = repository.getZHSExamData(examId).data ?: return@async arrayListOf()
            // `postValue` is used because this runs inside a coroutine.
            examLiveData.postValue(zhsExam)
            zhsExam.exam_list
        }
    }

    fun postCourseScore(body: RequestBody) {
        launch {
            repository.postCourseScore(body)
        }
    }
}
