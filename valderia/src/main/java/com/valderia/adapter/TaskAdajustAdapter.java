/*
 * Binds a multi-type list of SpecialStatusBean rows: a header, toggle rows, adjustable task rows
 * and a spacer. The constructor registers one layout per item type with the library base class,
 * and convert then fills the views according to each item's resource_type. Toggle changes are
 * passed to the OnCheckListener set through setOnCheckListener, together with the row's layout
 * position. Taps on a task row's adjust button go through the library's child click mechanism
 * instead.
 */
package com.valderia.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.peldavan.net.bean.TaskAdajustData;

import java.util.List;

public class TaskAdajustAdapter extends BaseMultiItemQuickAdapter<TaskAdajustData.DataBean.SpecialStatusBean, BaseViewHolder> {

    private OnCheckListener mOnCheckListener;

    public TaskAdajustAdapter(List<TaskAdajustData.DataBean.SpecialStatusBean> data) {
        super(data);
        // Type 100 is the header, and types 1 and 2 share the toggle layout. Types 3 to 6 share
        // the task layout, and type 7 uses a spacer that convert leaves untouched because it has
        // no case for it.
        addItemType(100, R.layout.item_adajust_head);
        addItemType(1, R.layout.item_switch_tesk);
        addItemType(2, R.layout.item_switch_tesk);
        addItemType(3, R.layout.item_adajust_task);
        addItemType(4, R.layout.item_adajust_task);
        addItemType(5, R.layout.item_adajust_task);
        addItemType(6, R.layout.item_adajust_task);
        addItemType(7, R.layout.empty_30);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.mOnCheckListener = onCheckListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TaskAdajustData.DataBean.SpecialStatusBean item) {
        switch (item.resource_type) {
            case 1:
                // An empty column name falls back to a fixed default label.
                if (TextUtils.isEmpty(item.getColum_name())) {
                    helper.setText(R.id.tv_name, "签到打卡提醒");
                } else {
                    helper.setText(R.id.tv_name, item.getColum_name());
                }
                // The old listener is removed first because the row view may be recycled.
                // Otherwise setChecked below would fire the previous row's callback. An is_open
                // value other than 0 or 1 leaves the reused view's check state as it was.
                helper.setOnCheckedChangeListener(R.id.toggleButton, (CompoundButton.OnCheckedChangeListener) null);
                switch (item.is_open) {
                    case 0:
                        helper.setChecked(R.id.toggleButton, false);
                        break;
                    case 1:
                        helper.setChecked(R.id.toggleButton, true);
                        break;
                }
                helper.setOnCheckedChangeListener(R.id.toggleButton, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The position is read when the toggle changes rather than when the row is
                        // bound, and it counts the header rows too.
                        mOnCheckListener.onCheckListener(isChecked, helper.getLayoutPosition());
                    }
                });
                break;
            case 2:
                // This works like type 1, except that the label comes from the plan name instead
                // of the column name.
                if (TextUtils.isEmpty(item.getPlan_name())) {
                    helper.setText(R.id.tv_name, "签到打卡提醒");
                } else {
                    helper.setText(R.id.tv_name, item.getPlan_name());
                }
                helper.setOnCheckedChangeListener(R.id.toggleButton, (CompoundButton.OnCheckedChangeListener) null);
                switch (item.is_open) {
                    case 0:
                        helper.setChecked(R.id.toggleButton, false);
                        break;
                    case 1:
                        helper.setChecked(R.id.toggleButton, true);
                        break;
                }
                helper.setOnCheckedChangeListener(R.id.toggleButton, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mOnCheckListener.onCheckListener(isChecked, helper.getLayoutPosition());
                    }
                });
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                if (TextUtils.isEmpty(item.getColum_name())) {
                    // setGone with false hides the title, so rows with no column name show only
                    // the daily count.
                    helper.setGone(R.id.tv_title, false);
                } else {
                    helper.setGone(R.id.tv_title, true);
                    helper.setText(R.id.tv_title, item.getColum_name());
                }
                // Registers the adjust button with the base adapter, so its taps reach the
                // adapter's child click listener rather than a handler here.
                helper.addOnClickListener(R.id.tv_adjust);
                helper.setText(R.id.tv_content, String.format("每日学习%d条", item.getResource_num()));
                break;
            case 100:
                helper.setText(R.id.tv_head_name, item.header);
                // Header rows hide the close icon and tint the view with a fixed color.
                helper.setGone(R.id.iv_close, false);
                helper.setBackgroundColor(R.id.view,
                        ContextCompat.getColor(mContext, R.color.color_f7));
                break;
        }
    }

    public interface OnCheckListener {
        public void onCheckListener(boolean on, int postion);
    }
}
