/*
 * Shows course search results in a RecyclerView, one row per CourseResultBean, or a single
 * placeholder row when there are none. Callers append pages with setCourseList, empty the list
 * with clearCourseList, and set the isMooc and refreshing flags; none of these methods notify the
 * RecyclerView, so the caller must trigger a redraw. On each bind, setItemView switches the row
 * between its content block and an empty-state block, fills in the text, tags and cover image, and
 * wires up two click handlers. A tap on the add-study block goes to the registered
 * OnItemClickListener, or to the login screen when the user is not logged in. A tap on the row
 * logs the click and, through Utils.getStudyJoinState, opens CourseDetailActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.ui.CourseDetailActivity;
import com.valderia.ui.ResourceActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.CourseResultBean;

import java.util.ArrayList;
import java.util.List;

public class CourseListFrgAdapter extends RecyclerView.Adapter<CourseListFrgAdapter.ViewHolder> {

    /**
     * Picks which empty-state block the placeholder row uses: rl_empty_army when true,
     * rl_empty_course otherwise.
     */
    private boolean isMooc = false;

    private Activity mContext;

    private OnItemClickListener mListener;

    //刷新中时隐藏空数据视图
    private boolean refreshing = false;

    /**
     * The adapter owns this list and never replaces it, so getCourseList returns the live instance
     * and any change made through it shows up on the next bind.
     */
    private List<CourseResultBean> courseList = new ArrayList<>();

    public List<CourseResultBean> getCourseList() {
        return courseList;
    }

    /**
     * Only read at the end of setItemView, so it affects rows bound after the call; while true,
     * both empty-state blocks stay hidden.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Appends rather than replaces, so successive pages accumulate: 10 items followed by a page of
     * 5 gives 15. A null or empty page is ignored and leaves the current items unchanged.
     */
    public void setCourseList(List<CourseResultBean> courseList) {
        if (courseList != null && courseList.size() > 0) {
            this.courseList.addAll(courseList);
        }
    }

    /**
     * After clearing, getItemCount returns 1 and position 0 binds as the placeholder row.
     */
    public void clearCourseList() {
        if (courseList != null && courseList.size() > 0) {
            this.courseList.clear();
        }
    }

    public void setMooc(boolean mooc) {
        isMooc = mooc;
    }

    /**
     * Every row inflates both the content block (rlCL) and the two empty-state blocks; setItemView
     * only toggles their visibility, so one layout serves both kinds of row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView cover;
        TextView tvTitle, tvCompany, tvPlatform, tvTime, tvAddStudy, tvType, tvPlayCount, tvExamType, tvCertificateType, tvPriceType;
        View llAddStudy;
        ImageView ivAdd;
        View rl_empty_course;
        View rl_empty_army;
        LinearLayout rlCL;

        public ViewHolder(View view) {
            super(view);
            parent = view;
            cover = view.findViewById(R.id.ivCover);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvCompany = view.findViewById(R.id.tvCompany);
            tvPlatform = view.findViewById(R.id.tvPlatform);
            tvTime = view.findViewById(R.id.tvTime);
            llAddStudy = view.findViewById(R.id.llAddStudy);
            ivAdd = view.findViewById(R.id.ivAddStudy);
            tvAddStudy = view.findViewById(R.id.tvAddStudy);
            tvType = view.findViewById(R.id.tvType);
            tvExamType = view.findViewById(R.id.tvExamType);
            tvCertificateType = view.findViewById(R.id.tvCertificateType);
            tvPriceType = view.findViewById(R.id.tvPriceType);
            rl_empty_course = view.findViewById(R.id.rl_empty);
            rl_empty_army = view.findViewById(R.id.rl_empty_army);
            rlCL = view.findViewById(R.id.ll_course_content);
        }
    }


    public CourseListFrgAdapter(Activity context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_course_frg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setItemView(holder, position);
    }

    // 无数据时仍返回一项，用于显示空数据视图
    @Override
    public int getItemCount() {
        // Worked example: with 0 courses this returns 1, and that single position takes the empty
        // branch of setItemView; with 3 courses it returns 3.
        return courseList == null || courseList.size() == 0 ? 1 : courseList.size();
    }

    /**
     * Chooses the branch from the list contents, not from the position. Either branch sets the
     * visibility of rlCL, because holders are recycled between content rows and the placeholder
     * row.
     */
    private void setItemView(@NonNull final ViewHolder holder, final int position) {
        if (courseList != null && courseList.size() > 0) {
            holder.rlCL.setVisibility(View.VISIBLE);
            if (isMooc) {
                holder.rl_empty_army.setVisibility(View.GONE);
            } else {
                holder.rl_empty_course.setVisibility(View.GONE);
            }
            // Safe to index because a non-empty list makes getItemCount equal its size.
            final CourseResultBean detailBean = courseList.get(position);
            // The exam and certificate flags count as set only when they equal 1; the free flag is
            // passed as the price argument, where 0 shows the paid label.
            setResourceType(holder, detailBean.getIs_have_exam(), detailBean.getVerified_active(), detailBean.getIs_free());
            holder.tvType.setText(mContext.getString(R.string.recommend_list_course));
            holder.tvTitle.setText(detailBean.getTitle());
            holder.tvCompany.setText(detailBean.getOrg());
            holder.tvTime.setText(detailBean.getCourse_start_time());
            holder.tvPlatform.setText(detailBean.getPlatform_zh());
            ImageLoader.getInstance().displayImage(detailBean.getPicture(), holder.cover,
                    BaseOptions.getInstance().getCourseImgOptions());
            // The add-study block is set GONE on every bind; the enrolled styling below still sets
            // its enabled state, icon, colours and background.
            holder.llAddStudy.setVisibility(View.GONE);
            if (detailBean.isEnrolled()) {
                // A disabled view does not fire its click listener, so an enrolled course cannot
                // be added again from this row.
                holder.llAddStudy.setEnabled(false);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
            } else {
                holder.llAddStudy.setEnabled(true);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
            }
            // The listener is recreated on every bind so that it captures this row's position and
            // bean. The type code 2 is passed through to the listener unchanged.
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserUtils.isLogin()) {
                        if (mListener != null) {
                            mListener.onRightClick(position, 2, detailBean);
                        }
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            // Logs the click with the current search keyword and the row position as a string,
            // then hands the join check to Utils. This adapter reacts only through
            // noJoinStudyCallBack, which records the selection with type "2" and opens the detail
            // screen with the course id under "intent_key_course_id".
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogBeanUtil.getInstance().addClickLog("SEARCH#" + ResourceActivity.getSearchKeyWord(), position + ""
                            , "LIST#COURSE", "SEARCH_RESULT", "COURSE#" + detailBean.getId(), true);
                    Utils.getStudyJoinState(mContext, 2, detailBean.getId() + "", detailBean, new JoinStudyCallBack() {
                        @Override
                        public void noJoinStudyCallBack() {
                            Utils.postSelectedResource(mContext, "" + 2, detailBean.getId(), detailBean.getTitle());
                            Intent intent = new Intent(mContext, CourseDetailActivity.class);
                            intent.putExtra("intent_key_course_id", detailBean.getId());
                            mContext.startActivity(intent);
                        }
                    });
                }
            });
        } else {
            // Removes any course click listener left over from a recycled content row, so tapping
            // the placeholder does nothing.
            holder.parent.setOnClickListener(null);
            if (isMooc) {
                holder.rl_empty_army.setVisibility(View.VISIBLE);
                holder.rl_empty_course.setVisibility(View.GONE);
            } else {
                holder.rl_empty_course.setVisibility(View.VISIBLE);
                holder.rl_empty_army.setVisibility(View.GONE);
            }
            holder.rlCL.setVisibility(View.GONE);
        }

        // Runs after both branches so that, while refreshing, it overrides the visibility they set
        // on the empty-state blocks.
        if (refreshing) {
            holder.rl_empty_course.setVisibility(View.GONE);
            holder.rl_empty_army.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the three tag views. isExaming == 1 and isCert == 1 give the blue "have" labels, and
     * any other value gives the grey "no" labels. isPay == 0 gives the orange paid label, and any
     * other value gives the green free label.
     */
    private void setResourceType(@NonNull ViewHolder holder, int isExaming, int isCert, int isPay) {

        if (isExaming == 1) {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_have_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_no_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_636363));

        }

        if (isCert == 1) {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_have_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_no_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

        if (isPay == 0) {
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_pay));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_pay_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_F57123));
        } else {
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_free));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_free_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_10955B));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by the caller. This adapter always passes type 2 and the row's CourseResultBean
     * as info.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object info);
    }
}
