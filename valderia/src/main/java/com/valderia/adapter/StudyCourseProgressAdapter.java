/*
 * Shows the user's enrolled courses as one header row followed by one row per UserCourseStudyBean,
 * each with its learned percentage, homework progress and score. getItemCount and getItemViewType
 * shift everything by one, so adapter position p binds courseList element p - 1. Both
 * setCourseList and setAdapterItemUtil must be called before course rows bind, because setItem
 * reads both without null checks. Tapping a row logs the click, reports the selection through
 * Utils and opens CourseDetailActivity. Long-pressing forwards the data index to the listener
 * given to setOnItemLongClickListener.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
 * 描述：记录课程学习进度（进度与成绩等）
 */
public class StudyCourseProgressAdapter extends RecyclerView.Adapter<StudyCourseProgressAdapter.ViewHolder> {

    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on; any other position gets 0.
     */
    private static final int TYPE_COURSES = 4;//item
    private static final int TYPE_TITLE = 5;//标题
    private Context mContext;
    /**
     * Held by reference, not copied, and setCourseList does not notify the RecyclerView, so the
     * caller must call a notify method after replacing it.
     */
    private List<UserCourseStudyBean> courseList;

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    /**
     * Must be set before any course row binds, since setItem calls it on every course bind.
     */
    AdapterItemUtil adapterItemUtil;

    public void setCourseList(List<UserCourseStudyBean> courseList){
        this.courseList = courseList;
    }

    /**
     * Package-private, so only classes in com.valderia.adapter can create it; the context is used
     * for inflation, strings, colours and starting activities.
     */
    StudyCourseProgressAdapter(Context mContext){
        this.mContext = mContext;
    }

