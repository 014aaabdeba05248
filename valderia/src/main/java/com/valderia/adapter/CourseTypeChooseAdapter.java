/*
 * Renders a list of CourseType rows, each with a title and two options, choose1 and choose2. The
 * chosen option is stored on the item itself as chooseNum: 1 or 2 for an option, -1 for none.
 * Because the state lives on the item, it survives view recycling. Tapping an option updates
 * chooseNum and calls notifyItemChanged, so convert rebinds that row and restyles both options.
 */
package com.valderia.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.bean.CourseType;

import java.util.List;

public class CourseTypeChooseAdapter extends BaseQuickAdapter<CourseType, BaseViewHolder> {

    public CourseTypeChooseAdapter(@Nullable List<CourseType> data) {
        super(R.layout.item_course_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseType item) {

        // The flag passed to setGone for line_top is true only for the row at layout position 0
        // and false for every other row.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.line_top, true);
        } else {
            helper.setGone(R.id.line_top, false);
        }

        helper.setText(R.id.title, item.getTitle());

        // The selected option gets the green background and green text, and the other option gets
        // grey. A chooseNum outside 1, 2 and -1 matches none of these three blocks, leaving both
        // options as they were from the previous bind.
        if (item.getChooseNum() == 1) {
            helper.setText(R.id.choose1, item.getChoose1());
            helper.setBackgroundRes(R.id.choose1, R.drawable.bg_edit_course_menu_green);
            helper.setTextColor(R.id.choose1, mContext.getResources().getColor(R.color.green));
            helper.setText(R.id.choose2, item.getChoose2());
            helper.setBackgroundRes(R.id.choose2, R.drawable.bg_edit_course_menu_gray);
            helper.setTextColor(R.id.choose2, mContext.getResources().getColor(R.color.color_6));
        }

        if (item.getChooseNum() == 2) {
            helper.setText(R.id.choose2, item.getChoose2());
            helper.setBackgroundRes(R.id.choose2, R.drawable.bg_edit_course_menu_green);
            helper.setTextColor(R.id.choose2, mContext.getResources().getColor(R.color.green));
            helper.setText(R.id.choose1, item.getChoose1());
            helper.setBackgroundRes(R.id.choose1, R.drawable.bg_edit_course_menu_gray);
            helper.setTextColor(R.id.choose1, mContext.getResources().getColor(R.color.color_6));
        }

        if (item.getChooseNum() == -1) {
            helper.setText(R.id.choose1, item.getChoose1());
            helper.setBackgroundRes(R.id.choose1, R.drawable.bg_edit_course_menu_gray);
            helper.setTextColor(R.id.choose1, mContext.getResources().getColor(R.color.color_6));
            helper.setText(R.id.choose2, item.getChoose2());
            helper.setBackgroundRes(R.id.choose2, R.drawable.bg_edit_course_menu_gray);
            helper.setTextColor(R.id.choose2, mContext.getResources().getColor(R.color.color_6));
        }

        // Toggles option 1. If chooseNum is already 1 it becomes -1; otherwise it becomes 1. For
        // example, with chooseNum 2, a tap makes it 1, and the rebind turns choose1 green and
        // choose2 grey. The position is read when the tap happens, not when the row was bound.
        helper.setOnClickListener(R.id.choose1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getChooseNum() == 1) {
                    item.setChooseNum(-1);
                } else {
                    item.setChooseNum(1);
                }
                CourseTypeChooseAdapter.this.notifyItemChanged(helper.getLayoutPosition());
            }
        });
        // Mirrors the choose1 handler: 2 becomes -1, and any other value becomes 2, so choosing
        // one option always deselects the other.
        helper.setOnClickListener(R.id.choose2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getChooseNum() == 2) {
                    item.setChooseNum(-1);
                } else {
                    item.setChooseNum(2);
                }
                CourseTypeChooseAdapter.this.notifyItemChanged(helper.getLayoutPosition());
            }
        });

    }
}
