/*
 * Builds a scrollable page of sections, one row per kind of saved item (folders, notes, courses,
 * articles, baike entries, periodicals, knowledge items, albums, tracks, e-books, music), and each
 * row holds its own nested RecyclerView with a child adapter. The host fills the lists through the
 * setters, and getItemCount rebuilds the shared types list from them, so every position maps to a
 * section, a divider or an empty-state row. getItemViewType and onBindViewHolder read that same
 * types list, so it must be rebuilt before they run; RecyclerView asks for the count first. A
 * filter set through refreshWityType narrows the page to one section, and all long-click,
 * folder-creation and refresh events from the rows go to one OnItemLongClickListener.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.AdapterItemUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each type id is used in four places: it is the value stored in types at a position, it is
 * returned as the view type, it picks the layout in onCreateViewHolder, and it selects both the
 * ViewHolder field looked up and the binding branch.
 */
public class FolderDetailAdapter extends RecyclerView.Adapter<FolderDetailAdapter.ViewHolder> {
    private static final int TYPE_COURSES = 0;
    private static final int TYPE_DIVIDER = 1;
    private static final int TYPE_BAIKES = 2;
    public static final int TYPE_PERIODICAL = 3;
    public static final int TYPE_KNOWLEDGE = 4;
    public static final int TYPE_BOOK = 5;
    public static final int TYPE_FOLDER = 6;
    public static final int TYPE_ARTICLE = 7;
    /**
     * TYPE_NOTE, TYPE_MUSIC and TYPE_NULL sit apart from the 0 to 7 run, and the album and track
     * sections use the bare values 21 and 22 everywhere instead of a named constant; no two of
     * these may be equal, or a row would inflate and bind as the wrong section.
     */
    public static final int TYPE_NOTE = 26;

    /**
     * Empty-state row with a refresh button, used when the chosen section has no data or when no
     * section has any data.
     */
    public static final int TYPE_NULL = 110;
    public static final int TYPE_MUSIC = 31;

    /**
     * Activity used both to inflate rows and to construct every child adapter.
     */
    private Activity mContext;
    private List<UserCourseStudyBean> courseList;
    private List<UserPeriodicalBean> periodicalList;
    private List<NoteBean> noteList;
    private List<Album> albumList;
    private List<Track> trackList;
    private List<UserKnowledgeBean> knowledgeList;
    private List<UserBaiKeStudyBean> baikeList;

    private List<UserArticleStudyBean> articleList;
    /**
     * Only this list starts as an empty list; the rest stay null until set, and getTypes checks
     * each one for null and for size zero before it adds that section.
     */
    private List<UserEBookBean> bookList = new ArrayList<>();
    private List<StudyFolderBean> folderList;
    private ArrayList<MusicBean> musicList;
    /**
     * Read only when the empty-state row is bound; setLoading does not notify, so a change shows
     * only after the next bind.
     */
    boolean isLoading = false;
    /**
     * Shared with every child adapter and told each section's size on bind. Every section branch
     * except folders and the empty row uses it without a null check, so it has to be set before
     * those rows are bound.
     */
    AdapterItemUtil adapterItemUtil;
    /**
     * Rebuilt in place by getTypes on each getItemCount call; the index is the adapter position
     * and the value is that row's view type.
     */
    List<Integer> types;
    /**
     * -1 shows all sections, and a value matched in getTypes shows only that section. A value with
     * no branch there, such as TYPE_FOLDER or TYPE_DIVIDER, falls through to the full page.
     */
    int chooseType = -1;

    public FolderDetailAdapter(Activity context) {
        this.mContext = context;
    }
    /**
     * The getters return the stored list itself, so edits made through them appear the next time
     * getTypes runs.
     */
    public List<UserCourseStudyBean> getCourseList() {
        return courseList;
    }

    public List<UserPeriodicalBean> getPeriodicalList() {
        return periodicalList;
    }

    /**
     * The setters only store the reference and do not notify; the caller must call
     * notifyDataSetChanged or refreshWityType for the page to change.
     */
    public void setPeriodicalList(List<UserPeriodicalBean> periodicalList) {
        this.periodicalList = periodicalList;
    }

    public List<NoteBean> getNoteList() {
        return noteList;
    }

    public void setNoteList(List<NoteBean> noteList) {
        this.noteList = noteList;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
    }

