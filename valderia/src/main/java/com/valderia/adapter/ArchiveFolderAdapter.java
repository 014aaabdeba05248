/*
 * Shows a vertical list of study-record sections. There is one row for each category that has
 * entries, a divider row after most of them, and a single empty-state row when every category is
 * empty. The caller fills the category lists through the setters, which do not notify, so a notify
 * call must follow for changes to show. getItemCount rebuilds the shared types list, and
 * getItemViewType and onBindViewHolder index into it by position. Each section row hosts its own
 * nested RecyclerView, given a fresh child adapter on every bind together with the matching list
 * and the shared AdapterItemUtil. Child long clicks, the note section's folder request and the
 * empty-state refresh tap all go to one OnItemLongClickListener.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.AdapterItemUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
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
 * Holds references to the caller's lists rather than copies, since each setter stores the
 * reference it is given. Changes the caller later makes to a list therefore show up at the next
 * count and bind.
 */
public class ArchiveFolderAdapter extends RecyclerView.Adapter<ArchiveFolderAdapter.ViewHolder> {

    /**
     * Used to inflate every row layout and to build every nested layout manager and child adapter.
     */
    private Activity mContext;
    private List<UserCourseStudyBean> courseList;//学过的课程
    private List<StudyFolderBean> folderList;//文件夹
    private List<UserArticleStudyBean> articleList;
    private List<UserBaiKeStudyBean> baikeList;//百科
    private List<UserPeriodicalBean> periodicalList;
    private List<UserKnowledgeBean> knowledgeList;//知识片段
    /**
     * The only list that starts non-null; the others start null. getTypes treats null and empty
     * alike, so a category that was never set simply produces no section.
     */
    private List<UserEBookBean> bookList = new ArrayList<>();//电子书
    private List<NoteBean> noteList;//笔记
    private List<Album> albumList;
    private List<Track> trackList;

    /**
     * Row view-type codes. RecyclerView pools and recycles holders by view type, so each code must
     * stay distinct from the others and from the literals 21 and 22 used for album and track rows.
     */
    private static final int TYPE_COURSES = 0;
    private static final int TYPE_DIVIDER = 1;
    private static final int TYPE_BAIKES = 2;
    public static final int TYPE_PERIODICAL = 3;
    public static final int TYPE_KNOWLEDGE = 4;
    public static final int TYPE_BOOK = 5;
    public static final int TYPE_FOLDER = 6;
    public static final int TYPE_ARTICLE = 7;
    public static final int TYPE_NOTE = 26;
    /**
     * Marks the single empty-state row that getTypes emits when no category has entries.
     */
    public static final int TYPE_NULL = 110;

    /**
     * Row layout cache, rebuilt by every getItemCount call and read by position in getItemViewType
     * and onBindViewHolder. It is null until getItemCount first runs, and positions are only
     * meaningful against the most recent rebuild.
     */
    List<Integer> types;

    /**
     * Shared with every child adapter and handed each section's size at bind time.
     * onBindViewHolder dereferences it for every section row without a null check, so it must be
     * set before any such row binds.
     */
    AdapterItemUtil adapterItemUtil;

    /**
     * Only the context is set here; the lists and the AdapterItemUtil arrive through setters
     * before the first bind.
     */
    public ArchiveFolderAdapter(Activity context) {
        this.mContext = context;
    }

    public List<UserCourseStudyBean> getCourseList() {
        return courseList;
    }

    public List<UserPeriodicalBean> getPeriodicalList() {
        return periodicalList;
    }

    public void setPeriodicalList(List<UserPeriodicalBean> periodicalList) {
        this.periodicalList = periodicalList;
    }

    public List<UserBaiKeStudyBean> getBaikeList() {
        return baikeList;
    }

