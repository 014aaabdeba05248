/*
 * Shows a list of SDK albums under one header row and sends taps to the album detail screen.
 * Position 0 is the header, and positions 1 to n map to albumList index position - 1. getItemCount
 * returns 0 for a null or empty list, so the header never appears alone. Binding goes through
 * setViewItem, which also hands each album row to the shared AdapterItemUtil, so
 * setAdapterItemUtil must be called before the first album row is bound. Long presses go to the
 * optional listener with the list index rather than the adapter position.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.AlbumDetailActivity;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class StudyAlbumListAdapter extends RecyclerView.Adapter<StudyAlbumListAdapter.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder to pick
     * the header or album layout.
     */
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_ALBUM = 22;
    private Activity mContext;
    private int totalCount = 0;
    private int total = 0;
    /**
     * Starts empty rather than null. setAlbumList swaps in the caller's reference as is, so later
     * changes to that list show up here once the adapter is notified.
     */
    private List<Album> albumList = new ArrayList<>();
    /**
     * setViewItem calls into this for every album row, so it must be set before binding.
     */
    AdapterItemUtil adapterItemUtil;

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    public StudyAlbumListAdapter(Activity context) {
        mContext = context;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public StudyAlbumListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case TYPE_TITLE:
                layoutId = R.layout.item_study_head;
                break;
            case TYPE_ALBUM:
                layoutId = R.layout.item_search_album;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new StudyAlbumListAdapter.ViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list yields type 0, but getItemCount is 0 then, so RecyclerView asks for
        // no positions.
        if (albumList == null || albumList.size() <= 0) {
            return 0;
        }
        // one header row precedes the albums
        if (1 > position) {
            return TYPE_TITLE;
        }
        // With 3 albums, positions 1 to 3 are album rows; the total of 4 rows matches
        // getItemCount.
        if (1 + albumList.size() > position) {
            return TYPE_ALBUM;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        setViewItem(holder, position);
    }

    /**
     * Holds views for either row kind. Only the fields for the viewType given to the constructor
     * are looked up; the others stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        // album
        ImageView cover;
        TextView tvTitle;
        TextView tvPlayCount;
        TextView tvTotal;
        TextView tvDesc;
        TextView tvOrg;
        TextView tvLookMore;
        TextView tvLoading;
        LinearLayout ll_deltete;
        CheckBox checkBox;

        // head
        TextView tvHeadView;

        public ViewHolder(View view, int viewType) {
            super(view);
            this.parent = view;

            if (viewType == TYPE_ALBUM) {
                cover = view.findViewById(R.id.cover);
                tvTitle = view.findViewById(R.id.title);
                tvPlayCount = view.findViewById(R.id.tv_play_count);
                tvTotal = view.findViewById(R.id.album_total);
                tvDesc = view.findViewById(R.id.des);
                tvOrg = view.findViewById(R.id.org);
                ll_deltete = parent.findViewById(R.id.ll_delete);
                checkBox =  parent.findViewById(R.id.cb_adapter_item);
            } else if (viewType == TYPE_TITLE) {
                tvHeadView = view.findViewById(R.id.tv_study_head);
            }
        }
    }

    /**
     * Position 0 fills only the header text. Any other position reads albumList at position - 1,
     * so position 3 shows the album at index 2.
     */
    private void setViewItem(final StudyAlbumListAdapter.ViewHolder holder, final int position) {

        if (1 > position) {
            holder.tvHeadView.setText(mContext.getString(R.string.text_album));
            return;
        }
        final Album album = albumList.get(position - 1);
        // Sets the flag on the shared Album instance itself, which is the same object later put in
        // the intent and passed to the long-press listener.
        album.setHasSample(true);
        // 21 is the same type code this adapter passes to the long-press listener. The row's
        // delete container, checkbox and this adapter go along with the adapter position.
        adapterItemUtil.setCourseItemView(position,21,holder.ll_deltete,holder.checkBox, StudyAlbumListAdapter.this);
        // An album with an empty title shows the title of its last updated track instead.
        if (TextUtils.isEmpty(album.getAlbumTitle())) {
            holder.tvTitle.setText(album.getLastUptrack().getTrackTitle());
        } else {
            holder.tvTitle.setText(album.getAlbumTitle());
        }

        // The intro text is still filled, but the view stays hidden.
        holder.tvDesc.setVisibility(View.GONE);
        holder.tvDesc.setText("简介：" + album.getAlbumIntro());
        holder.tvPlayCount.setText("播放次数：" + Utils.formatPlayCount(album.getPlayCount()));
        holder.tvTotal.setText("音频集数：" + album.getIncludeTrackCount());
        // Loads the middle-sized cover asynchronously with the shared course image options.
        ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(),
                holder.cover, BaseOptions.getInstance().getCourseImgOptions());
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network is checked before login; without a connection only a toast is shown.
                if (SystemUtils.checkAllNet(mContext)) {
                    if (UserUtils.isLogin()) {
                        //打日志
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", position + "", "LIST#ALBUM",
                                "DASHBOARD", "ALBUM#" + album.getId(), true);

                        // The click log above records the adapter position, so the first album
                        // logs "1". The Album itself travels to the detail screen as the "album"
                        // extra.
                        Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                        intent.putExtra("album", album);
                        mContext.startActivity(intent);
                    } else {
                        // A user who is not logged in is sent to the login flow and the album is
                        // not opened.
                        UserUtils.toLogin(mContext);
                    }
                } else {
                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the list index (position - 1), type 21, the bound album and the pressed
                // view. Returning true consumes the press, so no click follows it.
                if (mListener != null ) {
                    mListener.onItemLongClick(position-1, 21, album,v);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts one header plus one row per album, so 3 albums give 4 rows. A null or empty list
        // gives 0, which hides the header too.
        if (albumList != null && albumList.size() > 0) {

            int count = 0;
            count += 1;

            count += albumList.size();

            return count;
        } else {
            return 0;
        }

    }

    /**
     * Carries only long presses: list index, type code 21, the Album and the pressed view.
     */
    public interface OnItemClickListener {
        void onItemLongClick(int position, int type, Object object,View view);
    }

    /**
     * Stays null until set; long presses are then still consumed but go nowhere.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
