package com.solmevik.discover.allColumnSubscribe

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.discover.model.SubscribeAllResponse
import com.solmevik.discover.model.SubscribeBean

/**
 * The rows of the all-column subscribe page, in the one list the adapter holds: the title of the
 * subscribed columns with each category's subscribed row, then each category's title with its
 * not-subscribed row. A category's position picks its row label (mAdapterType).
 */
class AllColumnSubscribeVM : BaseViewModel() {
    private val repository = SubscribeAllRepository()
    private val categories = ArrayList<SubscribeAllResponse>()
    private val rows = ArrayList<Any>()
    val subscribedColumns = MutableLiveData(rows)
    var isEdit = false
        private set

    init {
        launch {
            categories.addAll(repository.fetchSubscribeAll())
            show()
        }
    }

    fun updateEditStatus() {
        isEdit = !isEdit
        show()
    }

    /** Opens a subscribed column; in edit mode unsubscribes it; subscribes a column not subscribed. */
    fun toSubject(item: SubscribeBean) {
        if (item.subscribe && !isEdit) {
            ARouter.getInstance().build("/column/ColumnListActivity").withString("column_params_id", item.id).navigation()
            return
        }
        for (category in categories) {
            if (category.subscribe.removeAll { it === item }) category.not_subscribe.add(item)
            else if (category.not_subscribe.removeAll { it === item }) category.subscribe.add(item)
        }
        show()
        val ids = categories.flatMap { it.subscribe }.map { it.id }.toTypedArray()
        launch { repository.postSubscribeIds(ids) }
    }

    private fun show() {
        rows.clear()
        rows.add(MY_COLUMNS)
        categories.forEachIndexed { index, category ->
            category.subscribe.forEach { it.mAdapterType = index; it.subscribe = true; it.editMode = isEdit }
            rows.add(category.subscribe)
        }
        categories.forEachIndexed { index, category ->
            category.not_subscribe.forEach { it.mAdapterType = index; it.subscribe = false; it.editMode = false }
            rows.add(category.cat_title)
            rows.add(category.not_subscribe)
        }
        subscribedColumns.value = rows
    }

    companion object {
        const val MY_COLUMNS = "我订阅的栏目"
    }
}
