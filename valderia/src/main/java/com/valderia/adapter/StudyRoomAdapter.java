/*
 * Builds a vertical list of study-room sections, one row per content kind (notes, courses,
 * articles, encyclopedia entries, periodicals, knowledge items, albums, tracks, e-books, music),
 * and each row hosts its own nested RecyclerView. The caller hands in one list per kind through
 * the setters and can pick a single kind with setType. Every getItemCount call rebuilds the
 * row-type list from chooseType and the current lists, and getItemViewType and onBindViewHolder
 * then read that list by position. Binding a row creates a fresh child adapter, reports the
 * section size to the shared AdapterItemUtil, and forwards the child's long clicks to the single
 * OnItemLongClickListener.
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
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each outer position is a whole section rather than a single item, so a section with 20 notes
 * still takes one position; the items inside it are laid out by the nested list that the row
 * holds.
 */
public class StudyRoomAdapter extends RecyclerView.Adapter<StudyRoomAdapter.ViewHolder> {

    /**
     * Spacer row that setTypes appends after every section set; it has its own layout but no bind
     * case, so nothing in it is filled in. Its value differs from every section code, so it never
     * collides with one in the types list.
     */
    public static final int TYPE_EMPTY = 131;
    /**
     * Used as the empty-state row: getItemCount puts it in place of a lone TYPE_EMPTY when no
     * section has data, and onCreateViewHolder inflates it from the empty_study_room layout.
     */
    private static final int TYPE_DIVIDER = 1;
    /**
     * Several section codes (2, 10, 5, 11, 12, 14, 21, 22) also appear as literal case labels in
     * the switch inside setTypes, so changing one of these values means changing the matching
     * label there as well.
     */
    private static final int TYPE_COURSES = 2;
    private static final int TYPE_BAI = 10;
    public  static final int TYPE_PERIODICAL = 11;
    public  static final int TYPE_KNOWLEDGE = 12;
    public  static final int TYPE_ARTICLE = 14;
    public  static final int TYPE_FOLDER = 6;
    public  static final int TYPE_BOOK = 5;
    public  static final int TYPE_MUSIC = 31;
    public  static final int TYPE_ALBUM = 21;
    public  static final int TYPE_TRACK = 22;
    public  static final int TYPE_NOTE = 26;

    /**
     * Activity used to inflate rows and to construct every child adapter and LinearLayoutManager.
     */
    private Activity mContext;
    /**
     * A list field that is null is treated the same as an empty one: setTypes leaves that section
     * out, so onBindViewHolder only dereferences lists that setTypes has already checked.
     */
    private List<UserCourseStudyBean> courseList;
    private List<UserBaiKeStudyBean> baiKeList;

    private List<UserPeriodicalBean> periodicalList;
    private List<UserKnowledgeBean> knowledgeList;
    private List<NoteBean> noteList;
    private List<UserArticleStudyBean> articleList;

    private List<UserEBookBean> bookList;
    private List<Album> albumList;
    private List<Track> trackList;
    /**
     * Declared as ArrayList rather than List, so setMusicList only accepts an ArrayList.
     */
    private ArrayList<MusicBean> musicList;

    /**
     * Read only when the empty-state row is bound. While it is true the "nothing added" hint is
     * hidden, so the hint does not appear during a refresh.
     */
    private boolean isRefresh = false;
    /**
     * One instance is shared with every child adapter, and each section reports its size to it
     * before binding. It must be set before any content section binds, because every content case
     * calls it unguarded.
     */
    AdapterItemUtil adapterItemUtil;

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Does not call notifyDataSetChanged, so an empty-state row that is already shown keeps its
     * old visibility until it is bound again.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public List<UserCourseStudyBean> getCourseList() {
        return courseList;
    }

    public List<UserBaiKeStudyBean> getBaikeList() {
        return baiKeList;
    }

    public List<UserPeriodicalBean> getPeriodicalList() {
        return periodicalList;
    }

