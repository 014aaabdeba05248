/*
 * Renders a list of MenuBean names, marking checked entries with a highlight color and showing a
 * divider only on the first row. Taps go to the MenuItemClick listener with the entry, the
 * isTypeMenu flag and the position. The adapter owns its list: setList copies entries into it,
 * while getList hands out that same list.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class CollumMenuAdapter extends RecyclerView.Adapter<CollumMenuAdapter.ViewHolder> {
    Context mContext;
    List<MenuBean> list;
    /**
     * Does not affect how rows look; it is only passed to the listener so one adapter can serve
     * either menu.
     */
    boolean isTypeMenu = false;

    public CollumMenuAdapter(Context context) {
        super();
        mContext = context;
        list = new ArrayList<>();
    }

    /**
     * Clears first, then copies; a null argument makes addAll throw after the old entries are
     * already gone. The adapter is not notified.
     */
    public void setList(List<MenuBean> data) {
        list.clear();
        this.list.addAll(data);
    }

    /**
     * Returns the internal list itself, so changes made through it alter the rows without going
     * through setList.
     */
    public List<MenuBean> getList() {
        return list;
    }

    public boolean isTypeMenu() {
        return isTypeMenu;
    }

    public void setTypeMenu(boolean typeMenu) {
        isTypeMenu = typeMenu;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_collumn_menu,
                parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MenuBean bean = list.get(position);
        holder.tvTime.setText(bean.getName());
        // Set in both branches so a recycled holder from row 0 does not keep the divider.
        if (position == 0) {
            holder.diver.setVisibility(View.VISIBLE);
        } else {
            holder.diver.setVisibility(View.GONE);
        }
        // The color is reset on every bind so a recycled holder does not keep the checked
        // highlight.
        if (bean.isCheck()) {
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_E5472D));
        } else {
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuItemClick != null) {
                    // isTypeMenu is read when the tap happens, so a later setTypeMenu changes what
                    // rows already bound report.
                    menuItemClick.OnMenuItemClick(bean, isTypeMenu, position);
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface MenuItemClick {
        /**
         * @param type true 分类
         */
        void OnMenuItemClick(MenuBean bean, boolean type, int position);
    }

    /**
     * While null, taps on rows do nothing.
     */
    MenuItemClick menuItemClick;

    public MenuItemClick getMenuItemClick() {
        return menuItemClick;
    }

    public void setMenuItemClick(final MenuItemClick menuItemClick) {
        this.menuItemClick = menuItemClick;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView check;
        TextView tvTime;
        View diver;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            check = parent.findViewById(R.id.check_img);
            tvTime = parent.findViewById(R.id.tv_name);
            diver = parent.findViewById(R.id.diver);
        }

    }


}
