/*
 * Shows a list of settings items, each a title beside a check box whose state comes from the
 * item's status string: "0" means unchecked and any other non-empty value means checked. A tap on
 * a row flips the check box, writes "0" or "1" back into that same item object, and then tells the
 * registered listener. A long press goes straight to the listener along with the row's holder.
 * Every position reports one view type, so onCreateViewHolder and onBindViewHolder each follow a
 * single branch into ItemViewHolder and setItemView.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.RecommendSettingsBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to load the checked and unchecked drawables while binding and toggling.
     */
    private Context mContext;
    private static final int TYPE_LEFT = 1;
    /**
     * Starts empty and is only ever appended to, so it is never null and the null checks below
     * always pass.
     */
    private List<RecommendSettingsBean.SettingsItem> currentDataList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public RecommendLeftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends to the items already held rather than replacing them. For example, calls with 3 and
     * then 4 items give 7 rows. Null or empty input leaves the list as it was.
     */
    public void setDataList(List<RecommendSettingsBean.SettingsItem> languageDataBeans){
        if(languageDataBeans!=null&&languageDataBeans.size()>0){
            this.currentDataList.addAll(languageDataBeans);
        }
    }
    @Override
    public int getItemCount() {
        if(currentDataList!=null&&currentDataList.size()>0){
            return currentDataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return TYPE_LEFT, so every row shares the item_recommend_left layout.
        if(currentDataList!=null&&currentDataList.size()>0){
            return TYPE_LEFT;
        }
        return TYPE_LEFT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only TYPE_LEFT gets a holder, and that is the only type getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case TYPE_LEFT:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_left, viewGroup, false);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        switch (type){
            case TYPE_LEFT:
                setItemView(i,(ItemViewHolder) viewHolder);
                break;
        }
    }

    /**
     * A null or empty title or status leaves that view as the holder last showed it. Only a
     * non-empty status sets the check box, with "0" unchecked and anything else checked.
     */
    private void setItemView(final int position, final ItemViewHolder itemViewHolder) {
        if(currentDataList.size()>0){
            final RecommendSettingsBean.SettingsItem dataBean=currentDataList.get(position);
            if(!TextUtils.isEmpty(dataBean.getTitle())){
                itemViewHolder.tvTitle.setText(dataBean.getTitle().trim());
            }
            if(!TextUtils.isEmpty(dataBean.getStatus())){
                if(dataBean.getStatus().equals("0")){
                    itemViewHolder.checkBox.setChecked(false);
                    itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_check_false));
                }else{
                    itemViewHolder.checkBox.setChecked(true);
                    itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_check_true));
                }
            }
            // The listener captures the item and position at bind time. It toggles from the check
            // box's current state and stores "0" or "1" in the item, so a later rebind shows the
            // same state. onItemClick runs after the change, so the listener sees the new status.
            itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemViewHolder.checkBox.isChecked()){
                        itemViewHolder.checkBox.setChecked(false);
                        dataBean.setStatus("0");
                        itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_check_false));
                    }else{
                        itemViewHolder.checkBox.setChecked(true);
                        dataBean.setStatus("1");
                        itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_check_true));
                    }
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(dataBean,position);
                    }
                }
            });
            // Returning true consumes the long press, so the click listener does not also fire and
            // toggle the box.
            itemViewHolder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.onLongItemClick(dataBean,position,itemViewHolder);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Holds the row root, which receives both listeners, plus the check box and the title found by
     * id in the row layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
         View parent;
         CheckBox checkBox;
         TextView tvTitle;


        private ItemViewHolder(View view) {
            super(view);
            parent = view;
            checkBox=view.findViewById(R.id.cb_left);
            tvTitle=view.findViewById(R.id.tv_title_left);
        }
    }

    /**
     * May be null; the click and long-click handlers then skip the callbacks and only the toggle
     * happens.
     */
    public void setItemClickListener(OnItemClickListener listener)
    {
        this.itemClickListener=listener;
    }

    /**
     * In both callbacks, object is the SettingsItem behind the row. onLongItemClick also hands
     * over the row's holder.
     */
    public interface OnItemClickListener {
        void onItemClick(Object object, int position);
        void onLongItemClick(Object object, int position,ItemViewHolder itemViewHolder);
    }
}
