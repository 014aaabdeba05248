/*
 * Loads pages of subscribed-column resources and flattens each column's resource_list into one
 * list for the base list view model. The server returns its own next offset, kept in offset2 and
 * reset when the base offset is back at its initial value. On the first page, a response whose
 * colum_status list is empty is posted to liveData for the fragment's empty view. postTaskComplete
 * ticks one resource as done, then drops it from the adapter and broadcasts a refresh event.
 */
package com.solmevik.home.ui.todaystudy.column

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import com.google.gson.Gson
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.eventbus.RefreshTodayCompleteEvent
import com.solmevik.home.model.todaystudy.TodaySuscribe
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.chad.library.adapter.base.BaseQuickAdapter

class SubscribeColumnViewModel : BaseListViewModel<TodaySuscribe>() {
    /**
     * Server-supplied paging cursor, separate from the base class's offset.
     */
    var offset2 = initialOffset()
    val liveData = MutableLiveData<TodaySuscribe>()

    override suspend fun getData(): Deferred<ArrayList<TodaySuscribe>>? {
        return viewModelScope.async {
            val data = ArrayList<TodaySuscribe>()
            // A refresh starts again from the initial offset
            if (offset == initialOffset()) {
                offset2 = initialOffset()
            }
            val response = ApiHolder.service().postStudyColumnList(offset2, pageSize).await()
            if (offset2 == 0) {//第一页
                // Only an empty, non-null column list is posted; a null list or one with columns
                // posts nothing.
                if (response.colum_status?.isEmpty() == true) {
                    liveData.postValue(response)
                }
            }
            // The next request continues from the offset the server reports, not from a page
            // count.
            offset2 = response.offset
            response.colum_status?.forEach {
                it.resource_list?.forEach { work ->
                    work.colum_name = it.colum_name
                    work.colum_id = it.resource_id
                    data.add(work)
                }
            }
            data
        }
    }

    /**
     * Request body sends the resource id, its parent id and its task type as JSON.
     */
    fun postTaskComplete(adapter: BaseQuickAdapter<TodaySuscribe, *>, subscribe: TodaySuscribe) {
        val map: HashMap<String, Any> = hashMapOf(
            "resource_id" to subscribe.id,
            "resource_info" to subscribe.parent_id,
            "task_type" to subscribe.task_type,
        )
        val gson = Gson().toJson(map)
        val body =
            gson.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        launchSafely {
            ApiHolder.service().studentTodayTaskTick(body).await()
            // If the scope was cancelled during the request, the list and other screens are left
            // untouched.
            if (!isActive) return@launchSafely
            adapter.remove(subscribe)
            EventBus.getDefault().post(RefreshTodayCompleteEvent())
        }
    }

}
