/*
 * Lists courses in a RecyclerView and binds each row from one course bean. Binding sets three
 * badges (exam, certificate, price), the title, organisation, start time, platform and cover, and
 * styles a join-study button by enrolment state. A tap on that button goes to the registered
 * listener when the user is logged in, and to UserUtils.toLogin otherwise. A tap on the row
 * reports the selection, asks Utils.getStudyJoinState about the join state, and opens the course
 * detail screen from that callback. Both click paths pass 2 as the resource type.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.ui.CourseDetailActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.CourseResultBean;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {
    private Activity mContext;
    /**
     * Starts empty, and setCourseList ignores null, so the list stays non-null through the methods
     * here.
     */
    private List<CourseResultBean> courseList = new ArrayList<>();
    private OnItemClickListener mListener;

    public CourseListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the adapter's own list, so changes made to it show up in the rows once the adapter
     * is notified.
     */
    public List<CourseResultBean> getCourseList() {
        return courseList;
    }

    /**
     * Replaces the list reference without notifying, so callers must call notifyDataSetChanged or
     * a similar method afterwards. Passing null keeps the current list.
     */
    public void setCourseList(List<CourseResultBean> list) {
        if (list != null) {
            courseList = list;
        }
    }


    @Override
    public int getItemCount() {
        return null == courseList ? 0 : courseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setViewItem(holder, position);
    }

    private void setViewItem(final ViewHolder holder, final int position) {
        // Rows are bound only while the list has items; with an empty list nothing is set.
        if (null != courseList && courseList.size() > 0) {
            final CourseResultBean detailBean = courseList.get(position);
            // Passes the exam flag, the verified_active flag as the certificate flag, and the
            // is_free flag as the price flag.
            setResourceType(holder, detailBean.getIs_have_exam(), detailBean.getVerified_active(), detailBean.getIs_free());
            holder.tvType.setText(mContext.getString(R.string.recommend_list_course));
            holder.tvTitle.setText(detailBean.getTitle());
            holder.tvCompany.setText(detailBean.getOrg());
            holder.tvTime.setText(detailBean.getCourse_start_time());
            holder.tvPlatform.setText(detailBean.getPlatform_zh());
            ImageLoader.getInstance().displayImage(detailBean.getPicture(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
            // The join-study button is hidden on every row, but its enabled state, styling and
            // click handler below are still applied.
            holder.llAddStudy.setVisibility(View.GONE);

            // Enrolled courses disable the button and use the enrolled icon, background and text
            // colour, while other courses enable it with the not-enrolled styling. Both branches
            // set every property, so a reused holder never keeps the other state.
            if (detailBean.isEnrolled()) {
                holder.llAddStudy.setEnabled(false);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
            } else {
                holder.llAddStudy.setEnabled(true);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
            }

            // Passes the position captured at bind time, resource type 2 and the bean to
            // onRightClick. A logged-out user goes to UserUtils.toLogin instead, and a logged-in
            // tap does nothing while no listener is set.
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(UserUtils.isLogin()){
                        if (mListener != null) {
                            mListener.onRightClick(position, 2, detailBean);
                        }
                    }else{
                        UserUtils.toLogin(mContext);
                    }
                }
            });

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The resource type is sent as the string "2" here and as the int 2 to
                    // getStudyJoinState.
                    Utils.postSelectedResource(mContext, String.valueOf(2),
                            detailBean.getId(), detailBean.getTitle());
                    Utils.getStudyJoinState(mContext, 2,
                            String.valueOf(detailBean.getId()),
                            detailBean, new JoinStudyCallBack() {
                        @Override
                        public void noJoinStudyCallBack() {
                            // The detail screen receives the course id under the key
                            // intent_key_course_id, and is opened only from the
                            // noJoinStudyCallBack method of the callback.
                            Intent intent = new Intent(mContext, CourseDetailActivity.class);
                            intent.putExtra("intent_key_course_id", detailBean.getId());
                            mContext.startActivity(intent);
                        }
                    });
                }
            });

        }
    }


    /**
     * 是否(需要考试) (有证书) (付费)
     */
    private void setResourceType(@NonNull ViewHolder holder, int exam, int certificate, int isFee) {
        //是否需要考试
        if (exam == 1) {
            // Only an exam value of exactly 1 gives the have-exam badge; 0 or any other value
            // gives the no-exam badge.
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_have_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_no_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

        //是否有证书
        if (certificate == 1) {
            // The certificate badge follows the same rule, where only 1 counts as having a
            // certificate.
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_have_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_no_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

        //是否付费
        if (isFee == 0) {
            // The price test runs the other way from the two above. The is_free value passed in as
            // isFee gives the pay badge when it is 0, and the free badge for any other value, such
            // as 1.
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_pay));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_pay_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_F57123));
        } else {
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_free));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_free_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_10955B));
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so the layout params apply, but without attaching, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_online_course, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's views by id once per holder; parent is the row root and receives the row
     * click.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView tvType;
        TextView tvExamType;
        TextView tvCertificateType;
        TextView tvPriceType;
        ImageView cover;
        TextView tvTitle;
        TextView tvCompany;
        TextView tvPlatform;
        TextView tvTime;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        TextView tvPlayCount;

        public ViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            cover = itemView.findViewById(R.id.ivCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCompany = itemView.findViewById(R.id.tvCompany);
            tvPlatform = itemView.findViewById(R.id.tvPlatform);
            tvTime = itemView.findViewById(R.id.tvTime);
            llAddStudy = itemView.findViewById(R.id.llAddStudy);
            ivAdd = itemView.findViewById(R.id.ivAddStudy);
            tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            tvType = itemView.findViewById(R.id.tvType);
            tvExamType = itemView.findViewById(R.id.tvExamType);
            tvCertificateType = itemView.findViewById(R.id.tvCertificateType);
            tvPriceType = itemView.findViewById(R.id.tvPriceType);
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * For every call this adapter makes, resourceType is 2 and courseData is the row's
     * CourseResultBean.
     */
    public interface OnItemClickListener {

        /**
         * 点击加入学习
         */
        void onRightClick(int position, int resourceType, Object courseData);
    }

}