    public List<Track> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<Track> trackList) {
        this.trackList = trackList;
    }

    public void setKnowledgeList(List<UserKnowledgeBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    public List<UserBaiKeStudyBean> getBaikeList() {
        return baikeList;
    }

    public List<UserKnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }

    public List<StudyFolderBean> getFolderList() {
        return folderList;
    }

    public List<UserEBookBean> getBookList() {
        return bookList;
    }

    public List<UserArticleStudyBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<UserArticleStudyBean> articleList) {
        this.articleList = articleList;
    }

    public void setCourseList(List<UserCourseStudyBean> courseList) {
        this.courseList = courseList;
    }

    public void setBaikeList(List<UserBaiKeStudyBean> baikeList) {
        this.baikeList = baikeList;
    }

    /**
     * Passing null here is allowed; getTypes then drops the e-book section like any other null
     * list.
     */
    public void setBookList(List<UserEBookBean> bookList) {
        this.bookList = bookList;
    }

    public void setMusicList(ArrayList<MusicBean> musicList) {
        this.musicList = musicList;
    }

    public ArrayList<MusicBean> getMusicList() {
        return musicList;
    }

    public void setFolderList(List<StudyFolderBean> folderList) {
        this.folderList = folderList;
    }



    /**
     * Counting has a side effect: it recomputes types from the current lists and chooseType, which
     * keeps getItemViewType in step with the data.
     */
    @Override
    public int getItemCount() {
        getTypes();
        return types.size();
    }
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Builds the row plan. In filtered mode it yields exactly one row, either the chosen section
     * or TYPE_NULL. Otherwise it lists folders (whenever folderList is non-null, even if empty),
     * then notes, then each non-empty section followed by a divider row in a fixed order, and
     * falls back to a single TYPE_NULL row. Example: an empty but non-null folderList, two courses
     * and one music item give [6, 0, 1, 31, 1], so the count is 5.
     */
    private void getTypes() {
            if (types == null) {
                types = new ArrayList<>();
            } else {
                types.clear();
            }
            // Each filtered branch returns early so the full-page listing below is skipped; a
            // filter on an empty or null list still yields one TYPE_NULL row.
            if (chooseType != -1) {
                if (chooseType == TYPE_COURSES) {
                    if (courseList != null && courseList.size() > 0) {
                        types.add(TYPE_COURSES);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                } else if (chooseType == TYPE_ARTICLE){

                    if (articleList != null && articleList.size() > 0){
                        types.add(TYPE_ARTICLE);
                    }else {
                        types.add(TYPE_NULL);
                    }
                    return;
                }else if (chooseType == TYPE_NOTE) {

                    if (noteList != null && noteList.size() > 0) {
                        types.add(TYPE_NOTE);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                } else if (chooseType == TYPE_MUSIC) {

                    if (musicList != null && musicList.size() > 0) {
                        types.add(TYPE_MUSIC);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                } else if (chooseType == TYPE_BAIKES){
                    if (baikeList != null && baikeList.size() > 0) {
                        types.add(TYPE_BAIKES);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                } else if (chooseType == TYPE_PERIODICAL){
                    if (periodicalList != null && periodicalList.size() > 0) {
                        types.add(TYPE_PERIODICAL);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                } else if (chooseType == TYPE_KNOWLEDGE){
                    if (knowledgeList != null && knowledgeList.size() > 0) {
                        types.add(TYPE_KNOWLEDGE);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                } else if (chooseType == TYPE_BOOK){
                    if (bookList != null && bookList.size() > 0) {
                        types.add(TYPE_BOOK);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                } else if (chooseType == 21){
                    if (albumList != null && albumList.size() > 0) {
                        types.add(21);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                }else if (chooseType == 22){
                    if (trackList != null && trackList.size() > 0) {
                        types.add(22);
                    } else {
                        types.add(TYPE_NULL);
                    }
                    return;
                }

            }
            // The folder row gets no divider and is added even for an empty non-null list, so an
            // empty folder strip still takes the top row.
            if (folderList != null) {
                types.add(TYPE_FOLDER);
            }
            // Notes come straight after folders and, unlike the sections below, get no divider
            // row.
            if (noteList != null && noteList.size() > 0) {
                types.add(TYPE_NOTE);
            }

            if (courseList != null && courseList.size() > 0) {
                types.add(TYPE_COURSES);
                types.add(TYPE_DIVIDER);
            }

            if (articleList != null && articleList.size() > 0){
                types.add(TYPE_ARTICLE);
                types.add(TYPE_DIVIDER);
            }
            if (baikeList != null && baikeList.size() > 0) {
                types.add(TYPE_BAIKES);
                types.add(TYPE_DIVIDER);
            }
            if (periodicalList != null && periodicalList.size() > 0) {
                types.add(TYPE_PERIODICAL);
                types.add(TYPE_DIVIDER);
            }
            if (knowledgeList != null && knowledgeList.size() > 0) {
                types.add(TYPE_KNOWLEDGE);
                types.add(TYPE_DIVIDER);

            }
            if (albumList != null && albumList.size() > 0) {
                types.add(21);
                types.add(TYPE_DIVIDER);
            }
            if (trackList != null && trackList.size() > 0) {
                types.add(22);
                types.add(TYPE_DIVIDER);
            }
            if (bookList != null && bookList.size() > 0) {
                types.add(TYPE_BOOK);
                types.add(TYPE_DIVIDER);
            }

            if (musicList != null && musicList.size() > 0) {
                types.add(TYPE_MUSIC);
                types.add(TYPE_DIVIDER);
            }
            // Reached with an empty list only when nothing above was added, so the page always has
            // at least the refresh row.
            if (types.size() == 0) {
                types.add(TYPE_NULL);
            }

    }

    /**
     * Reads the list built by the last getItemCount; a position past its end throws
     * IndexOutOfBoundsException.
     */
    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    /**
     * Stores the filter and redraws; getTypes applies it on the next count. Passing -1 brings back
     * the full page.
     */
    public void refreshWityType(int chooseType) {
        this.chooseType = chooseType;
        notifyDataSetChanged();
    }

    /**
     * Every bind creates a new child adapter and layout manager for the row's nested list, so the
     * current contents of the lists are used whenever a row is rebound. Divider rows have no case
     * here because there is nothing in them to bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_COURSES:
                // Tells the shared item util how many entries this section holds before the child
                // adapter is given the list.
                adapterItemUtil.setCourseData(courseList.size());
                holder.courseListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                StudyCourseProgressAdapter adapter = new StudyCourseProgressAdapter(mContext);
                adapter.setAdapterItemUtil(adapterItemUtil);
                // Child long-clicks are passed on with their own position, type and data; nothing
                // is sent when no listener is set.
                adapter.setOnItemLongClickListener(new StudyCourseProgressAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }

                    }
                });
                // The child adapter gets the same list reference held here, not a copy made in
                // this class.
                adapter.setCourseList(courseList);
                holder.courseListView.setAdapter(adapter);
                break;
            case TYPE_ARTICLE:
                adapterItemUtil.setArticleData(articleList.size());
                holder.articleListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                StudyArticleAdapter adapter1 = new StudyArticleAdapter(mContext);
                adapter1.setAdapterItemUtil(adapterItemUtil);
                adapter1.setOnItemLongClickListener(new StudyArticleAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }

                    }
                });
                adapter1.setArticleList(articleList);
                holder.articleListView.setAdapter(adapter1);
                break;

                case TYPE_BAIKES:
                    adapterItemUtil.setBaikeData(baikeList.size());
                    holder.baikeListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                    StudyBaiKeAdapter adapter2 = new StudyBaiKeAdapter(mContext);
                    adapter2.setAdapterItemUtil(adapterItemUtil);
                    adapter2.setOnItemLongClickListener(new StudyBaiKeAdapter.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int position, int type, Object data, View view) {
                            if (mListener !=null){
                                mListener.onItemLongClick(position,type,data,view);
                            }

                        }
                    });
                    adapter2.setBaiKeList(baikeList);
                    holder.baikeListView.setAdapter(adapter2);
                    break;
            case TYPE_BOOK:
                adapterItemUtil.setEBookData(bookList.size());
                holder.bookListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                StudyEBookAdapter adapter5 = new StudyEBookAdapter(mContext);
                adapter5.setAdapterItemUtil(adapterItemUtil);
                adapter5.setOnItemLongClickListener(new StudyEBookAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }

                    }
                });
                adapter5.setDataList(bookList);
                holder.bookListView.setAdapter(adapter5);
                break;
            case TYPE_PERIODICAL:
                adapterItemUtil.setPerioData(periodicalList.size());
                holder.periodicalListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));

                StudyPeriodicalAdapter adapter3 = new StudyPeriodicalAdapter(mContext);
                adapter3.setAdapterItemUtil(adapterItemUtil);
                adapter3.setPeriodicalList(periodicalList);
                holder.periodicalListView.setAdapter(adapter3);
                adapter3.setOnItemLongClickListener(new StudyPeriodicalAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }
                    }
                });
                break;
            case TYPE_KNOWLEDGE:

                adapterItemUtil.setKnowledgeData(knowledgeList.size());
                holder.knowledgeListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                StudyKnowledgeAdapter adapter4 = new StudyKnowledgeAdapter(mContext);
                adapter4.setAdapterItemUtil(adapterItemUtil);
                adapter4.setKnowledgelList(knowledgeList);
                holder.knowledgeListView.setAdapter(adapter4);
                adapter4.setOnItemLongClickListener(new StudyKnowledgeAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }

                    }
                });
                break;
            // The folder strip scrolls sideways and is the only data section that does not touch
            // the item util; its child listener also forwards folder creation.
            case TYPE_FOLDER:
                holder.folderListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                ChildFolderListAdapter adapter6 = new ChildFolderListAdapter(mContext);
                adapter6.setFolderList(folderList);
                holder.folderListView.setAdapter(adapter6);
                adapter6.setOnItemLongClickListener(new ChildFolderListAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }

                    }

                    @Override
                    public void onCreateFolder(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onCreateFolder(position,type,data,view);
                        }
                    }
                });
                break;
            // Album and track children take an OnItemClickListener, but what they forward reaches
            // the host as onItemLongClick.
            case 21:

                adapterItemUtil.setAlbumData(albumList.size());
                holder.albumListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                StudyAlbumListAdapter adapter7 = new StudyAlbumListAdapter(mContext);
                adapter7.setAdapterItemUtil(adapterItemUtil);
                adapter7.setAlbumList(albumList);
                holder.albumListView.setAdapter(adapter7);
                adapter7.setOnItemClickListener(new StudyAlbumListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }
                    }
                });
                break;
            case 22:
                adapterItemUtil.setTrackData(trackList.size());
                holder.trackListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                StudyTrackListAdapter adapter8 = new StudyTrackListAdapter(mContext);
                adapter8.setAdapterItemUtil(adapterItemUtil);
                adapter8.setTrackList(trackList);
                holder.trackListView.setAdapter(adapter8);
                adapter8.setOnItemClickListener(new StudyTrackListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }
                    }
                });
                break;

                // The note child adapter takes the folder adapter's listener type, so notes
                // forward both long-clicks and folder creation.
                case TYPE_NOTE:
                    adapterItemUtil.setNoteData(noteList.size());
                    holder.noteListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                    StudyNoteAdapter adapter9 = new StudyNoteAdapter(mContext);
                    adapter9.setAdapterItemUtil(adapterItemUtil);
                    adapter9.setNoteBeans(noteList);
                    holder.noteListView.setAdapter(adapter9);
                    adapter9.setOnItemLongClickListener(new ChildFolderListAdapter.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int position, int type, Object data, View view) {
                            if (mListener !=null){
                                mListener.onItemLongClick(position,type,data,view);
                            }

                        }

                        @Override
                        public void onCreateFolder(int position, int type, Object data, View view) {
                            if (mListener !=null){
                                mListener.onCreateFolder(position,type,data,view);
                            }
                        }
                    });
                    break;

            // Music reuses the track layout and looks up its list by the same rcv_track id.
            case TYPE_MUSIC:
                adapterItemUtil.setMusicData(musicList.size());
                holder.musicListView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                StudyMusicListAdapter adapter10 = new StudyMusicListAdapter(mContext);
                adapter10.setAdapterItemUtil(adapterItemUtil);
                adapter10.setMusicList(musicList);
                holder.musicListView.setAdapter(adapter10);
                adapter10.setOnItemClickListener(new StudyMusicListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object data, View view) {
                        if (mListener !=null){
                            mListener.onItemLongClick(position,type,data,view);
                        }
                    }
                });
                break;

            // The empty layout is hidden while isLoading is true and shown otherwise.
            case TYPE_NULL:
                if (isLoading) {
                    holder.refreshLl.setVisibility(View.GONE);
                } else {
                    holder.refreshLl.setVisibility(View.VISIBLE);
                }
                // setOnClickListener replaces any earlier listener, so a rebound empty row keeps
                // only one.
                holder.tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener !=null){
                            // The refresh tap reuses onItemLongClick with position -1, type
                            // TYPE_NULL and null data; these values are what set it apart from an
                            // item long-click.
                            mListener.onItemLongClick(-1,TYPE_NULL,null,v);
                        }
                    }
                });
                break;
        }
    }



    /**
     * Maps each view type to its row layout, with music sharing the track layout. A type missing
     * from the switch leaves layoutId at 0, and that 0 is what reaches inflate.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = 0;

        switch (viewType) {
            case TYPE_COURSES:
                layoutId = R.layout.item_search_result_course;
                break;
            case TYPE_BAIKES:
                layoutId = R.layout.item_search_result_baike;
                break;
            case TYPE_PERIODICAL:
                layoutId = R.layout.item_search_result_periodical;
                break;
            case TYPE_KNOWLEDGE:
                layoutId = R.layout.item_search_result_knowledge;
                break;
            case TYPE_BOOK:
                layoutId = R.layout.item_study_room_book;
                break;
            case 21:
                layoutId = R.layout.item_study_room_album;
                break;
            case 22:
                layoutId = R.layout.item_study_room_track;
                break;
            case TYPE_DIVIDER:
                layoutId = R.layout.item_search_result_divider;
                break;
            case TYPE_NOTE:
                layoutId = R.layout.item_study_room_note;
                break;
            case TYPE_FOLDER:
                layoutId = R.layout.layout_folder_detail;
                break;
            case TYPE_MUSIC:
                layoutId = R.layout.item_study_room_track;
                break;
            case TYPE_NULL:
                layoutId = R.layout.layout_empty_folder;
                break;
            case TYPE_ARTICLE:
                layoutId = R.layout.item_search_result_article;
                break;
            default:
                    break;
        }
        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(v, viewType);
    }




    /**
     * Looks up only the views its view type needs and leaves every other field null, so each
     * branch in onBindViewHolder must use the field that matches the row's type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView courseListView;
        RecyclerView albumListView;
        RecyclerView trackListView;
        RecyclerView noteListView;
        RecyclerView periodicalListView;
        RecyclerView baikeListView;
        RecyclerView folderListView;
        RecyclerView articleListView;
        RecyclerView bookListView;
        RecyclerView knowledgeListView;
        RecyclerView musicListView;

        LinearLayout refreshLl;
        TextView tvRefresh;
        View parent;
        /**
         * viewType must be the same value onCreateViewHolder picked the layout by; otherwise the
         * ids searched for are not in the inflated layout and findViewById returns null.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.parent = itemView;

            if (viewType == TYPE_COURSES) {
                courseListView = itemView.findViewById(R.id.rcv_course);
                baikeListView = itemView.findViewById(R.id.rcv_baike);
            }else if (viewType == TYPE_BAIKES) {
                baikeListView = itemView.findViewById(R.id.rcv_baike);
            } else if (viewType == TYPE_PERIODICAL) {
                periodicalListView = itemView.findViewById(R.id.rcv_periodical);
            } else if (viewType == TYPE_KNOWLEDGE) {
                knowledgeListView = itemView.findViewById(R.id.rcv_knowledge);
            } else if (viewType == TYPE_ARTICLE) {
                articleListView = itemView.findViewById(R.id.rcv_article);
            } else if (viewType == TYPE_BOOK) {
                bookListView = itemView.findViewById(R.id.rcv_book_study);
            }  else if (viewType == 21) {
                albumListView = itemView.findViewById(R.id.rcv_album);
            } else if (viewType == 22) {
                trackListView = itemView.findViewById(R.id.rcv_track);
            }  else if (viewType == TYPE_FOLDER) {
                folderListView = itemView.findViewById(R.id.rlv_folder);
            }else if (viewType == TYPE_MUSIC) {
                // Music rows find their list under the rcv_track id, the same id used by the track
                // layout they share.
                musicListView = itemView.findViewById(R.id.rcv_track);
            } else if (viewType == TYPE_NOTE) {
                noteListView = itemView.findViewById(R.id.rcv_note);
            } else if (viewType == TYPE_NULL) {
                tvRefresh = itemView.findViewById(R.id.tv_refresh);
                refreshLl = itemView.findViewById(R.id.empty_layout);
            }
        }
    }
    /**
     * Single receiver for every child-row event and the refresh tap; it may be null, and every
     * forward checks for that.
     */
    private OnItemLongClickListener mListener;
    /**
     * Callbacks for the host page; onItemLongClick also carries the refresh tap, marked by type
     * TYPE_NULL and position -1.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int type, Object data, View view);

        /**
         * Forwarded only from the folder strip and the note children.
         */
        void onCreateFolder(int position, int type, Object data, View view);
    }
    /**
     * May be set before or after binding; the row listeners read this field when an event fires,
     * so a replacement also takes effect for rows already bound.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener mListener) {
        this.mListener = mListener;
    }
}
