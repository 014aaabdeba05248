/*
 * Lists course messages in a RecyclerView. Each row shows the course title, the creation time
 * reformatted by Utils.formatDateISO4YMMDD, and the content rendered from HTML. The data comes in
 * through setListData, and a long press on a row hands that row's bean to an optional
 * OnLongItemClickListener.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;
import com.peldavan.net.bean.CourseMsgDetailBean;

import java.util.ArrayList;

public class CourseMsgDetailAdapter extends RecyclerView.Adapter<CourseMsgDetailAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<CourseMsgDetailBean> listData = new ArrayList<>();

    /**
     * Keeps the caller's list instance instead of copying it. A null or empty argument is ignored,
     * so earlier data stays in place, and the RecyclerView is not notified.
     */
    public void setListData(ArrayList<CourseMsgDetailBean> listData) {
        if (listData != null && listData.size() > 0) {
            this.listData = listData;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView msgTitle, msgTime, msgContent;
        View parent;

        public ViewHolder(View view) {
            super(view);
            parent = view;
            msgTitle = view.findViewById(R.id.tv_course_detail_title);
            msgTime = view.findViewById(R.id.tv_course_detail_time);
            msgContent = view.findViewById(R.id.tv_course_detail_content);
        }
    }

    public CourseMsgDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // listData is only ever assigned a non-null list, so this is safe. An empty list gives 0
        // rows, and there is no placeholder row.
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (listData != null && listData.size() > 0) {
            final CourseMsgDetailBean data = listData.get(position);
            holder.msgTitle.setText(data.getCourse_title());
            holder.msgTime.setText(Utils.formatDateISO4YMMDD(data.getCreated_time()));
            holder.msgContent.setText(Html.fromHtml(data.getContent()));


            // Returning false reports the long press as not consumed after the listener has been
            // told.
            holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onLongItemClick(data);
                    }
                    return false;
                }
            });
        }
    }


    /**
     * May be null; onLongClick checks it before each use.
     */
    private OnLongItemClickListener listener;

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(Object info);
    }

}
