/*
 * Shows category names as tabs and highlights the last one tapped. It follows the same
 * bind-and-click pattern as the category list adapter, but it uses its own tab layout and text
 * view.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.JWCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class AllCourseTabAdapter extends RecyclerView.Adapter<AllCourseTabAdapter.ViewHolder> {
    private Activity mContext;
    private List<JWCategoryBean> listData = new ArrayList<>();
    private OnItemClickListener mListener;

    public AllCourseTabAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Copies the items into the adapter's own list. Unlike the category list, it keeps
     * currentPosition, so after new data the same index stays highlighted. For example, if tab 2
     * was selected, the new list's third entry shows as highlighted.
     */
    public void setListData(List<JWCategoryBean> list){
        listData.clear();
        if(list!=null){
            listData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * -1 means no tab is highlighted, and that is the state until the first tap.
     */
    private int currentPosition = -1;
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(listData == null || listData.size()<=0){
            return;
        }
        holder.text.setText(listData.get(position).getName());
        if(currentPosition == position){
            holder.text.setTextColor(mContext.getResources().getColor(R.color.color_D13B3B));
        }else{
            holder.text.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here was captured at bind time.
                if(mListener != null){
                    mListener.onItemClick(position,listData.get(position));
                }
                // The whole list is redrawn so the previously selected tab loses its highlight.
                currentPosition = position;
                notifyDataSetChanged();

            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View parent;
        TextView text;
        public ViewHolder(View view,int position) {
            super(view);
            parent = view;
            text = parent.findViewById(R.id.text);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.course_tab_item,viewGroup,false);
        return new ViewHolder(v, position);
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener{
        void onItemClick(int position, Object data);
    }
}
