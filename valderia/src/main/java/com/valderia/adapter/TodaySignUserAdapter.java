/*
 * Shows today's sign-in users as an endlessly repeating list. Once more than two entries are set,
 * the item count becomes Integer.MAX_VALUE, and each position maps back onto the data by modulo.
 * Each row shows a formatted sentence with the user name and total score, colored in three
 * segments. The natural height of the first bound row is measured once and kept for callers
 * through getItemHeight.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;
import com.peldavan.net.bean.MySignInfoBean;

import java.util.ArrayList;

public class TodaySignUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_LIST = 1;
    private Context mContext;
    /**
     * The list starts empty rather than null, so counting and binding work before any data
     * arrives.
     */
    private ArrayList<MySignInfoBean.CheckBean> currentDataList = new ArrayList<>();
    private int itemHeight = 0;

    public TodaySignUserAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDataList(ArrayList<MySignInfoBean.CheckBean> dataList) {
        // Null or empty input is ignored and the previous list stays. Nothing here notifies the
        // adapter, so the caller must do it.
        if (dataList != null && dataList.size() > 0) {
            this.currentDataList = dataList;
        }

    }

    @Override
    public int getItemCount() {
        if(currentDataList != null) {
            if (currentDataList.size() > 2) {
                // With 5 entries, for example, the count is Integer.MAX_VALUE, while 1 or 2
                // entries give exactly 1 or 2 rows with no repetition.
                return Integer.MAX_VALUE; // 进入listview模式
            } else {
                return currentDataList.size();
            }
        }
        return 0;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LIST:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_sign_user, parent, false);
                return new ItemViewHolder(view);
        }
        // getItemViewType always returns TYPE_LIST, so this fallback is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_LIST:
                setItemView(position, (ItemViewHolder) holder);
                break;
        }
    }

    private void setItemView(int position, ItemViewHolder holder) {
        // The row is measured only once, with unspecified specs. itemHeight is therefore the row's
        // content height, not the height the parent lays it out at.
        if (itemHeight == 0) {
            int parentWeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int parentHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.parent.measure(parentWeightSpec, parentHeightSpec);
            itemHeight = holder.parent.getMeasuredHeight();
        }
        if (currentDataList.size() > 0) {
            //取模是为了 循环使用  因为现在item 实际上是I整型的最大值
            MySignInfoBean.CheckBean checkBean = currentDataList.get(position % currentDataList.size());
            String userName = Utils.getStrUserName(checkBean.getUser_name());
            // The displayed score is the random score plus the extra score.
            int score = checkBean.getRandom_score() + checkBean.getExtra_score();
            String content = String.format(mContext.getResources().getString(R.string.sign_today_user), userName, score);

            SpannableString ss = new SpannableString(content);
            // Three spans split the text. For a 3-character name and a 20-character content,
            // [0,12) and [17,20) get color_6, and [12,17) gets color_1982FF. The offsets depend on
            // the fixed text the string resource places around the name and score.
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6))
                    , 0, 9 + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1982FF)),
                    9 + userName.length(), content.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6))
                    , content.length() - 3, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDesc.setText(ss);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvDesc;

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            tvDesc = itemView.findViewById(R.id.tv_sign_user_desc);
        }
    }

}
