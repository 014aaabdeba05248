/*
 * Shows one web resource in an SDK WebView and wraps it with the app's title bar, sharing,
 * reporting and "add to study space" controls. onCreate reads the Intent extras first, then finds
 * the views and configures the WebView, then runs the per-type setup, then wires the click
 * listeners. The integer `type` from the Intent decides the page id, the title text, which buttons
 * show, how the URL is loaded and which server endpoints are called. Folder-picking popups share
 * folderList, moveArticleList, moveArticleMap and currentLevel. NoAdWebViewClient routes every
 * navigation through setUrlLoading, and a scroll listener slides the container to hide or reveal
 * the top strip.
 */
package com.valderia.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.bean.BasicTitleUrlBean;
import com.valderia.bean.EnrollBean;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.Cipher;
import com.valderia.util.HtmlParserUtil;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UploadPointUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.X5WebView;
import com.valderia.view.web.ScollListenWebView;
import com.valderia.view.web.WebLayout;
import com.valderia.window.MoveResourcePopW;
import com.valderia.window.ReportPopWindow;
import com.valderia.window.ShowShareScorePop;
import com.valderia.window.TitleRightMorePop;
import com.valderia.window.TrackMenuPopupW;
import com.valderia.window.WebMenuPopupW;
import com.net.response.HttpResponse;
import com.net.util.RxUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.peldavan.net.abs.AbsResourceAboutData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsUploadPushData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ResDataBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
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

// 网页的界面

public class WebViewActivity extends BaseActivity implements MoveResourceAdapter.MoveArticleClickListener,TrackMenuPopupW.TrackMenuClickListener {
    /**
     * Loading dialog built in initView and shown in initData once a load starts. It is dismissed
     * by onPageFinished, by a 10 s fallback task, or in onDestroy, whichever comes first.
     */
    protected CustomProgressDialog dialog;
    private String strTitle;
    /**
     * strUrl is required: an empty value closes the page. getBasicTitleUrl may later replace it
     * with a server-resolved address. strNewUrl is read only by the type 11 (periodical) path in
     * initData and getBasicTitleUrl.
     */
    protected String strUrl,strNewUrl;
    private ScollListenWebView webView;
    private WebLayout webLayout;
    MoveResourcePopW moveResourcePopW;
    private TextView tvTitle,backTv,reportTv;
    private LinearLayout addRoomLl,menuLL,reportLl;
    WebMenuPopupW webMenuPopupW;
    private View ivLeft,rlTitle,titleLine;
    private ImageView addImg;
    /**
     * Created at field initialisation on the main thread. It carries the delayed tasks that
     * onDestroy cancels: the dialog fallback, the score request and the image-script injection.
     */
    Handler mHandler = new Handler();
    private ReportPopWindow reportPopWindow;
    /**
     * Request code that onActivityResult requires before treating a result as a picked report
     * image.
     */
    private static final int SELECT_PIC = 100;
    private SharePopupWindow mShare;
    private JsAnnotation jsAnnotation;
    /**
     * True exactly when the share_data_bean extra was supplied. It decides whether the menu button
     * is visible and whether menuClick id 2 shares.
     */
    private boolean isNeedShare=false;//是否需要分享
    private ShareDataBean shareDataBean;
    /**
     * Holds the folder level fetched most recently. Both getFolderList and getNextFolderList clear
     * it and refill it before building popup rows.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<MoveArticleBean>();
    /**
     * Maps a popup depth to the rows shown at that depth, so goBack can redisplay a parent level
     * without a new request.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<Integer, List<MoveArticleBean>>();
    final private int REGISTE_CALLBACK = 99;
    /**
     * Duration in ms of the title-bar slide in showTop/hideTop, and also the delay before the
     * visibility flag and visibility are changed.
     */
    private static final int TIME_ANIMATION = 300;
    /**
     * Resource description passed by the caller. Non-course moves and getResData need it. After
     * the enrollment check, its absence also hides the add button.
     */
    private ResourcePostStudyBean postStudyBean;

