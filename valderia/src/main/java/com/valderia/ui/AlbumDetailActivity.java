/*
 * Runs the album detail screen: a header, an optional HTML description tab and a paged track list,
 * with sorting, batch download, sharing, reporting, shielding, and filing the album or a single
 * track into the user's study folders. The lifecycle calls initView, initData and initListener in
 * that order; initData reads the intent and requests page one through getAlbumInfoWithSelf, and
 * each response rebuilds the header and appends tracks. Paging state (currentPage, pageSize,
 * trackTotal, loadMore, sort, isSortClick) is shared by the scroll loader, the sort button and the
 * network callbacks, and failures roll it back. Each track's paid flag doubles as its
 * batch-selection mark, read by the storage estimate and the download button. The folder picker
 * popup walks levels cached in moveArticleMap by currentLevel, and the back key steps through
 * those levels before leaving.
 */
package com.valderia.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.AlbumDetailTrackListAdapter;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseActivity;
import com.valderia.bean.EnrollBean;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.MyStorageManager;
import com.valderia.util.UploadPointUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaDownLoadUtil;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.AlbumMenuPopupW;
import com.valderia.window.MoveResourcePopW;
import com.valderia.window.ReportPopWindow;
import com.valderia.window.ShowShareScorePop;
import com.valderia.window.TrackMenuPopupW;
import com.net.response.HttpResponse;
import com.net.util.RxUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.peldavan.mediaplayer.utils.SDUtils;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.XimaAlbumInfo;
import com.peldavan.net.bean.XimaTrackList;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.ToastUtils;

import global.Urls;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.loghandler.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

import gallanix.utils.SystemUtils;

/**
 * Besides being the screen, the activity receives track-row clicks from the list adapter, download
 * progress from the download manager, folder-picker events from the move popup and menu choices
 * from the album menu popup, so most of those callbacks below are driven by other components
 * rather than by this class.
 */
public class AlbumDetailActivity extends BaseActivity implements AlbumDetailTrackListAdapter.onTrackItemClick, IXmDownloadTrackCallBack, MoveResourceAdapter.MoveArticleClickListener, TrackMenuPopupW.TrackMenuClickListener {

    /**
     * Set just before a next-page request; the callbacks clear it, and on failure they use it to
     * undo the page increment.
     */
    boolean loadMore = false;
    private ImageView addImg;
    private LinearLayout menuLL;
    private LinearLayout reportLl;
    private RelativeLayout rlTitle;
    private LinearLayout addRoomLl;
    private MoveResourcePopW moveResourcePopW;
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Folder-picker entries per level: level 0 holds the root list, each deeper level gets its own
     * list, so going back redisplays a cached level without a new request.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Describes what gets filed into a folder; its type is 21 for the whole album or the type
     * passed by the track menu, and moveToFolder later reads that type to decide which row or icon
     * to update.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Depth of the folder picker: reset to 0 for the root list, raised by each opened subfolder
     * and lowered by goBack or the back key.
     */
    int currentLevel = 0;
    View ivLeft;
    Album album;
    long albumId;
    XimaAlbumInfo ximaAlbumInfo;
    View trackTitleRedLine;
    RelativeLayout trackListTitleRl;
    TextView titleTv;
    FrameLayout toTopFl;
    RecyclerView trackRcy;
    TextView albumTitleTv;
    TextView voicerTv;
    TextView countTv;
    TextView tipStorage;
    RelativeLayout rlStorage;
    TextView orgTv;
    TextView sortBtn;
    ReportPopWindow reportPopWindow;
    TextView reportTv;
    /**
     * One-based page of the track list; with pageSize 10, page 3 covers items 21 to 30.
     */
    int currentPage = 1;
    int pageSize = 10;
    /**
     * Total track count reported by the last successful response; 0 means unknown and blocks
     * further paging.
     */
    int trackTotal = 0;
    /**
     * List position of the track whose menu was opened, used for the click log and to refresh that
     * single row after it is filed.
     */
    private int position;

    /**
     * The load log is written twice: once with the inherited page id before anything is known, and
     * again after initData has set albumId, so the second entry carries the album-specific id
     * built just below.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_album_detail);
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initView();
        initData();
        initListener();
        pageID = "ALBUM#" + albumId;
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
    }

    /**
     * Only looks up views; several of these fields are declared further down the class and some
     * come from the base activity, so this must run before initData and initListener touch them.
     */
    @Override
    public void initView() {
        menuLL = findViewById(R.id.track_menu);
        reportLl = findViewById(R.id.ll_track_tip_off);
        rlTitle = findViewById(R.id.view_title_wv);
        addRoomLl = findViewById(R.id.ll_track_add);
        reportTv = findViewById(R.id.tv_track_tip_off);
        titleLine = findViewById(R.id.view_public_line);
        addImg = findViewById(R.id.iv_track_add);
        backTv = findViewById(R.id.tv_back);
        rlTitle = findViewById(R.id.view_title_wv);
        cover = findViewById(R.id.img_cover);
        titleTv = findViewById(R.id.tv_right_title);
        albumTitleTv = findViewById(R.id.album_title);
        voicerTv = findViewById(R.id.tv_voicer);
        playCountTv = findViewById(R.id.tv_play_count);
        countTv = findViewById(R.id.tv_count);
        orgTv = findViewById(R.id.tv_org);
        trackRcy = findViewById(R.id.rcy_tack_list);
        ivLeft = findViewById(R.id.ll_right_left);
        toTopFl = findViewById(R.id.layout_back_top);
        albumDesTitleRl = findViewById(R.id.des_rl_album_title);
        albumTitleRedLine = findViewById(R.id.line);
        trackTitleRedLine = findViewById(R.id.line4);
        tLine = findViewById(R.id.line1);
        introWebView = findViewById(R.id.album_des_web);
        trackListTitleRl = findViewById(R.id.track_list_title);
        trackTitleIcon = findViewById(R.id.track_title_icon);
        sortBtn = findViewById(R.id.btn_sort_album);
        allCheckBox = findViewById(R.id.check_box);
        downloadAllTV = findViewById(R.id.tv_download);
        chooseDownloadTv = findViewById(R.id.tv_batch_download);
        downLl = findViewById(R.id.ll_down);
        llCheck = findViewById(R.id.ll_check);
        tipStorage = findViewById(R.id.tip_storage);
        rlStorage = findViewById(R.id.rl_storage);
    }

