/*
 * Shows album search results as rows with a cover, title, play count and track count. When the
 * album list is empty it still shows one placeholder row with one of two empty-state views, chosen
 * by isMooc, and both are hidden while refreshing. A row tap checks the network and login, logs
 * the click, and asks Utils.getStudyJoinState about the album, opening AlbumDetailActivity only
 * from its callback. None of the setters notify the view, so callers refresh after changing data
 * or flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.AlbumDetailActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class ResourceSearchAlbumAdapter extends RecyclerView.Adapter<ResourceSearchAlbumAdapter.ViewHolder> {


    private OnItemClickListener mListener;

    private String keyword;
    private Activity mContext;

    private int total = 0;//总数量
    /**
     * May be replaced by the caller's own list through the three-argument setAlbumList.
     */
    private List<Album> albumList = new ArrayList<>();
    /**
     * While true, both empty-state views stay hidden, so the placeholder row is blank during a
     * reload.
     */
    boolean refreshing = false;
    /**
     * Chooses which of the two empty-state views the placeholder row shows.
     */
    boolean isMooc = false;

    public ResourceSearchAlbumAdapter(Activity context) {
        this.mContext = context;
    }


    /**
     * 设置专辑列表、总数量和搜索关键词
     */
    public void setAlbumList(List<Album> albumList, int count, String keyword) {
        // Stores the caller's list, not a copy, so clearAlbumList and the one-argument
        // setAlbumList later change that same list.
        this.albumList = albumList;
        this.total = count;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAlbumList(List<Album> albumList) {
        // Copies into the list already held, and total becomes the copied size, so 12 albums give
        // a total of 12.
        this.albumList.clear();
        this.albumList.addAll(albumList);
        this.total = this.albumList.size();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setMooc(boolean isMooc) {
        this.isMooc = isMooc;
    }

    public void clearAlbumList() {
        if (albumList != null && albumList.size() > 0) {
            this.albumList.clear();
        }
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, which onBindViewHolder turns into the placeholder.
        // For example, 5 albums give 5 rows and 0 albums give 1.
        return albumList.size() == 0 ? 1 : albumList.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (albumList != null && albumList.size() > 0) {
            final Album album = albumList.get(position);
            // Content branch: shows the album block and hides both empty views that a recycled
            // placeholder holder may still show.
            holder.rlContainer.setVisibility(View.VISIBLE);
            holder.rl_empty.setVisibility(View.GONE);
            holder.rl_empty_army.setVisibility(View.GONE);
            // An album without a title falls back to the title of its last updated track.
            if (TextUtils.isEmpty(album.getAlbumTitle())) {
                holder.tvTitle.setText(album.getLastUptrack().getTrackTitle());
            } else {
                holder.tvTitle.setText(album.getAlbumTitle());
            }

            // The intro text is filled in, but its view stays hidden.
            holder.tvDesc.setVisibility(View.GONE);
            holder.tvDesc.setText("简介：" + album.getAlbumIntro());
            holder.tvPlayCount.setText("播放次数：" + Utils.formatPlayCount(album.getPlayCount()));
            holder.tvTotal.setText("音频集数：" + album.getIncludeTrackCount());
            String cover = album.getCoverUrlMiddle();
            ImageLoader.getInstance().displayImage(cover, holder.cover, BaseOptions.getInstance().getCourseImgOptions());
            // The add-to-study button is hidden, yet it is still styled and wired below. Each
            // branch sets the text colour twice, and the second call is the one that stays.
            holder.llAddStudy.setVisibility(View.GONE);
            if (album.isHasSample()) {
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
            // Requires login, and the listener receives the position, the constant 21 and the
            // album.
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserUtils.isLogin()) {
                        if (mListener != null) {
                            mListener.onRightClick(position, 21, album);
                        }
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap needs a network connection and a logged-in user. Otherwise it
                    // shows the network error toast or opens login.
                    if (SystemUtils.checkAllNet(mContext)) {///判断当前网络状态
                        if (UserUtils.isLogin()) {
                            // The click log uses the static keyword from SearchResultActivity, not
                            // this adapter's keyword field, and the position as a string.
                            LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "", "LIST#ALBUM", "SEARCH_RESULT", "ALBUM#" + album.getId(), true);

                            // The detail screen opens only from noJoinStudyCallBack, with the
                            // album passed as the "album" extra.
                            Utils.getStudyJoinState(mContext, 21, String.valueOf(album.getId()), album, new JoinStudyCallBack() {
                                @Override
                                public void noJoinStudyCallBack() {
                                    Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                                    intent.putExtra("album", album);
                                    mContext.startActivity(intent);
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
        } else {
            // Placeholder branch: removes any click listener a recycled content row may carry, so
            // tapping the empty view does nothing.
            holder.parent.setOnClickListener(null);
            if (isMooc) {
                holder.rl_empty_army.setVisibility(View.VISIBLE);
                holder.rl_empty.setVisibility(View.GONE);
            } else {
                holder.rl_empty.setVisibility(View.VISIBLE);
                holder.rl_empty_army.setVisibility(View.GONE);
            }
            holder.rlContainer.setVisibility(View.GONE);
        }

        // Runs after either branch, so refreshing overrides the empty-state choice made above.
        if (refreshing) {
            holder.rl_empty.setVisibility(View.GONE);
            holder.rl_empty_army.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both content and placeholder rows, which differ only in which children
        // are visible.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_resource_search_album, parent, false);
        return new ViewHolder(rootView, viewType);
    }

    /**
     * Caches the row's child views. The viewType argument is not used.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvPlayCount;
        TextView tvTotal;
        TextView tvDesc;
        TextView tvOrg;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        RelativeLayout rlContainer;
        View rl_empty, rl_empty_army;
        TextView tvLookMore, tvHeadView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            cover = itemView.findViewById(R.id.cover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvTotal = itemView.findViewById(R.id.album_total);
            tvDesc = itemView.findViewById(R.id.des);
            tvOrg = itemView.findViewById(R.id.org);
            llAddStudy = itemView.findViewById(R.id.llAddStudy);
            ivAdd = itemView.findViewById(R.id.ivAddStudy);
            tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            rlContainer = itemView.findViewById(R.id.rl_container);
            rl_empty = itemView.findViewById(R.id.rl_empty);
            rl_empty_army = itemView.findViewById(R.id.rl_empty_army);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onRightClick comes only from the add-to-study button, with the album passed as object.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object object);
    }
}
