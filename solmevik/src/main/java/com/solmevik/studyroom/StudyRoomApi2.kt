package com.solmevik.studyroom

import com.solmevik.commonbusiness.net.ApiService

/**
 * Hands out the study room's HTTP interface (StudyRoomApi3) on the app's API host; the folder
 * calls use the same interface.
 */
class StudyRoomApi2 private constructor() {

    fun api(): StudyRoomApi3 = getApi()

    fun folderApi(): StudyRoomApi3 = getApi()

    companion object {
        @JvmStatic
        val instance: StudyRoomApi2 by lazy { StudyRoomApi2() }

        @JvmStatic
        val studyRoomApi: StudyRoomApi3
            get() = getApi()

        @JvmStatic
        fun getApi(): StudyRoomApi3 = ApiService.getRetrofit().create(StudyRoomApi3::class.java)
    }
}
