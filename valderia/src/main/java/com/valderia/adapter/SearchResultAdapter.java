/*
 * Shows search results as a vertical list of sections, one per category whose list is non-empty,
 * each section hosting its own nested RecyclerView. The setters only store lists, totals, the
 * keyword and the vague flag. productType turns the stored lists into the types list, which alone
 * decides the row count and view types. onCreateViewHolder inflates a layout per type, and
 * ViewHolder looks up the one nested list that type needs. onBindViewHolder then gives that nested
 * list a child adapter fed from the shared state and routes the child's clicks to mListener,
 * reusing one child adapter for the music and track sections and making a new one for every other
 * section.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valderia.R;
import com.valderia.util.Utils;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.BaiKeBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.TuLingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer search result list with one row per non-empty category, each row holding its own nested
 * RecyclerView. Call the setters, then productType, then notify, since the row count comes from
 * types alone.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    /**
     * Each constant is stored in types and is also used as the RecyclerView view type and as a
     * case label in three switches, so the values must stay distinct.
     */
    public static final int TYPE_DIVIDER = 1;
    public static final int TYPE_COURSES = 2;
    public static final int TYPE_TULING = 3;
    public static final int TYPE_BAIKES = 10;
    public static final int TYPE_PERIODICAL = 11;
    public static final int TYPE_KNOWLEDGE = 12;
    public static final int TYPE_ARTICLE = 14;
    public static final int TYPE_ALBUM = 21;
    public static final int TYPE_TRACK = 22;
    /**
     * View type of the music section, which shows musicBeanList and shares its layout with
     * TYPE_TRACK.
     */
    public static final int TYPE_TRACK_ONESELF = 31;


    /**
     * Used for every LayoutInflater and LinearLayoutManager here and handed to each child
     * adapter's constructor.
     */
    private Activity mContext;
    private List<KnowledgeBean> knowledgeList;
    private List<CourseResultBean> courseList;


    private List<BaiKeBean> baikeList;
    private List<PeriodicalBean> periodicalList;
    private List<ArticleBean> articleList;
    /**
     * Totals only travel to the child adapters next to their lists; productType never reads them,
     * so a non-zero total with an empty or null list still shows no section.
     */
    private int knowledgeTotal = 0;
    private int courseTotal = 0;
    private int articleTotal = 0;
    private int periodicalTotal = 0;
    /**
     * Shared by every section. The knowledge, periodical and course setters each overwrite it, so
     * the last one called decides the keyword all sections receive.
     */
    private String strKeyword = "";
    private List<TuLingBean> tulingList;
    private int tulingTotal = 0;
    /**
     * Copied into each child adapter only when its row is bound, so a change shows only after the
     * affected rows are bound again.
     */
    private boolean isVague;
    private List<Album> albumList;
    private List<Track> trackList;
    private int albumTotal = 0;
    private int trackTotal = 0;
    /**
     * May be null. Every forwarding callback below reads this field when a click arrives rather
     * than at bind time, so a listener set after binding still receives clicks.
     */
    private OnItemClickListener mListener;

    /**
     * Returns the stored reference, or null before setTulingList has been called.
     */
    public List<TuLingBean> getTulingList() {
        return tulingList;
    }

    /**
     * Changes only the total. The course list and the shared keyword keep their current values.
     */
    public void setCourseTotal(int total) {
        this.courseTotal = total;
    }

    /**
     * Overwritten again by any later call to setKnowledgeList, setPeriodicalList or setCourseList.
     */
    public void setStrKeyword(String key) {
        this.strKeyword = key;
    }

    /**
     * Unlike the knowledge, periodical and course setters, this leaves strKeyword unchanged.
     */
    public void setTulingList(List<TuLingBean> tulingList, int total) {
        this.tulingList = tulingList;
        this.tulingTotal = total;
    }

    /**
     * Receives the track section's download callbacks; it is read each time one of them fires.
     */
    public void setTrackItemClicListener(SearchResultTrackAdapter.OnItemClickListener trackItemClicListener) {
        this.trackItemClickListener = trackItemClicListener;
    }

    /**
     * Null is allowed. The wrapper set in onBindViewHolder checks it before each download
     * callback, and the first track bind also checks it before using it directly.
     */
    SearchResultTrackAdapter.OnItemClickListener trackItemClickListener;

    public void setArticleList(List<ArticleBean> articleList, int total) {
        this.articleList = articleList;
        this.articleTotal = total;
    }

    public void setAlbumList(List<Album> albumList, int total) {
        this.albumList = albumList;
        this.albumTotal = total;
    }

    public void setTrackList(List<Track> trackList, int total) {
        this.trackList = trackList;
        this.trackTotal = total;
    }

    /**
     * The list decides whether the TYPE_TRACK_ONESELF section appears. No getter for it is shown,
     * unlike the other lists.
     */
    public void setMusicList(ArrayList<MusicBean> musicBeanList, int musicTotal) {
        this.musicBeanList = musicBeanList;
        this.musicTotal = musicTotal;
    }

    private ArrayList<MusicBean> musicBeanList;
    private int musicTotal = 0;

    /**
     * These getters hand back the lists as stored, so each is null until its setter runs.
     */
    public List<ArticleBean> getArticleList() {
        return articleList;
    }

    public List<CourseResultBean> getCourseList() {
        return courseList;
    }

    public List<BaiKeBean> getBaikeList() {
        return baikeList;
    }

    public List<KnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }

    public List<PeriodicalBean> getPeriodicalList() {
        return periodicalList;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    /**
     * Unlike the two-argument setAlbumList, this leaves albumTotal unchanged.
     */
    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
    }

    public List<Track> getTrackList() {
        return trackList;
    }

    /**
     * Unlike the two-argument setTrackList, this leaves trackTotal unchanged.
     */
    public void setTrackList(List<Track> trackList) {
        this.trackList = trackList;
    }

    /**
     * Set on its own through setBaiKeTotal, because setBaikeList takes no total.
     */
    private int baiKeTotal = 0;


    /**
     * Stores the list as given and also replaces the shared keyword used by every section.
     */
    public void setKnowledgeList(List<KnowledgeBean> knowledgeList, int knowledgeTotal, String keyword) {
        this.knowledgeList = knowledgeList;
        this.knowledgeTotal = knowledgeTotal;
        this.strKeyword = keyword;

    }

    /**
     * The filter runs once, here, so productType and the periodical child adapter both see only
     * the filtered list.
     */
    public void setPeriodicalList(List<PeriodicalBean> list, int periodicalTotal, String keyword) {
        // The stored list is the filtered result, so it may be shorter than list while
        // periodicalTotal keeps the caller's count. If filtering leaves nothing, no periodical
        // section is shown.
        this.periodicalList = Utils.filterPeriodicalData(list);
        this.periodicalTotal = periodicalTotal;
        this.strKeyword = keyword;
    }

    /**
     * Stored without filtering, unlike setPeriodicalList; an empty list hides the course section.
     */
    public void setCourseList(List<CourseResultBean> list, int courseTotal, String keyword) {
        this.courseList = list;
        this.courseTotal = courseTotal;
        this.strKeyword = keyword;
    }

    /**
     * Leaves baiKeTotal and strKeyword unchanged; call setBaiKeTotal to update the count.
     */
    public void setBaikeList(List<BaiKeBean> baikeList) {
        this.baikeList = baikeList;
    }

    public void setBaiKeTotal(int baiKeTotal) {
        this.baiKeTotal = baiKeTotal;
    }

    /**
     * One flag for all sections. Each child adapter receives the same value on bind.
     */
    public void setVague(boolean vague) {
        isVague = vague;
    }

    /**
     * All lists start null and types starts empty, so getItemCount is 0 until productType has run
     * with at least one non-empty list.
     */
    public SearchResultAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Kept across binds and exposed by getTrackAdapter, so callers reach the instance the track
     * section was last bound with.
     */
    SearchResultTrackAdapter trackAdapter;

    /**
     * Null until a TYPE_TRACK row has been bound at least once.
     */
    public SearchResultTrackAdapter getTrackAdapter() {
        return trackAdapter;
    }

    /**
     * Built on the first TYPE_TRACK_ONESELF bind and reused afterwards; unlike trackAdapter it has
     * no getter.
     */
    SearchResultMusicAdapter musicAdapter;

    @Override
    public int getItemCount() {
        // Counts sections, not result items; the nested lists hold the items.
        return types.size();
    }

    /**
     * Section types in display order. getItemCount and getItemViewType read only this, so it stays
     * as it was until productType runs again.
     */
    List<Integer> types = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it alter the row count and view types
     * directly, with no notification.
     */
    public List<Integer> getTypes() {
        return types;
    }

    /**
     * Rebuilds types from scratch. The order of the checks below is the order the sections appear
     * in. For example, non-empty knowledge, course and article lists give [12, 2, 14]. Null and
     * empty lists both yield no section, and TYPE_DIVIDER is never added here.
     */
    public void productType() {
        // Clearing first keeps repeated calls from adding duplicate sections. If every list is
        // null or empty, types stays empty and nothing is shown.
        types.clear();
        if (knowledgeList != null && knowledgeList.size() > 0) {
            types.add(TYPE_KNOWLEDGE);
        }
        if (courseList != null && courseList.size() > 0) {
            types.add(TYPE_COURSES);
        }
        if (albumList != null && albumList.size() > 0) {
            types.add(TYPE_ALBUM);
        }
        if (trackList != null && trackList.size() > 0) {
            types.add(TYPE_TRACK);
        }
        // The music section sits after tracks and before articles, so non-empty track and music
        // lists give [22, 31].
        if (musicBeanList != null && musicBeanList.size() > 0) {
            types.add(TYPE_TRACK_ONESELF);
        }
        if (articleList != null && articleList.size() > 0) {
            types.add(TYPE_ARTICLE);
        }
        if (baikeList != null && baikeList.size() > 0) {
            types.add(TYPE_BAIKES);
        }
        // This checks the filtered list, so periodical results that the filter removes entirely
        // produce no section even when periodicalTotal is above zero.
        if (periodicalList != null && periodicalList.size() > 0) {
            types.add(TYPE_PERIODICAL);
        }
        if (tulingList != null && tulingList.size() > 0) {
            types.add(TYPE_TULING);
        }
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position at or past types.size(), for
     * example a position left over after types shrank without a matching notify.
     */
    @Override
    public int getItemViewType(int position) {
        // The position indexes types and the stored constant itself is the view type, so valid
        // positions run from 0 to types.size() - 1.
        return types.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each case may use only the holder field bound for its own type; ViewHolder leaves the
        // other fields null.
        switch (getItemViewType(position)) {
            // The divider layout needs no data, and ViewHolder looks up no field for it.
            case TYPE_DIVIDER:

                break;
            case TYPE_KNOWLEDGE:
                // Most sections get a fresh child adapter on every bind, built from the current
                // list, total, keyword and vague flag. Their clicks are forwarded to mListener
                // when one is set.
                holder.knowledgeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                SearchResultKnowledgeAdapter knowledgeAdapter = new SearchResultKnowledgeAdapter(mContext);
                // Passes knowledgeTotal and the shared keyword along with the list.
                knowledgeAdapter.setKnowledgelList(knowledgeList, knowledgeTotal, strKeyword);
                knowledgeAdapter.setVague(isVague);
                knowledgeAdapter.setOnItemClickListener(new SearchResultKnowledgeAdapter.OnItemClickListener() {
                    @Override
                    public void onRightClick(int type, int id, Object result) {
                        if (mListener != null) {
                            mListener.onRightClick(type, id, result);
                        }
                    }
                });
                holder.knowledgeListView.setAdapter(knowledgeAdapter);
                break;
            case TYPE_COURSES:
                holder.courseListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                SearchResultCourseAdapter courseAdapter = new SearchResultCourseAdapter(mContext);
                courseAdapter.setCourseList(courseList, courseTotal, strKeyword);
                courseAdapter.setVague(isVague);
                courseAdapter.setOnItemClickListener(new SearchResultCourseAdapter.OnItemClickListener() {
                    @Override
                    public void onRightClick(int type, int id, Object result) {
                        if (mListener != null) {
                            mListener.onRightClick(type, id, result);
                        }
                    }
                });
                holder.courseListView.setAdapter(courseAdapter);
                break;
            // No click listener is set on this child adapter, unlike the other sections.
            case TYPE_TULING:
                holder.tulingListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                SearchResultTuLingAdapter tuLingAdapter = new SearchResultTuLingAdapter(mContext);
                tuLingAdapter.setTulingList(tulingList);
                tuLingAdapter.setTotal(tulingTotal);
                tuLingAdapter.setKeyword(strKeyword);
                tuLingAdapter.setVague(isVague);
                holder.tulingListView.setAdapter(tuLingAdapter);
                break;
            case TYPE_ARTICLE:
                holder.articleListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                SearchResultArticleAdapter articleAdapter = new SearchResultArticleAdapter(mContext);
                articleAdapter.setArticleList(articleList, articleTotal, strKeyword);
                articleAdapter.setVague(isVague);
                articleAdapter.setOnItemClickListener(new SearchResultArticleAdapter.OnItemClickListener() {
                    @Override
                    public void onRightClick(int type, int id, Object result) {
                        if (mListener != null) {
                            mListener.onRightClick(type, id, result);
                        }
                    }
                });
                holder.articleListView.setAdapter(articleAdapter);
                break;
            case TYPE_BAIKES:
                holder.baikeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // The list, total and keyword reach this child through separate setters; the total
                // comes from baiKeTotal.
                SearchResultBaiKeAdapter baikeAdapter = new SearchResultBaiKeAdapter(mContext);
                baikeAdapter.setBaikeList(baikeList);
                baikeAdapter.setTotal(baiKeTotal);
                baikeAdapter.setKeyword(strKeyword);
                baikeAdapter.setVague(isVague);
                baikeAdapter.setOnItemClickListener(new SearchResultBaiKeAdapter.OnItemClickListener() {
                    @Override
                    public void onRightClick(int type, int id, Object result) {
                        if (mListener != null) {
                            mListener.onRightClick(type, id, result);
                        }
                    }
                });
                holder.baikeListView.setAdapter(baikeAdapter);
                break;
            case TYPE_PERIODICAL:
                holder.periodicalListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                SearchResultPeriodicalAdapter periodicalAdapter = new SearchResultPeriodicalAdapter(mContext);
                // Gets the filtered list together with the caller's unfiltered total.
                periodicalAdapter.setPeriodicalList(periodicalList, periodicalTotal, strKeyword);
                periodicalAdapter.setVague(isVague);
                holder.periodicalListView.setAdapter(periodicalAdapter);
                periodicalAdapter.setOnItemClickListener(new SearchResultPeriodicalAdapter.OnItemClickListener() {
                    @Override
                    public void onRightClick(int type, int id, Object result) {
                        if (mListener != null) {
                            mListener.onRightClick(type, id, result);
                        }

                    }
                });
                break;
            case TYPE_TRACK_ONESELF:
                holder.musicListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // The music adapter is built once and reused. Later binds push new data into it,
                // notify it and attach it to the holder's list, while only the first bind sets its
                // click listener.
                if (musicAdapter != null) {
                    musicAdapter.setMusicList(musicBeanList);
                    musicAdapter.setTotal(musicTotal);
                    musicAdapter.setKeyword(strKeyword);
                    musicAdapter.setVague(isVague);
                    musicAdapter.notifyDataSetChanged();
                    // The holder bound now may not be the one the adapter was first attached to,
                    // so it is attached to this holder's nested list each time.
                    holder.musicListView.setAdapter(musicAdapter);
                } else {
                    musicAdapter = new SearchResultMusicAdapter(mContext);
                    musicAdapter.setMusicList(musicBeanList);
                    musicAdapter.setTotal(musicTotal);
                    musicAdapter.setKeyword(strKeyword);
                    musicAdapter.setVague(isVague);
                    // Set only when the adapter is first built. Because it reads mListener at
                    // click time, a later setOnItemClickListener still takes effect.
                    musicAdapter.setOnItemClickListener(new SearchResultMusicAdapter.OnItemClickListener() {
                        @Override
                        public void onRightClick(int type, int id, Object result) {
                            if (mListener != null) {
                                mListener.onRightClick(type, id, result);
                            }
                        }
                    });
                    holder.musicListView.setAdapter(musicAdapter);
                }
                break;
            case TYPE_TRACK:
                holder.trackListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // Reused in the same way as the music adapter.
                if (trackAdapter != null) {
                    trackAdapter.setTrackList(trackList);
                    trackAdapter.setTotal(trackTotal);
                    trackAdapter.setKeyword(strKeyword);
                    trackAdapter.setVague(isVague);
                    trackAdapter.notifyDataSetChanged();
                    holder.trackListView.setAdapter(trackAdapter);
                } else {
                    // Created once and kept in trackAdapter, which getTrackAdapter exposes to
                    // callers.
                    trackAdapter = new SearchResultTrackAdapter(mContext);
                    trackAdapter.setTrackList(trackList);
                    trackAdapter.setTotal(trackTotal);
                    trackAdapter.setKeyword(strKeyword);
                    trackAdapter.setVague(isVague);
                    if (trackItemClickListener != null) {
                        trackAdapter.setOnItemClickListener(trackItemClickListener);
                    }
                    holder.trackListView.setAdapter(trackAdapter);
                }
                // Runs on every bind and replaces any listener set above. Track clicks go to
                // mListener, and the three download callbacks are passed to trackItemClickListener
                // when one is set.
                trackAdapter.setOnItemClickListener(new SearchResultTrackAdapter.OnItemClickListener() {

                    @Override
                    public void downLoadFail(Track track, int position) {
                        if (trackItemClickListener != null) {
                            trackItemClickListener.downLoadFail(track, position);
                        }
                    }

                    @Override
                    public void downloadBegin(Track track, int position) {
                        if (trackItemClickListener != null) {
                            trackItemClickListener.downloadBegin(track, position);
                        }
                    }

                    @Override
                    public void downloadSuc(Track track, int position) {
                        if (trackItemClickListener != null) {
                            trackItemClickListener.downloadSuc(track, position);
                        }
                    }

                    @Override
                    public void onRightClick(int type, int id, Object result) {
                        if (mListener != null) {
                            mListener.onRightClick(type, id, result);
                        }
                    }
                });
                break;
            case TYPE_ALBUM:
                holder.albumListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                SearchResultAlbumAdapter albumAdapter = new SearchResultAlbumAdapter(mContext);
                // Shows albumTotal, which the one-argument setAlbumList leaves at its earlier
                // value.
                albumAdapter.setAlbumList(albumList);
                albumAdapter.setTotal(albumTotal);
                albumAdapter.setKeyword(strKeyword);
                albumAdapter.setVague(isVague);
                holder.albumListView.setAdapter(albumAdapter);
                albumAdapter.setOnItemClickListener(new SearchResultAlbumAdapter.OnItemClickListener() {
                    @Override
                    public void onRightClick(int type, int id, Object result) {
                        if (mListener != null) {
                            mListener.onRightClick(type, id, result);
                        }
                    }
                });
                break;
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type that productType can add has a case below.
        int layoutResourceId = 0;
        switch (viewType) {
            case TYPE_DIVIDER:
                layoutResourceId = R.layout.item_search_result_divider_white;
                break;
            case TYPE_KNOWLEDGE:
                layoutResourceId = R.layout.item_search_result_knowledge;
                break;
            case TYPE_COURSES:
                layoutResourceId = R.layout.item_search_result_course;
                break;
            case TYPE_ARTICLE:
                layoutResourceId = R.layout.item_search_result_article;
                break;
            case TYPE_BAIKES:
                layoutResourceId = R.layout.item_search_result_baike;
                break;
            case TYPE_PERIODICAL:
                layoutResourceId = R.layout.item_search_result_periodical;
                break;
            case TYPE_TULING:
                layoutResourceId = R.layout.item_search_result_tuling;
                break;
            case TYPE_TRACK_ONESELF:
            // Both track types share one layout; ViewHolder binds its rcv_track to musicListView
            // or trackListView depending on the type.
            case TYPE_TRACK:
                layoutResourceId = R.layout.item_search_result_track;
                break;
            case TYPE_ALBUM:
                layoutResourceId = R.layout.item_search_result_album;
                break;
        }
        // Passing false leaves adding the view to RecyclerView; the parent only supplies the
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
        // The same viewType is passed on so the holder looks up the nested list that
        // onBindViewHolder will use for this type.
        return new ViewHolder(view, viewType);
    }

    /**
     * Passing null stops forwarding, since every forwarder checks for null before calling.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    /**
     * Every child section forwards its click here with type, id and result unchanged.
     */
    public interface OnItemClickListener {
        /**
         * Receives the type, id and result reported by whichever child section was clicked.
         */
        void onRightClick(int type, int id, Object result);
    }

    /**
     * A holder looks up only the nested list for the viewType it was created with, and parent is
     * the whole item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView courseListView;
        RecyclerView knowledgeListView;
        RecyclerView baikeListView;
        RecyclerView periodicalListView;
        RecyclerView articleListView;
        Button btnMore;
        View parent;
        RecyclerView tulingListView;
        RecyclerView albumListView;
        RecyclerView trackListView;
        RecyclerView musicListView;

        /**
         * viewType must be the value given to onCreateViewHolder, since it picks which field is
         * looked up.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            // TYPE_DIVIDER has no case here, so all list fields stay null; its bind case touches
            // none of them.
            switch (viewType) {
                case TYPE_KNOWLEDGE:
                    knowledgeListView = itemView.findViewById(R.id.rcv_knowledge);
                    break;
                case TYPE_COURSES:
                    courseListView = itemView.findViewById(R.id.rcv_course);
                    break;
                case TYPE_ARTICLE:
                    articleListView = itemView.findViewById(R.id.rcv_article);
                    break;
                case TYPE_BAIKES:
                    baikeListView = itemView.findViewById(R.id.rcv_baike);

                    break;
                case TYPE_TULING:
                    tulingListView = itemView.findViewById(R.id.rcv_tuling);
                    break;
                case TYPE_PERIODICAL:
                    periodicalListView = itemView.findViewById(R.id.rcv_periodical);
                    break;
                // RecyclerView reuses holders only within one view type, so a type 31 holder,
                // whose trackListView stays null, is never bound as type 22.
                case TYPE_TRACK_ONESELF:
                    musicListView = itemView.findViewById(R.id.rcv_track);
                    break;
                case TYPE_TRACK:
                    trackListView = itemView.findViewById(R.id.rcv_track);
                    break;
                case TYPE_ALBUM:
                    albumListView = itemView.findViewById(R.id.rcv_album);
                    break;
            }

        }

    }
}
