/*
 * Builds a settings screen with at most two outer rows: an interaction section first, then a
 * course section. Each row holds a nested vertical RecyclerView driven by its own child adapter.
 * The two lists are supplied separately, and a section appears only when its list is non-empty.
 * getItemCount, getItemViewType and onBindViewHolder all walk the sections in the same order,
 * interaction then course, and they must stay in step. Switch clicks from either child adapter are
 * forwarded to this adapter's single listener, through a separate method for each section.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderia.R;
import com.peldavan.net.bean.SettingCourseMsgBean;
import com.peldavan.net.bean.SettingInteractionMsgBean;

import java.util.ArrayList;

public class SettingMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final static int TYPE_COURSE=100;
    private final static int TYPE_INTERACTION=101;
    private ArrayList<SettingCourseMsgBean> courseListData=new ArrayList<>();
    /**
     * Unlike courseListData, this starts as null. Every reader checks for null before use.
     */
    private ArrayList<SettingInteractionMsgBean> interactionList;
    private Context mContext;

    public SettingMsgAdapter(Context context){
        this.mContext=context;
    }

    /**
     * A null argument keeps the current list. An empty list is stored, and it hides the course
     * section.
     */
    public void setCourseListData(ArrayList<SettingCourseMsgBean> listData){
        if (listData!=null){
            this.courseListData=listData;
        }
    }
    public void setInteractionList(ArrayList<SettingInteractionMsgBean> list){
        if (list!=null){
            this.interactionList=list;
        }
    }


    /**
     * Counts sections, not items. For example, both lists non-empty gives 2, and only courses
     * present gives 1.
     */
    @Override
    public int getItemCount() {
        int num=0;
        if (courseListData!=null && courseListData.size()>0){
            num=num+1;
        }
        if (interactionList!=null && interactionList.size()>0){
            num=num+1;
        }
        return num;
    }

    /**
     * Position 0 is the interaction section when it exists. Otherwise position 0 is the course
     * section. For example, with no interactions and some courses, the first block is skipped, num
     * becomes 1 in the second, 1 > 0, and the result is TYPE_COURSE. The final return is only a
     * fallback for positions past both sections.
     */
    @Override
    public int getItemViewType(int position) {
        int num=0;
        if (interactionList!=null && interactionList.size()>0){
            num=num+1;
            if (num>position){
                return TYPE_INTERACTION;
            }
        }
        if (courseListData!=null && courseListData.size()>0){
            num=num+1;
            if (num>position){
                return TYPE_COURSE;
            }
        }
        return TYPE_INTERACTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // Only the two types from getItemViewType are handled, so any other value would return a
        // null holder.
        switch (viewType){
            case TYPE_COURSE:
                View courseView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_course_recycler,parent,false);
                holder=new ItemViewHolder(courseView,viewType);
                break;
            case TYPE_INTERACTION:
                View interactionView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_interaction_recycler,parent,false);
                holder=new ItemViewHolder(interactionView,viewType);
                break;
        }
        return holder;
    }

    /**
     * This mirrors the section order of getItemViewType, so the holder's matching RecyclerView
     * field is the one that was looked up. A new child adapter and layout manager are created on
     * every bind, and the current list is passed to it each time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder myHolder=(ItemViewHolder)holder;
        int num=0;
        if (interactionList!=null && interactionList.size()>0){
            num=num+1;
            if (num>position){
                myHolder.rcInteraction.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                SettingInteractionMsgAdapter interactionMsgAdapter=new SettingInteractionMsgAdapter(mContext);
                interactionMsgAdapter.setListener(new SettingInteractionMsgAdapter.onSwitchClickListener() {
                    @Override
                    public void onSwitchClick(Object object,int position) {
                        if (listener!=null){
                            listener.onInteractionSwitchClick(object,position);
                        }
                    }
                });
                // Turning off nested scrolling leaves scrolling to the enclosing list.
                myHolder.rcInteraction.setNestedScrollingEnabled(false);
                interactionMsgAdapter.setListData(interactionList);
                myHolder.rcInteraction.setAdapter(interactionMsgAdapter);
                return;
            }
        }
        if (courseListData!=null && courseListData.size()>0){
            num=num+1;
            if (num>position){
                myHolder.rcCourse.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                SettingCourseMsgAdapter courseMsgAdapter=new SettingCourseMsgAdapter(mContext);

                courseMsgAdapter.setListener(new SettingCourseMsgAdapter.onSwitchClickListener() {
                    @Override
                    public void onSwitchClick(Object object, int position) {
                        if (listener!=null){
                            listener.onCourseSwitchClick(object,position);
                        }
                    }
                });
                myHolder.rcCourse.setNestedScrollingEnabled(false);
                courseMsgAdapter.setListData(courseListData);
                myHolder.rcCourse.setAdapter(courseMsgAdapter);
                return;
            }
        }
    }


/**
 * Looks up only the RecyclerView for its own view type. The other field stays null, which is why
 * binding must follow the same type order.
 */
class ItemViewHolder extends RecyclerView.ViewHolder{
        View parent;
        RecyclerView rcInteraction,rcCourse;
        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            parent =itemView;
            switch (viewType){
                case TYPE_COURSE:
                    rcCourse=itemView.findViewById(R.id.rcv_setting_course);
                    break;
                case TYPE_INTERACTION:
                    rcInteraction=itemView.findViewById(R.id.rcv_setting_interaction);
                    break;
            }
        }
    }


    private onSwitchClickListener listener;

    public void setListener(onSwitchClickListener listener) {
        this.listener = listener;
    }

    public interface onSwitchClickListener{
        void onCourseSwitchClick(Object object,int position);
        void onInteractionSwitchClick(Object object,int position);
    }
}
