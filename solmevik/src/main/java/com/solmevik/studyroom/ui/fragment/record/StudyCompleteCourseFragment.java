/*
 * Builds this screen's list adapter from the view model's current items, and opens the course of
 * any tapped row through CourseRouter with the host activity.
 */
package com.solmevik.studyroom.ui.fragment.record;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.commonbusiness.base.BaseListFragment;
import com.solmevik.commonbusiness.model.search.CourseBean;
import com.solmevik.studyroom.manager.CourseRouter;
import com.solmevik.studyroom.ui.adapter.CourseListAdapter;
import com.solmevik.studyroom.viewmodel.CompleteCourseViewModel;

public class StudyCompleteCourseFragment extends BaseListFragment<CourseBean, CompleteCourseViewModel> {

    @Override
    public BaseQuickAdapter<CourseBean, BaseViewHolder> createAdapter() {
        // The adapter starts on the view model's current items value.
        CourseListAdapter adapter = new CourseListAdapter(getViewModel().getItems().getValue());
        // The listener captures the local adapter, so the list it reads on a click is the one this
        // same instance displays.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Reads the adapter's data at click time, so position indexes the list currently
                // shown.
                CourseBean bean = adapter.getData().get(position);
                // The whole CourseBean of the row is passed, so the router gets every field the
                // list holds for that course.
                CourseRouter.openCourse(getActivity(),bean);
            }
        });
        return adapter;
    }
}
