/*
 * Shows prize exchange items from IntegralListBean as cards with a title, a status label, a score
 * and a validity period. Each bind shortens long titles by their GBK byte length, chooses
 * background and text colors from is_expire, builds a two-size span for the score and formats the
 * start and end times. A tap on a card passes its bean to OnItemClickListener. setListData ignores
 * null and empty lists and does not notify the RecyclerView, so the caller must refresh after
 * setting data.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.IntegralListBean;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IntegralExchangeAdapter extends RecyclerView.Adapter<IntegralExchangeAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<IntegralListBean> listData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Because null and empty lists are ignored, the adapter can never be emptied again once it
     * holds items; the caller's list object is kept as given.
     */
    public void setListData(ArrayList<IntegralListBean> listData) {
        if (listData != null && listData.size() > 0) {
            this.listData = listData;
        }
    }

    public IntegralExchangeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (listData != null && listData.size() > 0) {
            final IntegralListBean data = listData.get(position);
            String title = "";
            if (!TextUtils.isEmpty(data.getPrize_title())) {
                title = data.getPrize_title();
                try {
                    // Titles longer than 20 GBK bytes are cut to at most 20 bytes, on a
                    // character boundary, and wrapped in text_str_more. A Chinese character takes
                    // 2 bytes, so an 11-character title (22 bytes) keeps its first 10 characters.
                    byte[] byte1 = title.getBytes("GBK");
                    if (byte1.length > 20) {
                        int cut = 0;
                        // The loop steps one code point at a time, so a surrogate pair is never
                        // split; with 19 ASCII letters followed by a Chinese character, adding
                        // that character would give 21 bytes, so cut stops at 19.
                        for (int i = 0; i < title.length(); ) {
                            int next = title.offsetByCodePoints(i, 1);
                            int n = title.substring(i, next).getBytes("GBK").length;
                            if (cut + n > 20) {
                                break;
                            }
                            cut += n;
                            i = next;
                        }
                        // cut always ends on a character boundary, so decoding these bytes yields
                        // whole characters only.
                        byte[] byte2 = new byte[cut];
                        System.arraycopy(byte1, 0, byte2, 0, cut);
                        title = String.format(mContext.getResources().getString(R.string.text_str_more), new String(byte2, "GBK"));
                    }
                } catch (UnsupportedEncodingException e) {
                    // If GBK is not available, the title keeps its full text.
                    e.printStackTrace();
                }
            }
            holder.tvTitle.setText(title);

            // Only a value of 1 gives the blue background, the visible status label and color_F
            // text; any other value gives the gray background, hidden status and color_9 text.
            if (data.getIs_expire() == 1) {
                holder.llIntegral.setBackgroundResource(R.drawable.bg_integral_blue);
                holder.tvIntegralStatus.setVisibility(View.VISIBLE);
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_F));
                holder.tvIntegralTime.setTextColor(mContext.getResources().getColor(R.color.color_F));
            } else {
                holder.llIntegral.setBackgroundResource(R.drawable.bg_integral_gray);
                holder.tvIntegralStatus.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_9));
                holder.tvIntegralTime.setTextColor(mContext.getResources().getColor(R.color.color_9));
            }
            setTextSpan(data.getIs_expire(), holder.tvIntegralScore, data);
            // Start and end times go to timeToString unchanged, so they are treated as
            // milliseconds.
            holder.tvIntegralTime.setText(String.format(mContext.getResources().getString(R.string.integral_exchange_time),
                    timeToString(data.getPrize_start_time()),
                    timeToString(data.getPrize_end_time())));

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(data);
                    }
                }
            });
        }
    }

    private String timeToString(long start_time) {
        // A new formatter is built on each call and uses the device's default time zone, so one
        // moment can print differently on devices in other zones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(new Date(start_time));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private void setTextSpan(int isExpire, TextView tvIntegralScore, IntegralListBean data) {
        // The whole text gets one color, then all but its last three characters are set to 30 sp
        // and the last three to 16 sp; if the formatted text is "150 pts", "150 " is large and
        // "pts" is small. The text must have at least three characters, or setSpan throws on the
        // negative index.
        String content = String.format(mContext.getResources().getString(R.string.integral_exchange_score), data.getPrize_score());
        SpannableString spannableString = new SpannableString(content);
        if (isExpire == 1) {
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F)), 0,
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_9)), 0,
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(30)), 0, content.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(16)), content.length() - 3, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvIntegralScore.setText(spannableString);
    }

    private int sp2px(float value) {
        final float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to the nearest pixel: with scaledDensity 3.0, 30 sp gives 90 px and 16
        // sp gives 48 px.
        return (int) (value * scale + 0.5f);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_exchange, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        LinearLayout llIntegral;
        TextView tvTitle, tvIntegralStatus, tvIntegralScore, tvIntegralTime;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            llIntegral = itemView.findViewById(R.id.ll_integral);
            tvTitle = itemView.findViewById(R.id.tv_exchange_title);
            tvIntegralStatus = itemView.findViewById(R.id.tv_exchange_status);
            tvIntegralScore = itemView.findViewById(R.id.tv_exchange_score);
            tvIntegralTime = itemView.findViewById(R.id.tv_exchange_time);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the bean of the tapped card.
         */
        void OnItemClick(IntegralListBean data);
    }
}