    /**
     * The order matters: getBundleData must run before initView, because setWebView reads `type`
     * for the font size, and initData needs the views that initView finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this,1);
        setContentView(R.layout.activity_web_view);
        getBundleData();
        initView();
        initData();
        initListener();
    }

    /**
     * Copies every extra into fields. When the URL is empty, finish() only schedules closing; the
     * rest of onCreate still runs, and initData then skips loading because strUrl is empty.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        strTitle = intent.getStringExtra("intent_key_webview_title");
        strUrl = intent.getStringExtra("intent_key_webview_url");
        strNewUrl = intent.getStringExtra("intent_key_web_new_url");
        resID = intent.getStringExtra("intent_key_webview_res_id");
        postStudyBean = (ResourcePostStudyBean) intent.getSerializableExtra("intent_key_web_res_bean");
        // A missing type extra defaults to 0, which falls into the default branch of initData's
        // switch.
        type = intent.getIntExtra("intent_key_webview_type", 0);
        shareDataBean = intent.getParcelableExtra("share_data_bean");
        if (shareDataBean != null){
            isNeedShare = true;
        }else {
            isNeedShare = false;
        }

        //判断url是否为空，为空关闭页面
        if (TextUtils.isEmpty(strUrl)) {
            finish();
        }
    }

    /**
     * Depth of the folder popup: 0 for the root list, increased by updateListWithNextFolderList
     * and decreased by goBack.
     */
    int currentLevel = 0;
    /**
     * An empty value or "0" is treated throughout as "no resource id", for example when reporting,
     * sharing or adding articles.
     */
    String resID = "";
    int type = 0;
    // 上传专栏文章  content:文档内容
    private void uploadArticleContent(String content){
        // Sends the given content together with strUrl to the upload endpoint. clickEvent calls it
        // for type 203 with articleTitle. A true flag in postLinkArticleSuc shows the "already
        // exists" toast, and false shows the saved toast. All three error callbacks share
        // handleUploadFaile.
        ExternalFactory.getInstance().createUploadPush().uploadLinkArticle(UserUtils.getAccessTokenHeader(), content, strUrl, new AbsUploadPushData() {
            @Override
            public void postLinkArticleSuc(final boolean b) {
                // The toast is posted with runOnUiThread so it appears on the main thread,
                // whichever thread delivers the callback.
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(b){
                            // 文章已存在
                            DefaultToast.makeText(WebViewActivity.this,getString(R.string.web_article_exit),Toast.LENGTH_SHORT).show();
                        }else{
                            DefaultToast.makeText(WebViewActivity.this,getString(R.string.web_save_success),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void getErrData(int i, String s, String s1) {
                handleUploadFaile();
            }

            @Override
            public void getExceptionData(int i, String s, String s1) {
                handleUploadFaile();
            }

            @Override
            public void getParserErrData(int i, String s, String s1) {
                handleUploadFaile();
            }
        });
    }

    /**
     * Common failure path for the three error callbacks of uploadArticleContent. It shows a fixed
     * failure toast on the main thread.
     */
    private void handleUploadFaile(){
        WebViewActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(WebViewActivity.this,"上传文章失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.wv_view);
        webLayout = findViewById(R.id.ll_container);
        setWebView(webView);
        menuLL = findViewById(R.id.track_menu);
        reportLl = findViewById(R.id.ll_track_tip_off);
        rlTitle = findViewById(R.id.view_title_wv);

        addRoomLl = findViewById(R.id.ll_track_add);
        reportTv = findViewById(R.id.tv_track_tip_off);
        titleLine = findViewById(R.id.view_public_line);
        addImg = findViewById(R.id.iv_track_add);
        tvTitle = findViewById(R.id.tv_right_title);
        backTv = findViewById(R.id.tv_back);
        ivLeft = findViewById(R.id.ll_right_left);
        dialog = CustomProgressDialog.createLoadingDialog(this, true);
    }

    /**
     * Enables JavaScript, wide viewport with overview mode, pinch zoom without on-screen controls,
     * file access, script-opened windows and UTF-8 default encoding. It also installs the JS
     * bridge and the custom WebViewClient, and then the scroll handling.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(X5WebView mWebView) {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(0);
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        jsAnnotation = new JsAnnotation(this);
        // The bridge name "mobile" must match the window.mobile.openImage call in the script
        // injected by addImageClickListner.
        mWebView.addJavascriptInterface(jsAnnotation, "mobile");
        mWebView.setWebViewClient(new NoAdWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //设置混合模式
            webSettings.setMixedContentMode(0); //这个只会用在 Android 5.0以上的版本。需要是用这个方法
        }
        // Periodicals get a larger default font: 18 sp is converted to pixels by Utils.sp2px
        // before it is applied.
        if (type == 11){
            webSettings.setDefaultFontSize(Utils.sp2px(this,18));
        }
        setScollListener();

    }
    /**
     * Distance the container is scrolled to hide or reveal the top strip, set to 48 dp converted
     * by Utils.dip2px in setScollListener. It is also passed as the fake scroll delta from the
     * touch listener.
     */
    int scrollDy;
    /**
     * Fixes webLayout's height to the display height minus the status bar height. The top strip is
     * then hidden or revealed by scrolling the whole container by ±scrollDy, not by resizing it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setScollListener(){
        scrollDy = Utils.dip2px(this,48);
        ViewGroup.LayoutParams layoutParams = webLayout.getLayoutParams();
        layoutParams.height = Utils.getDisplayMetrics(this).heightPixels- Utils.getStatusHeight(this);
        webLayout.setLayoutParams(layoutParams);
        scrollListener = new ScollListenWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {

                // Caps the direction history at about 1000 entries so a long reading session
                // cannot grow it without bound.
                if (dys.size()>1000){
                    dys.clear();
                }
                // t is appended before the test, so the last element is t itself. The test
                // therefore needs at least three samples, with the previous and current deltas of
                // the same sign.
                dys.add(t);
                // 连续同向滚动时才隐藏或显示标题栏
                if (dys.size()>2 && ((dys.get(dys.size()-1)>0&&dys.get(dys.size()-2)>0&&t>0)
                        ||(dys.get(dys.size()-1)<0&&dys.get(dys.size()-2)<0&&t<0))){
                    // Example: history [5, 12, 30] with t = 30: 12 and 30 are both positive and 30
                    // > 10, so the strip hides if it is shown. Deltas between -10 and 10 never
                    // toggle anything.
                    if (t>10){

                        if (!isShow){
                            return;
                        }
                        isShow = false;
                        // The callback is detached while the container moves and re-attached 500
                        // ms later through `handler`. Without this, the scroll caused by scrollBy
                        // and quick follow-up events could toggle the strip back at once.
                        webView.removemOnScrollChangedCallBack();
                        webLayout.scrollBy(0,scrollDy);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.setOnScrollChangedCallback(scrollListener);
                            }
                        },500);
                    }else if (t<-10){
                        if (isShow){
                            return;
                        }
                        isShow = true;
                        webView.removemOnScrollChangedCallBack();
                        webLayout.scrollBy(0,-scrollDy);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.setOnScrollChangedCallback(scrollListener);
                            }
                        },500);
                    }
                }


            }
        };
        webView.setOnScrollChangedCallback(scrollListener);
        // Adds a second source of direction on top of real scroll events. Each move records the
        // raw Y, and after more than three samples the first sample of the gesture is compared
        // with the current one.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction ( ) ) {
                    case MotionEvent.ACTION_DOWN: {

                        int x1 = (int) event.getRawX();
                        int y1 = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int x2 = (int) event.getRawX();
                        int y2 = (int) event.getRawY();

                        int dy = y2 - 0;
                        valuse.add(dy);
                        if (valuse.size()>3){
                            // A finger that has moved up from its first sample feeds +scrollDy,
                            // the hide direction; otherwise -scrollDy is fed. These fake deltas
                            // pass through the same same-sign and ±10 checks in onScroll.
                            if (valuse.get(0)>dy ){
                                // The callback may be null here, because it is removed for 500 ms
                                // after every toggle.
                                if (webView.getOnScrollChangedCallback() != null) {
                                    webView.getOnScrollChangedCallback().onScroll(0, scrollDy);
                                }
                            }else {
                                if (webView.getOnScrollChangedCallback() != null) {
                                    webView.getOnScrollChangedCallback().onScroll(0, -scrollDy);
                                }
                            }
                        }

                    }
                    break;
                    case MotionEvent . ACTION_UP: {
                        // Clearing on lift makes the next gesture start a fresh baseline for the
                        // first-sample comparison.
                        valuse.clear();
                        break;
                    }

                }
                // Returning false leaves the event to the WebView, so normal page scrolling and
                // taps still work.
                return false;
            }
        });
    }
    /**
     * Injects a script that collects every img's data-src, or its src if that is missing, into
     * `urls`. It gives an onclick to each image not nested inside an <a>; getA walks the parents
     * to check this. The click calls window.mobile.openImage with the image index, all URLs and
     * the page origin. The inner function captures the index i for each image, and images inside
     * links keep their link behaviour.
     */
    private void addImageClickListner(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];"+
                "for(var i=0;i<objs.length;i++)  " +
                "{urls[i]=objs[i].getAttribute('data-src')||objs[i].src;" +
                "function getA(el){" +
                " if(el.parentElement==null){return false;}else if(el.parentElement.tagName.toLowerCase() =='a'" +
                ") {return true;}else{return getA(el.parentElement);} " +
                "}" +
                "if(!getA(objs[i])){" +
                "(function(i){" +
                "    objs[i].onclick=function()     " +
                " { " +
                " window.mobile.openImage(i,urls,window.location.origin); " +
                "     }" +
                " })(i)" +
                "}" +
                "}" +
                "})()");
    }
    /**
     * Loads a path with a Bearer Authorization header built from BaseApplication.xtToken. The
     * loads in initData call webView.loadUrl directly without this header.
     */
    void loadUrl(String path) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Authorization", "Bearer " + BaseApplication.xtToken);
        webView.loadUrl(path, extraHeaders);
    }

    /**
     * Creates the move-folder and menu popups, resets the title bar to its default look, and
     * applies the per-type setup. It then reports points, writes the load log, chooses how to load
     * the URL, starts the dialog with its 10 s fallback, and asks whether the resource is already
     * enrolled.
     */
    @Override
    public void initData() {
        moveResourcePopW = new MoveResourcePopW(this,webView);
        moveResourcePopW.setListener(this);
        webMenuPopupW = new WebMenuPopupW(this,webView);
        webMenuPopupW.setTrackMenuClickListener(this);
        reportTv.setTextColor(getResources().getColor(R.color.color_E43C31));
        backTv.setBackgroundResource(R.mipmap.iv_back_plan);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.color_F));
        titleLine.setVisibility(View.VISIBLE);
        reportLl.setVisibility(View.GONE);
        // The share/menu button appears only when a share bean was supplied in the Intent.
        if (isNeedShare){
            menuLL.setVisibility(View.VISIBLE);
        }else{
            menuLL.setVisibility(View.GONE);
        }
        // For each known type this sets pageID (used in logs), shows the add button with the gray
        // "not added" icon until postResourceEnroll answers, sets the title, and for most types
        // requests study points. Course (2) has no getStudyScore call. Types 31, 202, 203, 204 and
        // the default leave pageID unassigned here.
        switch (type) {
            case 10:
                pageID = "BAIKE";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_bai));
                getStudyScore("baike");
                break;
            case 5:
                pageID = "EBOOK";
                addRoomLl.setVisibility(View.VISIBLE);
                reportLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_book));
                getStudyScore("ebook");
                break;
            case 2:
                reportLl.setVisibility(View.VISIBLE);
                pageID = "COURSE";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_course));

                break;
            case 11:
                pageID = "PERIODICAL";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_periodical));
                getStudyScore("periodical");
                break;
            case 14:
            case 18:
                pageID = "ARTICLE";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_article));
                getStudyScore("article");
                reportLl.setVisibility(View.VISIBLE);
                break;
            case 12:
                reportLl.setVisibility(View.VISIBLE);
                pageID = "KNOWLEDGEPOINT";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_know));
                getStudyScore("knowledge");
                break;
            case 200:
                pageID = "SIGN";
                addRoomLl.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.study_sign_plan));
                break;
            case 31:
                addRoomLl.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.app_name));
                break;
            case 201:
                pageID = "TULING";
                addRoomLl.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.text_tuling_knowledge));
                break;
            case 202:
                addRoomLl.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.app_name));
                break;
            case 203:
                addRoomLl.setVisibility(View.GONE);
                // For type 203 the article title is fetched from strUrl on a background thread
                // into articleTitle, which clickEvent later uploads. Looper.prepare gives the
                // thread a Looper for any code inside the call that needs one.
                new Thread(){
                    @Override
                    public void run() {
                        Looper.prepare();
                        articleTitle =  HtmlParserUtil.getInstance().getArticleTitle(strUrl);
                        if (TextUtils.isEmpty(articleTitle)){
                        }
                    }
                }.start();
                tvTitle.setText(getResources().getString(R.string.app_name));
                break;
            case 204:
                addRoomLl.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.app_name));

                break;
            default:
                addRoomLl.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.app_name));

        }

        // Runs after the switch because it reports the title text the switch just set. On success
        // a popup anchored on the title is shown.
        uploadPointUtil.uploadPoint(type+"",strUrl, tvTitle.getText().toString(), new UploadPointUtil.upPoinCallBack() {
            @Override
            public void uploadPointSuccess() {
                new ShowShareScorePop(WebViewActivity.this,tvTitle,1,0).otherShow();
            }
        });

        // The load log key joins page id and resource id, for example "ARTICLE#123" for type 14
        // with resID "123".
        LogBeanUtil.getInstance().addOnLoadLog(pageID+"#"+resID,resID,null,null,null,true);
        if (!TextUtils.isEmpty(strUrl)) {
              // These download/install addresses are handed to another app through ACTION_VIEW
              // instead of being loaded. setUrlLoading checks the same list, so the two must be
              // changed together.
              if (strUrl.contains("http://static.site.example/ucloud/app/")||strUrl.contains("https://www.pgyer.com/exampleapp")
                      ||strUrl.contains("https://www.pgyer.com/app/install/")||strUrl.contains("https://site.example/weixin/official/openapp/appdownload")){
                  Uri uri = Uri.parse(strUrl);
                  Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                  startActivity(intent);
              }else if(type == 11){
                  if (strNewUrl.contains("http://periodical.site.example/http://www.zhizhen.com")){
                      webView.loadUrl(strNewUrl);
                  }else{
                      getBasicTitleUrl();
                  }

              }else{
                  webView.loadUrl(strUrl);
              }

            // The dialog is shown after the load starts. The 10 s task dismisses it even when
            // onPageFinished never runs, as in the external-intent branch.
            if (dialog != null) {
                dialog.show();
            }


            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 10000);
        }

        // Periodicals skip the check here, because getBasicTitleUrl runs it after replacing strUrl
        // with the resolved address.
        if (type != 11){
            postResourceEnroll();
        }

    }

    /**
     * 判断该资源是否已被加入学习旅程,类型同资源信息接口的资源类型一致
     */
    private void postResourceEnroll() {
        // Builds {"resource_type", "resource_url"}. Courses send resID when it is set and not "0",
        // knowledge points send postStudyBean's URL when present, and every other case sends
        // strUrl. Example: type 2 with resID "57" gives {"resource_type":2,"resource_url":"57"};
        // with resID "0" it sends strUrl.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resource_type",type);
            if (type == 2){
                if (!TextUtils.isEmpty(resID) && !resID.equals("0")){
                    jsonObject.put("resource_url",resID);
                }else{
                    jsonObject.put("resource_url",strUrl);
                }
            }else if (type == 12){
                if (postStudyBean != null && !TextUtils.isEmpty(postStudyBean.getUrl())){
                    jsonObject.put("resource_url",postStudyBean.getUrl());
                }else{
                    jsonObject.put("resource_url",strUrl);
                }
            }else{
                jsonObject.put("resource_url",strUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        RequestUtil.getUserApi()
                .postResourceEnroll(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<EnrollBean>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<EnrollBean> httpResponse) {
                        // A null response, a failed status or missing data leaves the button as
                        // initData set it.
                        if(httpResponse != null && httpResponse.isSuccess() && null!= httpResponse.getData()){
                            EnrollBean bean = httpResponse.getData();
                            // The button stays visible only when a postStudyBean exists. Without
                            // one it is hidden, even though initData showed it, because moving
                            // needs that bean for non-course types.
                            if (postStudyBean != null){
                                addRoomLl.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(bean.getIs_enrolled())){
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                    return;
                                }
                                // is_enrolled is compared as a string: "1" or "true" shows the
                                // filled icon and disables the button. An empty or any other value
                                // keeps it gray and clickable.
                                if (bean.getIs_enrolled().equals("1") || bean.getIs_enrolled().equals("true")){
                                    addImg.setImageResource(R.mipmap.icon_has_add_room);
                                    addRoomLl.setEnabled(false);
                                }else{
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                }
                            }else{
                                addRoomLl.setVisibility(View.GONE);
                            }

                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // After the base class handles the failure, the button is reset to gray
                        // and enabled so the user can still try adding.
                        super.onFailure(code, msg);
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                    }
                });
    }

    /**
     * 延时上报资源的学习积分
     */
    private void getStudyScore(final String strType){
        // Waits 500 ms on mHandler, then asks Utils.getRecordResourceScore to record points for
        // the category string. Both branches of the conditional pass strUrl as read when the task
        // runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String str = strType.equals("article")?strUrl:strUrl;
                Utils.getRecordResourceScore(WebViewActivity.this,strType,str,webView);
            }
        },500);

    }

    // 获取时刊的标准url
    private void getBasicTitleUrl(){
        // Sends strNewUrl to get the periodical's standard addresses. When basic_title_url is
        // non-empty, strUrl becomes the returned url, the HTML behind basic_title_url is fetched
        // and loaded, and enrollment is checked against the new strUrl. An empty basic_title_url
        // loads nothing, and only the 10 s fallback closes the dialog.
        RequestUtil.getInstance().getBasicTitleUrl(strNewUrl, new BaseObserver<HttpResponse<BasicTitleUrlBean>>(this) {
            @Override
            public void onSuccess(HttpResponse<BasicTitleUrlBean> basicTitleUrlBeanHttpResponse) {
                if (basicTitleUrlBeanHttpResponse!=null){
                    if (basicTitleUrlBeanHttpResponse.isSuccess()){
                        BasicTitleUrlBean urlBean = basicTitleUrlBeanHttpResponse.getData();
                        if (urlBean!=null&&!TextUtils.isEmpty(urlBean.getBasic_title_url())){
                            strUrl = urlBean.getUrl();
                            getDesWithInterface(urlBean.getBasic_title_url());
                            postResourceEnroll();
                        }

                    }else{
                        // An unsuccessful response shows the server's message. A null response is
                        // ignored.
                        ToastUtils.toast(WebViewActivity.this,basicTitleUrlBeanHttpResponse.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtils.toast(WebViewActivity.this,msg);
            }
        });
    }

    // 接口调用获Json
    private void getDesWithInterface(String basicTitleUrl){
        // Requests the page HTML for a periodical. Only a true flag with non-empty content is
        // loaded, through loadDataWithBaseURL with no usable base URL, so relative links in that
        // HTML have no page address to resolve against.
        ExternalFactory.getInstance().createResourceAboutReq().getDesPerJson(UserUtils.getAccessTokenHeader(), null,basicTitleUrl, new AbsResourceAboutData() {
            @Override
            public void getPerDesc(final boolean b, final String s) {

                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (b&&!TextUtils.isEmpty(s)){
                            webView.loadDataWithBaseURL("",s,"text/html","utf-8",null);
                        }

                    }
                });
            }
        });
    }
    String des = "";
    /**
     * Performs a blocking GET on strUrl with 8 s connect and read timeouts and joins the body
     * lines with "\n" into result. Any failure is printed and leaves result empty; the JSON parse
     * then throws into the catch, and des keeps its previous value.
     */
    private void getDesStr(){

        String result="";
        HttpURLConnection httpConnection = null;
        try {
            URL url = new URL(strUrl);
            httpConnection = (HttpURLConnection) (url.openConnection());
            httpConnection.setConnectTimeout(8000);//设置连接超时时间毫秒
            httpConnection.setRequestMethod("GET");//设置请求类型
            httpConnection.setReadTimeout(8000);//设置读取超时毫秒
            httpConnection.getInputStream();
            Reader isr = new InputStreamReader(httpConnection.getInputStream());//获取返回值
            BufferedReader reader = new BufferedReader(isr);
            String lines;
            StringBuffer sb = new StringBuffer("");
            while ((lines = reader.readLine()) != null) {
                sb.append(lines+"\n");
            }
            result = sb.toString();
            isr.close();//关闭输入流
            httpConnection.disconnect();//关闭连接
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (httpConnection!=null){
                httpConnection.disconnect();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            des = jsonObject.getString("html");
            des = Cipher.decryptString(result,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();

        }

    }

    /**
     * 分享
     */
    public void share(final ShareDataBean shareDataBean) {

        LogBeanUtil.getInstance().addClickLog(pageID,"TO_SHARE",null,resID,pageID,null,true);
        mShare = new SharePopupWindow(this,tvTitle);
        mShare.setShareDataWithPage(12);
        mShare.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onShareComplete(SHARE_MEDIA platform, int shareComFrom) {
                // Maps the page type to the action name that earns share points. Types not listed
                // here, such as ebook (5), make no score call.
                String strAction = "";
                if(type == 14 || type == 18){
                    // 分享文章
                    strAction = "share_article";
                }else if(type == 11){
                    // 分享时刊
                    strAction = "share_periodical";
                }else if(type == 2){
                    // 分享课程
                    strAction = "share_course";
                }else if(type == 10){
                    // 分享百科
                    strAction = "share_baike";
                }else if(type == 12){
                    // 分享知识点
                    strAction = "share_knowledge";
                }
                if(!TextUtils.isEmpty(strAction)){
                    Utils.getShareScore(WebViewActivity.this,strAction,webView);
                }
            }

            @Override
            public void onShareStart(SharePlatform platform) {

            }

            @Override
            public void onSchoolCircleCick() {
                // Periodicals, encyclopedia entries and knowledge points first need a server-side
                // resource id from getResData. Other types share at once with resID and the share
                // link plus its share flags.
                if ( type == 11 || type == 10 || type == 12){//时刊、百科、知识点
                    getResData();
                }else {
                    ShareSchoolCircle(ivLeft, type+"", resID, shareDataBean.getShare_link()+ "?is_share=1&is_master=0");
                }
            }

            @Override
            public void onShareError(SHARE_MEDIA platform, int shareComFrom) {
            }
        });
        String middleChar = "?";
        String resUrl = "&resource_type="+type+"&resource_id="+resID ;
        String link = shareDataBean.getShare_link();
        // Periodical links get the periodical prefix when it is missing. Only the local `link`
        // changes; the bean's share_link stays as it was.
        if (type==11 && !link.contains("http://periodical.site.example/http://www.zhizhen.com")){
            link = "http://periodical.site.example/http://www.zhizhen.com"+shareDataBean.getShare_link();

        }
        String infoUrl = "";
        if (!TextUtils.isEmpty(resID)){// 资源ID不为空就拼接
            if (Utils.isContain(link)){
                infoUrl = link+"&is_share=1&is_master=0"+resUrl;
            }else{
                infoUrl = link+middleChar+"is_share=1"+"&is_master=0"+resUrl;
            }
        }else{
            if (Utils.isContain(link)){
                infoUrl = link+"&is_share=1&is_master=0";
            }else{
                infoUrl = link+middleChar+"is_share=1&is_master=0";
            }

        }
        // A missing picture is replaced by the app logo address and written back into the bean,
        // because initShareContent reads the picture from the bean.
        String picStr = shareDataBean.getShare_picture();
        if (TextUtils.isEmpty(picStr)){
            picStr = "http://assets.site.example/logo-big@3x.png";
            shareDataBean.setShare_picture(picStr);
        }


        mShare.initShareContent(ShareType.WEBPAGE,infoUrl, shareDataBean.getShare_desc(),
                shareDataBean.getShare_picture() ,shareDataBean.getShare_title(), true, true);

        mShare.show();
    }

    // 获取资源ID，分享到分校版
    private void getResData(){
        // Without postStudyBean this returns at once, and the school-circle share does nothing.
        // Otherwise it posts title, URL, type, source and the bean as JSON, and shares the
        // returned id and URL on the main thread.
        if (postStudyBean == null){
            return;
        }
        Gson gson = new Gson();
        String bodyStr = gson.toJson(postStudyBean);
        ExternalFactory.getInstance().createResourceAboutReq().getResData(UserUtils.getRequestTokenHeader(), null, strTitle, strUrl, type+"", postStudyBean.getSource()+"", "",bodyStr, new AbsResourceAboutData() {
            @Override
            public void getResDataSuc(final ResDataBean resDataBean) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareSchoolCircle(ivLeft, type+"", resDataBean.getId()+"", resDataBean.getUrl());
                    }
                });
            }

        });
    }

    Uri bitmapUri = null;
    /**
     * Filled by the type-203 background thread in initData and read by clickEvent for the upload.
     */
    public String articleTitle = "";
    /**
     * Each result goes to the share popup first so the share flow can finish. After that only
     * RESULT_OK with SELECT_PIC and non-null data continues. The picked image's Uri is resolved to
     * a file path through the MediaStore DATA column and handed to reportPopWindow, the window
     * created by the latest report click.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mShare != null) {
            mShare.onShareActivityResult(this, requestCode, resultCode, data);
        }
        switch (resultCode) {
            case RESULT_OK://选图返回，上传举报图片
                if (requestCode != SELECT_PIC) {
                    break;
                }
                if(data==null){
                    break;
                }
                bitmapUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};

                Cursor cursor = managedQuery(bitmapUri, proj, null, null, null);
                if (null != cursor) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String fileName = cursor.getString(columnIndex);
                    reportPopWindow.upLoadImage(fileName);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page-duration statistics under this label, paired with onPageEnd in onPause.
        StatService.onPageStart(this, "网页界面");
        // The WebView's public onResume is found and invoked by reflection. A missing method or a
        // failed call is only printed, so resuming the activity never fails because of it.
        try {
            Class<?> c = webView.getClass();
            Method m = c.getMethod("onResume");
            m.invoke(webView, (Object[]) null);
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
        super.onPause();
        StatService.onPageEnd(this, "网页界面");
        // Mirrors onResume: the WebView's onPause is invoked by reflection, and failures are
        // printed only.
        try {
            Class<?> c = webView.getClass();
            Method m = c.getMethod("onPause");
            m.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the title-bar controls. The add button needs a real resource id for articles (14/18)
     * and a logged-in user, and otherwise opens login. The close button and the report button are
     * wired too, and the menu button hides the org item for every type except 14.
     */
    @Override
    public void initListener() {

        addRoomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果是文章，资源ID为空或为0时不能打开移动弹窗
                if((type == 14 
                        || type == 18) && (TextUtils.isEmpty(resID) || resID.equals("0"))){
                    ToastUtils.toast(WebViewActivity.this,"此文章为外链文章，不支持加入学习空间");
                }else{
                    if (UserUtils.isLogin()) {
                        getFolderList();
                    } else {
                        UserUtils.toLogin(WebViewActivity.this);
                    }
                }

            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WebView loads "valderia" right before finish, the same step the back key
                // takes for type 12.
                webView.loadUrl("valderia");
                finish();
            }
        });
        menuLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type != 14){
                    webMenuPopupW.hideOrgItem();
                    webMenuPopupW.show();
                }else{
                    webMenuPopupW.show();
                }

            }
        });
        reportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For knowledge points the URL is written into resID, and resID keeps that value
                // for every later use on this page, including logs and moves.
                if (type == 12){
                    resID = strUrl;
                }
                if(!TextUtils.isEmpty(resID) && !"0".equals(resID)){
                    reportPopWindow = new ReportPopWindow(WebViewActivity.this,ivLeft,resID,type);
                    reportPopWindow.setTitle(strTitle);
                    reportPopWindow.show();
                }else{
                    ToastUtils.toast(WebViewActivity.this, "该文章暂时不能举报");
                }


            }
        });

    }
    /**
     * An open move popup takes any key and is only closed. For knowledge points, back closes the
     * page without using web history. For other types, back steps through web history while it
     * can, and otherwise falls back to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (moveResourcePopW.isShowing()){
            moveResourcePopW.Dismiss();
            return true;
        }
        if (type == 12) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                webView.loadUrl("valderia");
                finish();
                return true;
            }
        }else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The action-bar home button closes the page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Opens the per-type "more" actions. Courses and ebooks get a popup with report, 203 uploads
     * articleTitle, and articles show the web menu and also a popup with origin and report. Report
     * is offered only when resID is set and not "0", except for courses.
     */
    private void clickEvent() {
        switch (type){
            case 2:
                TitleRightMorePop moreCoursePop = new TitleRightMorePop(this,ivLeft,2);
                moreCoursePop.setOnTitleRightPopClickListener(new TitleRightMorePop.OnTitleRightPopClickListener() {
                    @Override
                    public void onOriginClick() {
                    }

                    @Override
                    public void onReportClick() {
                        reportPopWindow = new ReportPopWindow(WebViewActivity.this,ivLeft,resID,2);
                        reportPopWindow.show();
                    }
                });
                moreCoursePop.show();
                break;
            case 5:
                TitleRightMorePop morePop = new TitleRightMorePop(this,ivLeft,5);
                morePop.setOnTitleRightPopClickListener(new TitleRightMorePop.OnTitleRightPopClickListener() {
                    @Override
                    public void onOriginClick() {
                    }

                    @Override
                    public void onReportClick() {
                        if(!TextUtils.isEmpty(resID) && !"0".equals(resID)) {
                            ReportPopWindow reportPopWindow = new ReportPopWindow(WebViewActivity.this,ivLeft,resID,5);
                            reportPopWindow.show();
                        }else{
                            ToastUtils.toast(WebViewActivity.this , "该文章暂时不能举报");
                        }
                    }
                });
                morePop.show();
                break;
            case 203:
                // 上传专栏内容
                uploadArticleContent(articleTitle);
                break;
            case 14:
            case 18:
                webMenuPopupW.show();

                TitleRightMorePop articlePop = new TitleRightMorePop(this,ivLeft,14);
                articlePop.setOnTitleRightPopClickListener(new TitleRightMorePop.OnTitleRightPopClickListener() {
                    @Override
                    public void onOriginClick() {
                        toOrigin();
                    }

                    @Override
                    public void onReportClick() {
                        if(!TextUtils.isEmpty(resID) && !"0".equals(resID)) {
                            reportPopWindow = new ReportPopWindow(WebViewActivity.this,ivLeft,resID,14);
                            reportPopWindow.show();
                        }else{
                            ToastUtils.toast(WebViewActivity.this , "该文章暂时不能举报");
                        }
                    }
                });
                articlePop.show();
                break;
        }
    }
    /**
     * Reloads strUrl, which for periodicals may already be the server-resolved address.
     */
    private void toOrigin() {
        webView.loadUrl(strUrl);
    }

    /**
     * 获取下一级文件夹
     * @param folderId
     */
    private void getNextFolderList(String folderId) {
        // Fetches the child folders of folderId, replaces folderList on the main thread, builds
        // and stores the next level's rows, and shows the popup.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId, null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {

                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != folderList && folderList.size() > 0) {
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


    /**
     * 获取文件夹列表
     */
    private void getFolderList() {
        // Fetches the root folders (empty parent id), rebuilds the root rows in moveArticleList
        // and shows them.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {

                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != folderList && folderList.size() > 0) {
                            folderList.clear();
                        }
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
     * 生成第一级文件夹列表
     */
    private void updateListWithFolderList() {
        // Produces the root rows: a type 1 row first, then a type 2 row with folder id "0" (the
        // study journey), then one type 0 row per folder, with next=true when its count is above
        // 0. Example: folders A (count 3) and B (count 0) give [type1, type2 "0", A next, B no
        // next]. Level 0 stores this same list instance, and currentLevel resets to 0.
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean newArticleBean = new MoveArticleBean();
            newArticleBean.setItemType(0);
            if (folderBean.getCount() > 0) { // 存在下一级
                newArticleBean.setNext(true);
            } else {
                newArticleBean.setNext(false);
            }
            newArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            newArticleBean.setName(folderBean.getName());
            moveArticleList.add(newArticleBean);
        }

        MoveArticleBean bean = new MoveArticleBean();

        bean.setItemType(2);
        bean.setFolderId("0"); // 学习旅程
        moveArticleList.add(0, bean);
        bean = new MoveArticleBean();
        bean.setItemType(1);
        moveArticleList.add(0, bean);
        currentLevel = 0;
        moveArticleMap.put(currentLevel,moveArticleList);
    }
    /**
     * 生成下一级文件夹列表
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        // Produces a child level: a type 4 row first, then the folders as type 0 rows built like
        // the root rows. It is stored under currentLevel + 1, replacing any list left at that
        // depth from an earlier descent.
        List<MoveArticleBean> newlList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean newArticleBean = new MoveArticleBean();
            newArticleBean.setItemType(0);
            if (folderBean.getCount() > 0) { // 存在下一级
                newArticleBean.setNext(true);
            } else {
                newArticleBean.setNext(false);
            }
            newArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            newArticleBean.setName(folderBean.getName());
            newlList.add(newArticleBean);
        }

        MoveArticleBean bean = new MoveArticleBean();
        bean.setItemType(4);
        newlList.add(0, bean);
        currentLevel = currentLevel + 1;
        moveArticleMap.put(currentLevel,newlList);
        return newlList;
    }

    /**
     * 判断url
     */
    private boolean setUrlLoading(WebView view,String url) {
        // Returns true when the WebView must not load the URL itself. Bridge-like schemes and
        // intent: URLs are dropped, and the download list is opened externally. The two payment
        // prefixes are opened externally but return false, so the WebView also continues. Other
        // non-http(s) schemes are dropped unless they contain "emaphone:". Exam-paper and survey
        // addresses open TestVolumeWebActivity (or login), and any other http(s) URL is loaded
        // explicitly.
        Log.i("TAG","url:"+url);
        if (url.contains("share://")||url.contains("jsbridge:")
                ||url.startsWith("intent:")){
            return true;
        }else if(url.contains("http://static.site.example/ucloud/app/")||url.contains("https://www.pgyer.com/exampleapp")
                ||url.contains("https://www.pgyer.com/app/install/")||url.contains("https://site.example/weixin/official/openapp/appdownload")){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return true;
        }else if(url.startsWith("alipays://platformapi/startApp")){ // 唤起支付宝
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return false;
        }else if (url.startsWith("https://mclient.alipay.com/h5Continue.htm?")){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return false;
        }
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                // Such a link is opened by any app that handles it. If starting that fails, a
                // fixed web page is opened in the browser instead, and the WebView stays where it
                // is.
                if (url.contains("emaphone:") && !url.startsWith("http")) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri2 = Uri.parse("http://www.icourse163.org/mobile.htm#/mobile");
                        intent.setData(uri2);
                        startActivity(intent);
                    }

                    return true;
                }
                return true;
            } else{
                // Exam-paper and survey pages open in their own activity, with the title and URL
                // passed under the same extra keys this class reads, and only for logged-in users.
                if(url.contains("weixin/official/openapp/exampaper")){
                    if(UserUtils.isLogin()){
                        Intent intent = new Intent(WebViewActivity.this, TestVolumeWebActivity.class);
                        intent.putExtra("intent_key_webview_title", getString(R.string.recommend_list_test_volume));
                        intent.putExtra("intent_key_webview_url", url);
                        startActivity(intent);
                    }else{
                        UserUtils.toLogin(this);
                    }
                    return true;
                }else if(url.contains("weixin/official/openapp/survey")){
                    if(UserUtils.isLogin()){
                        Intent intent = new Intent(WebViewActivity.this, TestVolumeWebActivity.class);
                        intent.putExtra("intent_key_webview_title", getString(R.string.recommend_list_test_volume));
                        intent.putExtra("intent_key_webview_url", url);
                        startActivity(intent);
                    }else{
                        UserUtils.toLogin(this);
                    }
                    return true;
                }else{
                    // Loading explicitly and returning true keeps every other http(s) navigation
                    // inside this WebView.
                    view.loadUrl(url);
                    return true;
                }
            }
        }catch (Exception e){
            // Any exception while routing returns true, so a URL that caused it is never loaded.
            return true;
        }
    }

    /**
     * WebViewClient for this page. It cancels loads on certificate errors, sends navigation
     * through setUrlLoading, keeps JavaScript enabled on page start and finish, and after each
     * finished page updates the JS bridge and injects the image-click script.
     */
    private class NoAdWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load on any certificate error without asking the user, so such
            // pages stay blank.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return setUrlLoading(view, url);
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            webView.getSettings().setJavaScriptEnabled(true);

        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(final WebView webView, final String s) {
            // A finished page dismisses the loading dialog before the 10 s fallback would.
            if (dialog != null) {
                dialog.dismiss();
            }
            webView.getSettings().setJavaScriptEnabled(true);
            // Tells the bridge the address actually loaded and the original strUrl.
            jsAnnotation.setUrl(s,strUrl);
            // Courses never get the image-click script. Other types get it 500 ms later through
            // mHandler, so onDestroy's removeCallbacksAndMessages cancels it if the page closes
            // first.
            if (type != 2){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addImageClickListner(webView);
                    }
                },500);

            }

        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
    }
    // 输入框
    private void showInputDialog() {
        // Asks for a folder name and creates the folder with an empty remark. Cancelling does
        // nothing, and the move popup was already closed by newFolder.
        InputDialog gridInputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String feed) {
                 // 创建文件夹
                createNewFolder(feed,"");

            }

            @Override
            public void onCancel() {

            }
        });

        gridInputDialog.setTitle(getString(R.string.text_new_file));
        gridInputDialog.show();
    }

    /**
     * Adapter callback for opening a folder's children. It leads to updateListWithNextFolderList,
     * which raises currentLevel.
     */
    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);

    }
    /**
     * Courses are moved by resID through the course endpoint. Every other type needs
     * postStudyBean, and without it the user gets a toast and nothing is sent.
     */
    @Override
    public void moveFolder(String folderId){
        // 课程用课程接口
        if(type == 2){
            moveCourseToFolder(folderId);
        }else{

            if (postStudyBean != null ){
                moveToFolder(folderId);
            }else{
                DefaultToast.makeText(this,"资源ID为空，不能移动",Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * The move popup is closed before the name dialog opens, and it is not reopened after the
     * folder is created.
     */
    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();

    }

    /**
     * Adds to the study journey, folder id "0", the same target as the type 2 root row. The click
     * log uses position + "#TO_BOARD", for example "1#TO_BOARD" for position 1.
     */
    @Override
    public void joinStudyRoom(int position) {
        if(type == 2){
            LogBeanUtil.getInstance().addClickLog(pageID,position+"#TO_BOARD","LIST#COURSE",postStudyBean != null ? postStudyBean.getOther_resource_id() : resID,pageID,null,true);
            moveCourseToFolder("0");
        }else{
            if (postStudyBean != null ){
                LogBeanUtil.getInstance().addClickLog(pageID,position+"#TO_BOARD","LIST#ARTICLE",postStudyBean.getOther_resource_id(),pageID,null,true);
                moveToFolder("0");
            }else{
                DefaultToast.makeText(this,"资源ID为空，不能移动",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 创建文件夹
     */
    public void createNewFolder(String fileName, String remark) {
        // An empty name only shows a toast. Without a network connection nothing happens and no
        // toast is shown. On success the toast joins the server message with the new folder's
        // name.
        if (TextUtils.isEmpty(fileName)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null),Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), fileName, "", dialog, new AbsStudyFolderReqData() {
                @Override
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    if (null == newFolderBean) {
                        return;
                    }
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newFolderBean.isSuccess()) {
                                DefaultToast.makeText(WebViewActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(WebViewActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * 移动资源到指定文件夹
     *
     * @param folderId
     */
    private void moveToFolder(String folderId) {
        // Sends postStudyBean to folderId and shows the server's message. A true result marks the
        // resource as added and disables the button, and false resets the button. Every outcome
        // closes the popup. The three error callbacks reset the button without a toast.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folderId, postStudyBean, null, new AbsStudyFolderReqData() {

            @Override
            public void updateFolderSucc(final boolean b, final String s) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            DefaultToast.makeText(WebViewActivity.this,s,Toast.LENGTH_SHORT).show();
                            if (b) {
                                addImg.setImageResource(R.mipmap.icon_has_add_room);
                                addRoomLl.setEnabled(false);
                                moveResourcePopW.Dismiss();

                            } else {

                                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                addRoomLl.setEnabled(true);
                                moveResourcePopW.Dismiss();
                            }

                    }
                });
            }

            @Override
            public void getExceptionData(int type, String exception, String des) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                        moveResourcePopW.Dismiss();
                    }
                });
            }

            @Override
            public void getErrData(int error, String errorMsg, String des) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                        moveResourcePopW.Dismiss();
                    }
                });
            }

            @Override
            public void getParserErrData(int error, String errorMsg, String des) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                        moveResourcePopW.Dismiss();
                    }
                });
            }
        });
    }

    /**
     * 移动课程到指定文件夹
     *
     * @param folderId
     */
    private void moveCourseToFolder(String folderId) {
        // Same flow as moveToFolder, but the course is identified by resID with resource type "2",
        // and the message toast comes after the button update.
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils.getAccessTokenHeader(),folderId,resID, String.valueOf(2),null,new AbsStudyFolderReqData() {


            @Override
            public void updateFolderSucc(final boolean b, final String s) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (b) {
                            addImg.setImageResource(R.mipmap.icon_has_add_room);
                            addRoomLl.setEnabled(false);
                            moveResourcePopW.Dismiss();

                        } else {
                            addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                            addRoomLl.setEnabled(true);
                            moveResourcePopW.Dismiss();
                        }
                        DefaultToast.makeText(WebViewActivity.this,s,Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void getExceptionData(int type, String exception, String des) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                        moveResourcePopW.Dismiss();
                    }
                });
            }

            @Override
            public void getErrData(int error, String errorMsg, String des) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                        moveResourcePopW.Dismiss();
                    }
                });
            }

            @Override
            public void getParserErrData(int error, String errorMsg, String des) {
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                        moveResourcePopW.Dismiss();
                    }
                });
            }
        });
    }

    // 返回上一级
    @Override
    public void goBack() {
        // Steps one level up and shows the rows stored for that depth. Example: from level 2 it
        // shows level 1, from level 1 it shows the root list.
        currentLevel = currentLevel-1;
        List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }

    /**
     * Menu id 2 shares only when a share bean exists. Articles without a real resID get the
     * "external link" toast instead. Menu id 3 reloads strUrl. Other ids are ignored.
     */
    @Override
    public void menuClick(int id) {

        switch (id){
            case 2:
                if(isNeedShare) {
                    if ((type == 14 || type == 18) && (TextUtils.isEmpty(resID) || resID.equals("0"))) {
                        ToastUtils.toast(this, getString(R.string.text_out_share));
                    } else {
                        share(shareDataBean);
                    }
                }
                break;
            case 3:
                toOrigin();
                break;
        }
    }

    /**
     * dys holds the recent scroll deltas used for the same-sign test. valuse holds the raw Y
     * positions of the current touch gesture.
     */
    List<Integer> dys = new ArrayList<Integer>();
    List<Integer> valuse = new ArrayList<>();
    /**
     * Kept in a field so the delayed re-attach in onScroll can register the same instance again.
     */
    ScollListenWebView.OnScrollChangedCallback scrollListener;

    /**
     * Set only by showTop/hideTop, after their animation delay.
     */
    boolean hasHide = false;
    /**
     * Animates the title bar's y from its current position back to 0 over TIME_ANIMATION ms. It
     * then clears hasHide and makes the bar visible.
     */
    private void showTop(){
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rlTitle, "y", rlTitle.getY(), 0);
        animator2.setDuration(TIME_ANIMATION);
        animator2.start();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                hasHide = false;
                rlTitle.setVisibility(View.VISIBLE);
            }
        }, TIME_ANIMATION);
    }
    /**
     * Animates the title bar's y from 0 to minus its height, for example 0 to -144 for a 144 px
     * bar. After TIME_ANIMATION ms it sets hasHide and hides the bar.
     */
    private void hideTop(){
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rlTitle, "y", 0, -rlTitle.getHeight());
        animator2.setDuration(TIME_ANIMATION);
        animator2.start();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                hasHide = true;
                rlTitle.setVisibility(View.GONE);
            }
        }, TIME_ANIMATION);
    }
    /**
     * Whether the container's top strip is currently revealed. It starts true, and the guards in
     * onScroll stop repeated events in one direction from scrolling twice.
     */
    boolean isShow = true;
    /**
     * Used only to re-attach the scroll callback 500 ms after a toggle.
     */
    Handler handler = new Handler();
    /**
     * Cancels mHandler's pending tasks first, so none of them touch the dialog or WebView after
     * teardown. The dialog is then dismissed and the WebView destroyed before the base class
     * finishes.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