    public List<UserKnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }

    public List<UserEBookBean> getBookList() {
        return bookList;
    }

    public List<StudyFolderBean> getFolderList() {
        return folderList;
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    public List<NoteBean> getNoteList() {
        return noteList;
    }

    public void setNoteList(List<NoteBean> noteList) {
        this.noteList = noteList;
    }

    public void setKnowledgeList(List<UserKnowledgeBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public List<Album> getAlbumList(){
        return albumList;
    }

    public void setAlbumList(List<Album> albumList){
        this.albumList = albumList;
    }

    public List<Track> getTrackList(){
        return trackList;
    }

    public void setTrackList(List<Track> trackList){
        this.trackList = trackList;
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
     * Replaces the starting empty list; passing null also yields no book section.
     */
    public void setBookList(List<UserEBookBean> bookList) {
        this.bookList = bookList;
    }

    /**
     * Empties the caller's list object itself, not just this reference, and then drops the
     * reference. A null or already empty list is left untouched.
     */
    public void clearFolderList() {
        if (folderList != null && folderList.size() > 0) {
            folderList.clear();
            folderList = null;
        }
    }

    public void setFolderList(List<StudyFolderBean> folderList) {
        this.folderList = folderList;
    }

    /**
     * Rebuilding here keeps types in step with the lists at the moment RecyclerView asks for the
     * count, which it does before asking for view types or binding. After changing a list, notify
     * so that this runs again.
     */
    @Override
    public int getItemCount() {
        types = getTypes();
        return types.size();
    }

    /**
     * Section order is fixed: notes, courses, articles, baike, periodicals, knowledge, albums,
     * tracks, books. For example, notes of size 2, courses of size 3 and books of size 1, with all
     * others null, give [26, 0, 1, 5, 1] and a count of 5.
     */
    private List<Integer> getTypes() {
        List<Integer> types = new ArrayList<>();
        // Notes get no divider after them; every later section is followed by one.
        if (noteList != null && noteList.size() > 0) {
            types.add(TYPE_NOTE);
        }
        if (courseList != null && courseList.size() > 0) {
            types.add(TYPE_COURSES);
            types.add(TYPE_DIVIDER);
        }
        if (articleList != null && articleList.size() > 0) {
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
        // Album and track rows use the bare codes 21 and 22, which onCreateViewHolder, the holder
        // constructor and onBindViewHolder all match literally.
        if(albumList != null && albumList.size()>0){
            types.add(21);// album
            types.add(TYPE_DIVIDER);
        }
        if(trackList != null && trackList.size()>0){
            types.add(22);// track
            types.add(TYPE_DIVIDER);
        }
        if (bookList != null && bookList.size() > 0) {
            types.add(TYPE_BOOK);
            types.add(TYPE_DIVIDER);
        }
        // With every list null or empty the result is [110], so the adapter always shows at least
        // one row.
        if (types.size() == 0) {
            types.add(TYPE_NULL);
        }
        return types;
    }

    /**
     * Reads the cached types; RecyclerView passes this value to onCreateViewHolder to pick the
     * layout for the position.
     */
    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    /**
     * Each section case builds a new vertical layout manager and child adapter on every bind, so a
     * recycled row never keeps the previous child adapter, and the child is given the very list
     * stored here. Divider rows have no case and are left as inflated.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type comes from the last getItemCount, and getTypes added it only for a non-empty
        // list. A list changed to null or empty without a notify can therefore leave a type here
        // whose list no longer has entries.
        int type = types.get(position);
        switch (type) {
            case TYPE_COURSES:
                // Passes the section's size to the shared helper before the child adapter is
                // created and handed that same helper.
                adapterItemUtil.setCourseData(courseList.size());
                holder.courseListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyCourseProgressAdapter courseProgressAdapter = new StudyCourseProgressAdapter(mContext);
                courseProgressAdapter.setAdapterItemUtil(adapterItemUtil);
                // Child long clicks are forwarded unchanged with position, type, object and view.
                // With no listener set they are dropped.
                courseProgressAdapter.setOnItemLongClickListener(new StudyCourseProgressAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                courseProgressAdapter.setCourseList(courseList);
                holder.courseListView.setAdapter(courseProgressAdapter);
                break;
            case TYPE_BOOK:
                adapterItemUtil.setEBookData(bookList.size());
                holder.bookListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyEBookAdapter eBookAdapter = new StudyEBookAdapter(mContext);
                eBookAdapter.setAdapterItemUtil(adapterItemUtil);
                eBookAdapter.setDataList(bookList);
                holder.bookListView.setAdapter(eBookAdapter);
                eBookAdapter.setOnItemLongClickListener(new StudyEBookAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                break;
            case TYPE_BAIKES:
                adapterItemUtil.setBaikeData(baikeList.size());
                holder.baikeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyBaiKeAdapter studyBaiKeAdapter = new StudyBaiKeAdapter(mContext);
                studyBaiKeAdapter.setAdapterItemUtil(adapterItemUtil);
                studyBaiKeAdapter.setOnItemLongClickListener(new StudyBaiKeAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                studyBaiKeAdapter.setBaiKeList(baikeList);
                holder.baikeListView.setAdapter(studyBaiKeAdapter);
                break;
            case TYPE_PERIODICAL:
                adapterItemUtil.setPerioData(periodicalList.size());
                holder.periodicalListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyPeriodicalAdapter studyPeriodicalAdapter = new StudyPeriodicalAdapter(mContext);
                studyPeriodicalAdapter.setAdapterItemUtil(adapterItemUtil);
                studyPeriodicalAdapter.setPeriodicalList(periodicalList);
                holder.periodicalListView.setAdapter(studyPeriodicalAdapter);
                studyPeriodicalAdapter.setOnItemLongClickListener(new StudyPeriodicalAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                break;
            case TYPE_KNOWLEDGE:
                adapterItemUtil.setKnowledgeData(knowledgeList.size());
                holder.knowledgeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyKnowledgeAdapter knowledgeAdapter = new StudyKnowledgeAdapter(mContext);
                knowledgeAdapter.setAdapterItemUtil(adapterItemUtil);
                knowledgeAdapter.setKnowledgelList(knowledgeList);
                holder.knowledgeListView.setAdapter(knowledgeAdapter);
                knowledgeAdapter.setOnItemLongClickListener(new StudyKnowledgeAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                break;
            case 21:// album
                adapterItemUtil.setAlbumData(albumList.size());
                holder.albumListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyAlbumListAdapter albumListAdapter = new StudyAlbumListAdapter(mContext);
                albumListAdapter.setAdapterItemUtil(adapterItemUtil);
                albumListAdapter.setAlbumList(albumList);
                holder.albumListView.setAdapter(albumListAdapter);
                // The album child's click listener exposes onItemLongClick, which is forwarded
                // exactly like the other sections' long clicks.
                albumListAdapter.setOnItemClickListener(new StudyAlbumListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if(mListener != null){
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                break;
            case 22:// track
                adapterItemUtil.setTrackData(trackList.size());
                holder.trackListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyTrackListAdapter trackListAdapter = new StudyTrackListAdapter(mContext);
                trackListAdapter.setAdapterItemUtil(adapterItemUtil);
                trackListAdapter.setTrackList(trackList);
                holder.trackListView.setAdapter(trackListAdapter);
                // The track child uses the same pattern as albums: its click listener's
                // onItemLongClick goes straight to this adapter's listener.
                trackListAdapter.setOnItemClickListener(new StudyTrackListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if(mListener != null){
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                break;
            case TYPE_ARTICLE:
                adapterItemUtil.setArticleData(articleList.size());
                holder.articleListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyArticleAdapter articleAdapter = new StudyArticleAdapter(mContext);
                articleAdapter.setAdapterItemUtil(adapterItemUtil);
                articleAdapter.setOnItemLongClickListener(new StudyArticleAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                articleAdapter.setArticleList(articleList);
                holder.articleListView.setAdapter(articleAdapter);
                break;
            case TYPE_NOTE:
                adapterItemUtil.setNoteData(noteList.size());
                holder.noteListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                StudyNoteAdapter studyNoteAdapter = new StudyNoteAdapter(mContext);
                studyNoteAdapter.setAdapterItemUtil(adapterItemUtil);
                studyNoteAdapter.setNoteBeans(noteList);
                holder.noteListView.setAdapter(studyNoteAdapter);
                // The note child takes a listener with two callbacks, so the note section is the
                // only path in this adapter that reaches onCreateFolder.
                studyNoteAdapter.setOnItemLongClickListener(new ChildFolderListAdapter.OnItemLongClickListener() {
                    @Override
                    public void onCreateFolder(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onCreateFolder(position, type, object, clickView);
                        }
                    }

                    @Override
                    public void onItemLongClick(int position, int type, Object object, View clickView) {
                        if (mListener != null) {
                            mListener.onItemLongClick(position, type, object, clickView);
                        }
                    }
                });
                break;
            case TYPE_NULL:
                // The empty-state refresh tap reuses onItemLongClick with position -1, type 110
                // and a null object. The listener must therefore tell it apart by type rather than
                // treat it as a real long click.
                holder.tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemLongClick(-1, TYPE_NULL, null, v);
                        }
                    }
                });
                break;

        }

    }

    /**
     * Maps each view type to its row layout; the holder constructor then looks up only the views
     * that layout is expected to contain.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case TYPE_COURSES:
                layoutId = R.layout.item_search_result_course;
                break;
            case TYPE_PERIODICAL:
                layoutId = R.layout.item_search_result_periodical;
                break;
            case TYPE_BOOK:
                layoutId = R.layout.item_study_room_book;
                break;
            case TYPE_BAIKES:
                layoutId = R.layout.item_search_result_baike;
                break;
            case TYPE_KNOWLEDGE:
                layoutId = R.layout.item_search_result_knowledge;
                break;
            case TYPE_FOLDER:
                layoutId = R.layout.layout_folder_detail;
                break;
            case TYPE_DIVIDER:
                layoutId = R.layout.item_search_result_divider;
                break;
            case TYPE_ARTICLE:
                layoutId = R.layout.item_search_result_article;
                break;
            case TYPE_NOTE:
                layoutId = R.layout.item_study_room_note;
                break;
            case 21:// album
                layoutId = R.layout.item_study_room_album;
                break;
            case 22:// track
                layoutId = R.layout.item_study_room_track;
                break;
            case TYPE_NULL:
                layoutId = R.layout.layout_empty_folder;
                break;
        }
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // viewType is passed on so the holder knows which views to find.
        View parentView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(parentView, viewType);
    }

    /**
     * Only the fields for the type it was built with are looked up, and all others stay null. That
     * is why onBindViewHolder touches only the field belonging to the position's type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;

        /**
         * One nested list field per section kind. A holder fills one of them, or two for courses,
         * depending on the type it was created for.
         */
        RecyclerView knowledgeListView, bookListView, folderListView, periodicalListView, baikeListView, articleListView, courseListView, noteListView, albumListView, trackListView;
        TextView tvRefresh;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            parent = itemView;
            switch (type) {
                case TYPE_COURSES:
                    courseListView = parent.findViewById(R.id.rcv_course);
                    baikeListView = parent.findViewById(R.id.rcv_baike);
                    break;
                case TYPE_NOTE:
                    noteListView = parent.findViewById(R.id.rcv_note);
                    break;
                case TYPE_BAIKES:
                    baikeListView = parent.findViewById(R.id.rcv_baike);
                    break;
                case TYPE_FOLDER:
                    folderListView = parent.findViewById(R.id.rlv_folder);
                    break;
                case TYPE_PERIODICAL:
                    periodicalListView = parent.findViewById(R.id.rcv_periodical);
                    break;
                case TYPE_KNOWLEDGE:
                    knowledgeListView = parent.findViewById(R.id.rcv_knowledge);
                    break;
                case TYPE_BOOK:
                    bookListView = parent.findViewById(R.id.rcv_book_study);
                    break;
                case TYPE_ARTICLE:
                    articleListView = parent.findViewById(R.id.rcv_article);
                    break;
                // The empty-state layout only needs its refresh text view, whose click is wired at
                // bind time.
                case TYPE_NULL:
                    tvRefresh = parent.findViewById(R.id.tv_refresh);
                    break;
                case 21:// album
                    albumListView = parent.findViewById(R.id.rcv_album);
                    break;
                case 22:// track
                    trackListView = parent.findViewById(R.id.rcv_track);
            }
        }
    }

    /**
     * Single receiver for every forwarded event. It may be null, in which case every event is
     * ignored.
     */
    private OnItemLongClickListener mListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks carry the child's position, a type code, the clicked data object and the clicked
     * view. The empty-state refresh also arrives through onItemLongClick, with position -1.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int type, Object object, View clickView);

        /**
         * Fired only from the note section's child adapter.
         */
        void onCreateFolder(int position, int type, Object object, View clickView);
    }
}
