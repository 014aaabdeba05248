/*
 * Abstract RecyclerView adapter that owns a private item list, copies callers' items into it, and
 * answers every change with a full data-set refresh. It only stores the position-based click
 * listener for subclasses, which decide when to call it.
 */
package com.valderia.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<D> data = new ArrayList<>();
    protected final Context context;
    protected OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
     */
    public D getData(int position) {
        return data.get(position);
    }

    public void appendData(List<D> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData(){
        this.data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live internal list, so edits made through it appear only after a notify call.
     */
    public List<D> getData() {
        return data;
    }

    /**
     * Copies the elements, so later changes to the caller's list don't reach the adapter.
     */
    public void setData(List<D> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
