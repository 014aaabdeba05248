/*
 * Fetches one page of knowledge maps per fetchFlow call, deriving the page number from the base
 * class's offset and pageSize, filtering by parentId and posting the server's total to
 * totalLiveData for the fragment.
 */
package com.solmevik.home.ui.discover.jinjiemap

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.pelrerel.MapInformationListVO
import com.solmevik.commonbusiness.model.pelrerel.PageResultMapInformationListVO
import app.service.ServiceFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class jinjiemapChildViewModel : BaseListViewModel2<MapInformationListVO>() {
    var parentId:Int=0
    var ordering:String=""
    get() {
        return field
    }

    val totalLiveData = MutableLiveData<String>() // 总数 LiveData

    override suspend fun fetchFlow(): Flow<List<MapInformationListVO>?> = flow {
        val loadedCount = offset
        // 如果已加载数量不为0 且不足一页 则不再请求
        if (loadedCount != 0 && loadedCount < pageSize) {
            emit(emptyList())
            return@flow
        }

        // 计算当前页（offset / pageSize + 1）
        val page = offset / pageSize + 1

        val resp = ServiceFactory.createService()
            .getKnowledgeMapPage(
                pageNo = page,
                pageSize = pageSize,
                typeId = parentId
            )

        // A response without data throws here, failing the flow before any emit.
        val pageResult: PageResultMapInformationListVO = resp.data!!
        // postValue can be called from any thread; observers receive the value later on the main
        // thread.
        totalLiveData.postValue(pageResult.total.toString())
        emit(pageResult.list)
    }



}
