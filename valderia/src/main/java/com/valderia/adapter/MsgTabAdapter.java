/*
 * Supplies the pages and tab headers of a message screen from a list of MyMsgBean entries, one
 * page per entry. getItem chooses a fragment class from the entry's message type. getPageTitle and
 * getTabView show the entry's title, and getTabView adds an unread marker. The list is held by
 * reference, so its size at the moment of each call drives getCount.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.fragment.CourseMsgFragment;
import com.valderia.fragment.InteractionMsgFragment;
import com.valderia.fragment.SystemMsgFragment;
import com.peldavan.net.bean.MyMsgBean;

import java.util.ArrayList;

public class MsgTabAdapter extends FragmentPagerAdapter {
    private ArrayList<MyMsgBean> msgList;
    private Context mContext;

    public MsgTabAdapter(FragmentManager fm, Context mContext, ArrayList<MyMsgBean> msgList) {
        super(fm);
        this.mContext = mContext;
        this.msgList = msgList;
    }

    @Override
    public Fragment getItem(int i) {
        MyMsgBean msgBean = msgList.get(i);
        // Type 0 maps to the system page, 6 to the course page and 8 to the interaction page; any
        // other type falls back to the system page.
        if (msgBean.getMessage_type() == 0)
            return SystemMsgFragment.newInstance();
        else if (msgBean.getMessage_type() == 6)
            return CourseMsgFragment.newInstance();
        else if (msgBean.getMessage_type() == 8)
            return InteractionMsgFragment.newInstance();
        else
            return SystemMsgFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // For an index within range the modulo changes nothing; for example, 2 % 3 is 2.
        return msgList.get(i % msgList.size()).getTitle();
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    public View getTabView(int position) {
        MyMsgBean msgBean = msgList.get(position);
        View viewTab = (LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout, null));
        TextView tvTitle = viewTab.findViewById(R.id.tv_tab_title);
        ImageView ivRed = viewTab.findViewById(R.id.iv_tab_red);
        tvTitle.setText(msgBean.getTitle());
        if (msgBean.getUnread_num() > 0) {
            // The first tab never shows the red dot, even with unread messages. Other tabs show it
            // when the unread count is above zero.
            if (position == 0)
                ivRed.setVisibility(View.INVISIBLE);
            else
                ivRed.setVisibility(View.VISIBLE);
        } else {
            ivRed.setVisibility(View.INVISIBLE);
        }
        return viewTab;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager rebuild its pages after
        // notifyDataSetChanged instead of keeping the old ones.
        return POSITION_NONE;
    }
}
