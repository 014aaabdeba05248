package com.solmevik.course.repository

import app.resources3.CourseApi
import app.util.RequestBodies
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.net.ApiService
import okhttp3.RequestBody
import org.json.JSONObject

/**
 *  course repository
 */
object CourseRepository : BaseRepository() {
    /**
     * Created once, when the object is first used, and shared by every call in this repository.
     */
    val courseApi =
        ApiService.getRetrofit().create(CourseApi::class.java)

    /**
     * get course appraise list
     */
    suspend fun getCourseAppraise(resource_type: String) = request {
        courseApi.getAppraiseList(resource_type).await()
    }

    /**
     * get course download chapter list
     */
    suspend fun getXtCourseDownloadList(classRoomId: String) = request {
        courseApi.getClassroomChapters(classRoomId).await()
    }

    /**
     *    get course VerifyStatus
     */
    suspend fun getCourseVerifyStatus(xtCourseId: String) = request {
        // Unlike most calls here, this one goes through HttpService.xtApi rather than courseApi.
        HttpService.xtApi.getCourseVerifyStatus(xtCourseId).await()
    }

    /**
     * get course video download message
     */
    suspend fun getXtCourseVideoMessage(
        classRoomId: String,
        videoId: String
    ) = request {
        courseApi.getVideoDownload(classRoomId, videoId).await()
    }

    /**
     * get ZHS course chapters
     */
    suspend fun getZHSCourseChapter(courseId: String) = request {
        courseApi.getZHSChapters(courseId).await()
    }

    /**
     * ZHS course exam data
     */
    suspend fun getZHSExamData(courseId: String) = request {
        courseApi.getZHSExamData(courseId).await()
    }

    /**
     * course sequential detail
     */
    suspend fun getSequentialDetail(xtCourseId: String, sequentialId: String) = request {
        HttpService.xtApi.getSequenceDetail(xtCourseId, sequentialId).await()
    }

    /**
     * get course sequential preview video url
     */
    suspend fun getVideoPlayUrl(sequentialSource: String) = request {
        HttpService.xtApi.getVideoUrl(sequentialSource).await()
    }


    /**
     * course redisCache
     */
    suspend fun postRedisCourse(courseId: String) {
        request {
            // This call is not awaited, and postRedisCourse returns Unit, so callers get no
            // response data from it.
            courseApi.setStudyRedis(courseId)
        }
    }
    /**
     * course appraise
     */
    suspend fun postCourseAppraise(body: RequestBody) = request {
        courseApi.postAppraise(body).await()
    }
    /**
     * course score
     */
    suspend fun postCourseScore(body: RequestBody): Unit = request {
        // The Unit return type fixes the type of request's result here, so callers get no value
        // back.
        courseApi.setCourseScore(body).await()//此处返回值为空
    }
    /**
     * course process
     */
    suspend fun postZHSCourseProcess(courseId: String) {
        request {
            // The request body is a JSON object holding only the key "course_id"; for example,
            // courseId "123" sends {"course_id":"123"}.
            val jsonObject = JSONObject()
            jsonObject.put("course_id", courseId)
            courseApi.setCourseProcess(RequestBodies.createJsonBody(jsonObject))//此处返回值为空
        }
    }

    /**
     *      selection course
     */
    suspend fun selectionCourse(courseId: String) = request {
        courseApi.enrollCourse(courseId).await()
    }

    /**
     *       selection course with classroom
     */
    suspend fun selectionNewXtCourse(courseId: String, classRoom: String) = request {
        courseApi.enrollCourseWithCid(courseId, classRoom).await()
    }
}