    public List<UserKnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }
    /**
     * Like the other list setters, this stores the caller's list reference and does not notify.
     * Changes to that list show up only on the next getItemCount or bind.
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

    public void setKnowledgeList(List<UserKnowledgeBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public AdapterItemUtil getAdapterItemUtil() {
        return adapterItemUtil;
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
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

    public List<UserArticleStudyBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<UserArticleStudyBean> articleList) {
        this.articleList = articleList;
    }
    /**
     * Lists, adapterItemUtil and the listener all start unset; the adapter reads them only when
     * RecyclerView asks for counts and binds.
     */
    public StudyRoomAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void setCourseList(List<UserCourseStudyBean> courselist) {
        this.courseList = courselist;
    }
    public void setBaikeList(List<UserBaiKeStudyBean> baikelist) {
        this.baiKeList = baikelist;
    }
    public void setBookList(List<UserEBookBean> booklist) {
        this.bookList = booklist;
    }
    public List<UserEBookBean> getBookList() {
        return bookList;
    }

    public void setMusicList(ArrayList<MusicBean> musicList) {
        this.musicList = musicList;
    }

    public ArrayList<MusicBean> getMusicList() {
        return musicList;
    }

    /**
     * Called by RecyclerView before it asks for view types, so this is where types is rebuilt from
     * chooseType on each pass. Example: chooseType -1, two notes and three courses, everything
     * else null: types = [26, 2, 131], count 3.
     */
    public int getItemCount() {
        setTypes(chooseType);

        // Every branch of setTypes ends with TYPE_EMPTY, so a size of one means no section had
        // data. That lone spacer is swapped for the empty-state row. Example: setType(12) with an
        // empty knowledgeList gives [131], which becomes [1] with count 1.
        if (types.size() == 1) {
            types.clear();
            types.add(TYPE_DIVIDER);
        }

        // types has just been created or cleared by setTypes, so it is non-null here and the count
        // is its size.
        return types == null ? 0 : types.size();

    }

    /**
     * One holder class serves every row type. The fields not belonging to its type stay null,
     * which is safe because onBindViewHolder touches only the field that matches the same type
     * code.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        RecyclerView courseListView;
        RecyclerView baiListView;
        RecyclerView periodicalListView;
        RecyclerView knowledgeListView;
        RecyclerView bookListView;
        RecyclerView noteListView;
        RecyclerView articleListView;
        LinearLayout emptyLL;
        TextView tvEmptyTip;
        RecyclerView albumListVeiw;
        RecyclerView musicListView;
        RecyclerView trackListView;


        /**
         * viewType must be the code that chose the inflated layout, because the view ids looked up
         * here exist only in that layout.
         */
        public ViewHolder(View l, int viewType) {
            super(l);
            parent = l;
            switch (viewType){
                case TYPE_COURSES:
                    courseListView = parent.findViewById(R.id.rcv_course);
                    break;
                case TYPE_BAI:
                    baiListView = parent.findViewById(R.id.rcv_baike);
                    break;
                // The empty-state row keeps the container whose visibility is toggled and the text
                // view for the hint.
                case TYPE_DIVIDER:
                    emptyLL = parent.findViewById(R.id.ll_empty);
                    tvEmptyTip = parent.findViewById(R.id.tv_empty_tips);
                    break;
                case TYPE_BOOK:
                    bookListView = parent.findViewById(R.id.rcv_book_study);
                    break;
                case TYPE_PERIODICAL:
                    periodicalListView=parent.findViewById(R.id.rcv_periodical);
                    break;
                case TYPE_KNOWLEDGE:
                    knowledgeListView=parent.findViewById(R.id.rcv_knowledge);
                    break;
                case TYPE_NOTE:
                    noteListView=parent.findViewById(R.id.rcv_note);
                    break;
                case TYPE_ARTICLE:
                    articleListView=parent.findViewById(R.id.rcv_article);
                    break;
                case TYPE_ALBUM:
                    albumListVeiw=parent.findViewById(R.id.rcv_album);
                    break;
                case TYPE_TRACK:
                    trackListView = parent.findViewById(R.id.rcv_track);
                    break;
                // Music rows reuse the track layout, so they look up the same rcv_track id but
                // store it in a separate field.
                case TYPE_MUSIC:
                    musicListView = parent.findViewById(R.id.rcv_track);
                    break;

            }
        }
    }
    /**
     * -1 means "show every non-empty section". setType changes it, and clearTypes puts it back.
     */
    int chooseType = -1;

    /**
     * Row-type codes, one per outer position. getItemCount rebuilds it in place, so it stays null
     * until the first count.
     */
    List<Integer> types;

    /**
     * Returns the live list that getItemCount keeps clearing and refilling, not a snapshot.
     */
    public List<Integer> getTypes() {
        return  types;
    }

    /**
     * The list object is reused and cleared instead of replaced, so a reference from getTypes
     * always sees the latest contents.
     */
    private void setTypes(int type){
        if(types == null){
            types = new ArrayList<>();
        } else {
            types.clear();
        }

        // In show-all mode the sections appear in this fixed order (notes, courses, articles,
        // encyclopedia, periodicals, knowledge, albums, tracks, e-books, music) whatever order the
        // setters were called in, followed by the spacer, for at most eleven rows.
        if(type==-1){
            if(noteList!=null&&noteList.size()>0){
                types.add(TYPE_NOTE);
            }
            if(courseList!=null&&courseList.size()>0){
                types.add(TYPE_COURSES);
            }
            if(articleList!=null&&articleList.size()>0){
                types.add(TYPE_ARTICLE);
            }
            if(baiKeList!=null&&baiKeList.size()>0){
                types.add(TYPE_BAI);
            }
            if(periodicalList!=null&&periodicalList.size()>0){
                types.add(TYPE_PERIODICAL);
            }
            if(knowledgeList!=null&&knowledgeList.size()>0){
                types.add(TYPE_KNOWLEDGE);
            }
            if(albumList!=null&&albumList.size()>0){
                types.add(TYPE_ALBUM);
            }
            if(trackList!=null&&trackList.size()>0){
                types.add(TYPE_TRACK);
            }
            if(bookList!=null&&bookList.size()>0){
                types.add(TYPE_BOOK);
            }
            if(musicList!=null&&musicList.size()>0){
                types.add(TYPE_MUSIC);
            }
            // The trailing spacer is added even when no section qualified; getItemCount relies on
            // that to detect the empty case.
            types.add(TYPE_EMPTY);
            return;
        }

        // A chosen code yields at most two rows: that section if its list is non-empty, then the
        // spacer.
        switch (type) {
            case 2:// 课程
                if(courseList!=null&&courseList.size()>0){
                    types.add(TYPE_COURSES);
                }
                types.add(TYPE_EMPTY);
                break;
            case 10:// 百科
                if(baiKeList!=null&&baiKeList.size()>0)
                    types.add(TYPE_BAI);
                types.add(TYPE_EMPTY);
                break;
            case 5:// 电子书
                if(bookList!=null&&bookList.size()>0){
                    types.add(TYPE_BOOK);
                }
                types.add(TYPE_EMPTY);
                break;
            case 11:// 期刊
                if(periodicalList!=null&&periodicalList.size()>0){
                    types.add(TYPE_PERIODICAL);
                }
                types.add(TYPE_EMPTY);
                break;
            case 12:// 知识胶囊
                if(knowledgeList!=null&&knowledgeList.size()>0){
                    types.add(TYPE_KNOWLEDGE);
                }
                types.add(TYPE_EMPTY);
                break;
            case 14:// 文章
                if(articleList!=null&&articleList.size()>0){
                    types.add(TYPE_ARTICLE);
                }
                types.add(TYPE_EMPTY);
                break;
            case 21:// 精品听书
                if(albumList!=null&&albumList.size()>0){
                    types.add(TYPE_ALBUM);
                }
                types.add(TYPE_EMPTY);
                break;
            case 22:// 音频
                if(trackList!=null&&trackList.size()>0){
                    types.add(TYPE_TRACK);
                }
                types.add(TYPE_EMPTY);
                break;
            case TYPE_MUSIC://音乐
                if(musicList!=null&&musicList.size()>0){
                    types.add(TYPE_MUSIC);
                }
                types.add(TYPE_EMPTY);
                break;
            case TYPE_NOTE:// 笔记
                if(noteList!=null&&noteList.size()>0){
                    types.add(TYPE_NOTE);
                }
                types.add(TYPE_EMPTY);
                break;
            // Any code not listed here, such as TYPE_FOLDER (6), TYPE_DIVIDER (1) or TYPE_EMPTY,
            // falls back to show-all. The recursion goes one level only, because the -1 branch
            // returns before reaching this switch.
            default:// 未知类型按全部显示
                setTypes(-1);
                break;
        }
    }

    /**
     * Reads the list built by the latest getItemCount, so the position must be within that count.
     * types is null before the first count.
     */
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // TYPE_EMPTY has no case, so the spacer row stays exactly as inflated.
        switch (types.get(position)) {
            case TYPE_COURSES:// 课程
                // Each content case first reports its section size to the shared AdapterItemUtil
                // and then passes the same instance to the child adapter, so both see the counts
                // reported so far.
                adapterItemUtil.setCourseData(courseList.size());
                // A new layout manager and child adapter are created on every bind. A recycled row
                // therefore never keeps a previous section's adapter, but any state the child
                // adapter holds is lost when the row rebinds.
                holder.courseListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyCourseProgressAdapter adapterCourse=new StudyCourseProgressAdapter(mContext);
                adapterCourse.setAdapterItemUtil(adapterItemUtil);
                // Child long clicks go straight to the outer listener with the same index, row,
                // object and view. When no listener is set, the click is dropped.
                adapterCourse.setOnItemLongClickListener(new StudyCourseProgressAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view)  {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                // Disabling nested scrolling lets the outer list handle scrolling while the inner
                // list shows its whole section.
                holder.courseListView.setNestedScrollingEnabled(false);
                adapterCourse.setCourseList(courseList);
                holder.courseListView.setAdapter(adapterCourse);
                break;
            case TYPE_BAI:// 百科
                adapterItemUtil.setBaikeData(baiKeList.size());
                holder.baiListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyBaiKeAdapter adapter=new StudyBaiKeAdapter(mContext);
                adapter.setAdapterItemUtil(adapterItemUtil);
                adapter.setOnItemLongClickListener(new StudyBaiKeAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                holder.baiListView.setNestedScrollingEnabled(false);
                adapter.setBaiKeList(baiKeList);
                holder.baiListView.setAdapter(adapter);
                break;
            case TYPE_BOOK:// 电子书
                adapterItemUtil.setEBookData(bookList.size());
                holder.bookListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyEBookAdapter bookAdapter=new StudyEBookAdapter(mContext);
                bookAdapter.setAdapterItemUtil(adapterItemUtil);
                bookAdapter.setDataList(bookList);
                holder.bookListView.setNestedScrollingEnabled(false);
                holder.bookListView.setAdapter(bookAdapter);
                bookAdapter.setOnItemLongClickListener(new StudyEBookAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                break;
            case TYPE_PERIODICAL://期刊
                adapterItemUtil.setPerioData(periodicalList.size());
                holder.periodicalListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyPeriodicalAdapter periodicalAdapter=new StudyPeriodicalAdapter(mContext);
                periodicalAdapter.setAdapterItemUtil(adapterItemUtil);
                periodicalAdapter.setPeriodicalList(periodicalList);
                holder.periodicalListView.setNestedScrollingEnabled(false);
                holder.periodicalListView.setAdapter(periodicalAdapter);
                periodicalAdapter.setOnItemLongClickListener(new StudyPeriodicalAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);

                        }
                    }
                });
                break;
            case TYPE_KNOWLEDGE://知识胶囊
                adapterItemUtil.setKnowledgeData(knowledgeList.size());
                holder.knowledgeListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyKnowledgeAdapter knowledgeAdapter=new StudyKnowledgeAdapter(mContext);
                knowledgeAdapter.setAdapterItemUtil(adapterItemUtil);
                knowledgeAdapter.setKnowledgelList(knowledgeList);
                holder.knowledgeListView.setNestedScrollingEnabled(false);
                holder.knowledgeListView.setAdapter(knowledgeAdapter);
                knowledgeAdapter.setOnItemLongClickListener(new StudyKnowledgeAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                break;
            case TYPE_NOTE:// 笔记
                adapterItemUtil.setNoteData(noteList.size());
                holder.noteListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyNoteAdapter noteAdapter=new StudyNoteAdapter(mContext);
                noteAdapter.setAdapterItemUtil(adapterItemUtil);
                noteAdapter.setLongListener(new StudyNoteAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                holder.noteListView.setNestedScrollingEnabled(false);
                noteAdapter.setNoteBeans(noteList);
                holder.noteListView.setAdapter(noteAdapter);
                break;
            case TYPE_ARTICLE:// 文章
                adapterItemUtil.setArticleData(articleList.size());
                holder.articleListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyArticleAdapter articleAdapter=new StudyArticleAdapter(mContext);
                articleAdapter.setAdapterItemUtil(adapterItemUtil);
                articleAdapter.setOnItemLongClickListener(new StudyArticleAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                holder.articleListView.setNestedScrollingEnabled(false);
                articleAdapter.setArticleList(articleList);
                holder.articleListView.setAdapter(articleAdapter);
                break;
            case TYPE_ALBUM:// 精品听书
                adapterItemUtil.setAlbumData(albumList.size());
                holder.albumListVeiw.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyAlbumListAdapter albumListAdapter=new StudyAlbumListAdapter(mContext);
                albumListAdapter.setAdapterItemUtil(adapterItemUtil);
                albumListAdapter.setAlbumList(albumList);
                holder.albumListVeiw.setNestedScrollingEnabled(false);
                holder.albumListVeiw.setAdapter(albumListAdapter);
                // The album, track and music child adapters take their callback through
                // setOnItemClickListener, but the callback method is still onItemLongClick and is
                // forwarded the same way as the others.
                albumListAdapter.setOnItemClickListener(new StudyAlbumListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                break;
            case TYPE_TRACK:// 音频
                adapterItemUtil.setTrackData(trackList.size());
                holder.trackListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyTrackListAdapter trackListAdapter = new StudyTrackListAdapter(mContext);
                trackListAdapter.setAdapterItemUtil(adapterItemUtil);
                trackListAdapter.setTrackList(trackList);
                holder.trackListView.setNestedScrollingEnabled(false);
                holder.trackListView.setAdapter(trackListAdapter);
                trackListAdapter.setOnItemClickListener(new StudyTrackListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                break;
            case TYPE_MUSIC:// 音乐
                adapterItemUtil.setMusicData(musicList.size());
                holder.musicListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                StudyMusicListAdapter musicListAdapter = new StudyMusicListAdapter(mContext);
                musicListAdapter.setAdapterItemUtil(adapterItemUtil);
                musicListAdapter.setMusicList(musicList);
                holder.musicListView.setNestedScrollingEnabled(false);
                holder.musicListView.setAdapter(musicListAdapter);
                musicListAdapter.setOnItemClickListener(new StudyMusicListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemLongClick(int index, int row, Object obj, View view) {
                        if(mListener!=null){
                            mListener.onItemLongClick(index,row,obj,view);
                        }
                    }
                });
                break;
            // Only reached when getItemCount swapped in the empty-state row, that is, when no
            // section had data for the current chooseType.
            case TYPE_DIVIDER:
                // During a refresh the whole empty container is hidden. Otherwise it is shown with
                // a fixed Chinese message telling the user they have not added any resources yet.
                if (isRefresh) {
                    holder.emptyLL.setVisibility(View.GONE);
                } else {
                    holder.emptyLL.setVisibility(View.VISIBLE);
                    holder.tvEmptyTip.setText("你还没有添加资源!");
                }
                break;

        }
    }

    /**
     * Maps each type code from getItemViewType to a layout and builds a holder that looks up the
     * matching views. Section rows reuse the search-result layouts for courses, encyclopedia,
     * periodicals, knowledge and articles.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        // 课程 百科 电子书 笔记 音乐
        int layout = 0;
        switch (viewType) {
            case TYPE_COURSES:// 课程
                layout = R.layout.item_search_result_course;
                break;

            case TYPE_BAI:// 百科
                layout = R.layout.item_search_result_baike;
                break;
            case TYPE_PERIODICAL:// 期刊
                layout = R.layout.item_search_result_periodical;
                break;
            case TYPE_KNOWLEDGE:// 胶囊
                layout = R.layout.item_search_result_knowledge;
                break;
            case TYPE_ARTICLE:// 文章
                layout = R.layout.item_search_result_article;
                break;
            case TYPE_NOTE:// 笔记
                layout = R.layout.item_study_room_note;
                break;
            case TYPE_ALBUM:// 专辑
                layout = R.layout.item_study_room_album;
                break;
            case TYPE_MUSIC:// 音乐
                // Music and track sections inflate the same layout, which is why both holders look
                // up rcv_track.
                layout =  R.layout.item_study_room_track;
                break;
            case TYPE_TRACK:// track
                layout =  R.layout.item_study_room_track;
                break;
            case TYPE_DIVIDER:
                layout =  R.layout.empty_study_room;
                break;

            case TYPE_BOOK:// 电子书
                layout =  R.layout.item_study_room_book;
                break;

            // Layout for the trailing spacer row that setTypes adds after the sections.
            case TYPE_EMPTY:// EMPTY
                layout =  R.layout.empty_50;
                break;
        }

        // The row is inflated against the parent so its layout params resolve, but it is not
        // attached, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(layout, viewGroup, false);
        return new ViewHolder(view, viewType);
    }

    /**
     * Resets to show-all without notifying, so the list keeps its current rows until the next
     * notify or layout pass rebuilds types.
     */
    public void clearTypes(){
        chooseType = -1;
    }
    /**
     * Notifying makes RecyclerView call getItemCount again, which rebuilds types for the new
     * choice. Example: setType(5) with three e-books gives [5, 131].
     */
    public void setType(int type) {
        chooseType = type;
        notifyDataSetChanged();
    }

    /**
     * The single receiver for long clicks from every section's child adapter; while it is null,
     * those clicks are ignored.
     */
    private OnItemLongClickListener mListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mListener = listener;
    }
    /**
     * The four values are passed through unchanged from whichever child adapter raised the long
     * click.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int index, int row, Object obj, View view);
    }

}
