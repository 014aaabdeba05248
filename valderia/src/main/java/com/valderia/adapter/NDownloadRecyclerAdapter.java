/*
 * Lists downloaded courses as cards, each with an image, name, downloaded-count title, size text
 * and a delete button shown only in edit mode. A card bound to a DownloadInfo takes its name and
 * image from that record's comma-separated id; other cards use their own course fields. Each
 * holder's click, long-click and delete listeners read the current adapter position and pass the
 * matching card to one OnItemClickListener; delete also removes the card from the shared list.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixuea.android.downloader.domain.DownloadInfo;
import com.valderia.R;
import com.valderia.bean.DownloadCardBean;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.mediaplayer.utils.SDUtils;

import java.util.ArrayList;

public class NDownloadRecyclerAdapter extends RecyclerView.Adapter<NDownloadRecyclerAdapter.DownloadViewHolder> {

    private Context mContext;
    /**
     * Starts empty, but setListData may replace it with null, which getItemCount treats as zero
     * cards.
     */
    private ArrayList<DownloadCardBean> downloadCardBeenList = new ArrayList<DownloadCardBean>();
    private boolean isEditState = false;


    public NDownloadRecyclerAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * The adapter keeps the caller's list itself, so a reload that refills it shows each card once.
     * No change notification is sent, so the caller refreshes the view.
     */
    public void setListData(ArrayList<DownloadCardBean> downloadCardBeens) {
        downloadCardBeenList = downloadCardBeens;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);

        void onItemLongClick(View view, T data, int position);

        void onItemDeleteBtnClick(View view, T data, int position);
    }

    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Only stores the flag; the delete buttons change once the caller refreshes and the cards are
     * bound again.
     */
    public void setEditState(boolean editState) {
        isEditState = editState;
    }


    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_download_new, parent, false);
        return new DownloadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {

        // Binding takes one of two paths: cards carrying a DownloadInfo return early below, and
        // all others fall through to the course-field path.
        DownloadCardBean downloadCardBean = downloadCardBeenList.get(position);
        //文件信息
        if(downloadCardBean.getBusinessInfo()!=null){
            DownloadInfo businessInfo = downloadCardBean.getBusinessInfo();
            // The id must have at least four comma-separated fields: field 0 is used as the image
            // URL and field 3 as the course name, and fewer fields make the indexing throw.
            String infos[] = businessInfo.getId().split(",");
            holder.courseName.setText(infos[3]);
            ImageLoader.getInstance().displayImage(infos[0], holder.courseImageView, BaseOptions.getInstance().getCourseImgOptions());
            // The size comes from the download record's byte count, formatted by SDUtils, with "0
            // MB" substituted when that text is empty.
            String vedioSize = SDUtils.getSize(businessInfo.getSize());
            holder.courseImgTitle.setVisibility(View.VISIBLE);
            String courseTitle = String.format(mContext.getString(R.string.download_course_title_frg), String.valueOf(downloadCardBean.getDownloadedCount()));
            holder.courseImgTitle.setText(courseTitle);
            if(TextUtils.isEmpty(vedioSize)) vedioSize = "0 MB";
            if (isEditState){
                holder.btnDelete.setVisibility(View.VISIBLE);
            }else{
                holder.btnDelete.setVisibility(View.GONE);
            }
            holder.tvVideoSize.setText(vedioSize);
            // Returning here keeps the course-field path from overwriting the name, image and size
            // just set.
            return;
        }

        //是否下载
        if (downloadCardBean.isDownloaded()) {
            holder.courseImgTitle.setVisibility(View.VISIBLE);
            String courseTitle = String.format(mContext.getString(R.string.download_course_title_frg), String.valueOf(downloadCardBean.getDownloadedCount()));
            holder.courseImgTitle.setText(courseTitle);
        } else {
            holder.courseImgTitle.setVisibility(View.GONE);
        }

        if (isEditState){
            holder.btnDelete.setVisibility(View.VISIBLE);
        }else{
            holder.btnDelete.setVisibility(View.GONE);
        }
        //显示课程图片
        ImageLoader.getInstance().displayImage(downloadCardBean.getCourseImg(), holder.courseImageView, BaseOptions.getInstance().getCourseImgOptions());
        //课程名称
        holder.courseName.setText(downloadCardBean.getCourseName());
        //获得缓存大小
        String vedioSize = downloadCardBean.getDownloadedFileSize();
        // An empty or null size falls back to "0 MB", so the size view never shows a blank.
        if(TextUtils.isEmpty(vedioSize)) vedioSize = "0 MB";
        holder.tvVideoSize.setText(String.format("%s", vedioSize));

    }

    @Override
    public int getItemCount() {
        return downloadCardBeenList == null ? 0 : downloadCardBeenList.size();
    }


    class DownloadViewHolder extends RecyclerView.ViewHolder {

        private ImageView courseImageView;
        private TextView courseImgTitle;
        private Button btnDelete;
        private TextView courseName;
        private TextView tvVideoSize;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            courseImageView = itemView.findViewById(R.id.ivDownloadCourseImg);
            courseImgTitle = itemView.findViewById(R.id.tvCourseImgTitle);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            courseName = itemView.findViewById(R.id.tvDownloadCourseName);
            tvVideoSize = itemView.findViewById(R.id.tvVideoSize);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the card's current place after earlier removals,
                    // and NO_POSITION while the holder is being removed, in which case the click
                    // is ignored.
                    int position = getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        if (downloadCardBeenList != null) {
                            mOnItemClickListener.onItemClick(view, downloadCardBeenList.get(position),position);
                        }
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        if (downloadCardBeenList != null) {
                            mOnItemClickListener.onItemLongClick(view, downloadCardBeenList.get(position),position);
                            // Returning true consumes the long press so no plain click follows;
                            // without a listener it returns false and the press passes on.
                            return true;
                        }
                    }
                    return false;
                }
            });

            //删除
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        if (downloadCardBeenList != null) {
                            // The listener is told before removal, so it still sees the card at
                            // that position; removing then calling notifyItemRemoved shifts the
                            // later cards up by one.
                            mOnItemClickListener.onItemDeleteBtnClick(view, downloadCardBeenList.get(position),position);
                            // Since setListData keeps the caller's list itself, this removal also
                            // shrinks the caller's list.
                            downloadCardBeenList.remove(position);
                            notifyItemRemoved(position);
                        }
                    }
                }
            });
        }
    }
}
