package com.solmevik.discover.request

import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.model.TabSortBean

class TabSortRepository : BaseRepository() {

    /**
     * 获取推荐标签列表
     */
    suspend fun fetchTabSorts(type: Int): HttpResponse<List<TabSortBean>> {
        // Called directly rather than through apiCall, so whatever the service throws reaches the
        // caller unchanged.
        return ServiceFactory.createService().getTabSortList(type)
    }

}
