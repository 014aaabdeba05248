/*
 * Shows course staff entries, each with an avatar, a name and a one-line description. The list is
 * supplied through setStaffsBeanList. Tapping a row hands that row's StaffsBean to the
 * OnItemClickListener, if one is set.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.CourseDetailBean;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.ViewHolder> {

    private List<CourseDetailBean.StaffsBean> staffsBeanList;
    private Context mContext;
    private OnItemClickListener listener;

    /**
     * This only swaps the reference, so the caller must notify the adapter for the change to show.
     */
    public void setStaffsBeanList(List<CourseDetailBean.StaffsBean> staffsBeanList) {
        this.staffsBeanList = staffsBeanList;

    }

    public TeacherListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, and the bind step checks the same condition.
        return staffsBeanList != null && staffsBeanList.size() > 0 ? staffsBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (staffsBeanList != null && staffsBeanList.size() > 0) {
            final CourseDetailBean.StaffsBean staffsBean = staffsBeanList.get(position);
            // The avatar loads asynchronously through the shared ImageLoader, using the course
            // image options.
            ImageLoader.getInstance().displayImage(staffsBean.getAvatar(), holder.ivTeacherAvater, BaseOptions.getInstance().getCourseImgOptions());
            holder.tvTeacherDesc.setText(staffsBean.getAbout());
            holder.tvTeacherDesc.setMaxLines(1);
             holder.tvTeacherName.setText(staffsBean.getName());
            // The click handler captures this row's bean. Because the listener is checked for
            // null, taps made before any listener is set do nothing.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(staffsBean);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot set to false keeps the row's layout params,
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_teacher, parent, false);

        return new ViewHolder(view, viewType);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        XTCircleImageView ivTeacherAvater;
        TextView tvTeacherName, tvTeacherDesc;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.parent = itemView;
            ivTeacherAvater = itemView.findViewById(R.id.iv_teacher_avater);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
            tvTeacherDesc = itemView.findViewById(R.id.tv_teacher_desc);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(CourseDetailBean.StaffsBean staffsBean);
    }
}
