/*
 * Sends a mark-as-read request for one resource id on the shared schedulers, ignoring both the
 * result and any error, so callers get no feedback.
 */
package com.solmevik.commonbusiness.manager

import android.annotation.SuppressLint
import app.service.ServiceFactory
import app.schedulers.RxSchedulers

class ReadStatusManager {
    companion object {
        /**
         * 调用资源已读接口
         * @param id 资源id
         */
        @SuppressLint("CheckResult")
        fun markAsRead(id: String) {
            ServiceFactory.createService().readRecommend(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({

                }, { e ->

                })
        }
    }
}
