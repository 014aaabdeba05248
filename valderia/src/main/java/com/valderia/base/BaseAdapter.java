/*
 * Abstract RecyclerView adapter base that holds a list of items and offers replace and append
 * operations, each firing the matching change notification. Its inner ViewHolder wires a click and
 * a long-click handler onto every item view in its constructor, and both forward to one shared
 * listener. The clicked item is looked up in the adapter's current list at the moment of the
 * click, so subclasses only need to extend the inner ViewHolder to get both callbacks.
 */
package com.valderia.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseAdapter<T, VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * May be null until setListData or addListData runs; getItemCount and both click handlers
     * treat null as an empty list.
     */
    protected List<T> listAdapter;
    protected OnItemClickListener mOnItemClickListener;

    public BaseAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself rather than copying it, then redraws every row.
     */
    public void setListData(List<T> listData){
        listAdapter=listData;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current end and reports only the new range; for example, with 10 items and
     * 5 added, this calls notifyItemRangeInserted(10, 5). A null argument throws at addAll.
     */
    public void addListData(List<T> listData){
        if (listAdapter==null){
            listAdapter=new ArrayList<>();
        }
        int size=   listAdapter.size();
        listAdapter.addAll(listData);
        notifyItemRangeInserted(size,listData.size());
    }

    public List<T> getListData(){
        return listAdapter;
    }

    @Override
    public int getItemCount() {
        return listAdapter==null?0:listAdapter.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Inner, non-static class, so its listeners read the enclosing adapter's listener and list
     * when a click happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after earlier rows are inserted or removed.
                    int position = getAdapterPosition();
                    // The position != size check drops clicks on a row at index size, one past the
                    // last list item.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION&&listAdapter!=null&&position!=listAdapter.size()) {
                        mOnItemClickListener.onItemClick(v, listAdapter.get(position), position);
                    }
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    // The long click is consumed (true) whenever a listener and list exist, even
                    // on the row at index size where no callback fires. Otherwise false lets the
                    // view handle it.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION&&listAdapter!=null) {
                        if (position!=listAdapter.size()){
                            mOnItemClickListener.onItemLongClick(v, listAdapter.get(position), position);

                        }
                        return true;
                    }
                    return false;
                }


            });

        }

    }


    /**
     * Generic on T, but the adapter stores it as a raw type, so data reaches the callbacks
     * unchecked.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);

        void onItemLongClick(View view, T data, int position);
    }

}
