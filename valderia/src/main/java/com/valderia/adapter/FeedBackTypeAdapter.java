/*
 * Shows a list of FeedTypeBean items as checkboxes and mirrors each click back into the bean.
 * setCurrentDataList stores the caller's list itself, so flags flipped by clicks can be seen
 * through that same list, and it does not refresh the view. Every position reports TYPE_LIST, so
 * onCreateViewHolder always inflates item_feed_type and onBindViewHolder always reaches
 * setItemView. A click toggles the bean's flag, then reports the position and bean to the
 * registered listener.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valderia.R;
import com.peldavan.net.bean.FeedTypeBean;

import java.util.ArrayList;

public class FeedBackTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only value getItemViewType returns, so the TYPE_LIST cases in both switches are always
     * taken.
     */
    private static final int TYPE_LIST = 0x64;
    private ArrayList<FeedTypeBean> currentDataList = new ArrayList<>();
    private   Context mContext;

    private OnCheckedChangeListener listener;


    public FeedBackTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * A null list is ignored and the previous list stays in place.
     */
    public void setCurrentDataList(ArrayList<FeedTypeBean> cloudList) {

        if (cloudList != null) {
            this.currentDataList = cloudList;
        }
    }

    public void setListener(OnCheckedChangeListener listener){

        this.listener=listener;

    }



    @Override
    public int getItemCount() {
        if (currentDataList!=null && currentDataList.size()>0){
            return currentDataList.size();
        }
        return  0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
           case TYPE_LIST:
                View   view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_feed_type, parent, false);
                holder = new FeedBackTypeAdapter.ItemViewHolder(view);
                break;
            default:

                break;
        }

        return  holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewype = getItemViewType(position);
        switch (viewype){
            case TYPE_LIST:
                setItemView(position,(FeedBackTypeAdapter.ItemViewHolder)holder);
                break;
        }
    }

    /**
     * Position is final because the click listener captures it; it holds the position at bind
     * time.
     */
    private void setItemView(final int position, FeedBackTypeAdapter.ItemViewHolder itemViewHolder) {

        if (currentDataList!=null && currentDataList.size()>0 ){

           final FeedTypeBean feedTypeBean=      currentDataList.get(position);
          // Set in both branches because recycled holders keep the checked state of the row they
          // showed before.
          if (feedTypeBean.isCheck()){

              itemViewHolder.checkBox.setChecked(true);

          }else {

              itemViewHolder.checkBox.setChecked(false);
          }
         itemViewHolder.checkBox.setText(feedTypeBean.getFeedback_type_content());
         // Replacing the listener on every bind keeps a recycled holder from toggling the bean it
         // was bound to earlier.
         itemViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 // The CheckBox toggles its own display on click, and flipping the flag here keeps
                 // the bean in step with it.
                 feedTypeBean.setCheck(!feedTypeBean.isCheck());
                 if (listener !=null){

                     listener.onCheckedChanged(position,feedTypeBean);
                 }

             }
         });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;

    }

    public interface OnCheckedChangeListener{

        /**
         * Called after the flag is flipped, so isCheck() gives the new state.
         */
        void onCheckedChanged(int position, FeedTypeBean feedTypeBean);

    }


    private class ItemViewHolder extends RecyclerView.ViewHolder{


        View parent;
        CheckBox checkBox;

        private ItemViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            checkBox = itemView.findViewById(R.id.cb_feed_type);
        }
    }




}
