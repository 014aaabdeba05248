package com.solmevik.discover.viewmodel

import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.discover.model.MyOrderBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.user.UserManager

class MyOrderViewModel : BaseListViewModel2<MyOrderBean.ResultsBean>() {


    override suspend fun getData(): Flow<List<MyOrderBean.ResultsBean>> = flow<List<MyOrderBean.ResultsBean>> {
        // When offset is the first page's and the user is not logged in, an empty page is emitted and
        // no request is sent.
        if(initialOffset()==offset&&!UserManager.isLogin()){
            emit(arrayListOf())
            return@flow
        }
        val  it  =  ServiceFactory.createService().getMySubscribedOrders(pageSize,offset)
        emit(it.results)
    }
}
