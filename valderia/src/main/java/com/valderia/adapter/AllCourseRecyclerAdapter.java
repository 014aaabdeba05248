/*
 * Shows a list of category names and highlights the last one tapped in a different text colour.
 * Bound rows compare their position with currentPosition, and a tap stores the new position and
 * redraws every row. A new list clears the highlight.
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

/**
 * 分类列表适配器
 */
public class AllCourseRecyclerAdapter extends RecyclerView.Adapter<AllCourseRecyclerAdapter.ViewHolder> {
    private Activity mContext;
    private List<JWCategoryBean> listData;
    private OnItemClickListener mListener;
    public AllCourseRecyclerAdapter(Activity context) {
        this.mContext = context;
        listData = new ArrayList<JWCategoryBean>();
    }
    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen, and a null list just empties it.
     */
    public void setListData(List<JWCategoryBean> list){
        listData.clear();
        if(list!=null){
            listData.addAll(list);
        }
        notifyDataSetChanged();
        // Resetting to -1 leaves no row highlighted for the new data.
        currentPosition = -1;
    }
    private int currentPosition = -1;

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The guard returns early only when the list is empty.
        if(listData == null || listData.size()<=0){
            return;
        }

        holder.text.setText(listData.get(position).getName());
        if(currentPosition == position){
            holder.text.setTextColor(mContext.getResources().getColor(R.color.color_D13B3B));
        }else{
            holder.text.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
        }

        // The listener receives the position captured when this row was bound, plus the item at
        // that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClick(position,listData.get(position));
                }
                // A full refresh is used so the old highlighted row also goes back to the normal
                // colour. For example, tapping row 3 sets currentPosition to 3, and on rebind only
                // row 3 gets the highlight colour.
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
            text = parent.findViewById(R.id.tv_platform);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_platform,viewGroup,false);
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
