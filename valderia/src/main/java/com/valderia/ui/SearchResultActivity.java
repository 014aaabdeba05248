package com.valderia.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.SearchResultAdapter;
import com.valderia.adapter.SearchResultTrackAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.table.SearchHistoryBean;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.window.FilterSearchPopWindow;
import com.valderia.window.MoveResourcePopW;
import com.valderia.window.SearchHistoryPopW;
import com.valderia.window.SearchVoicePopWindow;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.BaiKeBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.TuLingBean;
import com.peldavan.net.bean.XimaAlbumList;
import com.peldavan.net.bean.XimaTrackList;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gallanix.utils.SystemUtils;

/**
 * The activity is its own listener for the filter popup, the voice popup, the history popup, the
 * result adapters' item clicks, the move-folder popup and the track download manager, so all their
 * callbacks land in the methods below and share this object's fields.
 */
public class SearchResultActivity extends BaseActivity implements  FilterSearchPopWindow.OnFilterPopWListener,
        SearchVoicePopWindow.OnVoicePopWListener, SearchHistoryPopW.onSearchHistoryPopClickListener,
        SearchResultAdapter.OnItemClickListener,MoveResourceAdapter.MoveArticleClickListener, SearchResultTrackAdapter.OnItemClickListener,
        IXmDownloadTrackCallBack {
    private ImageView ivTitleLeft;
    private EditText edtSearch;//搜索输入框
    private ImageView tvVoice;//语音搜索
    private TextView tvFilter;//搜索过滤
    /**
     * Public and static, so it outlives the activity instance and is shared by every instance.
     * search2Net sets it, updateAllSelectedUI reads it to repeat a search, and the adapter
     * receives it with the course, periodical and knowledge lists.
     */
    public static String strKeyword = "";
    private RecyclerView rlvSearchResult;
    private View emptyView;
    private FilterSearchPopWindow popWindow;

    /**
     * Each total holds the count reported by the server for one category and can be larger than
     * the size of the list held for it. notifyUIChange and refreshAllUI pass these totals to the
     * adapter and the filter popup.
     */
    private int periodicalTotal = 0;
    private int knowledgeTotal = 0;
    /**
     * A string of category letters from the intent or the filter popup. Null or empty means show
     * every category that has data. Otherwise A shows courses, B BaiKe, C periodicals, D
     * knowledge, E tuling, F articles, G albums, H tracks and J music, as tested with contains in
     * notifyUIChange.
     */
    private String strRefreshType = "";
    /**
     * Sent unchanged as the filter argument of every search event log written from this screen.
     */
    private String filter = "{type:ALL;}";
    private int tulingTotal = 0;
    private int articleTotal = 0;
    private int courseTotal = 0;
    private int albumTotal = 0;
    private int trackTotal = 0;
    private int musicTotal = 0;
    private int baiKeTotal = 0;

    /**
     * Buffer for the folders returned by the latest folder request. The request callbacks clear
     * and refill it in place, then turn it into popup rows.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Root-level rows of the move popup. updateListWithFolderList clears and refills this same
     * instance, so the entry for level 0 in moveArticleMap always points to it.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer,List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * One bean reused for every right-click. onRightClick sets only the fields its switch case
     * lists, so fields set by an earlier click on another type keep their values when the bean is
     * sent to moveToFolder.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    MoveResourcePopW moveResourcePopW;
    /**
     * Current depth in the folder popup. 0 is the root list built by updateListWithFolderList, and
     * each opened subfolder adds one.
     */
    int currentLevel = 0;

    /**
     * Gives access to the search history table. It is used here only to call its query, clear and
     * delete methods; new rows are written through separate instances.
     */
    SearchHistoryBean searchHistoryBean;//搜索历史(DB)
    SearchHistoryPopW searchHistoryPopW;
    /**
     * Rows last handed to the history popup. onItemClick resolves a tapped position against this
     * list, so it must be the same list the popup is showing.
     */
    List<SearchHistoryBean> mSearchHistoryBeanList;

    RelativeLayout rlSearchContainer;

    ArrayList<CourseResultBean> courseList = new ArrayList<>();
    ArrayList<BaiKeBean> baikeList = new ArrayList<>();
    ArrayList<PeriodicalBean> periodicalList = new ArrayList<>();
    ArrayList<KnowledgeBean> knowledgeList = new ArrayList<>();
    ArrayList<TuLingBean> tulingList = new ArrayList<>();
    ArrayList<ArticleBean> articleList = new ArrayList<>();
    List<Album> alumLists = new ArrayList<>();
    List<Track> trackList = new ArrayList<>();
    ArrayList<MusicBean> musicList = new ArrayList<>();
    boolean albumReturn = false;
    boolean otherReturn = false;
    boolean trackReturn = false;

    /**
     * Single adapter for all categories. Its per-category setters are always followed by
     * productType and notifyDataSetChanged before the list is redrawn.
     */
    private SearchResultAdapter searchResultAdapter;
    protected CustomProgressDialog dialog;
    private boolean isVague;
    /**
     * type, data and position record the last right-clicked item. The move callbacks read them
     * later to cast data back to its bean and mark it, and joinStudyRoom writes position into its
     * click log.
     */
    private int type;
    private Object data;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the three init calls matters. initData writes into edtSearch and
        // searchResultAdapter, which initView creates, and initListener wires moveResourcePopW and
        // uses popWindow, which initData creates.
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_10955B));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_search_result);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPause so that StatService pairs the
        // start and end of the same page.
        StatService.onPageStart(this, "搜索结果界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "搜索结果界面");
    }

    @Override
    public void initView() {
        emptyView = findViewById(R.id.rl_empty);
        ivTitleLeft = findViewById(R.id.iv_title_left);

        edtSearch = findViewById(R.id.edt_search);
        tvVoice = findViewById(R.id.ivSearchRight);
        tvFilter = findViewById(R.id.tv_filter);
        rlvSearchResult = findViewById(R.id.rlv_search_result);
        rlSearchContainer = findViewById(R.id.rl_search_container);

        // The activity is passed as the adapter's context; the click listener is set separately in
        // initListener.
        searchResultAdapter = new SearchResultAdapter(this);
        rlvSearchResult.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rlvSearchResult.setAdapter(searchResultAdapter);
        // This loading dialog is passed to the search request in search2Net. getFolderList later
        // replaces the field with a new dialog.
        dialog = CustomProgressDialog.createLoadingDialog(this);
        setScrollFolating(rlvSearchResult);
    }

    @Override
    public void initData() {
        // The move popup is built once here, anchored on the back button. getFolderList builds it
        // again only if it is null.
        moveResourcePopW = new MoveResourcePopW(SearchResultActivity.this, ivTitleLeft);

        searchHistoryBean = new SearchHistoryBean();
        Intent intent = getIntent();
        // This local shadows the static field. The static is cleared here and set again when
        // search2Net runs.
        String strKeyword = intent.getStringExtra("intent_key_search_keyword");
        SearchResultActivity.strKeyword = "";
        // The keyword is written to the field and the cursor is placed at its end. Because the
        // text is not empty, the text watcher does not open the history popup.
        if (!TextUtils.isEmpty(strKeyword)) {
            edtSearch.setText(strKeyword);
            edtSearch.setSelection(strKeyword.length());
        }
        // The adapter gets the intent keyword even when it is null or empty; search2Net does not
        // set the adapter keyword again.
        searchResultAdapter.setStrKeyword(strKeyword);
        // The type may be null when the intent has no such extra. notifyUIChange tests it with
        // TextUtils.isEmpty before any contains call, so null behaves like an empty string and
        // shows all categories.
        String strRefreshType = intent.getStringExtra("intent_key_search_type");
        // Stored in isVague with a default of false. search2Net turns true into the request type
        // "0" and false into "1".
        isVague = intent.getBooleanExtra("intent_key_search_precise",false);
        this.strRefreshType = strRefreshType;
        // The filter popup must exist before search2Net runs, because the success callback calls
        // popWindow.clearNum and notifyUIChange writes counts into it.
        popWindow = new FilterSearchPopWindow(this, tvFilter);
        if (!TextUtils.isEmpty(strKeyword)) {
            search2Net(strKeyword);
        }
        // pageID tags every log this screen writes, and the load log is recorded once per
        // creation.
        pageID = "SEARCH";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null,null,null, null,true);
        // Registration here pairs with the removal in onDestroy; the download callbacks call
        // trackNotify in between.
        XmDownloadManager.getInstance().addDownloadStatueListener(this);
    }


    private void searchAlbum(String strKeyword){
        albumReturn = false;
        searchAlbumWithSelf(strKeyword);
    }

    private void searchAlbumWithSelf(String strKeyword){
        ExternalFactory.getInstance().createXimaReq().getXimaSearchData(UserUtils.getAccessTokenHeader(), null, "21", strKeyword, "","1","10", new AbsXimaParseData() {
            @Override
            public void getXimaSearchSuc(final XimaAlbumList albumResult) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        albumReturn = true;
                        if (albumResult.getAlbum()!=null){
                            if (albumResult.getAlbum().getItems()!=null){
                                alumLists = albumResult.getAlbum().getItems();
                                albumTotal = albumResult.getAlbum().getCount();
                            }else {
                                alumLists.clear();
                                albumTotal = 0;
                            }
                        }
                        notifyUIChange();
                    }
                });
            }

            @Override
            public void getExceptionData(int errCode,String data, String msg) {
                albumReturn = true;
            }

            @Override
            public void getErrData(int errCode,String data, String msg) {
                albumReturn = true;
            }

            @Override
            public void getParserErrData(int errCode,String data, String msg) {
                albumReturn = true;
            }
        });
    }


    private void searchAlbumWithXima(String strKeyword){
        Map<String, String> map = new HashMap<>();
        map.put("q",strKeyword);
        map.put("category_id",0+"");
        map.put("page",1+"");
        CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
            @Override
            public void onSuccess(SearchAlbumList searchAlbumList) {
                String s = new Gson().toJson(searchAlbumList);
                alumLists = searchAlbumList.getAlbums();
                albumTotal = searchAlbumList.getTotalCount();
                albumReturn = true;
                notifyUIChange();
            }

            @Override
            public void onError(int i, String s) {
                albumReturn = true;
            }
        });
    }


    private void searchTrack(String strKeyword){
        trackReturn = false;
        searchTrackWithSelf(strKeyword);
    }


    private void searchTrackWithSelf(String strKeyword){
        ExternalFactory.getInstance().createXimaReq().getXimaTrackList(UserUtils.getAccessTokenHeader(), null, "22", strKeyword, "","1","10", new AbsXimaParseData() {
            @Override
            public void getTrackListSuc(final XimaTrackList trackResult) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        trackReturn = true;
                        if (trackResult.getTrack()!=null){
                            if (trackResult.getTrack().getItems()!=null){
                                trackList = trackResult.getTrack().getItems();
                                trackTotal = trackResult.getTrack().getCount();
                            }else {
                                trackList.clear();
                                trackTotal = 0;
                            }
                        }
                        notifyUIChange();
                    }
                });

            }

            @Override
            public void getParserErrData(int code, String data, String msg) {
                trackReturn = true;
            }

            @Override
            public void getErrData(int code, String data, String msg) {
                trackReturn = true;
            }

            @Override
            public void getExceptionData(int code, String data, String msg) {
                trackReturn = true;
            }
        });
    }


    private void searchTrackWithXIma(String strKeyword){
        Map<String, String> map = new HashMap<>();
        map.put("q",strKeyword);
        map.put("category_id",0+"");
        map.put("page",1+"");
        map.put("count",200+"");
        CommonRequest.getSearchedTracks(map, new IDataCallBack<SearchTrackList>() {
            @Override
            public void onSuccess(SearchTrackList searchTrackList) {
                String s = new Gson().toJson(searchTrackList);
                trackList = searchTrackList.getTracks();
                trackTotal = searchTrackList.getTotalCount();
                trackReturn = true;
                notifyUIChange();
            }

            @Override
            public void onError(int i, String s) {
                trackReturn = true;
            }
        });
    }

    /**
     * Returns true only when all nine categories are null or empty. Course, BaiKe, periodical,
     * knowledge, tuling and article come from the parameters, while album, track and music are
     * read from the fields. For example, a single album with every other list empty gives false.
     */
    private boolean checkoutDataIsEmpty(List<CourseResultBean> courseList,
                                        List<BaiKeBean> baikeList,
                                        List<PeriodicalBean> periodicalList,
                                        List<KnowledgeBean> knowledgeList,
                                        List<TuLingBean> tulingList,
                                        List<ArticleBean> articleList) {
        if ((courseList == null || courseList.size() <= 0)
         && (baikeList == null || baikeList.size()<= 0)
         && (periodicalList == null || periodicalList.size()<= 0)
         && (knowledgeList == null || knowledgeList.size()<=0)
         && (tulingList == null || tulingList.size()<=0)
         && (articleList == null || articleList.size()<=0)
         && (alumLists == null || alumLists.size()<=0)
         && (trackList ==null || trackList.size()<=0)
         && (musicList ==null || musicList.size()<=0)) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {

        // The activity receives both the move popup callbacks (nextFolder, moveFolder, newFolder,
        // joinStudyRoom, goBack) and the result adapter's right-click.
        moveResourcePopW.setListener(this);
        searchResultAdapter.setOnItemClickListener(this);
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created in initData, and this guard builds it again only if it is
                // null.
                if (popWindow == null) {
                    popWindow = new FilterSearchPopWindow(SearchResultActivity.this, tvFilter);
                }
                // The listener, the current type letters and the isVague setting are pushed to the
                // popup each time it opens, so it always starts from the activity's current state
                // rather than its own last state.
                popWindow.setOnFilterPopWListener(SearchResultActivity.this);
                popWindow.UpdateFilterUIWithsearchType(strRefreshType);
                popWindow.setVague(isVague);
                popWindow.show();
            }
        });

        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, checkPermissions starts the system request and
                // returns false, so the voice popup does not open; the user has to tap again after
                // granting.
                if (!checkPermissions()) {
                    return;
                }
                // A new voice popup is built on every tap; its results return through
                // onVoiceResult.
                SearchVoicePopWindow popWindow = new SearchVoicePopWindow(SearchResultActivity.this,
                        tvVoice);
                popWindow.setOnVoicePopWListener(SearchResultActivity.this);
                popWindow.show();
            }
        });



        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box opens the history popup, and showSearchHistoryPop checks again
                // that the text is blank after trimming.
                int num = s.length();
                if (num == 0) {
                    showSearchHistoryPop();
                }
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. Blank or space-only input is
                // ignored, and the keyword is logged before the request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String strKeyword = edtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(strKeyword)) {
                        LogBeanUtil.getInstance().addSearchEvenLog(pageID + "#" + strKeyword,"TO_SEARCH",
                        "FORM", filter,pageID,"SEARCH#" + strKeyword, true);
                        search2Net(strKeyword);
                    }
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs.
                return false;
            }
        });
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch release on the box opens history when the box is empty. Returning false
                // lets the EditText handle the touch normally, placing the cursor and showing the
                // keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showSearchHistoryPop();
                }
                return false;
            }
        });

        //测量界面，初始化PopWindow的宽度
        rlSearchContainer.getViewTreeObserver()
         .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the history popup is
                // built once, from a measured width. A container 1080 pixels wide gives a popup
                // width of 1066.
                rlSearchContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int popWidth =  rlSearchContainer.getWidth() - 14;
                initPop(popWidth);
            }
        });
    }

    private void initPop(int popWidth){
        // searchHistoryPopW stays null until this first layout, which is why showSearchHistoryPop
        // checks it for null.
        searchHistoryPopW = new SearchHistoryPopW(this,rlSearchContainer,popWidth,this);
    }

    private void showSearchHistoryPop(){

        // History is offered only while the box is blank after trimming. The popup is not reopened
        // while it is already showing, and an empty history table shows nothing.
        if(!TextUtils.isEmpty(edtSearch.getText().toString().trim())){
            return;
        }
        if(searchHistoryPopW!=null && !searchHistoryPopW.isShowing()){
            mSearchHistoryBeanList = searchHistoryBean.getSearchHistoryList();
            if(mSearchHistoryBeanList.size() == 0){
                return;
            }
            searchHistoryPopW.setData(mSearchHistoryBeanList);
            searchHistoryPopW.resultShow();
        }
    }

    /**
     * 请求网络数据
     *
     * @param strKeyword 搜索关键字
     */
    private void search2Net(String strKeyword) {
        // The static keyword and the history row are written before the network check, so a
        // keyword entered while offline is still saved to history.
        SearchResultActivity.strKeyword = strKeyword;
        insertSearchHistoryDB(SearchResultActivity.strKeyword);
        if (SystemUtils.checkAllNet(this)) {
            otherReturn = false;
            // isVague true sends "0" and false sends "1". The fixed 2 and the dialog are passed to
            // the request as they stand.
            String type = isVague?"0":"1";
            ExternalFactory.getInstance().createSearchResult().getSearchResult(
                    UserUtils.getRequestTokenHeader(), dialog, strKeyword,type, 2,
                    new AbsSearchResultData() {
                @Override
                public void getSuccData(final SearchListBean listBean) {
                    // The result is applied on the UI thread because the fields and views it
                    // changes are used there.
                    SearchResultActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            otherReturn = true;
                            // The popup counts are cleared before the new data arrives so counts
                            // from the previous keyword do not remain.
                            popWindow.clearNum();
                            //先清空所有数据
                            clearAllList();
                            // The fields now point at the bean's own lists, any of which may be
                            // null. checkoutDataIsEmpty, notifyUIChange and refreshAllUI all treat
                            // null as empty.
                            courseList = listBean.getCourseDetailBeanArrayList();
                            baikeList = listBean.getBaiKeBeanArrayList();
                            periodicalList = listBean.getPeriodicalList();
                            articleList = listBean.getArticleList();
                            articleTotal = listBean.getArticleTotal();
                            knowledgeList = listBean.getKnowledgeList();
                            periodicalTotal = listBean.getPeriodicalTotal();
                            knowledgeTotal = listBean.getKnowledgeTotal();
                            tulingList = listBean.getTulingList();
                            tulingTotal = listBean.getTulingTotal();
                            courseTotal = listBean.getCourseTotal();
                            baiKeTotal = listBean.getBaikeTotal();
                            // The album and track lists sit three levels deep, and any level may
                            // be null. When a level is missing, the list is cleared and its total
                            // set to 0 instead of keeping old values.
                            if (listBean.getXimaAlbumList()!=null
                                    && listBean.getXimaAlbumList().getAlbum()!=null
                                    && listBean.getXimaAlbumList().getAlbum().getItems()!=null){
                                alumLists = listBean.getXimaAlbumList().getAlbum().getItems();
                                albumTotal = listBean.getXimaAlbumList().getAlbum().getCount();
                            } else {
                                alumLists.clear();
                                albumTotal = 0;
                            }
                            if (listBean.getXimaTrackList()!=null
                                    && listBean.getXimaTrackList().getTrack()!=null
                                    && listBean.getXimaTrackList().getTrack().getItems()!=null){
                                trackList = listBean.getXimaTrackList().getTrack().getItems();
                                trackTotal = listBean.getXimaTrackList().getTrack().getCount();
                            } else {
                                trackList.clear();
                                trackTotal = 0;
                            }
                            notifyUIChange();
                        }
                    });
                }

            });
        } else {
            // Without a network no request is sent; the empty view and a toast are shown instead.
            emptyView.setVisibility(View.VISIBLE);
            DefaultToast.makeText(this,getString(R.string.net_error),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists are cleared in place. The null and size checks mean null or already empty lists are
     * skipped.
     */
    private void clearAllList(){
        if (courseList!=null&&courseList.size()>0){
            courseList.clear();
        }
        if (baikeList!=null&&baikeList.size()>0){
            baikeList.clear();
        }
        if (periodicalList!=null&&periodicalList.size()>0){
            periodicalList.clear();
        }
        if (knowledgeList!=null&&knowledgeList.size()>0){
            knowledgeList.clear();
        }
        if (articleList!=null&&articleList.size()>0){
            articleList.clear();
        }
        if (tulingList!=null&&tulingList.size()>0){
            tulingList.clear();
        }
        if (alumLists!=null&&alumLists.size()>0){
            alumLists.clear();
        }
        if (trackList!=null&&trackList.size()>0){
            trackList.clear();
        }
        if (musicList!=null&&musicList.size()>0){
            musicList.clear();
        }
    }

    /**
     * Shows the empty view and returns true when every category is empty, otherwise hides it and
     * returns false. notifyUIChange stops on true.
     */
    private boolean changeEmptyViewShow(List<CourseResultBean> courseList,
                                        List<BaiKeBean> baikeList,
                                        List<PeriodicalBean> periodicalList,
                                        List<KnowledgeBean> knowledgeList,
                                        List<TuLingBean> tulingList,
                                        List<ArticleBean> articleList) {
        if (checkoutDataIsEmpty(courseList, baikeList, periodicalList, knowledgeList, tulingList, articleList)) {
            emptyView.setVisibility(View.VISIBLE);
            return true;
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * The filter popup changed only the categories, so the current data is re-rendered without a
     * new request.
     */
    @Override
    public void updateAllSelectedUI(String strRefreshType) {
        this.strRefreshType = strRefreshType;
        notifyUIChange();
    }


    /**
     * The isVague setting changes the request type, so a new request is sent with the static
     * keyword. When that keyword is empty, only the two fields are updated.
     */
    @Override
    public void updateAllSelectedUI(String strRefreshType,boolean isVague){
        this.strRefreshType = strRefreshType;
        this.isVague = isVague;
        if (!TextUtils.isEmpty(strKeyword)) {
            search2Net(strKeyword);
        }
    }

    /**
     * 通知UI显示
     */
    private void notifyUIChange() {
        // When every category is empty, the method returns with the empty view showing and the
        // adapter and popup counts unchanged.
        if (changeEmptyViewShow(courseList,baikeList,periodicalList,knowledgeList,
                tulingList,articleList)) {
            return;
        }
        // No letters means every category with data is shown through refreshAllUI.
        if (TextUtils.isEmpty(strRefreshType)) {
            refreshAllUI();
            popWindow.setVisibleVisible();
            return;
        }
        // Each letter is tested with contains, so "AG" shows courses and albums. A category whose
        // letter is missing gets an empty list in the adapter, but the popup still shows its total
        // when data exists, so the user can see what the filter hides.
        if (strRefreshType.contains("A")) {
            searchResultAdapter.setCourseList(courseList, courseTotal, strKeyword);
            popWindow.setCourseSize(courseTotal);
        } else {
            searchResultAdapter.setCourseList(new ArrayList<CourseResultBean>(), 0, strKeyword);
            if (courseList!=null&&courseList.size()>0){
                popWindow.setCourseSize(courseTotal);
            }else {
                popWindow.setCourseSize(0);
            }

        }

        if (strRefreshType.contains("B")) {
            searchResultAdapter.setBaikeList(baikeList);
            searchResultAdapter.setBaiKeTotal(baiKeTotal);
            // The BaiKe count in the popup is the list size, while the adapter is given
            // baiKeTotal, unlike the other categories, which use their totals in both places.
            popWindow.setBaikeSize(baikeList != null ? baikeList.size() : 0);
        } else {
            searchResultAdapter.setBaikeList(new ArrayList<BaiKeBean>());
            if (baikeList!=null&&baikeList.size()>0){
                popWindow.setBaikeSize(baikeList.size());
            }else {
                popWindow.setBaikeSize(0);
            }
        }

        if (strRefreshType.contains("C")) {
            searchResultAdapter.setPeriodicalList(periodicalList, periodicalTotal, strKeyword);
            popWindow.setPeriodicalSize(periodicalTotal);
        } else {
            searchResultAdapter.setPeriodicalList(new ArrayList<PeriodicalBean>(), 0, strKeyword);
            if (periodicalList!=null&&periodicalList.size()>0){
                popWindow.setPeriodicalSize(periodicalTotal);
            }else {
                popWindow.setPeriodicalSize(0);
            }
        }

        if (strRefreshType.contains("D")) {
            searchResultAdapter.setKnowledgeList(knowledgeList, knowledgeTotal, strKeyword);
            popWindow.setKnowledgeSize(knowledgeTotal);
        } else {
            searchResultAdapter.setKnowledgeList(new ArrayList<KnowledgeBean>(), 0, strKeyword);
            if (knowledgeList!=null&&knowledgeList.size()>0){
                popWindow.setKnowledgeSize(knowledgeTotal);
            }else {
                popWindow.setKnowledgeSize(0);
            }
        }

        if (strRefreshType.contains("E")) {
            searchResultAdapter.setTulingList(tulingList, tulingTotal);
            popWindow.setTulingSize(tulingTotal);
        } else {
            searchResultAdapter.setTulingList(new ArrayList<TuLingBean>(), 0);
            if (tulingList!=null&&tulingList.size()>0){
                popWindow.setTulingSize(tulingTotal);
            }else {
                popWindow.setTulingSize(0);
            }
        }

        if (strRefreshType.contains("F")) {
            searchResultAdapter.setArticleList(articleList, articleTotal);
            popWindow.setArticleSize(articleTotal);
        } else {
            searchResultAdapter.setArticleList(new ArrayList<ArticleBean>(), 0);
            if (articleList!=null&&articleList.size()>0){
                popWindow.setArticleSize(articleTotal);
            }else {
                popWindow.setArticleSize(0);
            }
        }

        if (strRefreshType.contains("G")) {
            searchResultAdapter.setAlbumList(alumLists, albumTotal);
            popWindow.setAlbumSize(albumTotal);
        } else {
            searchResultAdapter.setAlbumList(new ArrayList<Album>(), 0);
            if (alumLists!=null&&alumLists.size()>0){
                popWindow.setAlbumSize(albumTotal);
            }else {
                popWindow.setAlbumSize(0);
            }
        }

        if (strRefreshType.contains("H")) {
            searchResultAdapter.setTrackList(trackList, trackTotal);
            popWindow.setTrackSize(trackTotal);
        } else {
            searchResultAdapter.setTrackList(new ArrayList<Track>(), 0);
            if (trackList!=null&&trackList.size()>0){
                popWindow.setTrackSize(trackTotal);
            }else {
                popWindow.setTrackSize(0);
            }
        }

        if (strRefreshType.contains("J")) {
            searchResultAdapter.setMusicList(musicList, musicTotal);
            popWindow.setMusicSize(musicTotal);
        } else {
            searchResultAdapter.setMusicList(new ArrayList<MusicBean>(), 0);
            if (musicList!=null&&musicList.size()>0){
                popWindow.setMusicSize(musicTotal);
            }else {
                popWindow.setMusicSize(0);
            }
        }

        // After productType, an empty getTypes list shows the empty view. For example, a filter of
        // "J" with no music data leaves nothing to show, even though other categories have
        // results.
        popWindow.setVisibleVisible();
        searchResultAdapter.productType();
        searchResultAdapter.setVague(isVague);
        searchResultAdapter.notifyDataSetChanged();

        if (searchResultAdapter.getTypes().size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * For each category, passes the list and its total when the list has items, otherwise an empty
     * list and 0, and sets the popup count to match. The empty view is left as changeEmptyViewShow
     * set it.
     */
    private void refreshAllUI() {
        if (courseList!=null&&courseList.size()>0){
            searchResultAdapter.setCourseList(courseList, courseTotal, strKeyword);
            popWindow.setCourseSize(courseTotal);
        }else {
            searchResultAdapter.setCourseList(new ArrayList<CourseResultBean>(), 0, strKeyword);
            popWindow.setCourseSize(0);
        }
        if (baikeList!=null&&baikeList.size()>0){
            searchResultAdapter.setBaikeList(baikeList);
            searchResultAdapter.setBaiKeTotal(baiKeTotal);
            popWindow.setBaikeSize(baikeList.size());
        }else {
            searchResultAdapter.setBaikeList(new ArrayList<BaiKeBean>());
            searchResultAdapter.setBaiKeTotal(0);
            popWindow.setBaikeSize(0);
        }
        if (periodicalList!=null&&periodicalList.size()>0){
            searchResultAdapter.setPeriodicalList(periodicalList, periodicalTotal, strKeyword);
            popWindow.setPeriodicalSize(periodicalTotal);
        }else {
            searchResultAdapter.setPeriodicalList(new ArrayList<PeriodicalBean>(), 0, strKeyword);
            popWindow.setPeriodicalSize(0);
        }
        if (knowledgeList!=null&&knowledgeList.size()>0){
            searchResultAdapter.setKnowledgeList(knowledgeList, knowledgeTotal, strKeyword);
            popWindow.setKnowledgeSize(knowledgeTotal);
        }else {
            searchResultAdapter.setKnowledgeList(new ArrayList<KnowledgeBean>(), 0, strKeyword);
            popWindow.setKnowledgeSize(0);
        }
        if (tulingList!=null&&tulingList.size()>0){
            searchResultAdapter.setTulingList(tulingList, tulingTotal);
            popWindow.setTulingSize(tulingTotal);
        }else {
            searchResultAdapter.setTulingList(new ArrayList<TuLingBean>(), 0);
            popWindow.setTulingSize(0);
        }
        if (articleList!=null&&articleList.size()>0){
            searchResultAdapter.setArticleList(articleList, articleTotal);
            popWindow.setArticleSize(articleTotal);
        }else {
            searchResultAdapter.setArticleList(new ArrayList<ArticleBean>(), 0);
            popWindow.setArticleSize(0);
        }
        if (alumLists!=null&&alumLists.size()>0){
            searchResultAdapter.setAlbumList(alumLists, albumTotal);
            popWindow.setAlbumSize(albumTotal);
        }else {
            searchResultAdapter.setAlbumList(new ArrayList<Album>(), 0);
            popWindow.setAlbumSize(0);
        }
        if (trackList!=null&&trackList.size()>0){
            searchResultAdapter.setTrackList(trackList, trackTotal);
            popWindow.setTrackSize(trackTotal);
        }else {
            searchResultAdapter.setTrackList(new ArrayList<Track>(), 0);
            popWindow.setTrackSize(0);
        }
        if (musicList!=null&&musicList.size()>0){
            searchResultAdapter.setMusicList(musicList, musicTotal);
            popWindow.setMusicSize(musicTotal);
        }else {
            searchResultAdapter.setMusicList(new ArrayList<MusicBean>(), 0);
            popWindow.setMusicSize(0);
        }
        searchResultAdapter.productType();
        searchResultAdapter.setVague(isVague);
        searchResultAdapter.notifyDataSetChanged();
    }

    private void showEmptyView(boolean isShow) {
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVoiceResult(String localResult) {
        if (edtSearch != null) {
            // Writing the result into the box fires the text watcher, so an empty result also
            // opens the history popup.
            edtSearch.setText(localResult);
            edtSearch.setSelection(localResult.length());
        }
        // Results that are blank after trimming show the "say again" toast instead of searching.
        if (TextUtils.isEmpty(localResult.trim())) {
            DefaultToast.makeText(this,getString(R.string.text_say_again),Toast.LENGTH_SHORT).show();
        } else {
            search2Net(localResult);
        }
    }

    @Override
    public void onVoiceErr(String errResult) {

    }

    @Override
    public void onVoicePopWDismiss() {

    }


    @Override
    public void onPartialResults(String results) {

    }

    @Override
    protected void onDestroy() {
        // The download listener is removed before super.onDestroy so the manager no longer calls
        // into this activity.
        XmDownloadManager.getInstance().removeDownloadStatueListener(this);
        super.onDestroy();
    }

    //清空历史
    @Override
    public void clearHistory() {
        // Clears the history table, then closes the popup that was showing it.
        searchHistoryBean.cleanDB();
        searchHistoryPopW.onDismiss();
    }

    //关闭
    @Override
    public void close() {
        searchHistoryPopW.onDismiss();
    }
    //搜索
    @Override
    public void onItemClick(int position) {
        searchHistoryPopW.onDismiss();
        String strKeyword = mSearchHistoryBeanList.get(position).getSearch_key();
        edtSearch.setText(strKeyword);
        edtSearch.setSelection(strKeyword.length());
        LogBeanUtil.getInstance().addSearchEvenLog(pageID + "#" + strKeyword,"TO_SEARCH",
                "FORM", filter,pageID,"SEARCH#" + strKeyword, true);
        search2Net(strKeyword);
    }

    private boolean checkPermissions() {
        // Before Android M, permissions are granted at install time, so the method returns true
        // without checking. From M on, a missing RECORD_AUDIO permission is requested and the
        // method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /**
             * 判断是否有权限
             */
            int writePermission = ActivityCompat.checkSelfPermission(HomeActivity.instance,
                    Manifest.permission.RECORD_AUDIO);
            List<String> permissions = new ArrayList<>();
            if (writePermission != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() > 0) {
                String[] strings = permissions.toArray(new String[permissions.size()]);
                requestPermissions(strings, REQUEST_PERMISSIONS_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognise this activity's request.
     */
    private final static int REQUEST_PERMISSIONS_CODE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Any denied result opens a dialog naming the record permission. An empty grantResults
        // array leaves haspermission true, so no dialog is shown. Other request codes go to super.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean haspermission = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    haspermission = false;
                    break;
                }
            }
            if (!haspermission) {
                MoreButtonDialog dialog = new MoreButtonDialog(HomeActivity.instance, R.style
                        .DefaultDialog, new MoreButtonDialog.InfoCallback() {
                    @Override
                    public void show() {

                    }

                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {

                    }
                });
                dialog.setDialogTitle(this.getString(R.string.permission_record));
                dialog.setStrRight(this.getString(R.string.text_ok));
                dialog.show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A keyword already in the table is left as it is, so repeats add no row. For a new keyword,
     * delMoreKey and delKey run before the row is inserted.
     */
    private void insertSearchHistoryDB(String strKeyword) {
         //如果不存在数据 那么插入
        if (!searchHistoryBean.hasKey(strKeyword)) {
            searchHistoryBean.delMoreKey();
            //保险
            searchHistoryBean.delKey(strKeyword);
            SearchHistoryBean somModel = new SearchHistoryBean();
            somModel.search_key = strKeyword;
            somModel.insert(true,"search_key", somModel.search_key);
        }
    }

    @Override
    public void nextFolder(String folderID) {
        // Loads the children of the tapped folder; the popup moves one level deeper in
        // getNextFolderList.
        getNextFolderList(folderID);
    }

    @Override
    public void moveFolder(String folderID) {
        // A type 2 resource (a CourseResultBean) is moved by id through moveCourseToFolder. Every
        // other type sends the whole postStudyBean through moveToFolder.
        if(postStudyBean!=null){
            if(postStudyBean.getResourceType() == 2){
                moveCourseToFolder(folderID,String.valueOf(postStudyBean.getOther_resource_id()));
            }else{
                moveToFolder(folderID);
            }
        }else{
            DefaultToast.makeText(this,"资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        // The move popup is dismissed before the name dialog opens. createNewFolder does the
        // request.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int resourceType) {
        if(postStudyBean!=null){
            // Uses folder id "0", the id given to the item-type 2 row in updateListWithFolderList.
            // The click log records the stored position, with course and article tags picked by
            // type.
            if(postStudyBean.getResourceType() == 2){
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD","LIST#COURSE",
                       postStudyBean.getOther_resource_id(),pageID,null ,true);
                moveCourseToFolder("0",String.valueOf(postStudyBean.getOther_resource_id()));
            }else{
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD","LIST#ARTICLE",
                        postStudyBean.getOther_resource_id(),pageID,null ,true);
                moveToFolder("0");
            }
        }else{
            DefaultToast.makeText(this,"资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps back one level and shows the rows stored for it. onBackPressed guards its own
        // decrement with currentLevel > 0.
        currentLevel--;
        List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(moveArticleList);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position,int type,Object object) {
        // position, type and data are kept because the move callbacks need them after the folder
        // request returns. If another item is right-clicked before a callback arrives, the
        // callback uses the newer item.
        this.position = position;
        this.type = type;
        this.data = object;
        // Each case casts object to the bean for its type code and copies the fields the folder
        // request needs. For type codes not listed, the bean is left unchanged, and the folder
        // list is loaded either way.
        switch (type) {
            case 2:
                CourseResultBean courseResultBean = (CourseResultBean)object;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(courseResultBean.getId());
                break;
            case 10:
                //百科
                BaiKeBean baiKeBean = (BaiKeBean)object;
                postStudyBean.setContent(baiKeBean.getSummary());
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(0);
                postStudyBean.setTitle(baiKeBean.getTitle());
                postStudyBean.setUrl(baiKeBean.getLink());
                break;
            case 11:
                PeriodicalBean periodicalBean = (PeriodicalBean)object;
                postStudyBean.setBasic_publisher(periodicalBean.getBasic_publisher());
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(1);
                postStudyBean.setTitle(periodicalBean.getTitle());
                postStudyBean.setUrl(periodicalBean.getUrl());
                postStudyBean.setBasic_cover_url(periodicalBean.getBasic_cover_url());
                postStudyBean.setBasic_creator(periodicalBean.getBasic_creator());
                postStudyBean.setBasic_date_time(periodicalBean.getBasic_date_time());
                postStudyBean.setBasic_description(periodicalBean.getBasic_description());
                postStudyBean.setBasic_page(periodicalBean.getBasic_page());
                postStudyBean.setBasic_source_name(periodicalBean.getBasic_source_name());
                postStudyBean.setBasic_title_url(periodicalBean.getBasic_title_url());
                postStudyBean.setBasic_url(periodicalBean.getBasic_url());
                break;
            case 12:
                KnowledgeBean knowledgeBean = (KnowledgeBean)object;
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(2);
                postStudyBean.setTitle(knowledgeBean.getTitle());
                postStudyBean.setUrl(knowledgeBean.getUrl());
                postStudyBean.setCover_image(knowledgeBean.getCover_image());
                postStudyBean.setDesc(knowledgeBean.getDesc());
                postStudyBean.setEnroll_num("");
                break;
            case 21:
                Album album = (Album)object;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(album.getId()));
                break;
            case 22:
                Track track = (Track) object;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));
                break;
            case 31:
                MusicBean music = (MusicBean)object;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(music.getId());
                break;
            case 14:
                ArticleBean articleBean = (ArticleBean)object;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(articleBean.getOther_resource_id()));
                postStudyBean.setUrl(articleBean.getUrl());
                break;
        }
        getFolderList();
    }

    @Override
    public void downloadSuc(Track track, int position) {
        // Shows a success toast for a finished download.
        ToastUtils.toast(this, "下载成功");
    }

    private void getNextFolderList(String folderId) {
        // No dialog is passed for subfolder loads, so no loading dialog appears while a level is
        // fetched.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),"folder",
                folderId,null, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        SearchResultActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The shared folder buffer is cleared and refilled in place, and
                                // then turned into the next level's rows.
                                if (folderList!=null&&folderList.size()>0){
                                    folderList.clear();
                                }
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    private void getFolderList() {
        // A new loading dialog is made for each root folder request and replaces the field.
        dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),"folder",
                "",dialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList!=null&&folderList.size()>0){
                            folderList.clear();
                        }

                        if (moveResourcePopW == null){
                            moveResourcePopW = new MoveResourcePopW(SearchResultActivity.this,ivTitleLeft);
                        }
                        // After the buffer is refilled, the root rows are rebuilt, currentLevel is
                        // reset to 0 and the popup is shown.
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        updateListWithFolderList();
                        moveResourcePopW.setData(moveArticleList);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }

    /**
     * Builds the root rows. Each folder becomes an item-type 0 row whose next flag is true when
     * its count is above 0. An item-type 2 row with folder id "0" and then an item-type 1 row are
     * inserted at index 0, so three folders give five rows in the order 1, 2, then the folders.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if(folderBean.getCount() > 0){
                moveArticleBean.setNext(true);
            }else{
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            moveArticleList.add(moveArticleBean);
        }
        MoveArticleBean moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(2);
        moveArticleBean.setFolderId("0");
        moveArticleList.add(0,moveArticleBean);

        MoveArticleBean newForder = new MoveArticleBean();
        newForder.setItemType(1);
        moveArticleList.add(0,newForder);
        // Opening the root resets navigation to level 0 and stores the rows there, replacing any
        // deeper path.
        currentLevel = 0;
        moveArticleMap.put(currentLevel,moveArticleList);
    }

    /**
     * Builds a new list for a subfolder: one item-type 0 row per folder, with an item-type 4 row
     * inserted first. The level is raised by one and the list stored there, so going from the root
     * into one folder stores it under key 1.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> moveArticleLists = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if(folderBean.getCount() > 0){
                moveArticleBean.setNext(true);
            }else{
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            moveArticleLists.add(moveArticleBean);
        }
        MoveArticleBean moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(4);
        moveArticleLists.add(0,moveArticleBean);
        currentLevel++;
        moveArticleMap.put(currentLevel,moveArticleLists);
        return moveArticleLists;
    }

    private void showInputDialog(){
        // The name from the dialog goes to createNewFolder, which rejects empty names; cancelling
        // does nothing.
        InputDialog inputDialog = new InputDialog(SearchResultActivity.this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String groupName) {
                createNewFolder(groupName);
            }
            @Override
            public void onCancel() {
            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    public void createNewFolder(String groupName){
        // Empty or null names show a toast and send no request. Without a network, the method
        // returns silently.
        if(TextUtils.isEmpty(groupName)){
            DefaultToast.makeText(SearchResultActivity.this,getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),groupName, "",null,new AbsStudyFolderReqData() {
                @Override
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    // A null result is dropped before switching threads. Otherwise the server
                    // message is shown, with the folder name added on success.
                    if (newFolderBean == null){
                        return;
                    }
                    SearchResultActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newFolderBean.isSuccess()){
                                DefaultToast.makeText(SearchResultActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            }else {
                                DefaultToast.makeText(SearchResultActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    private void moveToFolder(final String folderId) {
        // Moves the non-course resource described by postStudyBean into folderId. Every error
        // callback shows the network error toast on the UI thread.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folderId, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void getExceptionData(int errCode, String data, String msg) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchResultActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getErrData(int errCode, String data, String msg) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchResultActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getParserErrData(int errCode, String data, String msg) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchResultActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean success, final String message) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchResultActivity.this,message,Toast.LENGTH_SHORT).show();
                        // The popup closes only on success, and failure stops after the toast.
                        if(success){
                            moveResourcePopW.Dismiss();
                        }
                        if (!success) {
                            return;
                        }
                        // type and data still describe the last right-clicked item, so data is
                        // cast back to the bean class for that type code. Albums and tracks are
                        // marked with setHasSample, and the other types with setEnrolled.
                        switch (type) {
                            case 2:
                                break;
                            case 10:
                                //百科
                                ((BaiKeBean)data).setEnrolled(true);
                                searchResultAdapter.notifyDataSetChanged();
                                break;
                            case 11:
                                ((PeriodicalBean)data).setEnrolled(true);
                                searchResultAdapter.notifyDataSetChanged();
                                break;
                            case 12:
                                ((KnowledgeBean)data).setEnrolled(true);
                                searchResultAdapter.notifyDataSetChanged();
                                break;
                            case 21:
                                ((Album)data).setHasSample(true);
                                searchResultAdapter.notifyDataSetChanged();
                                break;
                            case 22:
                                ((Track)data).setHasSample(true);
                                searchResultAdapter.notifyDataSetChanged();
                                break;
                            case 31:
                                ((MusicBean)data).setEnrolled(true);
                                searchResultAdapter.notifyDataSetChanged();
                                break;
                            case 14:
                                ((ArticleBean)data).setEnrolled(true);
                                searchResultAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
            }
        });
    }

    private void moveCourseToFolder(final String folderId, String courseId){
        // Sends the course id with type String.valueOf(2). Unlike moveToFolder, this callback
        // closes the popup whether or not the move succeeded.
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils.getAccessTokenHeader(),folderId,courseId, String.valueOf(2),null,new AbsStudyFolderReqData(){
            @Override
            public void getExceptionData(int errCode, String data, String msg) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getErrData(int errCode, String data, String msg) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }

            @Override
            public void getParserErrData(int errCode, String data, String msg) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean success,final String message) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchResultActivity.this,message,Toast.LENGTH_SHORT).show();
                        moveResourcePopW.Dismiss();
                        if (!success) {
                            return;
                        }
                        ((CourseResultBean)data).setEnrolled(true);
                        searchResultAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the move popup is open, Back climbs one level until level 0, then closes the
        // popup. Only when the popup is closed does Back leave the activity.
        if (moveResourcePopW != null&&moveResourcePopW.isShowing()){
            if (currentLevel > 0){
                currentLevel--;
                List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(moveArticleList);
                moveResourcePopW.show();
            }else {
                moveResourcePopW.Dismiss();
            }
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onWaiting(Track track) {
        // Waiting, started and success events all redraw the track list so its download state
        // updates.
        trackNotify();
    }

    @Override
    public void onStarted(Track track) {
        trackNotify();
    }

    @Override
    public void onSuccess(Track track) {
        trackNotify();
    }

    @Override
    public void onRemoved() {

    }

    @Override
    public void downLoadFail(Track track, int position) {

    }

    @Override
    public void downloadBegin(Track track, int position) {

    }

    @Override
    public void onError(Track track, Throwable throwable) {

    }

    @Override
    public void onProgress(Track track, long l, long l1) {

    }

    @Override
    public void onCancelled(Track track, Callback.CancelledException e) {

    }
    /**
     * The track sub-adapter may not exist yet, so it is refreshed only when the result adapter
     * returns one.
     */
    public void trackNotify(){
        if (searchResultAdapter.getTrackAdapter() != null){
            searchResultAdapter.getTrackAdapter().notifyDataSetChanged();
        }
    }
}
