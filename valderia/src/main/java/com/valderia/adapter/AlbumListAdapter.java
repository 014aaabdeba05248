/*
 * Shows album search results, one row per Album with cover, title and counts, using the single
 * view type TYPE_ALBUM and the item_search_album layout. Tapping a row checks the network and the
 * login, then asks Utils.getStudyJoinState about the album and opens AlbumDetailActivity only from
 * its noJoinStudyCallBack. The add-to-study area reports taps to an OnItemClickListener when the
 * user is logged in and sends them to login otherwise.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.AlbumDetailActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> {


    private List<Album> albumList = new ArrayList<>();
    /**
     * Public so other adapters can pass the same type value to their listeners;
     * AlbumDetailTrackListAdapter reports it with add-button taps.
     */
    public static final int TYPE_ALBUM = 22;
    private Activity mContext;

    public AlbumListAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and ignores null; it does not notify, so callers
     * refresh the view afterwards.
     */
    public void setAlbumList(List<Album> albumList) {
        if (albumList != null) {
            this.albumList = albumList;
        }
    }

    @Override
    public int getItemCount() {
        return albumList == null ? 0 : albumList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvPlayCount;
        TextView tvTotal;
        TextView tvDesc, tvOrg, tvHeadView, tvLookMore;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        /**
         * Views are looked up only for TYPE_ALBUM; for any other type these fields stay null.
         */
        public ViewHolder(View itemView, int type) {
            super(itemView);
            parent = itemView;
            switch (type) {
                case TYPE_ALBUM:
                    cover = itemView.findViewById(R.id.cover);
                    tvTitle = itemView.findViewById(R.id.title);
                    tvPlayCount = itemView.findViewById(R.id.tv_play_count);
                    tvTotal = itemView.findViewById(R.id.album_total);
                    tvDesc = itemView.findViewById(R.id.des);
                    tvOrg = itemView.findViewById(R.id.org);
                    llAddStudy = itemView.findViewById(R.id.llAddStudy);
                    ivAdd = itemView.findViewById(R.id.ivAddStudy);
                    tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Album album = albumList.get(position);
        // An album with an empty title shows the title of its last uploaded track instead.
        if (TextUtils.isEmpty(album.getAlbumTitle())) {
            holder.tvTitle.setText(album.getLastUptrack().getTrackTitle());
        } else {
            holder.tvTitle.setText(album.getAlbumTitle());
        }
        // The description is filled in but hidden, as is the add-to-study area below, so their
        // text and style are ready if the visibility changes.
        holder.tvDesc.setVisibility(View.GONE);
        holder.tvDesc.setText("简介：" + album.getAlbumIntro());
        holder.tvPlayCount.setText("播放次数：" + Utils.formatPlayCount(album.getPlayCount()));
        holder.tvTotal.setText("音频集数：" + album.getIncludeTrackCount());

        ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(), holder.cover, BaseOptions.getInstance().getCourseImgOptions());
        holder.llAddStudy.setVisibility(View.GONE);
        // hasSample marks the album as already added: the area is disabled and styled as added, so
        // its tap listener is not reached; otherwise it is enabled with the not-added look.
        if (album.isHasSample()) {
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
                // Without a login the tap goes to the login screen and the listener is not told.
                if (UserUtils.isLogin()) {
                    if (mListener != null) {
                        mListener.onRightClick(position, TYPE_ALBUM, album);
                    }
                } else {
                    UserUtils.toLogin(mContext);
                }
            }
        });
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查网络是否开启

                if (SystemUtils.checkAllNet(mContext)) {
                    if (UserUtils.isLogin()) {
                        // Only noJoinStudyCallBack is overridden here, so the detail screen opens
                        // just in that case; the album itself travels as the "album" extra.
                        Utils.getStudyJoinState(mContext, TYPE_ALBUM, album.getId() + "", album, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Intent i = new Intent(mContext, AlbumDetailActivity.class);
                                i.putExtra("album", album);
                                mContext.startActivity(i);
                            }
                        });
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                } else {
                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays 0 for types other than TYPE_ALBUM, but getItemViewType returns only TYPE_ALBUM.
        int layoutId = 0;
        switch (viewType) {
            case TYPE_ALBUM:
                layoutId = R.layout.item_search_album;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(view, viewType);
    }

    private OnItemClickListener mListener;

    /**
     * One view type for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ALBUM;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * onRightClick gets the row position, TYPE_ALBUM and the Album that was tapped.
     */
    public interface OnItemClickListener {
        public void onRightClick(int position, int type, Object album);
    }

}
