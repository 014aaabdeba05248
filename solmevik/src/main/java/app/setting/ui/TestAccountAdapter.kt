/*
 * Lists test accounts by name, openid and unionid; a swipe removes that account and saves the
 * remaining list as JSON in preferences.
 */
package app.setting.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.solmevik.setting.LayoutIds
import com.solmevik.setting.ResourceIds
import com.solmevik.setting.model.TestAccountBean
import com.solmevik.setting.ui.controller.ItemSwipeListener

import com.chad.library.adapter.base.BaseQuickAdapter

import preference.PreferenceStore

class TestAccountAdapter(arrayList: ArrayList<TestAccountBean>) : BaseQuickAdapter<TestAccountBean, BaseViewHolder>(LayoutIds.set_item_test_account, arrayList),
    ItemSwipeListener {
    override fun convert(holder: BaseViewHolder, item: TestAccountBean) {
        holder.setText(ResourceIds.tvName, item.username)
        holder.setText(ResourceIds.tvOpenid, item.openid)
        holder.setText(ResourceIds.tvUnionId, item.unionid)
    }

    override fun onItemSwiped(position: Int) {
        // The item is removed before serialising, so the stored JSON matches the list on screen;
        // notifyItemRemoved then animates away the same position.
        data.removeAt(position)
        val json = Gson().toJson(data)
        PreferenceStore.getInstance().putString("SP_TEST_ACCOUNT_ARRAY", json)
        notifyItemRemoved(position)
    }
}
