/*
 * Builds the album section of a search result list as a RecyclerView adapter: a heading row, at
 * most two album rows, then a look-more row. getItemCount, getItemViewType and onBindViewHolder
 * each work out the same row boundaries from the list size, so the three must change together.
 * onCreateViewHolder inflates one layout per row type, and ViewHolder looks up only that type's
 * views. The setters never notify the RecyclerView, so the caller must refresh it after changing
 * data. Taps on an album row or the look-more row open further screens from the held Activity, and
 * join-button taps go to the registered OnItemClickListener.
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
import com.valderia.ui.SearchAlbumListActivity;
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

public class SearchResultAlbumAdapter extends RecyclerView.Adapter<SearchResultAlbumAdapter.ViewHolder> {
    /**
     * Row type codes: getItemViewType returns them and onCreateViewHolder switches on them to pick
     * a layout.
     */
    public static final int TYPE_TITLE = 5;
    public static final int TYPE_ALBUM = 4;
    public static final int TYPE_LOOK_MORE = 6;
    /**
     * Passed on as the intent_key_search_precise extra when the look-more row opens the full album
     * list.
     */
    private boolean isVague;
    private String keyword;
    /**
     * Called when a logged-in user taps a row's join button, with the bound position, the code 21
     * and that row's Album.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object data);
    }
    private OnItemClickListener mListener;
    private Activity mContext;
    /**
     * Count shown on the look-more row and passed to the full list; a value of 2 or less collapses
     * that row to zero height.
     */
    private int total=0;
    /**
     * Starts as a list owned by the adapter, but the three-argument setter swaps in the caller's
     * list, after which the one-argument setter's clear and addAll act on that caller's list.
     */
    private List<Album> albumList=new ArrayList<>();

    public SearchResultAlbumAdapter(Activity mContext) {

        this.mContext = mContext;

    }

    public void setVague(boolean vague) {
        isVague = vague;
    }

    /**
     * Keeps a reference to the given list rather than copying it, and takes total from the caller,
     * so 2 albums with total 40 still show a look-more row reading 40.
     */
    public void setAlbumList(List<Album> albumList,int total,String keyword) {
        this.albumList = albumList;
        this.total=total;
        this.keyword=keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Copies the albums and sets total to their count, so 2 or fewer albums collapse the look-more
     * row, and 5 albums show two rows plus a look-more row reading 5.
     */
    public void setAlbumList(List<Album> albumList) {
        this.albumList.clear();
        this.albumList.addAll(albumList);
        total=this.albumList.size();
    }
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getItemCount() {
        // Heading plus at most two albums plus the look-more row: 5 albums give 4 rows, 1 album
        // gives 3, and an empty or null list gives 0. The look-more row is always counted and is
        // only hidden when bound.
        int count = 0;
        if(albumList==null||albumList.size()<=0) {
        }else {
            if(albumList.size()>2) {
                count+=4;
            }else {
                count+=1+albumList.size()+1;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if(albumList==null||albumList.size()<=0) {
        }else {
            if(1>position) {
                return TYPE_TITLE;
            }
            // size is the first position after the album rows, because the heading takes position
            // 0: with 5 albums size is 3, so 1 and 2 are albums and 3 is look-more.
            int size=0;
            if(albumList.size()>2) {
                size=3;
            }else {
                size=albumList.size()+1;
            }
            if(size>position) {
                return TYPE_ALBUM;
            }
            if(size+1>position) {
                return TYPE_LOOK_MORE;
            }
        }
        // No case in onCreateViewHolder handles 0, but getItemCount keeps every position inside
        // the three handled types.
        return type;
    }

    @Override
    public void onBindViewHolder(SearchResultAlbumAdapter.ViewHolder holder, final int position) {
        // Returns before touching any view when there are no albums, matching the zero row count.
        if(albumList==null||albumList.size()<=0) {
            return ;
        }
        if(1>position) {
            holder.tvHeadView.setText(mContext.getString(R.string.text_album));
            return ;
        }
        int size=0;
        if(albumList.size()>2) {
            size=3;
        }else {
            size=albumList.size()+1;
        }
        if(size>position) {
            // position - 1 skips the heading row, so position 1 binds the first album.
            final Album album = albumList.get(position - 1);
            // Falls back to the title of the album's last uploaded track when the album title is
            // empty.
            if(TextUtils.isEmpty(album.getAlbumTitle())) {
                holder.tvTitle.setText(album.getLastUptrack().getTrackTitle());
            }else {
                holder.tvTitle.setText(album.getAlbumTitle());
            }
            holder.tvDesc.setVisibility(View.GONE);
            holder.tvDesc.setText("简介：" + album.getAlbumIntro());
            holder.tvPlayCount.setText("播放次数：" + Utils.formatPlayCount(album.getPlayCount()));
            holder.tvTotal.setText("音频集数：" + album.getIncludeTrackCount());
            ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(), holder.cover,BaseOptions.getInstance().getCourseImgOptions());
            holder.llAddStudy.setVisibility(View.GONE);
            // Both branches set every property of the join button, so a recycled holder keeps
            // nothing from the album it showed before.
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
                    if (UserUtils.isLogin()) {
                        if (mListener != null) {
                            // position and album are captured at bind time; the same code 21 goes
                            // to getStudyJoinState below.
                            mListener.onRightClick(position, 21, album);
                        }
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The network check comes before the login check, so an offline tap only shows
                    // a toast.
                    if (!SystemUtils.checkAllNet(mContext)) {
                        DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (UserUtils.isLogin()) {
                        // The click log uses the keyword held statically by SearchResultActivity,
                        // not this adapter's keyword field.
                        LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "", "LIST#ALBUM", "SEARCH_RESULT", "ALBUM#" + album.getId(), true);
                        // The detail screen opens only from noJoinStudyCallBack; any other outcome
                        // is handled inside getStudyJoinState.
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
                }
            });
            return ;
        }
        if(size+1>position) {

            // Holders are recycled, so a collapsed row is set to height 0 here and a shown row
            // below gets back the height captured at creation. Without either step, a recycled row
            // would keep the wrong height.
            if(total<=2) {
                ViewGroup.LayoutParams params = holder.parent.getLayoutParams();
                params.height = 0;
                holder.parent.setLayoutParams(params);
                return ;
            }

            ViewGroup.LayoutParams lookMoreParams = holder.parent.getLayoutParams();
            // Rewrites the layout params only when the height differs, which avoids a needless
            // layout pass.
            if(lookMoreParams.height!=holder.lookMoreHeight) {
                lookMoreParams.height = holder.lookMoreHeight;
                holder.parent.setLayoutParams(lookMoreParams);
            }
            holder.tvLookMore.setText(String.format("查看更多音频专辑（ %s ）", total));
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#"+ SearchResultActivity.strKeyword, position+"", "LIST#AUDIOALBULM", "SEARCH_RESULT",null, true);
                    Intent intent = new Intent(mContext, SearchAlbumListActivity.class);
                    // The full list screen receives total, keyword and isVague under these extra
                    // keys.
                    intent.putExtra("intent_key_periodical_total", total);
                    intent.putExtra("intent_key_search_keyword", keyword);
                    intent.putExtra("intent_key_search_precise", isVague);
                    mContext.startActivity(intent);
                }
            });
            return ;
        }
    }
    @Override
    public SearchResultAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than the three cases.
        View view = null;
        switch (viewType) {
            case TYPE_ALBUM:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_album, parent, false);
                break;
            case TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_head, parent, false);
                break;
            case TYPE_LOOK_MORE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_more, parent, false);
                break;

        }
        return new SearchResultAlbumAdapter.ViewHolder(view,viewType);
    }

    /**
     * Looks up only the views of its own row type, so fields for other types stay null;
     * onBindViewHolder reads them only at positions of the matching type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        TextView tvTitle,tvPlayCount,tvTotal,tvDesc,tvOrg;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        TextView tvHeadView,tvLookMore;
        int lookMoreHeight;
        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            parent = itemView;
            if(viewType==TYPE_ALBUM) {
                cover = itemView.findViewById(R.id.cover);
                tvTitle = itemView.findViewById(R.id.title);
                tvPlayCount = itemView.findViewById(R.id.tv_play_count);
                tvTotal =  itemView.findViewById(R.id.album_total);
                tvDesc = itemView.findViewById(R.id.des);
                tvOrg = itemView.findViewById(R.id.org);
                llAddStudy = itemView.findViewById(R.id.llAddStudy);
                ivAdd = itemView.findViewById(R.id.ivAddStudy);
                tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            }
            if(viewType==TYPE_TITLE) {
                tvHeadView = itemView.findViewById(R.id.tv_head);
            }
            if(viewType==TYPE_LOOK_MORE) {
                tvLookMore = itemView.findViewById(R.id.tv_head_more);
                // Saves the height from the layout params set by inflating against the parent, so
                // a row collapsed to 0 can be given back its height.
                lookMoreHeight = itemView.getLayoutParams().height;
            }
        }
    }

    /**
     * Replaces any earlier listener; with none set, join taps by logged-in users do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
