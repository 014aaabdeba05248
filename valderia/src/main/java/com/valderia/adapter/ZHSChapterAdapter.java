/*
 * Shows a video chapter list with three row kinds, mapping each ZHSVideoBean item type to its own
 * layout. Level one and two rows only show a title. Level three rows are playable entries with a
 * duration, a read marker, a play or pause icon, and divider lines chosen by the row that follows.
 */
package com.valderia.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.bean.ZHSVideoBean;
import com.peldavan.mediaplayer.VideoUtils;

import java.util.List;

public class ZHSChapterAdapter extends BaseMultiItemQuickAdapter<ZHSVideoBean, BaseViewHolder> {

    /**
     * Final with constant initialisers, so they are compile-time constants usable as case labels;
     * they must match the values ZHSVideoBean.getItemType returns.
     */
    final int LEVE_ONE = 1;
    final int LEVE_TWO = 2;
    final int LEVE_THREE = 3;

    public ZHSChapterAdapter(List<ZHSVideoBean> data) {
        super(data);
        addItemType(LEVE_ONE, R.layout.item_zhs_chapter_one);
        addItemType(LEVE_TWO, R.layout.item_zhs_chapter_two);
        addItemType(LEVE_THREE, R.layout.item_zhs_chapter_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZHSVideoBean item) {
        switch (item.getItemType()) {
            case LEVE_ONE:
                helper.setText(R.id.title, item.getTitle());
                break;
            case LEVE_TWO:
                helper.setText(R.id.title, item.getTitle());
                break;
            case LEVE_THREE:
                helper.setText(R.id.text_item_exp_child_detail_title, item.getTitle());
                // Multiplying by 1000L makes the product a long before it is formatted.
                helper.setText(R.id.time, VideoUtils.getFormatTime(item.getTotalTime() * 1000L));

                if (item.isHasPlay()) {
                    helper.setGone(R.id.img_item_exp_child_detail_read, true);
                } else {
                    helper.setGone(R.id.img_item_exp_child_detail_read, false);
                }
                // The pause icon appears only on the selected row while it is playing; every other
                // row shows the play icon.
                if (item.isSelected()) {
                    if (item.isPlay()) {
                        helper.setImageResource(R.id.img_item_exp_child_detail_icon, R.mipmap.icon_zhs_pause_gray);
                    } else {
                        helper.setImageResource(R.id.img_item_exp_child_detail_icon, R.mipmap.icon_zhs_play_gray);
                    }
                } else {
                    helper.setImageResource(R.id.img_item_exp_child_detail_icon, R.mipmap.icon_zhs_play_gray);
                }
                // Looks one data row ahead: the two divider views swap depending on whether the
                // next row is another play row. On the last row, e.g. position 4 of 5 items, the
                // next index 5 exceeds 4 and neither line is touched.
                int layoutPosition = helper.getLayoutPosition() + 1;
                if (layoutPosition <= getData().size() - 1) {
                    ZHSVideoBean zhsVideoEntityChild3 = getData().get(layoutPosition);
                    if (zhsVideoEntityChild3.getItemType() != LEVE_THREE) {
                        helper.setGone(R.id.view_line, false);
                        helper.setGone(R.id.view_line1, true);
                    } else {
                        helper.setGone(R.id.view_line, true);
                        helper.setGone(R.id.view_line1, false);
                    }
                }
                break;
        }
    }
}