    private OnItemLongClickListener mListener;

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so three courses give four rows. An empty or null list
        // gives zero rows, so the header is hidden as well.
        return courseList != null && courseList.size() > 0 ? courseList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if(courseList != null && courseList.size()>0){
            // Position 0 is the header and positions 1 through size are courses; with three
            // courses, positions 1, 2 and 3 are TYPE_COURSES.
            if(1 > position){//TAB内容页基本的TITLE
                return TYPE_TITLE;
            }else if(1 + courseList.size() > position){//显示课程
                return TYPE_COURSES;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        switch (getItemViewType(position)){
            case TYPE_COURSES:
                setItem(holder,position);
                break;
            case TYPE_TITLE:
                holder.tvHeadView.setText(mContext.getString(R.string.text_course));
                break;
        }
    }

    private void setItem(ViewHolder holder, final int position){
        // Shifts by one to skip the header, so position 1 reads element 0.
        final UserCourseStudyBean detailBean = courseList.get(position - 1);
        // Passes the adapter position (header included), the type code 2 that the long-press
        // callback also reports, the delete area, the checkbox and this adapter.
        adapterItemUtil.setCourseItemView(position,2,holder.ll_deltete,holder.checkBox,this);
        holder.tvCourseTitle.setText(detailBean.getTitle());
        holder.tvCourseOrg.setText(detailBean.getOrg());
        holder.tvFrom.setText(detailBean.getPlatform_zh());
        ImageLoader.getInstance().displayImage(detailBean.getPicture(), holder.ivCourseImg, BaseOptions.getInstance().getCourseImgOptions());
        // Both branches set visibility explicitly because the holder may be recycled from a row
        // where the badge was shown.
        if(detailBean.isIs_free()){//是否免费
            holder.ivFreeImg.setVisibility(View.VISIBLE);
        }else {
            holder.ivFreeImg.setVisibility(View.GONE);
        }
        // The learned part is a fraction: 0.35 shows as 35.0; 0 shows 0% without the format string.
        double learned = detailBean.getLearned_process();
        holder.tvVideoPro.setVisibility(View.VISIBLE);
        String content;
        if (learned == 0) {
            content = "已学：" + "0%";
        } else {
            // The fraction is cast to float and multiplied by 100 before formatting, and the
            // percent sign is appended after formatting.
            content = String.format(mContext.getResources().getString(R.string.text_study_course_pro), (float) learned * 100) + "%";
        }
        setSpan(holder.tvVideoPro, content);
        // Homework and score are shown only when their strings are non-empty; otherwise they are
        // hidden so a recycled holder does not keep another course's text.
        if(!TextUtils.isEmpty(detailBean.getExercise_process())){
            holder.tvTask.setVisibility(View.VISIBLE);
            String taskpro = String.format("作业：%s", detailBean.getExercise_process());
            setSpan(holder.tvTask,taskpro);
        }else {
            holder.tvTask.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(detailBean.getScore())) {
            holder.tvScore.setVisibility(View.VISIBLE);
            String score = String.format("得分：%s", detailBean.getScore());
            setSpan(holder.tvScore, score);
        }else {
            holder.tvScore.setVisibility(View.GONE);
        }
        // The certificate view is always hidden in this list.
        holder.tvCertificate.setVisibility(View.GONE);

        // Listeners are re-created on every bind and capture this position and bean, so they act
        // on what the row held when it was bound.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The log records the adapter position, which counts the header, and puts the
                // course id in the COURSE# target.
                LogBeanUtil.getInstance().addClickLog("DASHBOARD",
                        "" + position,
                        "LIST#COURSE",
                        "DASHBOARD",
                        "COURSE#" + detailBean.getId(),
                        true);
                CourseResultBean bean = new CourseResultBean();
                bean.setType(String.valueOf(2));
                bean.setLink("");
                bean.setId(String.valueOf(detailBean.getId()));
                bean.setTitle(detailBean.getTitle());
                bean.setAbout("");
                bean.setEnrolled(true);
                // Reports the selection with type 2 and the course id as a string before the
                // detail screen starts.
                Utils.postSelectedResource(mContext,String.valueOf(2),String.valueOf(detailBean.getId()),detailBean.getTitle());
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // The detail screen receives only the course id, converted to a string, under this
                // key.
                intent.putExtra("intent_key_course_id", String.valueOf(detailBean.getId()));
                mContext.startActivity(intent);
            }
        });
        holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    // Passes the data index (position - 1), type code 2 and the bean. Returning
                    // true consumes the long press, so the tap listener does not also fire.
                    mListener.onItemLongClick(position - 1, 2, courseList.get(position - 1), view);
                }
                return true;
            }
        });
    }

    /**
     * Colours the first three characters gray and the rest green, with flag 33
     * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE). The input must have at least three characters or setSpan
     * throws. The literal prefixes 已学：, 作业： and 得分： are exactly three characters, so only the
     * value after them turns green.
     */
    private void setSpan(TextView textView,String span){
        SpannableString spannableString = new SpannableString(span);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_A3A3A3)), 0, 3, 33);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_10955B)), 3, span.length(), 33);
        textView.setText(spannableString);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the layout by view type; inflating with attachToRoot false leaves attaching the
        // view to the RecyclerView.
        int layoutId = 0;
        switch (viewType){
            case TYPE_COURSES:
                layoutId = R.layout.item_study_course_progress;
                break;
            case TYPE_TITLE:
                layoutId = R.layout.item_study_head;
                break;
            default:
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId,parent,false);
        return new ViewHolder(view,viewType);
    }


    /**
     * Looks up only the views of its own view type, so the other type's fields stay null; binding
     * must touch only the fields for the type it switched on.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        View parent;
        TextView tvHeadView;

        TextView tvCourseTitle;
        TextView tvCourseOrg;
        ImageView ivCourseImg;
        TextView tvFrom;
        LinearLayout ll_deltete;
        CheckBox checkBox;
        TextView tvVideoPro;//已学百分比
        TextView tvTask;//作业
        TextView tvScore;//得分
        TextView tvCertificate;//证书
        ImageView ivFreeImg;//是否免费

        public ViewHolder(View view,int viewType){
            super(view);

            parent = view;
            if(viewType == TYPE_COURSES){
                tvCourseTitle = view.findViewById(R.id.tv_course_title);
                tvCourseOrg = view.findViewById(R.id.tv_course_org);
                tvFrom = view.findViewById(R.id.tv_from);
                ivCourseImg = view.findViewById(R.id.iv_course);
                ll_deltete = parent.findViewById(R.id.ll_delete);
                checkBox = parent.findViewById(R.id.cb_adapter_item);
                tvVideoPro = parent.findViewById(R.id.tv_video_pro);
                tvTask = parent.findViewById(R.id.tv_task);
                tvCertificate = parent.findViewById(R.id.tvCertificate);
                tvScore = parent.findViewById(R.id.tv_score);
                ivFreeImg = parent.findViewById(R.id.iv_free);
            }
            if(viewType == TYPE_TITLE){
                tvHeadView = view.findViewById(R.id.tv_study_head);
            }
        }
    }

    //对外提供长按接口
    public void setOnItemLongClickListener(OnItemLongClickListener mListener){
        // Holds a single listener, and a later call replaces the earlier one. While it is null,
        // long presses are still consumed but no callback runs.
        this.mListener = mListener;
    }

    //定义接口
    public interface OnItemLongClickListener{
        /**
         * From this adapter, position is the course list index, type is 2 and object is the
         * UserCourseStudyBean.
         */
        void onItemLongClick(int position, int type, Object object, View view);
    }
}
