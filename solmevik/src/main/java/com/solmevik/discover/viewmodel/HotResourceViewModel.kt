/*
 * Loads a page of hot resources for the category in type. Each raw entry becomes a typed bean by
 * serialising it to JSON and parsing it back, so type 2 yields HotCourseDetail items and type 14
 * yields ArticleBean items.
 */
package com.solmevik.discover.viewmodel

import app.service.ServiceFactory
import app.version.GsonHelper
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.discover.model.HotCourseDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HotResourceViewModel: BaseListViewModel2<Any>() {

    /**
     * With -1, getData emits an empty list and sends no request.
     */
    var type=-1

    override suspend fun getData(): Flow<List<Any>> = flow {
        when(type){
            -1->{emit(arrayListOf())
                return@flow
            }
        }
        val it = ServiceFactory.createService().getHotResources(type,pageSize,offset)
        // Raw results are converted through JSON into the bean of the requested type
        if (type == 2) {
            // Each entry of data is re-encoded with the shared Gson helper and decoded as
            // HotCourseDetail, so fields are matched by their JSON names.
            val fromJson: ArrayList<HotCourseDetail> = arrayListOf()
            for (p in it.data!!) {
                val s = GsonHelper.getInstance().toJson(p)
                val fromJsonObj: HotCourseDetail =
                    GsonHelper.getInstance().fromJson(s, HotCourseDetail::class.java)
                fromJson.add(fromJsonObj)
            }
            emit(fromJson)
        }
        if (type == 14) {
            val fromJson: ArrayList<ArticleBean> = arrayListOf()
            for (p in it.data!!) {
                val s = GsonHelper.getInstance().toJson(p)
                val fromJsonObj: ArticleBean =
                    GsonHelper.getInstance().fromJson(s, ArticleBean::class.java)
                fromJson.add(fromJsonObj)

            }
            emit(fromJson)
        }
    }
}
