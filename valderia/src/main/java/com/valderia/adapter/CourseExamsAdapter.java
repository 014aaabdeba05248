/*
 * Shows a course's exam items as an expandable list, with each chapter as a group and its
 * sequentials as the children. setData stores the chapter list as given, and the count methods
 * return 0 while that list or a chapter's sequentials list is null. Group rows show the chapter
 * name and two connector lines whose visibility depends on expansion. Child rows show the item
 * name, a due time or a fixed notice, and either a coloured score or an arrow. Both row types
 * reuse convertView through a holder kept in the view's tag.
 */
package com.valderia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;
import com.peldavan.net.bean.GetCourseExamsDataBean;

import java.util.List;

public class CourseExamsAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Null until setData runs, and the count methods then report no groups.
     */
    private List<GetCourseExamsDataBean.ChaptersBean> listChapter;

    public CourseExamsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference without refreshing the list, so the caller must notify the
     * adapter after changing the data.
     */
    public void setData(List<GetCourseExamsDataBean.ChaptersBean> listChapter) {
        this.listChapter = listChapter;
    }

    public List<GetCourseExamsDataBean.ChaptersBean> getData() {
        return listChapter;
    }

    @Override
    public int getGroupCount() {
        return null == listChapter ? 0 : listChapter.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (null == listChapter) {
            return 0;
        }
        // A chapter whose sequentials list is null counts as having no children, so expanding it
        // shows nothing.
        return listChapter.get(groupPosition).getSequentials() == null ? 0 : listChapter.get(groupPosition).getSequentials().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listChapter.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<GetCourseExamsDataBean.ChaptersBean.SequentialsBean> listSequentials = listChapter.get(groupPosition).getSequentials();
        // Returns null for a child position past the end of the sequentials list, or when that
        // list is null.
        if (null != listSequentials && listSequentials.size() > childPosition) {
            return listChapter.get(groupPosition).getSequentials().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolder;
        // A row is inflated only when no recycled view is passed in; the holder stored in the tag
        // avoids repeating the findViewById lookups on reuse.
        if (null == convertView) {
            viewHolder = new ViewHolderGroup();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail_group_new, null);
            viewHolder.textTitle = convertView.findViewById(R.id.text_item_exp_group_detail_title);

            viewHolder.lineLong = convertView.findViewById(R.id.view_item_exp_group_detail_long_line);
            viewHolder.lineShort = convertView.findViewById(R.id.view_item_exp_group_detail_short_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderGroup) convertView.getTag();
        }

        GetCourseExamsDataBean.ChaptersBean tempData = listChapter.get(groupPosition);
        viewHolder.textTitle.setText(tempData.getDisplay_name());

        // Expanded groups show both lines. Collapsed groups hide the short line, and the first
        // group also hides the long one, so a collapsed group 0 shows neither line while a
        // collapsed group 3 shows only the long line.
        if (isExpanded) {
            viewHolder.lineLong.setVisibility(View.VISIBLE);
            viewHolder.lineShort.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineLong.setVisibility(View.VISIBLE);
            viewHolder.lineShort.setVisibility(View.GONE);
            if (groupPosition == 0) {
                viewHolder.lineLong.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild viewHolder;

        if (null == convertView) {
            viewHolder = new ViewHolderChild();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail_child_exams, parent, false);

            viewHolder.tvDisplayName = convertView.findViewById(R.id.tv_display_name);
            viewHolder.tvScore = convertView.findViewById(R.id.tv_score);
            viewHolder.tvDueTime = convertView.findViewById(R.id.tv_due_time);
            viewHolder.imgIcon = convertView.findViewById(R.id.iv_icon);
            viewHolder.viewLine = convertView.findViewById(R.id.view_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderChild) convertView.getTag();
        }

        // Reads the child straight from the chapter list rather than through getChild.
        GetCourseExamsDataBean.ChaptersBean.SequentialsBean data = listChapter.get(groupPosition).getSequentials().get(childPosition);
        viewHolder.tvDisplayName.setText(data.getDisplay_name());
        String dueTime = data.getDue_time();

        // Items with a problem show the formatted due time when one is present, and hide the line
        // when the due time is empty or the literal text "null". Items without a problem always
        // show a fixed string resource in that line instead of a time.
        if (data.isHas_problem()) {
            if (!TextUtils.isEmpty(dueTime) && !dueTime.equals("null")) {
                // The string resource is a format pattern whose placeholder receives the due time
                // as formatted by Utils.formatDataYYYYMMDDHHMM.
                String timeHtml = String.format(mContext.getString(R.string.text_course_exams_time), Utils.formatDataYYYYMMDDHHMM(dueTime));
                viewHolder.tvDueTime.setText(timeHtml);
                viewHolder.tvDueTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvDueTime.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvDueTime.setVisibility(View.VISIBLE);
            viewHolder.tvDueTime.setText(mContext.getString(R.string.toast_not_support_type));
        }

        viewHolder.imgIcon.setImageResource(R.drawable.ic_course_detail_exams_test);
        if (data.isHas_submitted()) {
            // Submitted items show gained over total, with the gained part in green and the slash
            // and total in grey, so 8 and 10 render as a green 8 followed by a grey /10. The
            // compound drawable is cleared because a reused row may still hold the arrow.
            String scoreHtml = "<font color='#1EAA50'>" + data.getGained_point() + "</>" + "<font color='#666666'>/" + data.getTotal_point() + "</>";
            viewHolder.tvScore.setText(Html.fromHtml(scoreHtml));
            viewHolder.tvScore.setCompoundDrawables(null, null, null, null);
        } else {
            viewHolder.tvScore.setText("");
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size before it is placed on the right.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvScore.setCompoundDrawables(null, null, drawable, null);
        }

        // The divider is hidden under the last child of a group. With three sequentials, child 2
        // hides it and children 0 and 1 show it.
        if (childPosition == listChapter.get(groupPosition).getSequentials().size() - 1) {
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolderGroup {
        TextView textTitle;
        View lineLong;
        View lineShort;
    }

    class ViewHolderChild {
        ImageView imgIcon;
        TextView tvDisplayName;
        TextView tvScore;
        TextView tvDueTime;
        View viewLine;
    }

}
