/*
 * Binds each exam row. The item's isSub value decides which labels and which of two buttons are
 * shown, and both buttons lead to a web page for the exam. For type "2" items a button first opens
 * a join dialog unless isSub is "1"; for other types both buttons open the page directly. The page
 * address is the base from setLink followed by query parameters built from the item.
 */
package com.valderia.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.dialog.ZHSExamJoinDialog;
import com.valderia.ui.TestVolumeWebActivity;
import com.peldavan.net.bean.ZHSExamBean;

import java.util.List;

public class ZHSExamAdapter extends BaseQuickAdapter<ZHSExamBean.DataBean.ExamListBean, BaseViewHolder> {
    /**
     * Base of every exam URL; until setLink is called, the page gets only the query part.
     */
    String link = "";


    public ZHSExamAdapter(@Nullable List<ZHSExamBean.DataBean.ExamListBean> data) {
        super(R.layout.item_zhs_exam, data);
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZHSExamBean.DataBean.ExamListBean item) {
        helper.setText(R.id.chapter_title, item.getExamName());
        helper.setText(R.id.sub_title, item.getExamName());
        // tv_no_join is hidden on every row; setGone with false hides a view and with true shows
        // it.
        helper.setGone(R.id.tv_no_join, false);
        // isSub "0" shows only the total score and the join button; any other value shows the
        // final score, the total in brackets and the look button.
        if (item.getIsSub().equals("0")) {
            helper.setText(R.id.total_score, "总分:  " + item.getTotalScore());
            helper.setGone(R.id.total_score_pv, false);
            helper.setGone(R.id.to_join, true);
            helper.setGone(R.id.to_look, false);
        } else {
            helper.setText(R.id.total_score, "最终得分" + item.getScore());
            helper.setText(R.id.total_score_pv, "(总分" + item.getTotalScore() + ")");
            helper.setGone(R.id.total_score_pv, true);
            helper.setGone(R.id.to_join, false);
            helper.setGone(R.id.to_look, true);
        }
            // Both buttons get listeners whatever isSub is, though only one of them is visible.
            if (item.getType().equals("2")) {
                helper.setOnClickListener(R.id.to_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!item.getIsSub().equals("1")) {
                            //弹窗
                            showExamDialog(item);
                        } else {
                            toWeb(item);
                        }

                    }

                });
                helper.setOnClickListener(R.id.to_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!item.getIsSub().equals("1")) {
                            //弹窗
                            showExamDialog(item);
                        } else {
                            toWeb(item);
                        }

                    }

                });
            } else {
                helper.setOnClickListener(R.id.to_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toWeb(item);
                    }
                });
                helper.setOnClickListener(R.id.to_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toWeb(item);
                    }
                });
            }





    }

    private void toWeb(ZHSExamBean.DataBean.ExamListBean item) {
        Intent intent = new Intent(mContext, TestVolumeWebActivity.class);
        intent.putExtra("intent_key_webview_url",
                getSbLinke(item)
        );
        mContext.startActivity(intent);
    }

    private void showExamDialog(ZHSExamBean.DataBean.ExamListBean item) {
        // Only onComplete acts, opening the exam page; show and onCancel do nothing.
        ZHSExamJoinDialog zhsExamJoinDialog = new ZHSExamJoinDialog(mContext, R.style.DefaultDialog, new ZHSExamJoinDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onComplete() {
                toWeb(item);

            }

            @Override
            public void onCancel() {

            }
        });
        zhsExamJoinDialog.show();
    }

    private String getSbLinke(ZHSExamBean.DataBean.ExamListBean item) {
        StringBuffer stringBuffer = new StringBuffer();
        // For link L, student exam 7, exam 9, isSub 1 and name "Unit 1", the result is
        // L&stuExamId=7&examId=9&isSub=1&name=Unit%201; only the name is encoded with Uri.encode.
        stringBuffer.append("&stuExamId=" + item.getStudentExamId() + "&")
                .append("examId=" + item.getExamId() + "&")
                .append("isSub=" + item.getIsSub() + "&")
                .append("name=" + Uri.encode(item.getExamName()));
        return link + stringBuffer.toString();


    }
}
