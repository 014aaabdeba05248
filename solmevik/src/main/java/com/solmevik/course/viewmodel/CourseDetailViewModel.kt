/*
 * Drives a course detail screen: it loads a course's detail, picking a second endpoint by
 * platform, and wraps enrollment, folder moves, recommendations and setting updates as requests.
 * Each action method creates its own MutableLiveData, runs the call inside launchRequest and posts
 * the outcome, so callers observe the returned LiveData. courseStatusLiveData is shared state that
 * the small-course join changes in place. flattenChapters turns a nested chapter tree into a flat
 * list held in flatChapters and tags each node with its depth.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources3.CourseApi
import app.util.RequestBodies
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.base.BaseVmViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.common.ktextends.showToast
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.model.CourseDetail
import com.solmevik.course.model.XtCourseStatus
import com.solmevik.course.repository.CourseRepository
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

class CourseDetailViewModel(var courseId: String) : BaseVmViewModel<CourseDetail>(courseId, 2) {

    val courseRepository = CourseRepository

    val courseStatusLiveData = MutableLiveData<XtCourseStatus?>()

    fun addToFolder(toFolderId: String, jsonObject: JSONObject): LiveData<HttpResponse<Any>> {
        val resultLiveData = MutableLiveData<HttpResponse<Any>>()
        launchRequest {
            // The study-room service is looked up through ARouter on each call; if it resolves to
            // null, null is posted.
            val service = ARouter.getInstance().navigation(StudyRoomService::class.java)
            val response = service?.moveToFolder(toFolderId, jsonObject)
            resultLiveData.postValue(response)
        }
        return resultLiveData
    }

    /**
     * 选课
     */
    fun selectionCourse(courseId: String): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        launchRequest {
            val response = courseRepository.selectionCourse(courseId)
            liveData.postValue(response.isSuccess())
        }
        return liveData
    }

    /**
     * 小体加入
     */
    fun selectionNewXtCourse(courseId: String, classRoom: String): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        launchRequest {
            val response = courseRepository.selectionNewXtCourse(courseId, classRoom)
            // Success is judged by matching the message text, not by isSuccess; on a match the
            // cached status is set to 9 in place, which does not notify observers of
            // courseStatusLiveData.
            if (response.message == "加入成功") {
                courseStatusLiveData.value?.status = 9
                liveData.postValue(response.isSuccess())
            }else {
                // Otherwise the server message is shown as a toast and the returned LiveData
                // receives no value.
                showToast(response.message)
            }
        }
        return liveData
    }


    fun redisCourse(courseId: String) {
        launchRequest {
            courseRepository.postRedisCourse(courseId)
        }
    }

    /**
     * 线上体验标识
     */
    fun postEnrollUserSetting(courseId: String) {
        val jsonObject = JSONObject().apply {
            put("course_id", courseId)
        }

        launchRequest {
            ApiService.retrofit.create(CourseApi::class.java)
                .updateUserSetting(RequestBodies.createJsonBody(jsonObject)).await()
        }
    }

    /**
     * 获取课程详情，平台 6 与 45 需再请求对应的详情接口
     */
    fun getCourseDetail(): suspend () -> CourseDetail = suspend {
        val courseApi = ApiService.retrofit.create(CourseApi::class.java)
        val readCourseDetail = courseApi.getCourseInfo(courseId).await()
        // Platform 6 fetches the full detail and copies four display fields from the first
        // response, platform 45 returns the small-course detail as received, and any other
        // platform returns the info response unchanged.
        when (readCourseDetail.platform) {
            6 -> {
                // If data is null, the !! below throws NullPointerException inside the suspend
                // block.
                courseApi.getCourseDetail(courseId).await().data?.apply {
                    this.platform_zh = readCourseDetail.platform_zh
                    this.verified_active_info = readCourseDetail.verified_active_info
                    this.is_free_info = readCourseDetail.is_free_info
                    this.is_have_exam_info = readCourseDetail.is_have_exam_info
                }!!
            }
            45 -> {
                // Throws NullPointerException when the response carries no data.
                courseApi.getXtCourseDetail(courseId).await().data!!
            }
            else -> {
                readCourseDetail
            }
        }
    }

    /**
     * Built once during construction; the lambda reads courseId each time it runs, so it uses the
     * current value.
     */
    override val requestBlock: suspend () -> CourseDetail = getCourseDetail()

    /** The course's detail, loaded at once (the web pages' "open resource"). */
    suspend fun loadDetail(): CourseDetail = requestBlock()

    override fun createRepository(): BaseRepository = courseRepository

    /**
     * 获取课程推荐
     */
    fun getRecommendCourses(courseId: String): LiveData<List<CourseBean>?> {
        val recommend = MutableLiveData<List<CourseBean>?>()
        launchRequest {
            val response =
                courseRepository.courseApi.getSimilarResources(2, courseId).await()
            // Posts null when the response or its data is missing.
            recommend.postValue(response?.data)
        }
        return recommend
    }

    /**
     * A shared buffer: each flattenChapters call clears it and returns this same instance, so a
     * previously returned list changes too.
     */
    var flatChapters = arrayListOf<ChaptersBean>()

    /**
     * 将章节树递归展开成列表，并记录层级
     */
    fun flattenChapters(chapters: List<ChaptersBean>): List<ChaptersBean> {
        flatChapters.clear()
        // The cast needs an ArrayList at runtime; any other List type throws ClassCastException.
        collectChapters(chapters as ArrayList<ChaptersBean>, 0)
        return flatChapters
    }

    /**
     * Depth-first pre-order: each node is added before its children, and section_list children
     * come before sequentials. Example: chapter A with sections B and C gives [A level 0, B level
     * 1, C level 1].
     */
    private fun collectChapters(list: ArrayList<ChaptersBean>, level: Int) {
        for (item in list) {
            item.level = level
            flatChapters.add(item)

            item.section_list?.takeIf { it.isNotEmpty() }?.let {
                collectChapters(it as ArrayList<ChaptersBean>, level + 1)
            }

            item.sequentials?.takeIf { it.isNotEmpty() }?.let {
                collectChapters(it as ArrayList<ChaptersBean>, level + 1)
            }
        }
    }
}
