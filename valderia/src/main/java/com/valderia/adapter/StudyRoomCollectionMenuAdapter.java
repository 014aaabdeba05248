/*
 * Shows a row of SortBean titles where at most one is highlighted, and reports a tap on an
 * unselected title through MenuClick with that item's id. getItemView inflates each row through
 * data binding and stores the binding in the item view's tag, which AlbumViewHolder.getBinding
 * reads back in convert. The selected flag lives on the SortBean objects themselves, so a tap
 * rewrites the shared list and then repaints every row.
 */
package com.valderia.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.bean.SortBean;
import com.valderia.databinding.ItemMicroMenuBinding;

import java.util.List;

public class StudyRoomCollectionMenuAdapter extends BaseQuickAdapter<SortBean, StudyRoomCollectionMenuAdapter.AlbumViewHolder> {

    private boolean isBatch = false;
    private int isFinish = 0;

    public interface MenuClick {
        void menuClick(String sort);
    }

    /**
     * Optional callback; when it is null a tap still changes the selection, but nothing is told
     * about it.
     */
    MenuClick menuClick;


    public MenuClick getMenuClick() {
        return menuClick;
    }

    public void setMenuClick(MenuClick menuClick) {
        this.menuClick = menuClick;
    }

    public StudyRoomCollectionMenuAdapter(@Nullable List<SortBean> data) {
        super(R.layout.item_micro_menu, data);

    }

    class AlbumViewHolder extends BaseViewHolder {
        public AlbumViewHolder(View view) {
            super(view);
        }

        public ItemMicroMenuBinding getBinding() {
            // Returns null if getItemView fell back to the plain inflater, because the tag is only
            // set when data binding succeeded.
            return (ItemMicroMenuBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public void setBatch(boolean batch) {
        isBatch = batch;
    }

    public void setFinish(int finish) {
        isFinish = finish;
    }

    @Override
    protected void convert(final AlbumViewHolder albumViewHolder, final SortBean item) {
        final ItemMicroMenuBinding bind = albumViewHolder.getBinding();
        bind.title.setText(item.getTitle());
        // The first row hides the view with id left and every other row shows it; both branches
        // are needed because a recycled holder keeps the previous row's visibility.
        if (albumViewHolder.getLayoutPosition() == 0) {
            albumViewHolder.setGone(R.id.left,true);
        }else {
            albumViewHolder.setGone(R.id.left,false);
        }

        if (item.isSelected()) {
            bind.title.setTextColor(mContext.getResources().getColor(R.color.green));
            bind.title.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_corner_micro_menu_blue));
        } else {
            bind.title.setTextColor(mContext.getResources().getColor(R.color.color_6));
            bind.title.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_corner_micro_menu_gray));
        }
        bind.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title that is already selected does nothing, so the callback fires
                // only when the selection really changes.
                if(item.isSelected()){
                    return;
                }
                // Clears every item before marking this one, so at most one stays selected;
                // notifyDataSetChanged then repaints all rows so the old highlight disappears.
                for (SortBean bean:mData){
                    bean.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
                if(menuClick!=null){
                    menuClick.menuClick(item.getId());
                }
            }
        });

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent,
                false);
        // DataBindingUtil.inflate gives null for a layout without data binding; the plain view is
        // then used and carries no binding tag.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }
}
