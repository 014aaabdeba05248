/*
 * Binds a list of points-exchange records into rows that show the prize title, review status,
 * score cost and creation time. Data arrives through setListData, and each bind reads one record
 * and its score_prize. A tap on a row either opens ExchangePointActivity with the record and the
 * current total score, or shows a toast when the prize is not shown. totalScore is read only when
 * a row is tapped, so whatever value setTotalScore last stored is the one passed on.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.ExchangePointActivity;
import com.peldavan.net.bean.IntegralRecordListBean;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @文件描述:积分兑换记录适配器
 */

public class IntegralRecordAdapter extends RecyclerView.Adapter<IntegralRecordAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setListData supplies data.
     */
    private ArrayList<IntegralRecordListBean> listData = new ArrayList<>();
    private Context mContext;
    private int totalScore;

    public IntegralRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null or empty list is ignored and the previous list is kept. A non-empty list is stored by
     * reference, not copied.
     */
    public void setListData(ArrayList<IntegralRecordListBean> listData) {
        if (listData != null && listData.size() > 0) {
            this.listData = listData;
        }
    }

    /**
     * Read only inside the click listener, so a later call still affects rows that are already
     * bound.
     */
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // With an empty list getItemCount is 0 and no bind happens, so in practice this guard
        // always passes.
        if (listData != null && listData.size() > 0) {

            final IntegralRecordListBean data = listData.get(position);
            final IntegralRecordListBean.ScorePrize scorePrize = data.getScore_prize();

            String title;
            // A null or empty prize title gives an empty label instead of going through the byte
            // truncation.
            if (!TextUtils.isEmpty(scorePrize.getPrize_title())) {
                title = scorePrize.getPrize_title();
                try {
                    // Titles over 20 GBK bytes are cut to at most the first 20 bytes, never inside
                    // a character, and wrapped in text_str_more. A Chinese character takes 2 bytes,
                    // so a 15-character title (30 bytes) keeps 10 characters.
                    byte[] bytes = title.getBytes("GBK");
                    if (bytes.length > 20) {
                        int len = 0;
                        int end = 0;
                        // The loop steps by code point so a surrogate pair is never split. It
                        // stops at the first character whose GBK bytes would push the total past
                        // 20, leaving end just after the last kept character.
                        while (end < title.length()) {
                            int next = title.offsetByCodePoints(end, 1);
                            int charLen = title.substring(end, next).getBytes("GBK").length;
                            if (len + charLen > 20) {
                                break;
                            }
                            len += charLen;
                            end = next;
                        }
                        // len always ends on a character boundary, so decoding the first len bytes
                        // of the full encoding gives back exactly the kept characters.
                        byte[] newBytes = new byte[len];
                        System.arraycopy(bytes, 0, newBytes, 0, len);
                        String strNew = new String(newBytes, "GBK");
                        title = String.format(mContext.getResources().getString(R.string.text_str_more), strNew);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                title = "";
            }
            holder.tvTitle.setText(title);//名称

            // Status 0 means under review; any other value is shown as exchanged.
            if (data.getPrize_status() == 0) {
                holder.tvIntegralStatus.setText(R.string.integral_record_audit);//审核中
            } else {
                holder.tvIntegralStatus.setText(R.string.integral_record_exchanged);//已兑换
            }

            String score = String.format(mContext.getResources().getString(R.string.integral_exchange_score), scorePrize.getPrize_score());//需要XX积分 XX指代实际兑换的积分
            holder.tvIntegralScore.setText(score);

            // created_time is formatted as milliseconds since the epoch, which differs from the
            // seconds-based handling in MedalAdapter.
            holder.tvIntegralTime.setText(timeToString(data.getCreated_time()));//时间

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only prize_show equal to 1 opens the exchange page; any other value shows
                    // the integral_down_line toast.
                    if (scorePrize.getPrize_show() == 1) {
                        Intent intent = new Intent(mContext, ExchangePointActivity.class);
                        // ExchangePointActivity receives three extras: intent_page set to true,
                        // the whole record as intent_point, and the total score as
                        // intent_total_score.
                        intent.putExtra("intent_page", true);
                        intent.putExtra("intent_point", data);
                        intent.putExtra("intent_total_score", totalScore);
                        mContext.startActivity(intent);
                    } else {
                        DefaultToast.makeText(mContext, mContext.getResources().getString(R.string.integral_down_line), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    /**
     * 时间戳转化成时间字符串
     * <p>
     * 2018.08.08 12:45:06
     *
     * @param timeStamp 时间戳
     * @return 时间字符串
     */
    private String timeToString(long timeStamp) {
        // A new formatter is built on every call and uses the device's default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        Date date = new Date(timeStamp);
        return sdf.format(date);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_record, parent, false);

        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView tvTitle;
        TextView tvIntegralStatus;
        TextView tvIntegralScore;
        TextView tvIntegralTime;

        public ViewHolder(View root) {
            super(root);
            this.parent = root;
            tvTitle = root.findViewById(R.id.tv_record_title);
            tvIntegralStatus = root.findViewById(R.id.tv_record_status);
            tvIntegralScore = root.findViewById(R.id.tv_record_score);
            tvIntegralTime = root.findViewById(R.id.tv_record_time);
        }
    }
}
