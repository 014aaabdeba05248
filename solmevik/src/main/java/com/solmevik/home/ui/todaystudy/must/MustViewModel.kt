/*
 * Assembles a list of study sections, each a pair of a type code and its items, from two remote
 * calls, and sends user changes back. fetchFlow requests the common study list and the Xinyu
 * records one after the other. It then walks a section order, taken from the server or from a
 * fixed default, and keeps only the sections that have items. The base list view model receives
 * the result as a single emission. The two post methods serialize a small JSON map and send it
 * from a coroutine started with launch, without using the response.
 */
package com.solmevik.home.ui.todaystudy.must

import app.resource2.ApiHolder
import app.util.RequestBodies
import app.version.GsonHelper
import com.google.gson.Gson
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.home.model.todaystudy.AlbumStatus
import com.solmevik.home.model.todaystudy.HotResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.user.UserManager

class MustViewModel : BaseListViewModel2<Pair<Int, List<Any>>>() {



    override suspend fun fetchFlow(): Flow<List<Pair<Int, List<Any>>>> {
        return flow {
            val list = mutableListOf<Pair<Int, List<Any>>>()
            val studyMust = ApiHolder.studyApi().getStudyCommonList()
            // Requested on every fetch, even when the order holds no 21 entry, so this call is
            // made whether or not the section is shown.
            val xinyureq = ApiHolder.xinyuApi().fetchXinyuRecords(UserManager.userId())
            val orderList = studyMust.order_list ?: emptyList()
            // A null or empty order_list falls back to this default, and any code not matched
            // below is silently skipped.
            val order = if (orderList.isNotEmpty()) orderList else listOf(400, 200, 2, 21, 20, 5, 51, 300)
            for (type in order) {
                when (type) {
                    400 -> {
                        //科目任务列表
                        studyMust.task_system_status?.let {
                            if (it.size > 0) {
                                list.add(Pair(400, it))
                            }
                        }
                    }
                    200 -> {
                        //打卡列表
                        studyMust.checkin_status?.let {
                            if (it.size > 0) {
                                list.add(Pair(200, it))
                            }
                        }
                    }
                    2 -> {
                        //课程列表
                        if (studyMust.course_status.size > 0) {
                            list.add(Pair(2, studyMust.course_status))
                        }
                    }
                    21 -> {
                        //喜雨
                        if (xinyureq.code == 0) {
                            // Each record is mapped to an AlbumStatus with section code 21. The
                            // section appears only when the request code is 0 and at least one
                            // record exists.
                            val ans = xinyureq.data!!.list!!
                            val re2 = mutableListOf<AlbumStatus>()
                            if (ans.size > 0) {
                                ans.forEach {
                                    val id = "${it.album_id}"
                                    val name = "${it.album_title}"
                                    val process = it.process!!.toFloat()
                                    // Integer division drops the remainder, so an online_time of
                                    // 150 gives 2 and 59 gives 0.
                                    val duration = it.online_time!!.toInt() / 60
                                    re2.add(AlbumStatus(id,0,21,name, process, duration))
                                }
                                list.add(Pair(21, re2))
                            }
                        }
                    }
                    20 -> {
                        //学习计划
                        if (studyMust.studyplan_status.size > 0) {
                            list.add(Pair(20, studyMust.studyplan_status))
                        }
                    }
                    5 -> {
                        //点读书
                        if (studyMust.ebook_status.size > 0) {
                            list.add(Pair(5, studyMust.ebook_status))
                        }
                    }
                    51 -> {
                        //刊物
                        studyMust.kanwu_status?.let {
                            if (it.size > 0) {
                                list.add(Pair(51, it))
                            }
                        }
                    }
                    300 -> {
                        //热门资源
                        if (studyMust.most_hot_status.isNotEmpty()) {
                            val re = mutableListOf<HotResource>()
                            for (it in studyMust.most_hot_status) {
                                it.resource_list?.let { it1 -> re.addAll(it1) }
                            }
                            list.add(Pair(300, re))
                        }
                    }
                }

            }
            // Emitted once after the loop, so a failure in either request or in any mapping above
            // ends the flow with no partial list.
            emit(list)
        }
    }

    /**
     * Sends the user's section order as a JSON object whose order_list key holds the given codes.
     */
    fun postNewOrderList(order: java.util.ArrayList<Int>) {
        val req = hashMapOf<String, java.util.ArrayList<Int>>(
            "order_list" to order
        )
        val data = GsonHelper.getInstance().toJson(req)
        val body = RequestBodies.factory.createJsonStringBody(data)
        launch {
            ApiHolder.studyApi().postChangeStudy(body)
        }
    }

    fun postTaskComplete(subscribe: HotResource) {
        // The type fields are sent as strings built with templates, so a null value would be sent
        // as the text "null".
        val req = hashMapOf(
            "resource_id" to subscribe.resource_id,
            "resource_info" to "${subscribe.resource_type}",
            "task_type" to "${subscribe.task_type}",
        )
        val data = Gson().toJson(req)
        val body = data.toString().toRequestBody(
            "application/json;charset=utf-8".toMediaTypeOrNull()
        )
        launch {
            // await suspends until the call completes, but its result is discarded.
            ApiHolder.studyApi().studentTodayTaskTick(body).await()
        }
    }
}
