/*
 * Binds a multi-type list of setting messages: each row gets its layout from its itemType. Rows of
 * type 1 get an icon, a title and an open or closed switch image chosen by statusItem. Type 2 rows
 * only have their layout registered and get no data bound here.
 */
package app.setting.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.setting.LayoutIds
import com.solmevik.setting.ResourceDrawableIds
import com.solmevik.setting.ResourceIds
import com.solmevik.setting.model.SettingMsgBean

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

// The given list is handed to the base adapter.
class SettingMsgAdapter(data: MutableList<SettingMsgBean>?) :
    BaseMultiItemQuickAdapter<SettingMsgBean, BaseViewHolder>(data) {
    /**
     * Registers the layout for each itemType value the list is expected to carry.
     */
    init {
        addItemType(1, LayoutIds.setting_item_setting_msg)
        addItemType(2, LayoutIds.setting_item_msg_notice)
    }

    override fun convert(holder: BaseViewHolder, item: SettingMsgBean) {
        if (item.itemType == 1) {
            // Only statusItem "1" and "2" set the icon, title and switch; for any other value the
            // recycled holder keeps whatever the previous row left in those views.
            when (item.statusItem) {
                "1" -> {
                    holder.setBackgroundResource(ResourceIds.iv_setting_msg, ResourceDrawableIds.setting_iv_interaction_msg)
                    holder.setText(ResourceIds.tv_interaction_setting_msg, item.title)
                    // status is compared with true, so a null status shows the closed switch.
                    if (item.status == true) {
                        holder.setBackgroundResource(
                            ResourceIds.sw_setting_msg,
                            ResourceDrawableIds.setting_iv_switch_open
                        )
                    } else {
                        holder.setBackgroundResource(
                            ResourceIds.sw_setting_msg,
                            ResourceDrawableIds.setting_iv_switch_close
                        )
                    }
                }

                "2" -> {
                    holder.setText(ResourceIds.tv_interaction_setting_msg, item.title)
                    holder.setBackgroundResource(ResourceIds.iv_setting_msg, ResourceDrawableIds.setting_iv_course_msg)
                    // Unlike case "1", this switch reads notice_status: "0" shows it open, and any
                    // other value, null included, shows it closed.
                    if ("0" == item.notice_status) {
                        holder.setBackgroundResource(
                            ResourceIds.sw_setting_msg,
                            ResourceDrawableIds.setting_iv_switch_open
                        )
                    } else {
                        holder.setBackgroundResource(
                            ResourceIds.sw_setting_msg,
                            ResourceDrawableIds.setting_iv_switch_close
                        )
                    }
                }
            }
        }
    }
}
