/*
 * Pages a fixed set of StudyRoomCourseFragment objects by building each fragment's view once in
 * the constructor and reattaching that same view whenever a row is bound. showResView hands out
 * the prebuilt view for a position, first triggering the fragment's data load when its course
 * adapter has no types yet or only the single type 1.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.fragment.StudyRoomCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyRoomsAdapter extends BaseQuickAdapter<StudyRoomCourseFragment, BaseViewHolder> {

    public View showResView(int position){
        StudyRoomAdapter coursesAdapter = data.get(position).getAdapter();
        // Example: types null or [1] calls initData, while [1, 2] or [3] returns the view without
        // loading.
        if(coursesAdapter.getTypes()==null||(coursesAdapter.getTypes()!=null&&
                coursesAdapter.getTypes().size()==1&&coursesAdapter.getTypes().get(0)==1)){
            data.get(position).initData();
        }
        return list.get(position);
    }
    List<StudyRoomCourseFragment> data;
    List<View> list;//初始化时候组装view
    /**
     * The context is cast to Activity, so it must be one. Only the first three fragments get a
     * view, each initView receiving its own fixed code in order 33, 34, 35.
     */
    public StudyRoomsAdapter(@Nullable List<StudyRoomCourseFragment> data, Context context) {
        super(R.layout.item_study_room_container, data);
        mContext = context;
        this.data = data;
        list = new ArrayList<>();
        for (int i=0;i<data.size();i++){
            if(i==0){
                list.add(data.get(i).initView(((Activity)mContext), 33));
            }else if(i==1){
                list.add(data.get(i).initView(((Activity)mContext),34));
            }else if(i==2){
                list.add(data.get(i).initView(((Activity)mContext),35));
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyRoomCourseFragment studyRoomCourseFragment) {
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.container);
        // A recycled holder may still contain another page's view, so the container is emptied
        // before this position's prebuilt view is added at full width.
        linearLayout.removeAllViews();
        linearLayout.addView(list.get(baseViewHolder.getLayoutPosition()),new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
