/*
 * Loads a paged list of study items grouped under special columns, flattening each group's
 * resources into one list, and marks single items as done. fetchPage keeps its own server-returned
 * cursor in offset3, which is reset when the base list's offset is back at its initial value.
 * postTaskComplete sends a JSON tick, then removes the item from items and posts a refresh event.
 */
package com.solmevik.home.ui.todaystudy.special

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource2.ApiHolder
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.eventbus.RefreshTodayCompleteEvent
import com.solmevik.home.model.todaystudy.TodaySuscribe
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SpecialViewModel : BaseListViewModel<TodaySuscribe>() {
    val resultLiveData = MutableLiveData<TodaySuscribe>()

    /**
     * Cursor sent to the server, replaced by response.offset after each page rather than advanced
     * by page size.
     */
    var offset3 = initialOffset()

    override suspend fun fetchPage(): Deferred<List<TodaySuscribe>?> {
        return viewModelScope.async {
            // A refresh (base offset back at the start) restarts the server cursor too.
            if (offset == initialOffset()) {
                offset3 = initialOffset()
            }
            val response = ApiHolder.service().postStudySpecialList(offset = offset3, limit = pageSize).await()
            // Only on the first page with an empty, non-null special_status is the whole response
            // posted to resultLiveData.
            if (offset3 == 0) {
                if (response.special_status?.isEmpty() == true) {
                    resultLiveData.postValue(response)
                }
            }
            offset3 = response.offset
            ArrayList<TodaySuscribe>().also { list ->
                response.special_status?.forEach {
                    // Each resource takes its group's colum_name and the group's resource_id as
                    // subject_id, so a group with three resources yields three list entries.
                    it.resource_list?.forEach { item ->
                        item.colum_name = it.colum_name
                        item.subject_id = it.resource_id
                        list.add(item)
                    }
                }

            }
        }
    }

    fun postTaskComplete(subscribe: TodaySuscribe) {
        val params = HashMap<String, Any?>()
        params["resource_id"] = subscribe.id
        params["resource_info"] = subscribe.parent_id
        params["task_type"] = subscribe.task_type
        val gson = Gson()
        val s = gson.toJson(params)
        val requestString = s.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        launchUI {
            ApiHolder.service().studentTodayTaskTick(requestString).await()
            // Removal runs only after the tick call returns, and the same list instance is posted
            // again so observers are notified.
            val list = items.value
            list?.remove(subscribe)
            items.postValue(items.value)
            EventBus.getDefault().post(RefreshTodayCompleteEvent())
        }

    }
}
