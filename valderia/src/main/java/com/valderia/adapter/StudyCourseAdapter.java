/*
 * Shows a user's studied courses in a RecyclerView as one header row at position 0, followed by
 * one row per course. getItemCount and getItemViewType both read courseList, and a row at position
 * p shows course p - 1. onCreateViewHolder picks the layout by type, and ViewHolder looks up only
 * that type's views. onBindViewHolder fills them, opens CourseDetailActivity on a tap and passes
 * long presses to the listener. adapterItemUtil must be set before any course row is bound,
 * because binding calls it without a null check.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.CourseDetailActivity;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.UserCourseStudyBean;

import java.util.List;

/**
 * 学习课程适配器
 */
public class StudyCourseAdapter extends RecyclerView.Adapter<StudyCourseAdapter.ViewHolder> {

    /**
     * Row type values returned by getItemViewType and matched in onCreateViewHolder and
     * ViewHolder.
     */
    public static final int TYPE_COURSES = 0x04; // 课程
    public static final int TYPE_TITLE = 0x05;  // 学习中心头
    private Context mContext;
    private OnItemLongClickListener mListener;
    private List<UserCourseStudyBean> courseList;

    /**
     * Given each course row's position, the type code 2, the row's delete layout, its checkbox and
     * this adapter.
     */
    AdapterItemUtil adapterItemUtil;

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }


    /**
     * Keeps the caller's list reference and does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setCourseList(List<UserCourseStudyBean> mCourseBeanList) {
        courseList = mCourseBeanList;
    }


    public StudyCourseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header; for example, 3 courses give 4 rows, while a null or empty
        // list gives 0, so no header shows either.
        return courseList != null && courseList.size() > 0 ? courseList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (courseList != null && courseList.size() > 0) {
            // Position 0 is the header and positions 1 to size are courses; any other position
            // returns 0, which matches neither type constant.
            if (1 > position) {
                return TYPE_TITLE;
            } else if ((1 + courseList.size()) > position) {
                return TYPE_COURSES;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            // 课程
            case TYPE_COURSES:
                // Subtracts 1 to skip the header row.
                final UserCourseStudyBean detailBean = courseList.get(position - 1);

                adapterItemUtil.setCourseItemView(position,2,holder.ll_deltete,holder.checkBox,this);
                // 课程状态
                holder.tvCourseStatus.setText(String.format("课程状态： %s", detailBean.getCourse_start_time()));
                holder.tvCourseTitle.setText(detailBean.getTitle());
                // 开课单位
                holder.tvCourseOrg.setText(String.format("开课单位： %s", detailBean.getOrg()));
                // 老师
                holder.tvTeacherName.setText(String.format("授课老师： %s", detailBean.getStaff()));
                // 来源
                holder.tvFrom.setText(String.format(mContext.getResources().getString(R.string.text_source), detailBean.getPlatform_zh()));

                // 课程图片
                ImageLoader.getInstance().displayImage(detailBean.getPicture(), holder.ivCourseImg, BaseOptions.getInstance().getCourseImgOptions());
                // 已学习百分比
                holder.tvStudyProcess.setText(String.format("已学%s", (float) (detailBean.getLearned_process() * 100.0)) + "%");
                // A tap logs the click with the adapter position, posts the selected resource as
                // type "2" and opens CourseDetailActivity with the id as a string under
                // "intent_key_course_id".
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", position + "", "LIST#COURSE", "DASHBOARD", "COURSE#" + detailBean.getId(), true);
                        CourseResultBean bean = new CourseResultBean();
                        bean.setType(String.valueOf(2));
                        bean.setLink("");
                        bean.setId(String.valueOf(detailBean.getId()));
                        bean.setTitle(detailBean.getTitle());
                        bean.setAbout("");
                        bean.setEnrolled(true);
                        Utils.postSelectedResource(mContext, String.valueOf(2), String.valueOf(detailBean.getId()), detailBean.getTitle());

                        Intent intent = new Intent(mContext, CourseDetailActivity.class);
                        intent.putExtra("intent_key_course_id", String.valueOf(detailBean.getId()));
                        mContext.startActivity(intent);
                    }
                });
                holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        if (mListener != null) {
                            // Passes position - 1, so the listener gets the courseList index, the
                            // type code 2 and that course bean.
                            mListener.onItemLongClick(position-1, 2, courseList.get(position - 1), v);
                        }

                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
                });
                break;

            case TYPE_TITLE:

                holder.tvHeadView.setText(mContext.getString(R.string.text_course));

                break;
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId = 0;
        switch (viewType) {
            case TYPE_TITLE:  // 标题
                layoutId = R.layout.item_study_head;
                break;
            case TYPE_COURSES:  // 课程
                layoutId = R.layout.item_study_course;
                break;

        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        // Passing viewType lets ViewHolder look up only the views that exist in the inflated
        // layout.
        return new ViewHolder(view, viewType);
    }

    /**
     * Fields for the other row type stay null; parent is always the whole row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeadView;
        TextView tvCourseTitle, tvCourseStatus, tvCourseOrg, tvTeacherName, tvVerifyName, tvStudyProcess, tvFrom;
        ImageView ivCourseImg;
        View parent;
        LinearLayout ll_deltete;
        CheckBox checkBox;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            parent = itemView;
            if (type == TYPE_COURSES) {   // 课程
                tvCourseTitle = itemView.findViewById(R.id.tv_course_title);
                tvCourseStatus = itemView.findViewById(R.id.tv_course_state);
                tvCourseOrg = itemView.findViewById(R.id.tv_course_org);
                tvVerifyName = itemView.findViewById(R.id.tv_verify_name);
                tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
                tvFrom = itemView.findViewById(R.id.tv_from);
                tvStudyProcess = itemView.findViewById(R.id.tv_study_process);
                ivCourseImg = itemView.findViewById(R.id.iv_course);

                // These two views are handed to adapterItemUtil in onBindViewHolder.
                ll_deltete = parent.findViewById(R.id.ll_delete);
                checkBox = parent.findViewById(R.id.cb_adapter_item);
            }

            // 标题
            if (type == TYPE_TITLE) {
                tvHeadView = itemView.findViewById(R.id.tv_study_head);
            }

        }
    }


    public void setOnItemLongClickListener(OnItemLongClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the course index, not the adapter position, plus the type code, the item object and
     * the row view.
     */
    public interface OnItemLongClickListener {

        public void onItemLongClick(int position, int type, Object object, View itemView);
    }
}
