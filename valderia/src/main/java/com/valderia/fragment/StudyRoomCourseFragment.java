/*
 * Shows one page of a study-room pager: a RecyclerView whose StudyRoomAdapter lists the user's
 * saved courses, notes or a mix of collected resources, depending on the type code passed to
 * initView. initData or getDataFromNet picks the loader for that type. Each loader fills one or
 * more per-kind lists and calls notifyUIChange, which pushes the non-empty lists into the adapter
 * and, on the collection page, filters the adapter by the menu entry the parent StudyFragment
 * marks as selected. A long press opens one of two popups, chosen by how many folders the parent
 * holds, whose actions archive, move, rename or delete the item through server requests. Request
 * results are moved onto the UI thread with runOnUiThread, where the matching list loses the item
 * and the page redraws. setStudyFragment must be called before any data arrives, because
 * refreshAllUI and the long-press handler both read the parent without a null check.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.StudyRoomAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.bean.SortBean;
import com.valderia.bean.StudyRoomCourseBean;
import com.valderia.databinding.StudyRoomCourseVpBinding;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.DelFolderDialog;
import com.valderia.dialog.ExitCourseDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.MoveToActivity;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.RecyclerView66996774Workaround;
import com.valderia.util.UserUtils;
import com.valderia.window.CustomStudyPopupW;
import com.valderia.window.NoMoveStudyPopupW;
import com.net.util.RxUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbsBaseReqResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsUserStudyData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.ReqResultBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * Not an Android Fragment: a plain object that inflates and owns its own view and receives long
 * presses from its adapter as its OnItemLongClickListener. Nothing here works until
 * initView(Activity,int) has run, because binding, adapter and activity are only set there.
 */
public class StudyRoomCourseFragment implements StudyRoomAdapter.OnItemLongClickListener{
    /**
     * Host activity stored by initView. It is the context for every dialog, popup and toast, and
     * it is used for runOnUiThread in the delete, archive and move callbacks.
     */
    Activity     activity;
    View   view;
    /**
     * Generated binding for study_room_course_vp. rcy is the list and swipeLayout is the refresh
     * spinner that the loaders switch on and refreshAllUI switches off.
     */
    StudyRoomCourseVpBinding binding;
    AdapterItemUtil            adapterItemUtil;
    StudyRoomAdapter           adapter;
    /**
     * Returns null until initView has run.
     */
    public StudyRoomAdapter    getAdapter()
    {
        return adapter;
    }
    
    /**
     * Page kind: one of TYPE_COURSE, TYPE_NOTE or TYPE_COLLECTION. It picks the loader in
     * getDataFromNet, decides whether the list pages on scroll, and decides whether refreshAllUI
     * applies the parent's menu filter. Several methods take a parameter also named type, which is
     * an item kind code and hides this field inside them.
     */
    int                        type;
    StudyFragment              studyFragment;      // 父亲 fragment
                               
    /**
     * Page codes given to initView. Only TYPE_COURSE pages get the scroll-to-end paging listener,
     * and only TYPE_COLLECTION pages reapply the parent's selected menu entry after each redraw.
     */
    public static final int    TYPE_COURSE     = 33;
    public static final int    TYPE_NOTE       = 34;
    public static final int    TYPE_COLLECTION = 35;
    public static boolean      needRefresh;
    
    /**
     * One working list per kind of study item. Loaders replace a list's contents, the update and
     * delete callbacks remove entries from it, and refreshAllUI hands each non-empty list to the
     * adapter through its matching set method.
     */
    ArrayList<UserCourseStudyBean>        courseTempList    = new ArrayList<UserCourseStudyBean>();
    ArrayList<UserBaiKeStudyBean>         baiKeTempList     = new ArrayList<UserBaiKeStudyBean>();
    ArrayList<UserArticleStudyBean>       articleTempList   = new ArrayList<UserArticleStudyBean>();
    ArrayList<UserPeriodicalBean>         periodicalTempList = new ArrayList<UserPeriodicalBean>();
    ArrayList<UserKnowledgeBean>          knowledgeTempList = new ArrayList<UserKnowledgeBean>();
    /**
     * Filled only by the note page loader and emptied only by note deletes. clearAllList leaves it
     * as it is.
     */
    ArrayList<NoteBean>                   noteTempList      = new ArrayList<NoteBean>();
    ArrayList<Track> trackTempList     = new ArrayList<Track>();
    ArrayList<Album> albumTempList     = new ArrayList<Album>();
    ArrayList<UserEBookBean> eBookList = new ArrayList<UserEBookBean>();
    ArrayList<MusicBean>     musicList = new ArrayList<MusicBean>();
                               
    /**
     * Paging window for the course page only. limit is the page size and offset is the index of
     * the first row requested. getDataFromNet(true) and a non-load-more getCourseData both put
     * offset back to 0.
     */
    int                        limit           = 10;
    int                        offset          = 0;
    /**
     * True while the pending course request should append rather than replace. The scroll listener
     * sets it and getDataFromNet(true) clears it. The success and failure callbacks read the field
     * when the response arrives, not when the request was sent, so a reload started in between
     * changes how an older response is handled.
     */
    boolean                    isLoadMore      = false;
    /**
     * Confirmation dialogs kept in fields. Each time one opens, a new instance is built and
     * replaces the previous reference.
     */
    ExitCourseDialog noWifiPlayerDialog;
    DelFolderDialog mDelFolderDialog;
    
    /**
     * Must be set before data loads or any item is long-pressed. refreshAllUI reads the parent's
     * menu adapter and onItemLongClick reads its folder list, both without a null check.
     */
    public void setStudyFragment(StudyFragment studyFragment)
    {
        this.studyFragment = studyFragment;
    }
    
    /**
     * Entry point. It stores the host and the page type, inflates the layout, sets up the list and
     * returns the root view for the caller to attach. type is assigned before initView(View) runs
     * because that method reads it to decide whether to add paging.
     */
    public View initView(final Activity activity,int type)
    {
        this.activity = activity;
        adapterItemUtil = new AdapterItemUtil();
        
        this.type = type;
        // Inflated with no parent and attachToParent false, so the returned view is detached and
        // the caller must add it to a container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.study_room_course_vp,null,false);
        view = binding.getRoot();
        
        initView(view);
        initListener();
        return view;
    }
    