    /**
     * Order matters here: the loading dialog and the album menu popup are created before getAlbum,
     * because getAlbumInfoWithSelf shows that dialog at once and its success callback configures
     * the popup.
     */
    @Override
    public void initData() {
        setScrollFolating(trackRcy);
        albumMenuPopupW = new AlbumMenuPopupW(this, trackRcy);
        albumMenuPopupW.setTrackMenuClickListener(this);
        reportTv.setTextColor(getResources().getColor(R.color.green));
        backTv.setBackgroundResource(R.mipmap.iv_back_plan);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.color_F));
        titleLine.setVisibility(View.VISIBLE);
        sharePopupWindow = new SharePopupWindow(this, countTv);
        mShowDialog = CustomProgressDialog.createLoadingDialog(this, true);
        moveResourcePopW = new MoveResourcePopW(this, ivLeft);
        // Registered so onProgress and onSuccess can refresh download states in the list;
        // onDestroy removes it again.
        XmDownloadManager.getInstance().addDownloadStatueListener(this);
        // A full album object supplies the id and title directly; a bare album_id extra supplies
        // only the id, leaving album null, which the upload call below handles with an empty
        // title. With neither extra, no album request is made and albumId stays 0.
        if (getIntent().hasExtra("album")) {
            album = getIntent().getParcelableExtra("album");
            if (album != null) {
                albumId = album.getId();
            }
            getAlbum();
        } else if (getIntent().hasExtra("album_id")) {
            albumId = getIntent().getLongExtra("album_id", 0);
            getAlbum();
        }
        // The description must be read before setDesUi, which decides from it whether the
        // description tab exists at all.
        if (getIntent().hasExtra("album_des")) {
            des = getIntent().getStringExtra("album_des");
        }
        setDesUi();
        Intent intent = getIntent();
        if (intent != null) {
            fromLaunch = intent.getBooleanExtra("from_launch", false);
            shareDataBean = intent.getParcelableExtra("share_data_bean");
        }

        // Reports a view of resource type 21 for this album; when the report succeeds, a score
        // popup is shown over the cover.
        uploadPointUtil.uploadPoint("21", "" + albumId, album == null ? "" : album.getAlbumTitle(), new UploadPointUtil.upPoinCallBack() {
            @Override
            public void uploadPointSuccess() {
                new ShowShareScorePop(AlbumDetailActivity.this, cover, 1, 0).otherShow();
            }
        });
        postResourceEnroll();
    }

    /**
     * 查看是否加入了课程
     */
    private void postResourceEnroll() {
        // Builds a JSON body with resource type 21 and the album id; if a put fails, the body is
        // still sent with whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resource_type", 21);
            jsonObject.put("resource_url", albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestUtil.getUserApi().postResourceEnroll(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<EnrollBean>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<EnrollBean> response) {
                        // The add button stays in whatever visibility the layout gives it unless
                        // the response carries a non-empty enrollment value; only then is it made
                        // visible.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            EnrollBean data = response.getData();
                            if (!TextUtils.isEmpty(data.getIs_enrolled())) {
                                addRoomLl.setVisibility(View.VISIBLE);
                                // Either "1" or "true" counts as enrolled: the button shows the
                                // added icon and is disabled so the album cannot be added twice.
                                // Any other non-empty value, like "0", leaves it enabled with the
                                // gray icon.
                                if (data.getIs_enrolled().equals("1") || data.getIs_enrolled().equals("true")) {
                                    addImg.setImageResource(R.mipmap.icon_has_add_room);
                                    addRoomLl.setEnabled(false);
                                } else {
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                }
                            } else {
                                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                addRoomLl.setEnabled(true);
                            }
                        }
                    }
                });
    }

    /**
     * 设置存储空间
     */
    private void setStorageSize() {
        // Nothing to estimate before the first successful load has created the adapter.
        if (albumDetailTrackListAdapter == null) {
            return;
        }
        List<Track> tracks = albumDetailTrackListAdapter.getTracks();
        XmDownloadManager xmDownloadManager = XmDownloadManager.getInstance();
        // With an empty track list the storage text is left unchanged.
        if (tracks != null && tracks.size() > 0) {
            long neesSize = 0;
            int checkSize = 0;
            for (int i = 0; i < tracks.size(); i++) {
                DownloadState status = xmDownloadManager.getSingleTrackDownloadStatus(tracks.get(i).getDataId());
                // Counts only tracks that are checked and not yet fully downloaded. Example: three
                // checked tracks of 2 MB each, one already finished, give a count of 2 and a need
                // of 4 MB.
                if (status != DownloadState.FINISHED && tracks.get(i).isPaid()) {
                    neesSize += tracks.get(i).getDownloadSize();//这是音频下载后的大小
                    checkSize++;
                }
            }
            // The first element of the array from SDUtils is shown as the free space on the
            // current storage path.
            long[] sizeMessage = SDUtils.getSizeMessage(MyStorageManager.currentPath);
            tipStorage.setText("共选中" + checkSize + "条音频，占用" + SDUtils.getSize(neesSize) + "可用空间" + SDUtils.getSize(sizeMessage[0]));
        }
    }

    /**
     * Maps the server sort code to the button: 1 means reverse order and 0 normal order; the
     * initial -1 leaves isNormalSort as it was. The text set in the first branch is then replaced
     * by the string resource chosen in the second.
     */
    public void setSortUi() {

        if (sort == 1) {
            isNormalSort = false;
            sortBtn.setText("倒序");
        } else if (sort == 0) {
            isNormalSort = true;
            sortBtn.setText("正序");
        }

        // In normal order the button shows the down icon and its label; otherwise the up icon and
        // its label. Bounds must be set because setCompoundDrawables does not size the drawable
        // itself.
        if (isNormalSort) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_album_track_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            sortBtn.setCompoundDrawables(drawable, null, null, null);
            sortBtn.setText(getResources().getString(R.string.text_album_sort_down));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_album_track_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            sortBtn.setCompoundDrawables(drawable, null, null, null);
            sortBtn.setText(getResources().getString(R.string.text_album_sort_up));
        }

    }

    RelativeLayout albumDesTitleRl;
    View albumTitleRedLine;
    View tLine;
    WebView introWebView;

    /**
     * With no description the tab header, its red line and the web view are hidden, so only the
     * track list remains.
     */
    private void setDesUi() {
        if (TextUtils.isEmpty(des)) {
            albumDesTitleRl.setVisibility(View.GONE);
            tLine.setVisibility(View.GONE);
            trackTitleRedLine.setVisibility(View.GONE);
            introWebView.setVisibility(View.GONE);
            trackTitleIcon.setVisibility(View.VISIBLE);
            albumTitleRedLine.setVisibility(View.INVISIBLE);
        } else {
            albumDesTitleRl.setVisibility(View.VISIBLE);
            tLine.setVisibility(View.VISIBLE);
            trackTitleRedLine.setVisibility(View.VISIBLE);
            albumTitleRedLine.setVisibility(View.INVISIBLE);
            // Even with a description the web view starts hidden and the track list stays visible;
            // the description appears only after its tab header is tapped.
            introWebView.setVisibility(View.GONE);
            trackTitleIcon.setVisibility(View.VISIBLE);

            setWebView(introWebView);
            // Adds a full width attribute to every img tag so images scale to the screen width
            // instead of overflowing.
            des = des.replace("<img", "<img width=" + "\"100%\"");
            String html = getReplaceHtml(des);
            // A null base URL loads the markup as inline data, so relative links in the
            // description have nothing to resolve against.
            introWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            // The two tab headers swap the web view and the track list and move the red underline
            // between them; they are only wired when a description exists.
            albumDesTitleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    albumTitleRedLine.setVisibility(View.VISIBLE);
                    trackTitleRedLine.setVisibility(View.INVISIBLE);
                    introWebView.setVisibility(View.VISIBLE);
                    trackRcy.setVisibility(View.GONE);
                }
            });

            trackListTitleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    albumTitleRedLine.setVisibility(View.INVISIBLE);
                    trackTitleRedLine.setVisibility(View.VISIBLE);
                    introWebView.setVisibility(View.GONE);
                    trackRcy.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Wraps the description fragment in a page with a device-width viewport, 25px margins, 14px
     * text and double line height, so it reads like native text.
     */
    private String getReplaceHtml(final String content) {
        String html = "<html>\n"
                + " <head>\n"
                + " <meta name=\"viewport\" content=\"width=device-width,"
                + "initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n"
                + " </head>\n"
                + " <body style=\"word-break: break-all; margin: 25px 25px; "
                + "font-size: 14px; line-height: 2; color: #555555;\">\n"
                + content
                + " </body>\n"
                + "</html>";
        return html;
    }

    /**
     * JavaScript and file access start disabled; the client set below routes every link through
     * setUrlLoading and turns JavaScript off again on each page start and finish.
     */
    private void setWebView(final WebView webView) {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setSupportZoom(true);//是否可以缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setCacheMode(0);
        webSettings.setAllowFileAccess(false);//不允许访问本地文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.addJavascriptInterface(new JsAnnotation(this), "mobile");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new NoAdWebViewClient());
        // Mixed content mode exists only from API 21, so it is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    /**
     * Menu type 2 shares the album and type 3 shields it; other types are ignored here.
     */
    @Override
    public void menuClick(int menuType) {
        switch (menuType) {
            case 2:
                share();
                break;
            case 3:
                postShield();
                break;
        }
    }


    private void postShield() {
        // The first argument is the type code the shield request is sent with, followed by the
        // album id as a string; the server message is shown as a toast on success and on failure.
        RequestUtil.getInstance().postResourceShield("2", "" + albumId, new BaseObserver<HttpResponse>(this, true) {
            @Override
            public void onSuccess(HttpResponse response) {
                if (response != null) {
                    ToastUtils.toast(AlbumDetailActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtils.toast(AlbumDetailActivity.this, msg);
            }
        });
    }

    /**
     * Refuses pages with certificate errors, keeps JavaScript disabled, and hands every
     * navigation, old and new callback style alike, to setUrlLoading.
     */
    private class NoAdWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return setUrlLoading(webView, s);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(false);
        }

        /**
         * The WebResourceRequest overload exists only from API 21; older devices use the string
         * overload above, so both must forward to setUrlLoading.
         */
        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            return setUrlLoading(webView, url);
        }
    }

    String des = "";
    private boolean fromLaunch = false;

    /**
     * Returns true on every path, so the description web view never navigates by itself; links
     * either open elsewhere or are dropped.
     */
    private boolean setUrlLoading(WebView view, String url) {
        Log.i("TAG", "url:" + url);
        // Share, bridge and intent schemes are consumed without any action.
        if (url.contains("share://") ||
                url.contains("jsbridge:") ||
                url.startsWith("intent:")) {
            return true;
        }
        try {
            // Plain web links open in an external viewer through ACTION_VIEW.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (url.contains("emaphone:")) {
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://www.icourse163.org/mobile.htm#/mobile"));
                        startActivity(intent);
                    }
                    return true;
                } else {
                    return true;
                }
            }
            // Any other scheme is swallowed, and any exception while starting an activity is
            // caught and treated as handled.
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Builds the list from the SDK Album object instead of the server album info; it dereferences
     * album without a null check, so album must be set first, as getAlbumWithXima does.
     */
    public void setUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        albumDetailTrackListAdapter = new AlbumDetailTrackListAdapter(this);
        albumDetailTrackListAdapter.setShowAllCheck(false);
        trackRcy.setLayoutManager(linearLayoutManager);
        trackRcy.setAdapter(albumDetailTrackListAdapter);

        trackRcy.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests the next page only while the loaded pages cannot cover the total.
                // Example: total 25, size 10: after page 1, 10 < 25 loads page 2; after page 2, 20
                // < 25 loads page 3; then 30 < 25 fails and loading stops.
                if (trackTotal != 0 && (currentPage * pageSize < trackTotal)) {//只有请求到的数据个数小于总个数时执行。
                    loadMore = true;
                    currentPage++;
                    getAlbumInfoWithSelf();
                }
            }
        });

        albumDetailTrackListAdapter.setOnTrackItemClick(this);
        titleTv.setText(getResources().getString(R.string.text_album));
        ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(), cover, BaseOptions.getInstance().getCourseImgOptions());
        albumTitleTv.setText(album.getAlbumTitle());
        playCountTv.setText("播放：" + Utils.formatPlayCount(album.getPlayCount()) + "次");
        countTv.setText("音频集数" + album.getIncludeTrackCount() + "集");
        orgTv.setText("平台: 喜马拉雅");
        if (album.getAnnouncer() != null && album.getAnnouncer().getNickname() != null)
            voicerTv.setText(album.getAnnouncer().getNickname());

        getAlbumInfoWithSelf();


    }

    AlbumMenuPopupW albumMenuPopupW;

    /**
     * Called after every successful album response; the adapter, layout manager and scroll loader
     * are created only on the first call, so later pages reuse them and keep their rows.
     */
    public void setXimaAlbumUI() {
        if (ximaAlbumInfo == null) {
            ToastUtils.toast(this, "没有专辑信息");
            return;
        }
        if (albumDetailTrackListAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            albumDetailTrackListAdapter = new AlbumDetailTrackListAdapter(this);
            trackRcy.setLayoutManager(linearLayoutManager);
            trackRcy.setAdapter(albumDetailTrackListAdapter);
            trackRcy.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    if (trackTotal != 0 && (currentPage * pageSize < trackTotal)) {//只有请求到的数据个数小于总个数时执行。
                        loadMore = true;
                        currentPage++;
                        getAlbumInfoWithSelf();
                    }
                }
            });
            albumDetailTrackListAdapter.setOnTrackItemClick(this);

            // The cover is loaded only together with the adapter, so it is fetched once, not on
            // every page.
            ImageLoader.getInstance().displayImage(ximaAlbumInfo.getCover_url_middle(), cover, BaseOptions.getInstance().getCourseImgOptions());
        }
        titleTv.setText(getResources().getString(R.string.text_album));

        albumTitleTv.setText(ximaAlbumInfo.getAlbum_title());
        playCountTv.setText("播放：" + Utils.formatPlayCount(ximaAlbumInfo.getPlay_count()) + "次");
        countTv.setText("音频集数" + ximaAlbumInfo.getInclude_track_count() + "集");
        orgTv.setText("平台: 喜马拉雅");
        voicerTv.setText(ximaAlbumInfo.getAnnouncer().getNickname());
        // The server echoes the sort it applied, which keeps sort in step with the response before
        // setSortUi reads it.
        sort = ximaAlbumInfo.getParams().getSort();

    }

    /**
     * Fetches a page in ascending order through the SDK and replaces the adapter's tracks with it;
     * on error a pending next-page increment is undone.
     */
    private void getTrackListWithAlbu() {
        Map<String, String> map = new HashMap<>();
        map.put("album_id", album.getId() + "");
        map.put("sort", "asc");
        map.put("page", currentPage + "");
        map.put("count", pageSize + "");
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {

            @Override
            public void onSuccess(TrackList object) {
                if (loadMore) {
                    loadMore = false;
                }
                // The SDK total drives the same paging limit checked by the scroll loader.
                trackTotal = object.getTotalCount();

                albumDetailTrackListAdapter.setTracks(new ArrayList<>(object.getTracks()));
                albumDetailTrackListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {
                if (loadMore) {
                    currentPage--;
                    loadMore = false;
                }

            }
        });


        // A second request asks the backend for a track list with fixed arguments and the current
        // page; its success callback only forwards to the base parser.
        ExternalFactory.getInstance().createXimaReq().getXimaTrackList(UserUtils.getAccessTokenHeader(),
                null,
                "21",
                "",
                "3",
                currentPage + "",
                pageSize + "",
                new AbsXimaParseData() {
                    @Override
                    public void getTrackListSuc(XimaTrackList trackList) {
                        super.getTrackListSuc(trackList);
                    }
                });

    }


    /**
     * Both intent forms reach the same server request; albumId must be set before this is called.
     */
    private void getAlbum() {
        getAlbumInfoWithSelf();
    }

    /**
     * Loading dialog created in initData; getAlbumInfoWithSelf shows it and every callback path
     * dismisses it.
     */
    ShowDialogInter mShowDialog = null;

    /**
     * Sort code sent to the server: -1 sends an empty value so the server chooses, 0 is normal and
     * 1 is reverse order.
     */
    int sort = -1;

    /**
     * Shows the loading dialog, then requests album info plus one page of tracks for currentPage,
     * pageSize and sort. Every callback hops to the UI thread because it touches views, and each
     * one dismisses the dialog.
     */
    private void getAlbumInfoWithSelf() {
        mShowDialog.show();
        // An unset sort becomes an empty string; 0 or 1 become "0" or "1".
        String sortStr = sort == -1 ? "" : (sort + "");
        ExternalFactory.getInstance().createXimaReq()
                .getXimaAlbumInfo(UserUtils.getAccessTokenHeader(),
                        mShowDialog, albumId + "",
                        currentPage + "", pageSize + "", sortStr + "",
                        new AbsXimaParseData() {

                            @Override
                            public void getXimaAlbumInfoSuc(final XimaAlbumInfo albumInfo) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mShowDialog.dismiss();
                                        if (albumInfo != null) {
                                            ximaAlbumInfo = albumInfo;
                                            // Keeps the album menu's permission flag in step with
                                            // the latest response before the menu can be opened.
                                            albumMenuPopupW.setHas_permission(ximaAlbumInfo.getHas_permission());
                                            setXimaAlbumUI();
                                            if (loadMore) {
                                                loadMore = false;
                                            }
                                            // Refreshed on every page so the scroll loader
                                            // compares against the newest total.
                                            trackTotal = ximaAlbumInfo.getTotal_count();
                                            if (ximaAlbumInfo.getTracks() != null && ximaAlbumInfo.getTracks().size() > 0) {
                                                ArrayList<Track> tracks = new ArrayList<>(ximaAlbumInfo.getTracks());
                                                // New tracks start checked only when select mode is
                                                // on and select-all is ticked, so a page loaded
                                                // during select-all joins the selection.
                                                boolean ischeck = albumDetailTrackListAdapter.isShowAllCheck() && allCheckBox.isChecked();
                                                for (int i = 0; i < tracks.size(); i++) {
                                                    tracks.get(i).setPaid(ischeck);
                                                }

                                                // After a sort click the existing rows are cleared
                                                // first, so page one in the new order starts from an
                                                // empty list instead of sitting next to rows in the
                                                // old order.
                                                if (isSortClick) {
                                                    isSortClick = false;
                                                    albumDetailTrackListAdapter.getTracks().clear();
                                                }
                                                setSortUi();
                                                albumDetailTrackListAdapter.setTracks(tracks);
                                                albumDetailTrackListAdapter.notifyDataSetChanged();
                                                // The storage estimate depends on the new rows'
                                                // checked flags, so it is recomputed after they are
                                                // set.
                                                setStorageSize();
                                            }
                                        }
                                    }
                                });

                            }

                            @Override
                            public void getExceptionData(int code, String message, String exceptionData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mShowDialog.dismiss();
                                        // Each failure path undoes the page increment from
                                        // onLoadMore, so the same page is requested on the next
                                        // scroll, and clears the sort flag so a later response
                                        // does not wipe the list.
                                        if (loadMore) {
                                            currentPage--;
                                            loadMore = false;
                                        }
                                        if (isSortClick) {
                                            isSortClick = false;
                                        }
                                    }
                                });
                            }

                            @Override
                            public void getErrData(int code, String message, String exceptionData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mShowDialog.dismiss();
                                        if (loadMore) {
                                            currentPage--;
                                            loadMore = false;
                                        }
                                        if (isSortClick) {
                                            isSortClick = false;
                                        }
                                    }
                                });
                            }

                            @Override
                            public void getParserErrData(int code, String message, String exceptionData) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        mShowDialog.dismiss();
                                        if (loadMore) {
                                            currentPage--;
                                            loadMore = false;
                                        }
                                        if (isSortClick) {
                                            isSortClick = false;
                                        }
                                    }
                                });
                            }

                        });
    }


    //使用喜马拉雅的对象
    private void getAlbumWithXima() {
        // Asks the SDK for the album by id and uses the first album of the batch to build the
        // screen through setUi; errors are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("ids", "" + albumId);
        CommonRequest.getBatch(map, new IDataCallBack<BatchAlbumList>() {
            @Override
            public void onSuccess(@Nullable BatchAlbumList object) {
                album = object.getAlbums().get(0);
                setUi();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    AlbumDetailTrackListAdapter albumDetailTrackListAdapter;
    TextView backTv;


    private ShareDataBean shareDataBean;
    SharePopupWindow sharePopupWindow;
    ImageView cover;
    TextView playCountTv;

    /**
     * Registers every click and scroll handler; the views and popups it uses must already exist
     * from initView and initData.
     */
    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        moveResourcePopW.setListener(this);
        // Filing the whole album needs the server album info; before the first successful load the
        // tap does nothing.
        addRoomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ximaAlbumInfo == null) {
                    return;
                }
                postStudyBean.setResourceType(21);
                postStudyBean.setOther_resource_id(String.valueOf(ximaAlbumInfo.getId()));
                getFolderList();
            }
        });

        toTopFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackRcy.scrollToPosition(0);
            }
        });

        // This uses the single-listener setter, which sits alongside the endless loader added with
        // addOnScrollListener, so both still run.
        trackRcy.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // The back-to-top button appears once more than ten rows have scrolled past the
                // top and hides again near the top.
                if (firstVisiblePosition > 10) {
                    toTopFl.setVisibility(View.VISIBLE);
                } else {
                    toTopFl.setVisibility(View.GONE);
                }
            }
        });
        // Each tap flips the order and restarts at page one; isSortClick makes the next successful
        // response clear the old rows first.
        sortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNormalSort = !isNormalSort;
                if (isNormalSort) {
                    sort = 0;
                    isSortClick = true;
                    currentPage = 1;
                    getAlbumInfoWithSelf();
                } else {
                    sort = 1;
                    isSortClick = true;
                    currentPage = 1;
                    getAlbumInfoWithSelf();
                }
            }
        });

        // The same button confirms a download or, with nothing checked, exits select mode; its
        // label is kept in step by setDownStateTxt.
        downloadAllTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//全部下载按钮点击
                // Collects the ids of every checked track, already downloaded ones included.
                List<Long> list = new ArrayList<>();
                List<Track> tracks = albumDetailTrackListAdapter.getTracks();
                for (int i = 0; i < tracks.size(); i++) {
                    if (tracks.get(i).isPaid())
                        list.add(tracks.get(i).getDataId());
                }

                // With nothing checked, select mode simply ends.
                if (list.size() == 0) {//列表为空时直接退出当前区域


                    albumDetailTrackListAdapter.setShowAllCheck(false);
                    albumDetailTrackListAdapter.notifyDataSetChanged();
                    hideDownloadMenu();
                } else {//列表存在下载
                    hideDownloadMenu();


                    // Queued downloads report start and failure as toasts; per-track progress
                    // arrives through the download listener registered in initData.
                    XiMaDownLoadUtil.getInstance().downloadTracks(list, new IDoSomethingProgress<AddDownloadException>() {
                        @Override
                        public void begin() {
                            ToastUtils.toast(AlbumDetailActivity.this, "开始下载");
                        }

                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail(AddDownloadException msg) {
                            ToastUtils.toast(AlbumDetailActivity.this, "下载失败");
                        }
                    });


                    // The checkboxes are hidden again right after queuing, while the tracks keep
                    // their checked flags.
                    albumDetailTrackListAdapter.setShowAllCheck(false);
                    albumDetailTrackListAdapter.notifyDataSetChanged();
                }

            }
        });


        // The whole select-all row toggles the box and applies its new state to every loaded
        // track.
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点击全选按钮区域
                allCheckBox.setChecked(!allCheckBox.isChecked());
                setTracksChecked(allCheckBox.isChecked());
                setDownStateTxt();
            }
        });

        // Enters select mode with every track unchecked; the adapter's checkbox visibility is
        // toggled rather than set, so it depends on its previous state.
        downLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (albumDetailTrackListAdapter == null) {
                    return;
                }
                showDownloadMenu();
                allCheckBox.setChecked(false);
                setTracksChecked(false);
                albumDetailTrackListAdapter.setShowAllCheck(!albumDetailTrackListAdapter.isShowAllCheck());
                albumDetailTrackListAdapter.notifyDataSetChanged();
                setDownStateTxt();
            }
        });

        // The permission flag is refreshed just before showing so the menu reflects the latest
        // album response.
        menuLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ximaAlbumInfo != null)
                    albumMenuPopupW.setHas_permission(ximaAlbumInfo.getHas_permission());
                albumMenuPopupW.show();
            }
        });

        // A new report window is created for each tap; onActivityResult later sends picked images
        // to the most recent one.
        reportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopWindow = new ReportPopWindow(AlbumDetailActivity.this, ivLeft, albumId + "", 21);
                reportPopWindow.show();
            }
        });


    }


    /**
     * Select mode swaps the sort and download-entry controls for the select-all row, the confirm
     * button and the storage line; hideDownloadMenu reverses each change.
     */
    private void showDownloadMenu() {
        llCheck.setVisibility(View.VISIBLE);
        downloadAllTV.setVisibility(View.VISIBLE);
        sortBtn.setVisibility(View.GONE);
        downLl.setVisibility(View.GONE);
        rlStorage.setVisibility(View.VISIBLE);
    }

    private void hideDownloadMenu() {
        llCheck.setVisibility(View.GONE);
        downloadAllTV.setVisibility(View.GONE);
        sortBtn.setVisibility(View.VISIBLE);
        downLl.setVisibility(View.VISIBLE);
        rlStorage.setVisibility(View.GONE);
    }

    /**
     * The paid flag is the selection mark, so this checks or unchecks every loaded track and
     * redraws the list.
     */
    private void setTracksChecked(Boolean ischecked) {
        ArrayList<Track> tracks = albumDetailTrackListAdapter.getTracks();
        if (tracks != null && tracks.size() > 0) {
            for (int i = 0; i < tracks.size(); i++) {
                tracks.get(i).setPaid(ischecked);
            }
        }
        albumDetailTrackListAdapter.notifyDataSetChanged();
    }

    /**
     * 分享
     */
    private void share() {
        if (ximaAlbumInfo == null) {
            return;
        }
        sharePopupWindow.setShareDataWithPage(12);

        // The share link is built from the server album id with fixed query flags and this
        // screen's album id as the resource id.
        String shareurl = Urls.ALBUM_SHARE_URL + ximaAlbumInfo.getAlbum_id() + "?is_share=1&is_master=0&resource_type=21&resource_id=" + albumId;

        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onShareStart(SharePlatform onShare) {

            }

            @Override
            public void onShareComplete(SHARE_MEDIA platform, int eventCode) {
                Utils.getShareScore(AlbumDetailActivity.this, "share_album", countTv);
            }

            @Override
            public void onShareError(SHARE_MEDIA platform, int eventCode) {

            }

            @Override
            public void onSchoolCircleCick() {
                ShareSchoolCircle(ivLeft, "21", albumId + "", shareurl);
            }
        });


        String shareDesc = "";
        String thumPic = "";
        String shareTitle = "";
        // Share text and picture passed in the launching intent take precedence; otherwise the
        // album's intro, cover and title are used.
        if (shareDataBean != null) {
            shareDesc = shareDataBean.getShare_desc();
            thumPic = shareDataBean.getShare_picture();
            shareTitle = shareDataBean.getShare_title();
        } else {
            shareDesc = ximaAlbumInfo.getAlbum_intro();
            thumPic = ximaAlbumInfo.getCover_url_middle();
            shareTitle = ximaAlbumInfo.getAlbum_title();
        }
        sharePopupWindow.initShareContent(ShareType.WEBPAGE, shareurl, shareDesc, thumPic, shareTitle, false, false);


        sharePopupWindow.show();
    }

    /**
     * Called by the adapter with its track list; it is kept in a static field that other screens
     * can read, and onDestroy clears it.
     */
    @Override
    public void setList(ArrayList<Track> trackArrayList) {
        intentTracks = trackArrayList;
    }

    /**
     * After a single checkbox changes, the select-all box is ticked only if every loaded track is
     * now checked.
     */
    @Override
    public void onCheckClick(int position) {
        if (isAllCheck()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }

        setDownStateTxt();
    }

    /**
     * 设置下载按钮文字
     */
    private void setDownStateTxt() {
        // The label reads exit when no unfinished checked track remains, and download otherwise;
        // the storage line is refreshed with it.
        if (isAllNoCheck()) {
            downloadAllTV.setText("退出");
        } else {
            downloadAllTV.setText("下载");
        }

        setStorageSize();
    }

    /**
     * An empty list counts as fully checked because no track fails the test.
     */
    private boolean isAllCheck() {
        ArrayList<Track> tracks = albumDetailTrackListAdapter.getTracks();
        for (int i = 0; i < tracks.size(); i++) {
            if (!tracks.get(i).isPaid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tracks already downloaded are ignored, so a selection made only of finished tracks counts as
     * nothing checked. An empty list also returns true.
     */
    private boolean isAllNoCheck() {
        XmDownloadManager xmDownloadManager = XmDownloadManager.getInstance();
        ArrayList<Track> tracks = albumDetailTrackListAdapter.getTracks();
        for (int i = 0; i < tracks.size(); i++) {
            DownloadState status = xmDownloadManager.getSingleTrackDownloadStatus(tracks.get(i).getDataId());
            if (status != DownloadState.FINISHED && tracks.get(i).isPaid()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Static, so it is shared by every instance of this screen and outlives it until onDestroy
     * sets it to null.
     */
    public static List<Track> intentTracks; //专辑列表
    View trackTitleIcon;
    private View titleLine;
    TextView downloadAllTV;
    TextView chooseDownloadTv;
    LinearLayout downLl;
    LinearLayout llCheck;
    /**
     * Starts true to match the normal order; setSortUi overwrites it whenever the server reports a
     * sort.
     */
    boolean isNormalSort = true;


    /**
     * Releases what initData set up: the static track list, the web view and the download
     * listener, so the download manager stops calling back into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        intentTracks = null;
        introWebView.destroy();
        XmDownloadManager.getInstance().removeDownloadStatueListener(this);
        super.onDestroy();
    }

    CheckBox allCheckBox;

    @Override
    protected void onResume() {
        super.onResume();
        if (albumDetailTrackListAdapter != null) {
            albumDetailTrackListAdapter.notifyDataSetChanged();
        }
        // WebView.onResume is public from API 11, so reflection finds it on those devices; the
        // exceptions are only logged.
        try {
            introWebView.getClass().getMethod("onResume").invoke(introWebView,
                    (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Reloads the description before pausing the web view, then pauses it through reflection
        // the same way onResume resumes it.
        introWebView.reload();
        super.onPause();
        try {
            introWebView.getClass().getMethod("onPause").invoke(introWebView,
                    (Object[]) null);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results are forwarded before the result code check, so the share popup also sees
        // cancelled results.
        if (sharePopupWindow != null)
            sharePopupWindow.onShareActivityResult(this, requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case SELECT_PIC:
                if (data == null)
                    return;
                bitmapUri = data.getData();
                String[] filePathColumn = {"_data"};
                // Reads the file path of the picked image from the media store data column and
                // hands it to the report window; a null cursor skips the upload.
                Cursor cursor = managedQuery(bitmapUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    String path = cursor.getString(columnIndex);
                    reportPopWindow.upLoadImage(path);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code for picking an image; onActivityResult matches it to route the picked file to
     * the report window.
     */
    private static final int SELECT_PIC = 100;
    Uri bitmapUri = null;

    /**
     * Download manager callbacks: completion and progress redraw the list so row download states
     * update; the other events are ignored.
     */
    @Override
    public void onSuccess(Track track) {
        if (albumDetailTrackListAdapter != null) {
            albumDetailTrackListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(Track track, com.ximalaya.ting.android.sdkdownloader.task.Callback.CancelledException cancelledException) {

    }

    @Override
    public void onError(Track track, Throwable throwable) {


    }

    @Override
    public void onWaiting(Track track) {

    }

    @Override
    public void onProgress(Track track, long l, long l1) {
        if (albumDetailTrackListAdapter != null) {
            albumDetailTrackListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRemoved() {

    }

    @Override
    public void onStarted(Track track) {

    }

    /**
     * A folder row with content was tapped in the picker; its children are fetched and shown one
     * level deeper.
     */
    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String id) {
        // postStudyBean is created with the activity and never reassigned, so the else branch here
        // and in joinStudyRoom is the fallback path only.
        if (postStudyBean != null) {
            moveToFolder(id);
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picker closes before the name dialog opens; the new folder is created but the picker is
     * not reopened.
     */
    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int position) {
        if (postStudyBean != null) {
            // Logs the click with the menu position and the resource id, then files into folder id
            // "0", the same id given to the root entry added in updateListWithFolderList.
            LogBeanUtil.getInstance().addClickLog(pageID, this.position + "#TO_BOARD", "LIST#ALBUM", postStudyBean.getOther_resource_id(), pageID, null, true);
            moveToFolder("0");
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Goes one level up and redisplays that level's cached list without a request.
     */
    @Override
    public void goBack() {
        currentLevel--;
        List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }

    private Track trackBean;

    /**
     * Track menu callback: remembers which row and track were picked so moveToFolder can refresh
     * that row, then opens the folder picker for that track.
     */
    @Override
    public void onRightClick(int position, int resourceType, Object obj) {
        Track track = (Track) obj;

        this.position = position;
        this.trackBean = track;
        postStudyBean.setResourceType(resourceType);
        postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));
        getFolderList();
    }

    /**
     * Fetches the folders inside the given folder; the shared folder list is replaced, converted
     * into a new deeper level and shown.
     */
    private void getNextFolderList(String id) {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder", id, null, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean contentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    //清除原有的数据
                                    folderList.clear();
                                }
                                folderList.addAll(contentBean.getFolderBeenList());
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the top-level folders with a progress dialog and shows them as level 0 of the
     * picker.
     */
    private void getFolderList() {
        CustomProgressDialog progressDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq()
                .getFolderWithType(UserUtils.getAccessTokenHeader(), "folder",
                        "", progressDialog, new AbsStudyFolderReqData() {
                            @Override
                            public void getFolderContentData(final StudyFolderContentBean contentBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (folderList != null && folderList.size() > 0) {
                                            //清除原有的数据
                                            folderList.clear();
                                        }
                                        // The popup is normally created in initData; this keeps
                                        // the picker usable if it is missing.
                                        if (moveResourcePopW == null)
                                            moveResourcePopW = new MoveResourcePopW(AlbumDetailActivity.this, ivLeft);
                                        folderList.addAll(contentBean.getFolderBeenList());
                                        updateListWithFolderList();
                                        moveResourcePopW.setData(moveArticleList);
                                        moveResourcePopW.show();
                                    }
                                });
                            }
                        });
    }

    /**
     * Builds the root level in the shared moveArticleList: one type 0 row per folder, enterable
     * when it holds items. Two fixed rows are then inserted at the front, so the order becomes the
     * type 1 row, the type 2 row with folder id "0", then the folders.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); ++i) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            // 有内容的文件夹可进入下一层级
            if (bean.getCount() > 0) {
                articleBean.setNext(true);
            } else {
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            moveArticleList.add(articleBean);
        }
        MoveArticleBean articleBean5 = new MoveArticleBean();
        articleBean5.setItemType(2);
        articleBean5.setFolderId("0");
        moveArticleList.add(0, articleBean5);

        // Inserted after the type 2 row, so it ends up first.
        MoveArticleBean articleBean2 = new MoveArticleBean();
        articleBean2.setItemType(1);
        moveArticleList.add(0, articleBean2);
        // Opening the root always resets the depth, and map entry 0 points at the same list object
        // that is cleared and refilled on the next root load.
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);

    }

    /**
     * Builds a fresh list for a subfolder level: one row per folder plus a type 4 row at the
     * front, then stores it one level deeper. Example: from the root at level 0, opening a folder
     * stores its list under 1; back returns to 0.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); ++i) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if (bean.getCount() > 0) {
                articleBean.setNext(true);
            } else {
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            list.add(articleBean);
        }
        MoveArticleBean articleBean3 = new MoveArticleBean();
        articleBean3.setItemType(4);
        list.add(0, articleBean3);
        currentLevel++;
        moveArticleMap.put(currentLevel, list);
        return list;
    }

    /**
     * Collects a folder name and passes it to createNewFolder; cancelling does nothing.
     */
    private void showInputDialog() {
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String s) {
                createNewFolder(s);
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    /**
     * An empty name shows a hint; without a network connection the call returns silently with no
     * request.
     */
    public void createNewFolder(String name) {
        if (TextUtils.isEmpty(name)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (SystemUtils.checkAllNet(this)) {

                ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), name,
                        "", null, new AbsStudyFolderReqData() {
                            @Override
                            public void createFolderSucc(final NewFolderBean newFolderBean) {
                                // A null result is dropped before switching threads; otherwise the
                                // server message is shown, with the folder name appended on
                                // success.
                                if (newFolderBean == null)
                                    return;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (newFolderBean.isSuccess()) {
                                            DefaultToast.makeText(AlbumDetailActivity.this,
                                                    newFolderBean.getMsg() + newFolderBean.getName(),
                                                    Toast.LENGTH_SHORT).show();

                                        } else {
                                            DefaultToast.makeText(AlbumDetailActivity.this, newFolderBean.getMsg(),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
            }

        }
    }

    /**
     * Files the resource described by postStudyBean into the given folder; the failure callbacks
     * post empty runnables, so errors produce no visible reaction.
     */
    private void moveToFolder(String id) {
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), id,
                postStudyBean, null, new AbsStudyFolderReqData() {
                    @Override
                    public void getExceptionData(int responseCode, String url, String exceptionData) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void getErrData(int responseCode, String url, String errData) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int responseCode, String url, String errData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void updateFolderSucc(final boolean isSuccess, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(AlbumDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

                                // The message is always shown, but the picker closes only on
                                // success.
                                if (isSuccess) {
                                    moveResourcePopW.Dismiss();
                                }

                                // Type 22 marks the remembered track and redraws only its row,
                                // passing the track as payload. Type 21 marks the album and
                                // switches the add button to the added, disabled state.
                                if (isSuccess && postStudyBean.getResourceType() == 22) {
                                    trackBean.setHasSample(true);
                                    //只能刷新一行
                                    albumDetailTrackListAdapter.notifyItemChanged(position, trackBean);
                                } else if (isSuccess && postStudyBean.getResourceType() == 21) {
                                    ximaAlbumInfo.setHas_sample(true);
                                    addImg.setImageResource(R.mipmap.icon_has_add_room);
                                    addRoomLl.setEnabled(false);
                                }

                            }
                        });
                    }
                });
    }

    /**
     * While the folder picker is open, back first climbs folder levels and closes the picker at
     * the root; only then does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(list);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }
        } else {
            // When the screen was opened straight from app launch, the home screen is started
            // first so leaving does not end the app; toHome already finishes this activity before
            // the base back handling runs.
            if (fromLaunch) {
                toHome();
            }
            super.onBackPressed();
        }
    }

    /**
     * Starts the home activity and finishes this one.
     */
    private void toHome() {
        startActivity(new Intent(this, HomeActivity.class));
        this.finish();
    }

    /**
     * Set by the sort button; the next successful response clears the old rows and resets it, and
     * every failure path resets it too.
     */
    boolean isSortClick = false;
}
