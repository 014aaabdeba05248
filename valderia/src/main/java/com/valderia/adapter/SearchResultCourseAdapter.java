/*
 * Builds the course section of a search result list as a RecyclerView adapter. It uses the same
 * three-part layout as the encyclopedia section: a heading, up to two course rows, then a
 * look-more row. setCourseList supplies the list, hit total and keyword together, and setVague
 * sets the flag forwarded when the full list is opened. Course rows show exam, certificate and
 * price badges through setResourceType and load a cover image. A tap checks login, logs the click
 * and calls Utils.getStudyJoinState before CourseDetailActivity opens, while the add-to-study
 * control reports type 2 to the registered OnItemClickListener.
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
import com.valderia.ui.CourseListActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.CourseResultBean;

import java.util.List;

public class SearchResultCourseAdapter extends RecyclerView.Adapter<SearchResultCourseAdapter.ViewHolder> {
    /**
     * Course rows use view types 4 to 6, distinct from the encyclopedia adapter's 8 to 10.
     */
    private static final int TYPE_COURSES = 4;//课程
    public static final int TYPE_TITLE = 5;
    private static final int TYPE_LOOK_MORE = 6;
    private List<CourseResultBean> courseList;
    private Activity mContext;
    private OnItemClickListener mListener;
    /**
     * Total hit count from the search; it is shown on the look-more row and collapses that row
     * when 2 or less.
     */
    private int total = 0;
    /**
     * Starts empty until setCourseList replaces it; it is forwarded to CourseListActivity but not
     * used in click logs.
     */
    private String strKeyword = "";
    private boolean isVague;

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    SearchResultCourseAdapter(Activity activity) {
        this.mContext = activity;
    }

    public void setVague(boolean vague) {
        isVague = vague;
    }

    /**
     * Replaces list, total and keyword in one call and does not notify the adapter; the caller
     * must refresh it.
     */
    public void setCourseList(List<CourseResultBean> courseList, int total, String strKeyword) {
        this.courseList = courseList;
        this.strKeyword = strKeyword;
        this.total = total;
    }

    @Override
    public int getItemCount() {
        if (null != courseList && courseList.size() > 0) {
            // Same row count as the encyclopedia adapter, written differently. One course gives
            // 2+1 = 3 rows and two give 4. Three or more are capped at 4: heading, two courses,
            // look-more.
            return (courseList.size() > 2 ? 4 : 2 + courseList.size());
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null != courseList && courseList.size() > 0) {
            // Mirrors getItemCount; with three courses, 0 is the heading, 1 and 2 are courses and
            // 3 is look-more. Every other case falls through to 0.
            if (1 > position) {
                return TYPE_TITLE;
            } else if ((courseList.size() > 2 ? 3 : (1 + courseList.size())) > position) {
                return TYPE_COURSES;
            } else if ((courseList.size() > 2 ? 3 : (1 + courseList.size())) + 1 > position) {
                return TYPE_LOOK_MORE;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setItemView(holder, position);
    }

    /**
     * Entry rows read courseList at position - 1 because the heading occupies position 0. The
     * final position is what the listeners capture.
     */
    private void setItemView(@NonNull ViewHolder holder, final int position) {
        if (null != courseList && courseList.size() > 0) {
            if (1 > position) {
                holder.tvHeadView.setText(mContext.getString(R.string.text_course));
            } else if ((courseList.size() > 2 ? 3 : (1 + courseList.size())) > position) {
                final CourseResultBean detailBean = courseList.get(position - 1);
                // Badges come from three integer flags, and the certificate badge is driven by
                // verified_active.
                setResourceType(holder, detailBean.getIs_have_exam(), detailBean.getVerified_active(), detailBean.getIs_free());
                // The type label is hidden even though its text is still set.
                holder.tvType.setVisibility(View.GONE);
                holder.tvType.setText(mContext.getString(R.string.recommend_list_course));
                holder.tvTitle.setText(detailBean.getTitle());
                holder.tvCompany.setText(detailBean.getOrg());
                holder.tvTime.setText(detailBean.getCourse_start_time());
                holder.tvPlatform.setText(detailBean.getPlatform_zh());
                // Loaded asynchronously by the shared ImageLoader with the course image options
                // from BaseOptions.
                ImageLoader.getInstance().displayImage(detailBean.getPicture(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());//设置图片
                // As in the encyclopedia rows, the add-to-study control is hidden but still styled
                // and wired.
                holder.llAddStudy.setVisibility(View.GONE);
                // Both branches set enabled state, icon, background and text colour, so no state
                // leaks between recycled rows.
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
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserUtils.isLogin()) {
                            if (mListener != null) {
                                // Type 2 is the course resource code also passed to
                                // getStudyJoinState and postSelectedResource.
                                mListener.onRightClick(position, 2, detailBean);
                            }
                        } else {
                            UserUtils.toLogin(mContext);
                        }
                    }
                });
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only login is required here, with no network check, before the click is
                        // logged.
                        if (UserUtils.isLogin()) {
                            LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "", "LIST#COURSE", "SEARCH_RESULT", "COURSE#" + detailBean.getId(), true);
                            // Looks up the join state for the course id. This adapter supplies
                            // only the not-joined callback, which reports the selection and then
                            // opens CourseDetailActivity with the course id.
                            Utils.getStudyJoinState(mContext, 2, String.valueOf(detailBean.getId()), detailBean, new JoinStudyCallBack() {
                                @Override
                                public void noJoinStudyCallBack() {
                                    Utils.postSelectedResource(mContext, String.valueOf(2), detailBean.getId(), detailBean.getTitle());
                                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                                    intent.putExtra("intent_key_course_id", detailBean.getId());
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            UserUtils.toLogin(mContext);
                        }
                    }
                });
            } else if ((courseList.size() > 2 ? 3 : (1 + courseList.size())) + 1 > position) {
                // With 2 or fewer hits, all courses are already listed, so the row is collapsed to
                // 0 height and left without text or listener. For example, total 7 instead shows
                // "查看更多课程（ 7 ）".
                if (total <= 2) {
                    ViewGroup.LayoutParams layoutParams = holder.parent.getLayoutParams();
                    layoutParams.height = 0;
                    holder.parent.setLayoutParams(layoutParams);
                    return;
                }
                // Restores the inflated height, which is needed when a holder collapsed earlier is
                // reused.
                ViewGroup.LayoutParams moreParams = holder.parent.getLayoutParams();
                moreParams.height = holder.lookMoreHeight;
                holder.parent.setLayoutParams(moreParams);
                holder.tvLookMore.setText(String.format("查看更多课程（ %s ）", total));
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#" + SearchResultActivity.strKeyword, position + "", "LIST#COURSE", "SEARCH_RESULT", null, true);
                        // Opens CourseListActivity with the keyword, total and isVague flag, while
                        // the log key reads SearchResultActivity.strKeyword rather than
                        // strKeyword.
                        Intent intent = new Intent(mContext, CourseListActivity.class);
                        intent.putExtra("intent_key_search_keyword", strKeyword);
                        intent.putExtra("intent_key_course_total", total);
                        intent.putExtra("intent_key_search_precise", isVague);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Each flag picks one of two label, background and colour sets. haveExam and haveCertificate
     * count only 1 as yes, so any other value shows the no-exam or no-certificate badge. isFree
     * counts only 0 as paid, so any other value shows free. Flags (1, 0, 0) give have-exam,
     * no-certificate and paid.
     */
    private void setResourceType(@NonNull ViewHolder holder, int haveExam, int haveCertificate, int isFree) {
        if (haveExam == 1) {//1有考试 0 无考试
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_have_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvExamType.setText(mContext.getResources().getString(R.string.text_str_no_exam));
            holder.tvExamType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvExamType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

        if (haveCertificate == 1) {//1有证书 0 无
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_have_certificate));
            // The certificate badge reuses the exam badge backgrounds for both of its states.
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
        } else {
            holder.tvCertificateType.setText(mContext.getResources().getString(R.string.text_str_no_certificate));
            holder.tvCertificateType.setBackgroundResource(R.drawable.bg_resource_no_exam_shape);
            holder.tvCertificateType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
        }

        if (isFree == 0) {//0收费 1免费
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_pay));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_pay_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_F57123));
        } else {
            holder.tvPriceType.setText(mContext.getResources().getString(R.string.text_str_free));
            holder.tvPriceType.setBackgroundResource(R.drawable.bg_resource_free_shape);
            holder.tvPriceType.setTextColor(mContext.getResources().getColor(R.color.color_10955B));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 4, 5 and 6 map to the course card, the shared heading and the shared look-more
        // layouts.
        int resId = 0;
        switch (viewType) {
            case TYPE_COURSES:
                resId = R.layout.item_new_online_course;
                break;
            case TYPE_TITLE:
                resId = R.layout.item_search_head;
                break;
            case TYPE_LOOK_MORE:
                resId = R.layout.item_search_more;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(resId, parent, false);
        return new ViewHolder(view, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by the owner to handle add-to-study taps; type is 2 and object is the tapped
     * CourseResultBean.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object object);
    }

    /**
     * Only the fields for the holder's view type are looked up and the rest stay null, so binding
     * must match the row type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvCompany;
        TextView tvPlatform;
        TextView tvTime;
        TextView tvPlayCount;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        TextView tvType;
        TextView tvExamType;
        TextView tvCertificateType;
        TextView tvPriceType;

        TextView tvHeadView;
        TextView tvLookMore;
        int lookMoreHeight;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            parent = itemView;
            if (type == TYPE_COURSES) {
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
            if (type == TYPE_TITLE) {
                tvHeadView = itemView.findViewById(R.id.tv_head);
            }
            if (type == TYPE_LOOK_MORE) {
                tvLookMore = itemView.findViewById(R.id.tv_head_more);
                // Read from the layout params set by inflating against the parent, and kept so the
                // look-more row can be restored after being collapsed.
                lookMoreHeight = itemView.getLayoutParams().height;
            }
        }

    }
}
