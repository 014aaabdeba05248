/*
 * A two-type list adapter built on BaseMultiItemQuickAdapter, where each item's getItemType picks
 * the layout registered for it. NORMAL rows show the question text, and tapping the container
 * opens QuestionInfoActivity with the answer text as an extra. XIAO_MENG rows show a card whose
 * to_qr view opens XiaoMengActivity.
 */
package com.valderia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.ui.QuestionInfoActivity;
import com.valderia.ui.XiaoMengActivity;
import com.peldavan.net.bean.QuestionMoreBean;

import java.util.List;

public class QuestionMoreAdapter extends BaseMultiItemQuickAdapter<QuestionMoreBean.ResultsBean, BaseViewHolder> {
    public static final int NORMAL = 1;
    public static final int XIAO_MENG = 2;

    public QuestionMoreAdapter(@Nullable List<QuestionMoreBean.ResultsBean> data) {
        super(data);
        // Each type constant is registered with its layout here, and convert switches on the same
        // constants.
        addItemType(NORMAL, R.layout.item_question_list);
        addItemType(XIAO_MENG, R.layout.item_xiao_meng);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionMoreBean.ResultsBean item) {
        // Item types other than the two registered ones fall through the switch, and nothing is
        // bound for them.
        switch (item.getItemType()) {
            case NORMAL:
                helper.setText(R.id.title, item.getQuestion_content());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QuestionInfoActivity.class);
                        // The answer text travels under the key "res_dada", so the receiving
                        // activity must read that exact key.
                        intent.putExtra("res_dada", item.getAnswer_content());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case XIAO_MENG:
                helper.setOnClickListener(R.id.to_qr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, XiaoMengActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
