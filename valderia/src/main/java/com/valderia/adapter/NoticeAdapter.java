/*
 * Shows a notice list with three row kinds: a header, a notice row and a notice row in a second
 * layout, registered as item types 1 to 3 against their layouts. BaseMultiItemQuickAdapter picks
 * each row's layout from the Notice's item type. The header's "more" button opens
 * NoticesMoreActivity for planId, and the other two rows open NoticeInfoActivity for their own
 * notice. Both activities receive their id under the "plan_id" extra.
 */
package com.valderia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.ui.NoticeInfoActivity;
import com.valderia.ui.NoticesMoreActivity;
import com.peldavan.net.bean.Notice;

import java.util.List;

public class NoticeAdapter extends BaseMultiItemQuickAdapter<Notice, BaseViewHolder> {
    /**
     * Read when the header's "more" button is tapped; while null or empty, that tap does nothing.
     * It must be set before the tap, not before binding.
     */
    String planId;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public NoticeAdapter(@Nullable List<Notice> data) {
        super(data);
        addItemType(1, R.layout.item_notice_header);
        addItemType(2, R.layout.item_notice);
        addItemType(3, R.layout.item_notice_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Notice item) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setOnClickListener(R.id.more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(planId)) {
                            Intent intent = new Intent(mContext, NoticesMoreActivity.class);
                            intent.putExtra("plan_id", planId);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case 2:
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.time, item.getCreated_time());
                holder.setOnClickListener(R.id.rl_notice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The notice id is sent as its string form, e.g. id 42 becomes "42".
                        if (!TextUtils.isEmpty(item.getId() + "")) {
                            Intent intent = new Intent(mContext, NoticeInfoActivity.class);
                            intent.putExtra("plan_id", item.getId() + "");
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case 3:
                // Type 3 binds exactly like type 2 and differs only in its layout.
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.time, item.getCreated_time());
                holder.setOnClickListener(R.id.rl_notice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getId() + "")) {
                            Intent intent = new Intent(mContext, NoticeInfoActivity.class);
                            intent.putExtra("plan_id", item.getId() + "");
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
