/*
 * Feeds an expandable list whose groups are the chapters in listChapter and whose children are
 * each chapter's sequence list of sub-chapters. Each child row shows its title and an icon, a
 * watched/total time for video items, and a download wheel whose state comes from downloadMap,
 * keyed by sub-chapter id. A red dot-style marker appears on unread video items, judged through
 * readMap. Callers supply data with the constructor, setData, setDownloadData and
 * setReadingPosition, none of which redraw the list, so the caller must notify it afterwards. Taps
 * on a video child's wheel go to the DownloadCallBack with that child's group and child positions.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.table.DownloadBean;
import com.valderia.table.TableChapter;
import com.valderia.util.DownloadStatus;
import com.valderia.view.ProgressWheel;
import com.peldavan.mediaplayer.bean.SubChapterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewExChapterAdapter extends BaseExpandableListAdapter {

    /**
     * Keyed by sub-chapter id. It starts empty, so until setDownloadData is called every child
     * falls back to a fresh DownloadBean; setDownloadData stores the caller's map itself.
     */
    private HashMap<String, DownloadBean> downloadMap;
    private Context mContext;
    private List<TableChapter> listChapter;
    private DownloadCallBack callBack;

    /**
     * 下载回调
     */
    public interface DownloadCallBack {
        /**
         * Gets the bean bound to the tapped row (a new DownloadBean when the map had no entry),
         * its status at tap time, and the positions captured when the row was bound.
         */
        void changeDownloadStatus(DownloadBean downloadBean, DownloadStatus status, int position, int child);

        // 下载全章视频的监听
        void downloadChapter(int position);
    }

    /**
     * Both default to 0, so the first child of the first group is drawn as the item being read
     * until setReadingPosition is called.
     */
    private int readPositionGroup = 0; // 正在阅读 父类item
    private int readPositionChild = 0; // 正在阅读 子类item

    private boolean isSelfpacce = false;
    /**
     * Presence of either the chapter id or the sub-chapter id as a key counts as read.
     * getChildView reads it without a null check, so it must be non-null before children are
     * drawn.
     */
    private HashMap<String, Integer> readMap;

    public NewExChapterAdapter(Context mContext, List<TableChapter> listChapter, HashMap<String, Integer> readMap, boolean isSelfpacce) {
        this.mContext = mContext;
        this.listChapter = listChapter;
        this.isSelfpacce = isSelfpacce;
        this.downloadMap = new HashMap<>();
        this.readMap = readMap;
    }

    /**
     * A null list becomes an empty one, so getGroupCount returns 0; readMap is stored as given.
     */
    public void setData(List<TableChapter> listChapter, HashMap<String, Integer> readMap, boolean isSelfpacce) {
        if (listChapter == null) {
            this.listChapter = new ArrayList<>();
        } else {
            this.listChapter = listChapter;
        }
        this.isSelfpacce = isSelfpacce;
        this.readMap = readMap;
    }

    public void setDownloadData(HashMap<String, DownloadBean> map) {
        this.downloadMap = map;
    }

    class ViewHolderGroup {
        TextView textTitle;
        View lineLong;
        View lineShort;
    }

    class ViewHolderChild {
        TextView textTitle;
        ImageView imgIcon;
        ImageView imgRead;
        ProgressWheel progress;
        TextView time;
        View viewLine;
    }


    @Override
    public int getGroupCount() {
        return listChapter == null ? 0 : listChapter.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Yields 0 both when there is no chapter list and when a chapter has no sequence list, so
        // such groups expand to nothing.
        return listChapter == null ? 0 : listChapter.get(groupPosition).getSequenceList() != null ? 
                listChapter.get(groupPosition).getSequenceList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listChapter.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<SubChapterBean> list = listChapter.get(groupPosition).getSequenceList();
        // An out-of-range child gives null instead of an exception.
        if (list != null && list.size() > childPosition) {
            return list.get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds reports false
        // to match.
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

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder = null;
        if (convertView == null){
            holder = new ViewHolderGroup();
            // Inflated with no parent, so the layout's root layout parameters are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail_group_new, null);
            holder.textTitle = convertView.findViewById(R.id.text_item_exp_group_detail_title);
            holder.lineLong = convertView.findViewById(R.id.view_item_exp_group_detail_long_line);
            holder.lineShort = convertView.findViewById(R.id.view_item_exp_group_detail_short_line);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        TableChapter chapter = listChapter.get(groupPosition);
        holder.textTitle.setText(chapter.getStrChapterName());

        // The short line shows only under an expanded group; the long line shows on every group
        // except the first, e.g. group 0 expanded shows only the short line.
        if (isExpanded) {
            holder.lineLong.setVisibility(View.VISIBLE);
            holder.lineShort.setVisibility(View.VISIBLE);
            if (groupPosition == 0) {
                holder.lineLong.setVisibility(View.GONE);
            }

        } else {
            holder.lineLong.setVisibility(View.VISIBLE);
            holder.lineShort.setVisibility(View.GONE);
            if (groupPosition == 0) {
                holder.lineLong.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder = null;
        if (convertView == null) {

            holder = new ViewHolderChild();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail_child_new, parent, false);
            holder.textTitle = convertView.findViewById(R.id.text_item_exp_child_detail_title);
            holder.imgIcon = convertView.findViewById(R.id.img_item_exp_child_detail_icon);
            holder.imgRead = convertView.findViewById(R.id.img_item_exp_child_detail_read);
            holder.progress = convertView.findViewById(R.id.item_download_status);
            holder.viewLine = convertView.findViewById(R.id.view_line);
            holder.time = convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        // Read directly, relying on getChildrenCount having reported children only when the
        // sequence list is non-null.
        final SubChapterBean childBean = listChapter.get(groupPosition).getSequenceList().get(childPosition);
        holder.textTitle.setText(childBean.getName());

        // A video quantity of zero or less marks a text item: grey title, text icon, no time and a
        // hidden wheel.
        if (childBean.getVideoQuatity() <= 0) {
            holder.imgIcon.setImageResource(R.mipmap.ic_text_new);
            holder.textTitle.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
            holder.time.setText("");
            holder.progress.setVisibility(View.INVISIBLE);
        } else {
            // The item being read gets a red title and the selected icon, and shows only its total
            // length.
            if (readPositionChild == childPosition && readPositionGroup == groupPosition) { // 区分是不是阅读对象
                holder.imgIcon.setImageResource(R.mipmap.ic_video_purple_selected_new);
                holder.textTitle.setTextColor(mContext.getResources().getColor(R.color.color_D13B3B));
                holder.time.setText(timeFormat(childBean.getVideo_length()));
                holder.progress.setVisibility(View.VISIBLE);
            } else {
                holder.textTitle.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                holder.imgIcon.setImageResource(R.mipmap.ic_video_purple_new);

                // Watched time is length times watched_percent, truncated to whole seconds; a
                // 300-second video with 0.5 gives "02:30/05:00".
                holder.time.setText(timeFormat((int) ((double) childBean.getVideo_length() * childBean.getWatched_percent())) + "/" + timeFormat(childBean.getVideo_length()));
                holder.progress.setVisibility(View.VISIBLE);
            }
        }

        // The divider is hidden under the last child of each group.
        if (childPosition == listChapter.get(groupPosition).getSequenceList().size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // A missing entry falls back to a new bean, so the wheel shows that bean's default status
        // and percent.
        DownloadBean downloadBean = this.downloadMap.get(childBean.getSubChapterID());
        if (downloadBean == null) {
            downloadBean = new DownloadBean();
        }
        // 下载状态
        holder.progress.setProgressStatus(downloadBean.getDownloadStatus().getDownloadStatus());
        // Maps a 0–100 percent to degrees of arc; multiplying before dividing keeps precision,
        // e.g. 33 gives 33*360/100 = 118.
        holder.progress.setProgress(downloadBean.getDownloadPercent() * 360 / 100);

        //绑定点击事件
        if (childBean.getVideoQuatity() > 0) {
            // A final copy is needed for the anonymous listener; it and the positions are fixed at
            // bind time.
            final DownloadBean downloadItem = downloadBean;
            holder.progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("download", downloadItem.toString() + " click");
                    if (callBack != null) {
                        callBack.changeDownloadStatus(downloadItem, downloadItem.getDownloadStatus(), groupPosition, childPosition);
                    }
                }
            });
        }

        // The unread marker shows only for video items whose chapter id and sub-chapter id are
        // both absent from readMap.
        if (readMap.get(childBean.getChapterID()) == null && readMap.get(childBean.getSubChapterID()) == null && childBean.getVideoQuatity() > 0) {
            holder.imgRead.setVisibility(View.VISIBLE);
        } else {
            holder.imgRead.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Turns seconds into zero-padded "mm:ss"; minutes are not capped at 59, e.g. 3725 gives
     * "62:05", and 0 gives "00:00".
     */
    private String timeFormat(int videoLen) {
        if (videoLen == 0) {
            return "00:00";
        }
        String result = "";
        int minutes = videoLen / 60;
        int seconds = videoLen % 60;

        if (minutes == 0) {
            result += "00";
        } else if (minutes < 10) {
            result += "0" + minutes;
        } else {
            result += minutes;
        }
        result += ":";
        if (seconds == 0) {
            result += "00";
        } else if (seconds < 10) {
            result += "0" + seconds;
        } else {
            result += seconds;
        }

        return result;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only stores the position; the caller must refresh the list for the highlight to move.
     */
    public void setReadingPosition(int groupPosition, int childPosition) {
        this.readPositionChild = childPosition;
        this.readPositionGroup = groupPosition;
    }

    /**
     * With no callback set, wheel taps only log.
     */
    public void setDownloadCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
    }

}