    /**
     * Builds a vertical LinearLayoutManager and a new StudyRoomAdapter that shares
     * adapterItemUtil, and registers this object for long presses. Calling it again replaces the
     * adapter, so a reference taken earlier from getAdapter would no longer be the one on screen.
     */
    public void initView(View view)
    {
        LinearLayoutManager recyclerViewManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        adapter = new StudyRoomAdapter(getActivity());
        adapter.setAdapterItemUtil(adapterItemUtil);
        binding.rcy.setLayoutManager(recyclerViewManager);
        binding.rcy.setAdapter(adapter);
        adapter.setOnItemLongClickListener(this);
        if (type==TYPE_COURSE)
        {
            RecyclerView66996774Workaround.assistRcyclerView(binding.rcy);
            // Infinite scroll: onScrolled records the last visible row, and when the list settles
            // with that row being the adapter's final one, the next page is requested. Example:
            // with 10 rows at positions 0 to 9, stopping with row 9 visible gives 9 + 1 == 10, so
            // a load-more fires.
            binding.rcy.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                int lastVisibleItem;
                
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView,int newState)
                {
                    super.onScrollStateChanged(recyclerView,newState);
                    // The check runs only at SCROLL_STATE_IDLE, so a request goes out once the
                    // scroll settles rather than on every scroll step near the end. Stopping
                    // anywhere above the final row pages nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount())
                    {
                        // Set before the call so that getCourseData advances offset by one page
                        // instead of resetting it to 0.
                        isLoadMore = true;
                        getDataFromNet(false);
                    }
                }
                
                @Override
                public void onScrolled(RecyclerView recyclerView,int dx,int dy)
                {
                    super.onScrolled(recyclerView,dx,dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Updated on every scroll step, so the idle check sees the position the list
                    // finally rests at.
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
        
    }
    
    private Activity getActivity()
    {
        return activity;
    }
    
    /**
     * First load: a full reload that resets the paging state before requesting.
     */
    public void initData()
    {
        getDataFromNet(true);
    }
    
    /**
     * Empties the course list and the collection lists. The size checks only skip clear() on lists
     * that are already empty and do not change the result.
     */
    private void clearAllList()
    {
        if (null != courseTempList && courseTempList.size() > 0)
        {
            courseTempList.clear();
        }
        if (null != baiKeTempList && baiKeTempList.size() > 0)
        {
            baiKeTempList.clear();
        }
        if (null != articleTempList && articleTempList.size() > 0)
        {
            articleTempList.clear();
        }
        if (null != periodicalTempList && periodicalTempList.size() > 0)
        {
            periodicalTempList.clear();
        }
        if (null != knowledgeTempList && knowledgeTempList.size() > 0)
        {
            knowledgeTempList.clear();
        }
        
        if (null != albumTempList && albumTempList.size() > 0)
        {
            albumTempList.clear();
        }
        if (null != trackTempList && trackTempList.size() > 0)
        {
            trackTempList.clear();
        }
        if (null != eBookList && eBookList.size() > 0)
        {
            eBookList.clear();
        }
        if (null != musicList && musicList.size() > 0)
        {
            musicList.clear();
        }
    }
    
    /**
     * Starts a load for this page's type. The spinner and the adapter's refresh flag are switched
     * on first and switched off in refreshAllUI once data arrives. With true, the paging state
     * goes back to the first page. With false, isLoadMore stays as the caller set it. No list is
     * emptied here: each loader replaces its list's contents only when its data comes back.
     */
    public void getDataFromNet(final boolean clearAllList)
    {
        binding.swipeLayout.setRefreshing(true);
        adapter.setRefresh(true);
        if (clearAllList)
        {
            isLoadMore = false;
            offset = 0;
        }
        
        // A type value outside the three page codes matches no case, so no request is made.
        switch (this.type)
        {
            case TYPE_COURSE:
                getCourseData();
                break;
            case TYPE_NOTE:
                getNoteData();
                break;
            case TYPE_COLLECTION:
                getColloctionData();
                break;
        }
    }
    
    /**
     * Every loader and every update callback redraws through this method, so all redraw logic
     * lives in refreshAllUI.
     */
    private void notifyUIChange()
    {
        refreshAllUI();
    }
    
    /**
     * Requests limit rows starting at offset from the user API, with the fixed first argument "2".
     * On success, a reload replaces courseTempList and a load-more appends the new rows to it.
     */
    private void getCourseData()
    {
        // The offset moves here rather than in getDataFromNet, so every load-more call advances
        // exactly one page. For example, offset 10 becomes 20. A failed load-more steps it back.
        if (isLoadMore)
            offset = limit + offset;
        else
            offset = 0;
        
        RequestUtil.getUserApi().getStudyRoomCourse("2",limit,offset).compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<StudyRoomCourseBean>(getActivity(),binding.swipeLayout)
                {
                    @Override
                    public void onSuccess(final StudyRoomCourseBean studyRoomCourseBean)
                    {
                        // A reload drops the earlier pages only when the new page arrives, so the
                        // old rows stay visible during the request.
                        if (!isLoadMore)
                        {
                            courseTempList.clear();
                        }
                        // The response's result list is added as returned. A null result would
                        // make addAll throw NullPointerException.
                        courseTempList.addAll(studyRoomCourseBean.getResults());
                        notifyUIChange();
                    }
                    
                    @Override
                    public void onFailure(int errCode,String errMsg)
                    {
                        // Apart from whatever the base observer does with the error and
                        // swipeLayout, only the offset step is undone here. Example: offset moved
                        // from 10 to 20, the request failed, and offset returns to 10, so the next
                        // scroll to the end asks for the same page again.
                        super.onFailure(errCode,errMsg);
                        if (isLoadMore)
                            offset = offset - limit;
                    }
                });
    }
    
    /**
     * Fetches notes in one call with code 26 and no paging arguments through the external
     * user-study API. Only the note callback is overridden on the AbsUserStudyData passed in.
     */
    private void getNoteData()
    {
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),26,null,new AbsUserStudyData()
        {
            @Override
            public void getNoteData(final ArrayList<NoteBean> listNote,int code,String msg)
            {
                // The switch to the UI thread goes through the static HomeActivity.instance rather
                // than this page's own activity, so that instance must exist when the response
                // arrives.
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Clear then add replaces the list in one step on the UI thread. A null
                        // listNote would throw in addAll after the clear, leaving the list empty.
                        noteTempList.clear();
                        noteTempList.addAll(listNote);
                        notifyUIChange();
                    }
                });
            }
        });
    }
    
    /**
     * Sends eight independent requests, one per resource kind. Each request has its own code and
     * overrides only the callback for its kind. They can finish in any order and each one triggers
     * a full refreshAllUI. The page can therefore redraw up to eight times per load, and the
     * spinner stops as soon as the first result lands.
     */
    private void getColloctionData()
    {
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),12,null,new AbsUserStudyData()
        {
            // Code 12 results replace knowledgeTempList. Each block below has the same shape: read
            // one kind on the UI thread, then replace and redraw.
            @Override
            public void getKnowledgeData(final ArrayList<UserKnowledgeBean> listKnowledge,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        knowledgeTempList.clear();
                        knowledgeTempList.addAll(listKnowledge);
                        notifyUIChange();
                    }
                });
            }
        });
        
        // Code 11 request. Its results replace periodicalTempList.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),11,null,new AbsUserStudyData()
        {
            @Override
            public void getPeriodicalData(final ArrayList<UserPeriodicalBean> listPeriodical,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        periodicalTempList.clear();
                        periodicalTempList.addAll(listPeriodical);
                        notifyUIChange();
                    }
                });
            }
        });
        
        // Code 10 request. Its results replace baiKeTempList.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),10,null,new AbsUserStudyData()
        {
            @Override
            public void getBaiKeData(final ArrayList<UserBaiKeStudyBean> listBaiKe,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        baiKeTempList.clear();
                        baiKeTempList.addAll(listBaiKe);
                        notifyUIChange();
                    }
                });
            }
        });
        
        // Code 14 request. Its results replace articleTempList.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),14,null,new AbsUserStudyData()
        {
            @Override
            public void getArticleData(final ArrayList<UserArticleStudyBean> listArticle,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        articleTempList.clear();
                        articleTempList.addAll(listArticle);
                        notifyUIChange();
                    }
                });
            }
        });
        
        // Code 21 request. The callback delivers Album objects from the imported ximalaya open
        // SDK, which later feed addFile2Archive and move2Folder by their long id.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),21,null,new AbsUserStudyData()
        {
            @Override
            public void getAlbumData(final ArrayList<Album> xmalbums,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        albumTempList.clear();
                        albumTempList.addAll(xmalbums);
                        notifyUIChange();
                    }
                });
            }
        });
        
        // Code 22 request. The callback delivers SDK Track objects, whose getDataId is used later
        // when archiving, moving or deleting.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),22,null,new AbsUserStudyData()
        {
            @Override
            public void getTrackData(final ArrayList<Track> xmtracks,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        trackTempList.clear();
                        trackTempList.addAll(xmtracks);
                        notifyUIChange();
                    }
                });
            }
        });
        
        // Code 5 request. Its results replace eBookList.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),5,null,new AbsUserStudyData()
        {
            @Override
            public void getBookData(final ArrayList<UserEBookBean> listBook,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        eBookList.clear();
                        eBookList.addAll(listBook);
                        notifyUIChange();
                    }
                });
            }
            
        });
        
        // Code 31 request. Its results replace musicList. Music ids are strings and are parsed to
        // int later when archiving or moving.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(),31,null,new AbsUserStudyData()
        {
            @Override
            public void getMusicData(final ArrayList<MusicBean> musicBeens,int code,String msg)
            {
                HomeActivity.instance.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        musicList.clear();
                        musicList.addAll(musicBeens);
                        notifyUIChange();
                    }
                });
            }
        });
    }
    
    /**
     * Pushes each non-empty list to the adapter, stops the spinner, clears the adapter's refresh
     * flag and redraws. A kind whose list is empty is skipped, so this call leaves the adapter's
     * previous value for that kind as it was. On collection pages it then reapplies the filter
     * chosen in the parent's menu.
     */
    private void refreshAllUI()
    {
        if (null != courseTempList && courseTempList.size() > 0)
        {
            adapter.setCourseList(courseTempList);
        }
        if (null != baiKeTempList && baiKeTempList.size() > 0)
        {
            adapter.setBaikeList(baiKeTempList);
        }
        if (null != articleTempList && articleTempList.size() > 0)
        {
            adapter.setArticleList(articleTempList);
        }
        
        if (null != periodicalTempList && periodicalTempList.size() > 0)
        {
            adapter.setPeriodicalList(periodicalTempList);
        }
        
        if (null != knowledgeTempList && knowledgeTempList.size() > 0)
        {
            adapter.setKnowledgeList(knowledgeTempList);
        }
        
        if (null != trackTempList && trackTempList.size() > 0)
        {
            adapter.setTrackList(trackTempList);
        }
        if (null != albumTempList && albumTempList.size() > 0)
        {
            adapter.setAlbumList(albumTempList);
        }
        
        if (null != noteTempList && noteTempList.size() > 0)
        {
            adapter.setNoteList(noteTempList);
        }
        
        if (null != eBookList && eBookList.size() > 0)
        {
            adapter.setBookList(eBookList);
        }
        
        if (null != musicList && musicList.size() > 0)
        {
            adapter.setMusicList(musicList);
        }
        
        // The spinner and the refresh flag set in getDataFromNet are switched off here, after the
        // lists are in place and before the redraw.
        binding.swipeLayout.setRefreshing(false);
        adapter.setRefresh(false);
        adapter.notifyDataSetChanged();
        // Read for every page type, so the parent and its menu adapter must exist even on course
        // and note pages, where the result is not otherwise used.
        List<SortBean> vpTitles=studyFragment.getMicroMenuAdapter().getData();
        if (this.type == TYPE_COLLECTION)
        {
            // Finds the first selected menu entry. sortBean is set back to null on each unselected
            // entry, so after the loop it holds the selected entry, or null when nothing is
            // selected or the list is empty. Example: for entries [off, on, on] the loop stops at
            // index 1.
            SortBean sortBean=null;
            boolean isStop=false;
            for (int i=0,len=vpTitles.size() ; i<len; i++)
            {
                sortBean = vpTitles.get(i);
                 if (sortBean.isSelected())
                 {
                     isStop = true;
                 }
                 else
                 {
                     sortBean = null;
                 }
                 if (isStop)
                 {
                     break;
                 }
            }
            // With no selected entry, the adapter keeps whatever type filter it already had.
            if (null != sortBean)
            {
                // The entry id must be a numeric string, otherwise Integer.valueOf throws
                // NumberFormatException. Example: id "14" applies filter 14.
                refreshWityType(Integer.valueOf(sortBean.getId()));
            }
        }
    }
    
    /**
         *刷新微学习界面 
     * */
    public void refreshWityType(final int type)
    {
        // Clears the adapter's type filter, then applies the code only if it is one of the eight
        // listed, so the switch acts as an allow-list. Example: 14 sets filter 14, while 13 leaves
        // the filter cleared. The parameter hides the page-type field.
        adapter.clearTypes();
        switch (type)
        {
            case 5:
                adapter.setType(5);
                break;
            case 10:
                adapter.setType(10);
                break;
            case 11:
                adapter.setType(11);
                break;
            case 12:
                adapter.setType(12);
                break;
            case 14:
                adapter.setType(14);
                break;
            case 21:
                adapter.setType(21);
                break;
            case 22:
                adapter.setType(22);
                break;
            case 31:
                adapter.setType(31);
                break;
        }
    }
    
    /**
     * Opens the item menu for any item whose kind code is not 100; items with code 100 get no
     * menu. With at most one folder in the parent's list, the no-move popup opens with the move
     * label. With more folders, the full popup opens with an empty label.
     */
    @Override
    public void onItemLongClick(int position,int type,Object data,View view)
    {
        // Only the size of this list is used, to choose which popup to build. A null list from the
        // parent would throw here.
        List<?> folderList=studyFragment.getFolderList();
        if (type != 100)
        {
            if (folderList.size()<=1)
            {
                createPopupW2(position,type,data,view,activity.getString(R.string.text_move)).show();
            }
            else
            {
                createPopupW1(position,type,data,view,"").show();
            }
        }
    }
    
    /**
     * Progress dialog field shared by the move and delete requests. The course, baike and
     * periodical deletes always create a new one. The move, knowledge, article, album, track, book
     * and music paths create one only if the field is still null. delNote uses its own local
     * dialog instead.
     */
    protected CustomProgressDialog dialog;
    
    /**
     * Builds the popup used when there is at most one folder but does not show it; the caller does
     * that. The item's position, type and data are stored on the popup before it is returned.
     */
    private NoMoveStudyPopupW createPopupW2(int position,int type,Object data,View view,String strMove)
    {
        NoMoveStudyPopupW noMoveStudyPopupW = new NoMoveStudyPopupW(activity,view,strMove);
        noMoveStudyPopupW.setOnStudyPopClickListener(noMovePopListener);
        noMoveStudyPopupW.setResourceData(position,type,data);
        return noMoveStudyPopupW;
    }
    
    /**
     * Routes popup actions. Archive with isCollect true files the item into the archive folder;
     * with false it opens the rename dialog. Move opens the folder chooser. Delete with code 100
     * opens the folder-delete dialog, and any other code opens the resource-delete dialog.
     * onChooseClick does nothing.
     */
    NoMoveStudyPopupW.OnStudyPopClickListener noMovePopListener = new NoMoveStudyPopupW.OnStudyPopClickListener()
                                                                {
                                                                    
                                                                    @Override
                                                                    public void onChooseClick(int position,int type,Object data)
                                                                    {
                                                                        
                                                                    }
                                                                    
                                                                    @Override
                                                                    public void onArchiveClick(int position,int type,Object data,boolean isCollect)
                                                                    {
                                                                        if (isCollect)
                                                                        {
                                                                            addFile2Archive(position,type,data);
                                                                        }
                                                                        else
                                                                        {
                                                                            showRenameInputDialog(position,type,data);
                                                                        }
                                                                    }
                                                                    
                                                                    @Override
                                                                    public void onMoveClick(int position,int type,Object data)
                                                                    {
                                                                        move2Folder(position,type,data);
                                                                    }
                                                                    
                                                                    @Override
                                                                    public void onDeleteClick(int position,int type,Object data)
                                                                    {
                                                                        if (type==100)
                                                                        {
                                                                            createNoWifiDialog(position,type,data);
                                                                        }
                                                                        else
                                                                            createDelResourseDialog(position,type,data);
                                                                    }
                                                                };
    
    /**
     * Same bodies as noMovePopListener, so the two popups differ only in which popup class shows
     * the actions. A routing change made in one of them is not picked up by the other.
     */
    CustomStudyPopupW.OnStudyPopClickListener studyPopListener = new CustomStudyPopupW.OnStudyPopClickListener()
                                                                          {
                                                                              
                                                                              @Override
                                                                              public void onChooseClick(int position,int type,Object data)
                                                                              {
                                                                                  
                                                                              }
                                                                              
                                                                              @Override
                                                                              public void onArchiveClick(int position,int type,Object data,boolean isCollect)
                                                                              {
                                                                                  if (isCollect)
                                                                                  {
                                                                                      addFile2Archive(position,type,data);
                                                                                  }
                                                                                  else
                                                                                  {
                                                                                      showRenameInputDialog(position,type,data);
                                                                                  }
                                                                              }
                                                                              
                                                                              @Override
                                                                              public void onMoveClick(int position,int type,Object data)
                                                                              {
                                                                                  move2Folder(position,type,data);
                                                                              }
                                                                              
                                                                              @Override
                                                                              public void onDeleteClick(int position,int type,Object data)
                                                                              {
                                                                                  if (type==100)
                                                                                  {
                                                                                      createNoWifiDialog(position,type,data);
                                                                                  }
                                                                                  else
                                                                                      createDelResourseDialog(position,type,data);
                                                                              }
                                                                          };
    
    /**
     * Builds the full popup used when the parent holds more than one folder. The caller shows it.
     */
    private CustomStudyPopupW createPopupW1(int position,int type,Object data,View view,String strMove)
    {
        CustomStudyPopupW popupW = new CustomStudyPopupW(activity,view,strMove);
        popupW.setOnStudyPopClickListener(studyPopListener);
        popupW.setResourceData(position,type,data);
        return popupW;
    }
    
    /**
     * Files one item into the archive folder. Code 100 returns at once, and when offline a
     * network-error toast is shown instead. The id is taken per kind: album and track ids are cast
     * from long to int, music ids are parsed from a string, notes and e-books use getId, and the
     * rest go through getResId. Example: code 31 with id "57" sends "57" and "31".
     */
    private void addFile2Archive(final int position,final int type,final Object data)
    {
        if (type == 100)
        {
            return;
        }
        if (SystemUtils.checkAllNet(activity))
        {
            int resId = 0;
            if (type == 21)
            {
                // The (int) cast keeps only the low 32 bits of the long id, so ids above
                // Integer.MAX_VALUE would be sent changed.
                resId = (int) ((Album) data).getId();
            }
            else if (type == 22)
            {
                resId = (int) ((Track) data).getDataId();
            }
            else if (type == 26)
            {
                resId = ((NoteBean) data).getId();
            }
            else if (type == 5)
            {
                resId = ((UserEBookBean) data).getId();
            }
            else if (type == 31)
            {
                // Integer.parseInt throws NumberFormatException if the music id is not a plain
                // decimal number.
                resId = Integer.parseInt(((MusicBean) data).getId());
            }
            else
            {
                resId = getResId(type,data);
            }
            ExternalFactory.getInstance().createFolderReq().addRes2ArchiveFolder(UserUtils.getAccessTokenHeader(),String.valueOf(resId),String.valueOf(type),null,new AbsStudyFolderReqData()
            {
                @Override
                public void updateFolderSucc(boolean isSucc,String msg)
                {
                    // The parent refetches its folder list on the UI thread whether or not the
                    // archive request succeeded.
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            studyFragment.getStudyFolder2Net();
                        }
                    });
                    // The matching update method then removes the item at position from its kind's
                    // list on success, or shows a network-error toast on failure. Each of those
                    // methods switches to the UI thread itself. A code with no case here only
                    // triggers the folder refetch.
                    switch (type)
                    {
                        case 2:
                            updateXTCourseData(isSucc,msg,position);
                            break;
                        case 21:
                            updateAlbumData(isSucc,msg,position);
                            break;
                        case 22:
                            updateTrackData(isSucc,msg,position);
                            break;
                        case 10:
                            updateBaiKeData(isSucc,msg,type,position);
                            break;
                        case 14:
                            updateArticleData(isSucc,msg,position);
                            break;
                        case 11:
                            updatePeriodicalData(isSucc,msg,position);
                            break;
                        case 12:
                            updateKnowledgeData(isSucc,msg,position);
                            break;
                        case 26:
                            updateNoteData(isSucc,msg,position);
                            break;
                        case 5:
                            updateBookData(isSucc,msg,position);
                            break;
                        case 31:
                            updateMusicData(isSucc,msg,position);
                            break;
                    }
                }
            });
        }
        else
        {
            DefaultToast.makeText(activity,activity.getString(R.string.net_error),Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Prompts for a new name, prefilled with the current one. Empty input shows a toast and stops,
     * so renameFolderName is reached only with text. obj is read as a StudyFolderBean before the
     * dialog shows, so the caller must pass a folder here.
     */
    private void showRenameInputDialog(final int position,final int type,final Object obj)
    {
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String inputText) {
                if (TextUtils.isEmpty(inputText)) {
                    DefaultToast.makeText(activity, activity.getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                renameFolderName(position, type, obj, inputText);
            }

            @Override
            public void onCancel() {

            }
        });
        StudyFolderBean folderBean = (StudyFolderBean) obj;
        inputDialog.setDialogTitle(activity.getString(R.string.text_rename_folder));
        inputDialog.setStrCurrentName(folderBean.getName());
        inputDialog.show();
    }
    
    /**
     * Checks the network first, then renames on the server only for code 100; any other code does
     * nothing after the check. The result, position and bean go to the parent's updateUIShow, so
     * this page's own lists are not changed.
     */
    private void renameFolderName(final int position,final int type,final Object obj,String inputText)
    {
        if (!SystemUtils.checkAllNet(activity))
        {
            DefaultToast.makeText(activity,activity.getString(R.string.net_error),Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 100)
        {
            StudyFolderBean folderBean = (StudyFolderBean) obj;
            // Sends the new name and the folder id as a string, and passes the shared dialog field
            // as it currently stands.
            ExternalFactory.getInstance().createFolderReq().renameFolder(UserUtils.getAccessTokenHeader(),inputText,String.valueOf(folderBean.getId()),dialog,new AbsStudyFolderReqData()
            {
                @Override
                public void updateFolderSucc(boolean isSucc,String str)
                {
                    studyFragment.updateUIShow(position, isSucc, str, folderBean);
                }
            });
        }
    }
    
    /**
     * Confirmation before a delete. On confirm, the switch picks the delete request by code and
     * takes the server key from the item: the course id for 2, getOther_resource_url for 10, 11,
     * 12, 14 and 5, the SDK id turned into a string with + "" for 21 and 22, and the string id for
     * 31. Other codes, including 26, do nothing on confirm.
     */
    private void createNoWifiDialog(final int position,final int type,final Object data)
    {
        mDelFolderDialog = new DelFolderDialog(activity, R.style.DefaultDialog, new DelFolderDialog.InfoCallback() {
            @Override
            public void onComplete() {
                switch (type) {
                    case 2:
                        UserCourseStudyBean courseStudyBean = (UserCourseStudyBean) data;
                        deleteCourseStudyRoom2Net(position, String.valueOf(courseStudyBean.getId()));
                        break;
                    case 10:
                        UserBaiKeStudyBean baiKeStudyBean = (UserBaiKeStudyBean) data;
                        deleteBaikeStudyRoom2Net(type, position, baiKeStudyBean.getOther_resource_url());
                        break;
                    case 11:
                        UserPeriodicalBean periodicalBean = (UserPeriodicalBean) data;
                        deletePeriodicalStudyRoom2Net(position, periodicalBean.getOther_resource_url());
                        break;
                    case 12:
                        UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                        deleteKnowledgeStudyRoom2Net(position, knowledgeBean.getOther_resource_url());
                        break;
                    case 21:
                        Album album = (Album) data;
                        deleteAlbumStudyRoom2Net(position, album.getId() + "");
                        break;
                    case 22:
                        Track track = (Track) data;
                        deleteTrackStudyRoom2Net(position, track.getDataId() + "");
                        break;
                    case 14:
                        UserArticleStudyBean articleStudyBean = (UserArticleStudyBean) data;
                        deleteArticleStudyRoom2Net(position, articleStudyBean.getOther_resource_url());
                        break;
                    case 5:
                        UserEBookBean eBook = (UserEBookBean) data;
                        deleteBookStudyRoom2Net(position, eBook.getOther_resource_url());
                        break;
                    case 31:
                        MusicBean musicBean = (MusicBean) data;
                        deleteMusicStudy(position, musicBean.getId());
                        break;

                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void show() {

            }
        });
        // The title and name come from data read as a StudyFolderBean, so data must be one here
        // when the dialog is built.
        StudyFolderBean folderBean = (StudyFolderBean) data;
        mDelFolderDialog.setDialogTitle(activity.getString(R.string.text_delete_folder));
        mDelFolderDialog.setFolderName(folderBean.getName());
        mDelFolderDialog.setDialogConfirm(activity.getString(R.string.text_ok));
        mDelFolderDialog.setBtnCancelText(activity.getString(R.string.text_cancel));
        mDelFolderDialog.show();
    }

    /**
     * The same confirm-then-delete switch as createNoWifiDialog, plus case 26, which deletes a
     * note by its id through delNote. Cancel does nothing, and an unlisted code deletes nothing on
     * confirm.
     */
    private void createDelResourseDialog(final int position,final int type,final Object data)
    {
        noWifiPlayerDialog = new ExitCourseDialog(activity, R.style.DefaultDialog, new ExitCourseDialog.InfoCallback() {
            @Override
            public void onQuit() {
                switch (type) {
                    case 2:
                        UserCourseStudyBean courseStudyBean = (UserCourseStudyBean) data;
                        deleteCourseStudyRoom2Net(position, String.valueOf(courseStudyBean.getId()));
                        break;
                    case 10:
                        UserBaiKeStudyBean baiKeStudyBean = (UserBaiKeStudyBean) data;
                        deleteBaikeStudyRoom2Net(type, position, baiKeStudyBean.getOther_resource_url());
                        break;
                    case 11:
                        UserPeriodicalBean periodicalBean = (UserPeriodicalBean) data;
                        deletePeriodicalStudyRoom2Net(position, periodicalBean.getOther_resource_url());
                        break;
                    case 12:
                        UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                        deleteKnowledgeStudyRoom2Net(position, knowledgeBean.getOther_resource_url());
                        break;
                    case 21:
                        Album album = (Album) data;
                        deleteAlbumStudyRoom2Net(position, album.getId() + "");
                        break;
                    case 22:
                        Track track = (Track) data;
                        deleteTrackStudyRoom2Net(position, track.getDataId() + "");
                        break;
                    case 14:
                        UserArticleStudyBean articleStudyBean = (UserArticleStudyBean) data;
                        deleteArticleStudyRoom2Net(position, articleStudyBean.getOther_resource_url());
                        break;
                    case 26:
                        NoteBean noteBean = (NoteBean) data;
                        delNote(position, noteBean.getId() + "", noteBean);
                        break;
                    case 5:
                        UserEBookBean eBook = (UserEBookBean) data;
                        deleteBookStudyRoom2Net(position, eBook.getOther_resource_url());
                        break;
                    case 31:
                        MusicBean musicBean = (MusicBean) data;
                        deleteMusicStudy(position, musicBean.getId());
                        break;
                        
                }
            }
            
            @Override
            public void onCancel()
            {
                
            }

            @Override
            public void show() {

            }
        });
        // Code 2 gets the course-specific title; every other code gets the general study-item
        // title.
        if (type==2)
        {
            noWifiPlayerDialog.setDialogTitle(activity.getString(R.string.text_delete_course));
        }

        else
            noWifiPlayerDialog.setDialogTitle(activity.getString(R.string.text_delete_study));
        noWifiPlayerDialog.setStrQuit(activity.getString(R.string.text_ok));
        noWifiPlayerDialog.setStrCancel(activity.getString(R.string.text_cancel));
        noWifiPlayerDialog.show();
    }

    /**
     * Fetches the user's folders, then opens MoveToActivity with them together with the item's id
     * and type. The result goes to the host activity's onActivityResult with request code 200, not
     * to this object. When offline it returns silently, with no toast.
     */
    private void move2Folder(final int position,final int type,Object data)
    {
        if (activity != null)
        {
            if (!SystemUtils.checkAllNet(activity))
            {
                return;
            }
            // The progress dialog is created once and reused by later moves.
            if (this.dialog == null)
            {
                this.dialog = CustomProgressDialog.createLoadingDialog(activity);
            }
            ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),"folder","",dialog,new AbsStudyFolderReqData()
            {
                @Override
                public void getFolderContentData(final StudyFolderContentBean folderContentBean)
                {
                    // The activity may have been released by the time the folder list arrives, so
                    // the callback stops before touching the UI.
                    if (null == activity)
                    {
                        return;
                    }
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // A null bean or a null folder list shows the no-folder toast instead
                            // of opening the chooser.
                            if (folderContentBean != null && folderContentBean.getFolderBeenList() != null)
                            {
                                // Same per-kind id rules as addFile2Archive. For code 100 the else
                                // branch calls getResId, which returns 0 for that code, and the
                                // folder's own id replaces it below.
                                int resourseId = 0;
                                if (type == 21)
                                {
                                    resourseId = (int) ((Album) data).getId();
                                }
                                else if (type == 22)
                                {
                                    resourseId = (int) ((Track) data).getDataId();
                                }
                                else if (type == 26)
                                {
                                    resourseId = ((NoteBean) data).getId();
                                }
                                else if (type == 5)
                                {
                                    resourseId = ((UserEBookBean) data).getId();
                                }
                                else if (type == 31)
                                {
                                    resourseId = Integer.parseInt(((MusicBean) data).getId());
                                }
                                else
                                {
                                    resourseId = getResId(type,data);
                                }
                                String resource_type = String.valueOf(type);
                                // Folders are sent with resource_type "folder" and their own id.
                                // All other kinds send their numeric code as a string, e.g. "21"
                                // for an album.
                                if (type == 100)
                                {
                                    resource_type = "folder";
                                    StudyFolderBean studyFolderBean = (StudyFolderBean) data;
                                    resourseId = studyFolderBean.getId();
                                }
                                // The extras are read by key in MoveToActivity, so the key strings
                                // here and there must match.
                                Intent intent = new Intent(activity, MoveToActivity.class);
                                intent.putExtra("folder_bean_data",folderContentBean.getFolderBeenList());
                                intent.putExtra("is_show_root_folder",true);
                                intent.putExtra("resource_id",String.valueOf(resourseId));
                                intent.putExtra("resource_type",resource_type);
                                activity.startActivityForResult(intent,STUDY_FRAGMENT_REQUEST_CODE);
                            }
                            else
                            {
                                String strTips = activity.getString(R.string.text_no_folder_tips);
                                DefaultToast.makeText(activity,strTips,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }
    
    /**
     * Request code for the move chooser. The host activity's onActivityResult sees it, since
     * startActivityForResult is called on the activity.
     */
    private static final int STUDY_FRAGMENT_REQUEST_CODE = 200;
    
    /**
     * Maps an item to the id the server expects: the course's own id for code 2, and
     * getOther_resource_id for 14, 10, 11 and 12. Any other code returns 0. Example: an article
     * with other_resource_id 88 and code 14 gives 88. data must match the class cast for its code,
     * or a ClassCastException follows.
     */
    private int getResId(int type,Object data)
    {
        int id = 0;
        switch (type)
        {
            case 2:
                UserCourseStudyBean courseBean = (UserCourseStudyBean) data;
                id = courseBean.getId();
                break;
            case 14:
                UserArticleStudyBean articleStudyBean = (UserArticleStudyBean) data;
                id = articleStudyBean.getOther_resource_id();
                break;
            case 10:
                UserBaiKeStudyBean baiKeStudyBean = (UserBaiKeStudyBean) data;
                id = baiKeStudyBean.getOther_resource_id();
                break;
            case 11:
                UserPeriodicalBean userPeriodicalBean = (UserPeriodicalBean) data;
                id = userPeriodicalBean.getOther_resource_id();
                break;
            case 12:
                UserKnowledgeBean userKnowledgeBean = (UserKnowledgeBean) data;
                id = userKnowledgeBean.getOther_resource_id();
                break;
        }
        return id;
    }
    
    /**
     * Always creates a new progress dialog, replacing the field, and sends the course id with the
     * type "2". Only the success callback is overridden, and it passes the server's flag and
     * message on to updateXTCourseData.
     */
    private void deleteCourseStudyRoom2Net(final int position,String id)
    {
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createRequest().deleteCourse4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,id,"2",new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updateXTCourseData(bean.isSuccess(),bean.getMessage(),position);
            }
        });
    }
    
    /**
     * On success: toast the server message, remove row position from courseTempList and redraw. On
     * failure: show the generic network-error toast and drop the server message. An empty list
     * returns right after the toast. Otherwise position must be a valid index, or remove throws
     * IndexOutOfBoundsException.
     */
    private void updateXTCourseData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == courseTempList || courseTempList.size()==0)
                    {
                        return;
                    }
                    
                    courseTempList.remove(position);
                    adapter.setCourseList(courseTempList);
                    adapter.notifyDataSetChanged();
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * type is carried through only so updateBaiKeData receives it. The request itself sends the
     * item's other_resource_url value as its key.
     */
    private void deleteBaikeStudyRoom2Net(final int type,final int position,String other_Id)
    {
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,other_Id,new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updateBaiKeData(bean.isSuccess(),bean.getMessage(),type,position);
            }
        });
    }
    
    /**
     * Same success and failure handling as updateXTCourseData, applied to baiKeTempList. The type
     * parameter is not read in the body.
     */
    private void updateBaiKeData(final boolean isSucc,final String str,final int type,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == baiKeTempList || baiKeTempList.size()==0)
                    {
                        return;
                    }
                    baiKeTempList.remove(position);
                    adapter.setBaikeList(baiKeTempList);
                    adapter.notifyDataSetChanged();
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * Uses the same request method as deleteBaikeStudyRoom2Net. Only the list updated afterwards
     * differs.
     */
    private void deletePeriodicalStudyRoom2Net(final int position,String other_Id)
    {
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,other_Id,new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updatePeriodicalData(bean.isSuccess(),bean.getMessage(),position);
            }
        });
    }
    
    /**
     * Removes row position from periodicalTempList on success, after the empty-list check.
     */
    private void updatePeriodicalData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == periodicalTempList || periodicalTempList.size()==0)
                    {
                        return;
                    }
                    
                    periodicalTempList.remove(position);
                    adapter.setPeriodicalList(periodicalTempList);
                    adapter.notifyDataSetChanged();
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * Reuses an existing progress dialog and creates one only when the field is still null. Like
     * the periodical delete, it sends through deleteRemoveBaiKe4StudyRoom.
     */
    private void deleteKnowledgeStudyRoom2Net(final int position,String other_Id)
    {
        if (dialog == null)
        {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,other_Id,new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updateKnowledgeData(bean.isSuccess(),bean.getMessage(),position);
            }
        });
    }
    
    /**
     * Removes row position from knowledgeTempList on success and shows a network-error toast
     * otherwise.
     */
    private void updateKnowledgeData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == knowledgeTempList || knowledgeTempList.size()==0)
                    {
                        return;
                    }
                    knowledgeTempList.remove(position);
                    adapter.setKnowledgeList(knowledgeTempList);
                    adapter.notifyDataSetChanged();
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * Sends the article's other_resource_url value through the article delete request, reusing the
     * shared dialog if one exists.
     */
    private void deleteArticleStudyRoom2Net(final int position,String other_Id)
    {
        if (dialog == null)
        {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveArticle4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,other_Id,new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updateArticleData(bean.isSuccess(),bean.getMessage(),position);
            }
        });
    }
    
    /**
     * Removes row position from articleTempList on success, then pushes the list and redraws.
     */
    private void updateArticleData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == articleTempList || articleTempList.size()==0)
                    {
                        return;
                    }
                    articleTempList.remove(position);
                    adapter.setArticleList(articleTempList);
                    adapter.notifyDataSetChanged();
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * Sends the album id, already turned into a string, through the album delete request.
     */
    private void deleteAlbumStudyRoom2Net(final int position,String other_Id)
    {
        if (dialog == null)
        {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveAlbum4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,other_Id,new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updateAlbumData(bean.isSuccess(),bean.getMessage(),position);
            }
        });
    }
    
    /**
     * Unlike the course update, this does not call setAlbumList itself. The shortened list reaches
     * the adapter only through notifyUIChange.
     */
    private void updateAlbumData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == albumTempList || albumTempList.size()==0)
                    {
                        return;
                    }
                    
                    albumTempList.remove(position);
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * Sends the track's data id, as a string, through the track delete request.
     */
    private void deleteTrackStudyRoom2Net(final int position,String other_Id)
    {
        if (dialog == null)
        {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveTrack4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,other_Id,new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updateTrackData(bean.isSuccess(),bean.getMessage(),position);
            }
        });
    }
    
    /**
     * Removes row position from trackTempList on success and redraws through notifyUIChange alone.
     */
    private void updateTrackData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == trackTempList || trackTempList.size()==0)
                    {
                        return;
                    }
                    
                    trackTempList.remove(position);
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * Uses a local progress dialog, not the shared field, and removes the note by object rather
     * than by position. A reordered list therefore cannot lose the wrong row, and a bean no longer
     * in the list is simply not removed. The position parameter is not read. The success toast is
     * fixed text, not the server message.
     */
    private void delNote(final int position,String noteId,final NoteBean noteBean)
    {
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(getActivity());
        ExternalFactory.getInstance().createFolderReq().delNote(UserUtils.getAccessTokenHeader(),noteId,dialog,new AbsStudyFolderReqData()
        {
            @Override
            public void delNoteSucc(final boolean isSucc,final String strMsg)
            {
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (isSucc)
                        {
                            DefaultToast.makeText(getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
                            if (null == noteTempList || noteTempList.size()==0)
                            {
                                return;
                            }
                            noteTempList.remove(noteBean);
                            notifyUIChange();
                        }
                        else
                        {
                            DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
    
    /**
     * Sends the e-book's other_resource_url value through the book delete request.
     */
    private void deleteBookStudyRoom2Net(final int position,String other_Id)
    {
        if (dialog == null)
        {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBook4StudyRoom(UserUtils.getAccessTokenHeader(),dialog,other_Id,new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean bean,String result)
            {
                updateBookData(bean.isSuccess(),bean.getMessage(),position);
            }
        });
    }
    
    /**
     * Removes row position from eBookList on success, after the empty-list check.
     */
    private void updateBookData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == eBookList || eBookList.size()==0)
                    {
                        return;
                    }
                    
                    eBookList.remove(position);
                    adapter.setBookList(eBookList);
                    adapter.notifyDataSetChanged();
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
     * Deletes through the generic resource request, with the music id and the kind code "31"
     * passed as strings.
     */
    private void deleteMusicStudy(final int position,String other_Id)
    {
        if (dialog == null)
        {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveResourceStudy(UserUtils.getAccessTokenHeader(),dialog,other_Id,"31",new AbsBaseReqResultData()
        {
            @Override
            public void getSuccData(final ReqResultBean reqResultBean,String msg)
            {
                updateMusicData(reqResultBean.isSuccess(),reqResultBean.getMessage(),position);
            }
        });
    }
    
    /**
     * Same pattern as the other updates, using the activity field directly instead of getActivity,
     * which returns the same object.
     */
    private void updateMusicData(final boolean isSucc,final String str,final int position)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(activity,str,Toast.LENGTH_SHORT).show();
                    if (null == musicList || musicList.size()==0)
                    {
                        return;
                    }
                    
                    musicList.remove(position);
                    adapter.setMusicList(musicList);
                    adapter.notifyDataSetChanged();
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(activity,activity.getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /**
         * 刷新笔记
     * */
    private void updateNoteData(final boolean isSucc,final String str,final int position)
    {
        // Called from addFile2Archive for code 26. Unlike delNote, it removes by position, so
        // position must still index the same note in noteTempList.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isSucc)
                {
                    DefaultToast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                    if (null == noteTempList || noteTempList.size()==0)
                    {
                        return;
                    }
                    noteTempList.remove(position);
                    notifyUIChange();
                }
                else
                {
                    DefaultToast.makeText(getActivity(),getActivity().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    
    /**
     * Called once at the end of initView(Activity,int). It has no body; the long-press and scroll
     * listeners are wired in initView(View).
     */
    public void initListener()
    {
        
    }
}
