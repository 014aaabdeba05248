/*
 * Shows downloaded albums in a RecyclerView, one row per album with its cover, title, total
 * downloaded size and track count. The caller gives the list through setAlbums and turns delete
 * mode on or off through setCanDelete. Neither setter notifies the adapter, so the caller must
 * refresh the view before changes appear. A row tap goes to the OnItemClickListener with the row
 * position. In delete mode, each row's button asks the download manager to clear that album's
 * downloaded data by album id.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.DownLoadAlbum;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.BaseRuntimeException;
import com.ximalaya.ting.android.sdkdownloader.model.XmDownloadAlbum;
import com.peldavan.mediaplayer.utils.SDUtils;

import java.util.List;

public class DownLoadAlbumAdapter extends RecyclerView.Adapter<DownLoadAlbumAdapter.ViewHolder> {
    private List<XmDownloadAlbum> albums;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Read on every bind. When true, rows show a delete button; when false, the button is hidden.
     */
    boolean isCanDelete = false;

    public DownLoadAlbumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public List<XmDownloadAlbum> getAlbums() {
        return albums;
    }

    /**
     * Stores the reference as given, with no notify call. A null list gives zero items.
     */
    public void setAlbums(List<XmDownloadAlbum> albums) {
        this.albums = albums;
    }

    public void setmListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_down_load_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getItemCount reports 0 when albums is null, so a bind only happens once a list is set.
        // Any position comes from that same list.
        final XmDownloadAlbum downloadAlbum = albums.get(position);
        holder.tvTitle.setText(downloadAlbum.getAlbumTitle());
        // The size text is the album's downloaded-track size, formatted by SDUtils.getSize.
        holder.tvAlbumSize.setText(SDUtils.getSize(downloadAlbum.getDownloadTrackSize()));
        holder.tvAlbumNum.setText("已下载" + downloadAlbum.getTrackCount() + "个");
        ImageLoader.getInstance().displayImage(downloadAlbum.getCoverUrlMiddle(), holder.cover,
                BaseOptions.getInstance().getCourseImgOptions());
        // The listener field is read at click time, so setmListener still works after rows are
        // bound. The position passed on is the one captured at this bind.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnItemClick(position);
                }
            }
        });
        // Both branches set visibility because holders are recycled. A row bound in delete mode
        // must be hidden again when it is reused outside that mode.
        if (isCanDelete()) {  //编辑状态下删除按钮才能被点击
            holder.deleteBtn.setVisibility(View.VISIBLE);
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears by album id. The progress callbacks are empty, so the row stays in
                    // albums until the caller replaces the list and refreshes.
                    XmDownloadManager.getInstance().clearDownloadedAlbum(downloadAlbum.getAlbumId(), new IDoSomethingProgress() {
                        @Override
                        public void begin() {
                        }

                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(BaseRuntimeException e) {
                        }
                    });

                }
            });
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    /**
     * Looks up the row's views once per inflated layout. parent is the whole row and is what takes
     * the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvAlbumSize;
        TextView tvAlbumNum;
        Button deleteBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            cover = itemView.findViewById(R.id.cover);
            tvTitle = itemView.findViewById(R.id.title);
            tvAlbumSize = itemView.findViewById(R.id.size);
            deleteBtn = itemView.findViewById(R.id.btnDelete);
            tvAlbumNum = itemView.findViewById(R.id.tv_album_num);
        }
    }

    /**
     * OnItemClick receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void deletAlbumSuc(DownLoadAlbum downLoadAlbum);
    }
}
