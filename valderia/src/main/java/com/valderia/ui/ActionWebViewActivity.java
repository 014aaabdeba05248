/*
 * Hosts a remote web page inside the app and wraps it with resource actions: a title bar, a share
 * menu, reporting, adding the resource to a study folder, and turning selected text into notes.
 * onCreate reads the intent extras, binds the views and configures the WebView, which gets a
 * script bridge named "mobile" and a client that decides which URLs stay inside the view. initData
 * then uses the numeric type to pick the title, the page id and the visible buttons, and loads the
 * page. Most behaviour hangs off shared fields: type, resID and strUrl describe the resource. The
 * isNote and isShare flags steer the folder callbacks. currentLevel and moveArticleMap track how
 * deep the user has gone in the folder picker.
 */
package com.valderia.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.valderia.listener.ActionSelectListener;
import com.valderia.observer.BaseObserver;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.Cipher;
import com.valderia.util.HtmlParserUtil;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.ShareImageUtil;
import com.valderia.util.UploadPointUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomActionWebView;
import com.valderia.view.XTCircleImageView;
import com.valderia.view.web.ScollListenWebView;
import com.valderia.view.web.WebLayout;
import com.valderia.window.MoveResourcePopW;
import com.valderia.window.ReportPopWindow;
import com.valderia.window.ShowShareScorePop;
import com.valderia.window.TitleRightMorePop;
import com.valderia.window.TrackMenuPopupW;
import com.valderia.window.WebMenuPopupW;
import com.valderia.x5browser.CustomWebViewClient;
import com.net.response.HttpResponse;
import com.net.util.RxUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldavan.net.abs.AbsResourceAboutData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsUploadPushData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.ResDataBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import global.Urls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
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

/**
 * 用于打开 h5 页面的 webview 界面
 */
public class ActionWebViewActivity extends BaseActivity implements MoveResourceAdapter.MoveArticleClickListener, TrackMenuPopupW.TrackMenuClickListener {
    /**
     * Page view. Besides normal WebView behaviour it supplies the text-selection action menu and
     * the scroll callback that setScollListener uses to slide the title area.
     */
    private CustomActionWebView webView;
    /**
     * Container that setScollListener sizes to the screen height minus the status bar; it is
     * scrolled by scrollDy to move the title area out of view or back.
     */
    private WebLayout webLayout;
    private View rlTitle;
    private View ivLeft;
    private LinearLayout addRoomLl;
    private TextView tvTitle, reportTv, backTv;
    private View titleLine;
    private ImageView addImg;
    private LinearLayout reportLl;
    private LinearLayout menuLL;
    /**
     * Share content, present only when the launching intent supplied it; share() and the menu
     * button both depend on it.
     */
    private ShareDataBean shareDataBean;
    /**
     * True exactly when shareDataBean is non-null; it controls whether the menu button is visible
     * and whether menu item 2 shares anything.
     */
    private boolean isNeedShare = false;
    /**
     * strUrl is the page to show, and getBundleData finishes the activity if it is empty;
     * strNewUrl is read only on the type 11 paths; getBasicTitleUrl may replace strUrl with the
     * resolved URL.
     */
    private String strUrl, strTitle, strNewUrl;
    protected CustomProgressDialog dialog;
    private ReportPopWindow reportPopWindow;
    /**
     * Request code that onActivityResult matches before passing the picked image's file path to
     * reportPopWindow.
     */
    private static final int SELECT_PIC = 100;
    MoveResourcePopW moveResourcePopW;
    /**
     * Content URI of the last image returned for SELECT_PIC.
     */
    Uri bitmapUri = null;
    /**
     * Set by showTop and hideTop once their animation delay has passed, recording whether the
     * title bar is hidden.
     */
    boolean hasHide = false;

    /**
     * Carries the delayed jobs tied to this page: the 10 second dialog timeout, the score request
     * and the image-click script injection; onDestroy clears it.
     */
    Handler mHandler = new Handler();
    private SharePopupWindow mShare;
    /**
     * Holds the folders from the latest folder request; each response clears it and refills it
     * before the picker list is built.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Root-level picker rows; the same list object is stored in moveArticleMap under level 0 and
     * rebuilt on every root fetch.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Picker rows for each folder depth, keyed by currentLevel, so goBack can show the previous
     * level again without a new request.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Object exposed to page scripts as window.mobile; the injected image script calls its
     * openImage, and onPageFinished passes it the current and original URLs.
     */
    private JsAnnotation jsAnnotation;
    /**
     * Optional resource description from the intent; when it is null, moving a non-course resource
     * into a folder is refused and the add button is hidden after enrolment.
     */
    private ResourcePostStudyBean postStudyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_action_web_view);
        // Order matters: the extras must be read first, because initData uses type and strUrl, and
        // initView must run before initData, because initData changes views and loads the page
        // into the WebView configured there.
        getBundleData();
        initView();
        initData();
        initListener();

    }

    /**
     * Reads the launch extras into fields; a missing type becomes 0, which falls through to the
     * default branch in initData.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        strTitle = intent.getStringExtra("intent_key_webview_title");
        strUrl = intent.getStringExtra("intent_key_webview_url");
        strNewUrl = intent.getStringExtra("intent_key_web_new_url");
        resID = intent.getStringExtra("intent_key_webview_res_id");
        postStudyBean = (ResourcePostStudyBean) intent.getSerializableExtra("intent_key_web_res_bean");
        type = intent.getIntExtra("intent_key_webview_type", 0);
        shareDataBean = intent.getParcelableExtra("share_data_bean");
        if (shareDataBean != null) {
            isNeedShare = true;
        } else {
            isNeedShare = false;
        }
        // finish() only schedules closing, so onCreate still runs the rest of its setup; initData
        // checks strUrl again before loading anything.
        if (TextUtils.isEmpty(strUrl)) {
            finish();
        }
    }

    /**
     * Sends the given content together with strUrl to the link-article upload service. The
     * callbacks are marshalled onto the UI thread before any toast is shown. Success distinguishes
     * an article that was already stored from a newly saved one, and all three failure callbacks
     * share handleUploadFaile.
     */
    private void uploadArticleContent(String content) {
        ExternalFactory
                .getInstance()
                .createUploadPush()
                .uploadLinkArticle(UserUtils.getAccessTokenHeader(), content, strUrl, new AbsUploadPushData() {
                    @Override
                    public void postLinkArticleSuc(boolean isExist) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isExist) {
                                    DefaultToast.makeText(ActionWebViewActivity.this, getString(R.string.web_article_exit), Toast.LENGTH_SHORT).show();
                                } else {
                                    DefaultToast.makeText(ActionWebViewActivity.this, getString(R.string.web_save_success), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void getErrData(int code, String msg, String url) {
                        handleUploadFaile();
                    }

                    @Override
                    public void getExceptionData(int code, String msg, String url) {
                        handleUploadFaile();
                    }

                    @Override
                    public void getParserErrData(int code, String msg, String url) {
                        handleUploadFaile();
                    }
                });
    }

    /**
     * The failure callbacks may arrive off the main thread, so the toast is posted through
     * runOnUiThread.
     */
    private void handleUploadFaile() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(ActionWebViewActivity.this, "上传文章失败", Toast.LENGTH_SHORT).show();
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
        backTv = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_right_title);
        ivLeft = findViewById(R.id.ll_right_left);
        dialog = CustomProgressDialog.createLoadingDialog(this, true);
    }

    /**
     * webView 的基本设置
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持javascript

        // Wide viewport together with overview mode renders pages laid out for desktop width
        // scaled to fit the screen.
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Zoom stays possible through pinch gestures, while the on-screen zoom buttons are hidden.
        settings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);//不显示缩放按钮
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存策略
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");


        // The bridge name "mobile" must match the window.mobile.openImage call in the script
        // injected by addImageClickListner.
        jsAnnotation = new JsAnnotation(this);
        webView.addJavascriptInterface(jsAnnotation, "mobile");
        // Every navigation in this view passes through setUrlLoading via NoAdWebViewClient.
        webView.setWebViewClient(new NoAdWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // The mixed-content setting exists from Lollipop on; compatibility mode lets secure pages
        // load some plain-http content such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The scroll listener and selection menu are attached only after the view is configured,
        // and setWebAction links the selection script interface.
        setScollListener();
        setWebAction();
    }

    /**
     * Distance of 48dp converted to pixels (144px at density 3). It is both how far webLayout is
     * scrolled and the synthetic dy the touch listener feeds into the scroll callback.
     */
    int scrollDy;

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    private void setScollListener() {
        scrollDy = Utils.dip2px(this, 48);
        ViewGroup.LayoutParams layoutParams = webLayout.getLayoutParams();
        // Fixes the container height to the screen height minus the status bar, so scrolling its
        // content by scrollDy shifts what it shows rather than resizing it.
        layoutParams.height = Utils.getDisplayMetrics(this).heightPixels - Utils.getStatusHeight(this);
        webLayout.setLayoutParams(layoutParams);

        // Reacts to page scrolls by hiding or showing the title area. It acts only when the
        // current dy and the previous recorded dy have the same sign, so a single reversed event
        // is ignored. For example, if the history ends in 5 and the current dy is 12, both are
        // positive and 12 > 10, so the title area is hidden.
        scrollListener = new ScollListenWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // Caps the history at about a thousand entries by clearing it, since only the last
                // two values are ever read.
                if (dys.size() > 1000) {
                    dys.clear();
                }
                // The value is added before the check, so the last element equals dy and the test
                // compares dy with the one before it.
                dys.add(dy);
                if (dys.size() > 2 && ((dys.get(dys.size() - 1) > 0 && dys.get(dys.size() - 2) > 0 && dy > 0)
                        || (dys.get(dys.size() - 1) < 0 && dys.get(dys.size() - 2) < 0 && dy < 0))) {//滑动方向一致
                    // Moves only on a change of state: isShow guards against scrolling the
                    // container twice in the same direction. The callback is detached for 500 ms
                    // so that scroll events caused by scrollBy itself do not feed back into this
                    // logic.
                    if (dy > 10) {
                        if (!isShow) {
                            return;
                        }
                        isShow = false;
                        webView.removemOnScrollChangedCallBack();
                        webLayout.scrollBy(0, scrollDy);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.setOnScrollChangedCallback(scrollListener);
                            }
                        },500);
                    } else if (dy < -10) {
                        if (isShow) {
                            return;
                        }
                        isShow = true;
                        webView.removemOnScrollChangedCallBack();
                        webLayout.scrollBy(0, -scrollDy);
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
        // Drives the same callback from raw finger movement, for gestures that produce no page
        // scroll events. It returns false, so the WebView still receives every touch.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        float x = event.getRawX();
                        float y = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x1 = event.getRawX();
                        float y1 = event.getRawY();
                        // The value is simply the raw screen Y as an int; comparisons are made
                        // against the first sample of the gesture.
                        int dy1 = (int) y1 - 0;
                        valuse.add(dy1);
                        // After more than three samples, the first Y is compared with the current
                        // one. If it drops from 800 to 700, the finger moved up and onScroll
                        // receives +scrollDy, which hides the title; otherwise it receives
                        // -scrollDy. Because 48dp exceeds the ±10 threshold on normal densities,
                        // the synthetic value always passes it.
                        if (valuse.size() > 3) {
                            if (valuse.get(0) > dy1) {//向上滑动scroll要往上走
                                if (webView.getOnScrollChangedCallback() != null)
                                    webView.getOnScrollChangedCallback().onScroll(0, scrollDy);
                            } else {//向下滑动
                                if (webView.getOnScrollChangedCallback() != null)
                                    webView.getOnScrollChangedCallback().onScroll(0, -scrollDy);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Clearing on release makes the next gesture compare against its own first
                        // sample.
                        valuse.clear();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Kept as a field so the delayed runnables can reattach the same callback instance after
     * detaching it.
     */
    ScollListenWebView.OnScrollChangedCallback scrollListener;

    /**
     * dys holds the dy history used by the scroll callback; handler runs the 500 ms reattach;
     * valuse holds the raw Y samples of the current touch gesture.
     */
    private List<Integer> dys = new ArrayList<>();
    private Handler handler = new Handler();
    private List<Integer> valuse = new ArrayList<>();

    /**
     * Installs the three selection-menu entries. The listener identifies the chosen entry by
     * comparing label text with the same resource strings, so the list and the comparisons must
     * use identical strings. Copy writes to the clipboard. Note sets isNote and opens the folder
     * picker, where moveFolder or joinStudyRoom then saves the note. Share sets isNote and isShare
     * and saves straight to folder "0", after which updateNoteSucc fetches the note and shows the
     * share image.
     */
    private void setWebAction() {
        List<String> actionList = new ArrayList<>();
        actionList.add(getResources().getString(R.string.note_copy));
        actionList.add(getResources().getString(R.string.note));
        actionList.add(getString(R.string.text_share));
        webView.setActionList(actionList);
        // The interface is linked here and again in onPageFinished, because each new page load
        // starts without it.
        webView.linkJSInterface();
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String str, String noteStr) {
                if (str.equals(getResources().getString(R.string.note_copy))) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // A null or empty selection is copied as an empty string rather than passed on
                    // to the clipboard.
                    cm.setText(TextUtils.isEmpty(noteStr) ? "" : noteStr);
                    Toast.makeText(ActionWebViewActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
                if (str.equals(getResources().getString(R.string.note))) {
                    isNote = true;
                    // The selected text is stored on the activity so setNoteStudyBean can copy it
                    // into the note request later.
                    ActionWebViewActivity.this.noteStr = noteStr;
                    getFolderList();
                }
                if (str.equals(getString(R.string.text_share))) {
                    isNote = true;
                    isShare = true;
                    ActionWebViewActivity.this.noteStr = noteStr;
                    setNoteStudyBean();
                    moveToFolder("0", noteStudyBean);
                }
            }
        });
    }

    /**
     * Injects a script that collects every img element's data-src, or its src when there is none,
     * into one list. Images not nested inside an anchor get an onclick that calls
     * window.mobile.openImage with the image's index, the full URL list and the page origin.
     * Images inside links keep their link behaviour.
     */
    private void addImageClickListner(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++) " +
                " {urls[i]=objs[i].getAttribute('data-src')||objs[i].src;" +
                "function getA(el){" +
                " if(el.parentElement==null){return false;}" +
                "else if(el.parentElement.tagName.toLowerCase() =='a') {return true;}" +
                "else{return getA(el.parentElement);} " +
                "}" +
                "if(!getA(objs[i])){" +
                "(function(i){" +
                "    objs[i].onclick=function()" +
                "      {  window.mobile.openImage(i,urls,window.location.origin);    " +
                "  } " +
                "})(i)" +
                "}" + "}" + "})()");
    }

    /**
     * Injects a viewport meta tag that disables user scaling, and a style element whose text is an
     * asset stylesheet. The sheet is passed as Base64 and decoded with atob, so its quotes and
     * line breaks cannot break the string inside the javascript: URL.
     */
    private void addCss(WebView webView) {
        String str = "javascript:(function() {" +
                "var parent = document.getElementsByTagName('head')[0];" +
                "var meta = document.createElement('meta');" +
                "meta.name = 'viewport';" +
                "meta.setAttribute('content','width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no');" +
                "parent.appendChild(meta);" +
                "var style = document.createElement('style');" +
                "style.type = 'text/css';" +
                "style.innerHTML = window.atob('" + getCss() + "');" +
                "parent.appendChild(style)" +
                "})();";
        webView.loadUrl(str);
    }

    /**
     * Reads the whole asset into a buffer sized by available(), then returns it Base64-encoded on
     * one line with NO_WRAP; on an IOException it returns an empty string.
     */
    private String getCss() {
        String str = "";
        try {
            InputStream localInputStream = getAssets().open("chaoxing.css");
            byte[] arrayOfByte = new byte[localInputStream.available()];
            localInputStream.read(arrayOfByte);
            str = Base64.encodeToString(arrayOfByte, Base64.NO_WRAP);
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        return str;
    }

    /**
     * Loads a URL with an Authorization header carrying the app token as a Bearer value; WebView
     * sends these extra headers only with this top-level request.
     */
    void loadUrl(String url) {

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Authorization", "Bearer " + BaseApplication.xtToken);
        webView.loadUrl(url, stringMap);
    }

    /**
     * Sets up the helpers, then configures the page from type. Each case sets the pageID used in
     * logs, the title text, and which of the report and add buttons appear. Some cases also ask
     * for a study score. After that it logs the visit, decides how to load the page, and finally
     * registers the enrolment, except for type 11.
     */
    @Override
    public void initData() {
        shareImageUtil = new ShareImageUtil(this);
        // The user record supplies the avatar loaded below and the name printed on note share
        // images.
        userBean = UserUtils.getUserInfo(this);
        webMenuPopupW = new WebMenuPopupW(this, webView);
        webMenuPopupW.setTrackMenuClickListener(this);
        reportTv.setTextColor(getResources().getColor(R.color.color_E43C31));
        backTv.setBackgroundResource(R.mipmap.iv_back_plan);

        rlTitle.setBackgroundColor(getResources().getColor(R.color.color_F));
        titleLine.setVisibility(View.VISIBLE);
        reportLl.setVisibility(View.GONE);

        if (isNeedShare) {
            menuLL.setVisibility(View.VISIBLE);
        } else {
            menuLL.setVisibility(View.GONE);
        }
        // The avatar loads asynchronously into headerBitmap; until it arrives, initShareView
        // returns null and note sharing fails with a toast.
        ImageLoader.getInstance().loadImage(userBean.getAvatar(), new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                headerBitmap = loadedImage;
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        moveResourcePopW = new MoveResourcePopW(this, webView);
        moveResourcePopW.setListener(this);
        // Cases 14 and 18 share one configuration; cases 200 to 204 and the default hide the add
        // button, and only some cases request a study score.
        switch (type) {

            case 2://课程
                reportLl.setVisibility(View.VISIBLE);
                pageID = "COURSE";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_course));
                break;
            case 5://电子书
                pageID = "EBOOK";
                addRoomLl.setVisibility(View.VISIBLE);
                reportLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_book));
                getStudyScore("ebook");
                break;

            case 11://期刊
                pageID = "PERIODICAL";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_periodical));
                getStudyScore("periodical");
                break;
            case 12://知识点
                pageID = "KNOWLEDGEPOINT";
                reportLl.setVisibility(View.VISIBLE);
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_know));
                getStudyScore("knowledge");
                break;
            case 14://文章
            case 18:
                reportLl.setVisibility(View.VISIBLE);
                pageID = "ARTICLE";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_has_add_room);
                tvTitle.setText(getResources().getString(R.string.recommend_list_article));
                getStudyScore("article");
                break;

            case 10://百科
                pageID = "BAIKE";
                addRoomLl.setVisibility(View.VISIBLE);
                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                tvTitle.setText(getResources().getString(R.string.recommend_list_bai));
                getStudyScore("baike");
                break;
            case 200://签到计划
                pageID = "SIGN";
                addRoomLl.setVisibility(View.GONE);
                tvTitle.setText(getResources().getString(R.string.study_sign_plan));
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
                // Fetching the article title involves the network, so it runs on a separate
                // thread; the result is stored in articleTitle for clickEvent to upload.
                new Thread() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        articleTitle = HtmlParserUtil.getInstance().getArticleTitle(strUrl);
                        TextUtils.isEmpty(articleTitle);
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
                break;
        }
        // Reports the visit with the type, URL and current title text; on success a score popup is
        // anchored to the title view.
        uploadPointUtil.uploadPoint(type + "", strUrl, tvTitle.getText().toString(), new UploadPointUtil.upPoinCallBack() {
            @Override
            public void uploadPointSuccess() {
                ShowShareScorePop showShareScorePop =
                        new ShowShareScorePop(ActionWebViewActivity.this, tvTitle, 1, 0);
                showShareScorePop.otherShow();
            }
        });
        // The load log key joins pageID and resID with "#", for example "ARTICLE#42".
        LogBeanUtil.getInstance().addOnLoadLog(pageID + "#" + resID, resID, null, null, null, true);
        // Four download-link patterns are handed to an outside app and close this screen. Type 11
        // either loads strNewUrl directly, when it contains the given proxy prefix, or resolves
        // the page through getBasicTitleUrl. Every other type loads strUrl with the plain WebView
        // call.
        if (!TextUtils.isEmpty(strUrl)) {

            if (strUrl.contains("http://static.app-site.example/ucloud/app/")
                    || strUrl.contains("https://www.pgyer.com/exampleapp")
                    || strUrl.contains("https://www.pgyer.com/app/install/")
                    || strUrl.contains("https://www.app-site.example/weixin/official/openapp/appdownload")) {
                //下载链接交给外部应用打开
                Uri uri = Uri.parse(strUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                finish();
            } else {
                if (type == 11) {//如果是zhizhen
                    if (strNewUrl.contains("http://chaoxing.app-site.example/http://www.zhizhen.com")) {
                        webView.loadUrl(strNewUrl);
                    } else {
                        getBasicTitleUrl();
                    }
                } else {
                    webView.loadUrl(strUrl);

                }

            }

            // The loading dialog closes at the latest after 10 seconds, or earlier when
            // onPageFinished dismisses it.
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
        // For type 11 the enrolment waits until getBasicTitleUrl has replaced strUrl with the
        // resolved address.
        if (type != 11) {
            postResourceEnroll();
        }
    }


    /**
     * Posts {resource_type, resource_url} as JSON. For courses (type 2) the URL field carries
     * resID unless that is empty or "0", so resID "0" falls back to strUrl. For type 12 it takes
     * the bean's URL when present. All other types send strUrl. The response sets the add button:
     * it is shown only when postStudyBean exists, and an enrolled value of "1" or "true" shows the
     * added icon and disables the button.
     */
    private void postResourceEnroll() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resource_type", type);
            if (type == 2) {
                if (!TextUtils.isEmpty(resID) && !resID.equals("0")) {
                    jsonObject.put("resource_url", resID);
                } else {
                    jsonObject.put("resource_url", strUrl);
                }
            } else if (type == 12) {
                if (postStudyBean != null && !TextUtils.isEmpty(postStudyBean.getUrl())) {
                    jsonObject.put("resource_url", postStudyBean.getUrl());
                } else {
                    jsonObject.put("resource_url", strUrl);
                }
            } else {
                jsonObject.put("resource_url", strUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        RequestUtil.getUserApi().postResourceEnroll(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<EnrollBean>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<EnrollBean> response) {
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            EnrollBean bean = response.getData();
                            if (postStudyBean != null) {
                                addRoomLl.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(bean.getIs_enrolled())) {
                                    if (bean.getIs_enrolled().equals("1") || bean.getIs_enrolled().equals("true")) {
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
                            } else {
                                addRoomLl.setVisibility(View.GONE);
                            }

                        }
                    }

                    // On failure the button is left in its addable state so the user can still try
                    // to add the resource.
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                        addRoomLl.setEnabled(true);
                    }
                });

    }

    /**
     * Requests the reading score 500 ms after setup, passing the category label and strUrl. Inside
     * the runnable, type is the String parameter, which shadows the int field of the same name.
     */
    private void getStudyScore(String type) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String url;
                if (type.equals("article")) {
                    url = strUrl;
                } else {
                    url = strUrl;
                }
                Utils.getRecordResourceScore(ActionWebViewActivity.this,
                        type, url, webView);
            }
        }, 500);
    }

    /**
     * Resolves strNewUrl into a resource record. A response with a non-empty basic title URL
     * replaces strUrl with the record's URL, renders the content through getDesWithInterface and
     * then runs the enrolment deferred by initData. Failures show the server message.
     */
    private void getBasicTitleUrl() {
        RequestUtil.getInstance().getBasicTitleUrl(strNewUrl, new BaseObserver<HttpResponse<BasicTitleUrlBean>>(this) {
            @Override
            public void onSuccess(HttpResponse<BasicTitleUrlBean> basicTitleUrlBeanHttpResponse) {
                if (basicTitleUrlBeanHttpResponse != null) {
                    if (basicTitleUrlBeanHttpResponse.isSuccess()) {
                        BasicTitleUrlBean bean = basicTitleUrlBeanHttpResponse.getData();
                        if (bean != null && !TextUtils.isEmpty(bean.getBasic_title_url())) {
                            strUrl = bean.getUrl();
                            getDesWithInterface(bean.getBasic_title_url());
                            postResourceEnroll();


                        }
                    } else {
                        ToastUtils.toast(ActionWebViewActivity.this, basicTitleUrlBeanHttpResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtils.toast(ActionWebViewActivity.this, msg);
            }
        });
    }


    /**
     * Fetches the page HTML and loads it as a string instead of navigating. The text is split on
     * "</head>": a viewport meta tag, the closing tag and a style block are placed after the first
     * part, and only the second part follows. For "<head>x</head><body>y</body>" the result is
     * "<head>x <meta…></head><style>…</style><body>y</body>". Without any "</head>" the whole text
     * comes first and the added tags are appended.
     */
    private void getDesWithInterface(String url) {
        ExternalFactory.getInstance().createResourceAboutReq().getDesPerJson(UserUtils.getAccessTokenHeader(), null, url,
                new AbsResourceAboutData() {
                    @Override
                    public void getPerDesc(boolean isRight, final String link) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isRight && !TextUtils.isEmpty(link)) {

                                    String[] split = link.split("</head>");
                                    String end = split[0] + " " +
                                            "<meta name=\"viewport\" " +
                                            "content=\"width=device-width, initial-scale=1, " +
                                            "minimum-scale=1, maximum-scale=1, user-scalable=no\">\n" +
                                            "</head>\n<style type=\"text/css\"> " + Utils.getStrCss() + " </style>" + (split.length > 1 ? split[1] : "");
                                    // An empty base URL is passed, so the content has no page
                                    // origin of its own.
                                    webView.loadDataWithBaseURL("", end, "text/html", "utf-8", null);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Performs a blocking GET of strUrl with 8 second connect and read timeouts, so it must not
     * run on the main thread. Lines are rejoined with "\n", and the body is parsed as JSON to set
     * des. Any failure is only logged, and des keeps its previous value.
     */
    private void getDesStr() {
        String result = "";
        HttpURLConnection con = null;
        try {
            URL url = new URL(strUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(8000);//设置连接超时，防止访问网络阻塞
            con.setRequestMethod("GET");
            con.setReadTimeout(8000);

            InputStream inputStream = con.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(con.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                line = line + "\n";
                sb.append(line);
            }

            result = sb.toString();
            inputStreamReader.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            des = jsonObject.getString("html");
            des = Cipher.decryptString(result, true);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds and shows the share popup for the current resource. The in-app circle option first
     * registers the resource through getResData for types 10, 11 and 12. For the other types it
     * shares the link directly. A completed share requests a score only for articles, periodicals
     * and courses.
     */
    public void share(ShareDataBean shareDataBean) {
        LogBeanUtil.getInstance().addClickLog(pageID, "TO_SHARE", null, resID, pageID, null, true);
        mShare = new SharePopupWindow(this, tvTitle);
        mShare.setShareDataWithPage(12);
        mShare.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSchoolCircleCick() {
                if (type == 11 || type == 10 || type == 12) {
                    getResData();
                } else {
                    ShareSchoolCircle(ivLeft, type + "", resID, shareDataBean.getShare_link() + "?is_share=1&is_master=0");
                }
            }

            @Override
            public void onShareError(SHARE_MEDIA share_media, int i) {

            }

            @Override
            public void onShareStart(SharePlatform platform) {

            }

            @Override
            public void onShareComplete(SHARE_MEDIA share_media, int i) {
                String event = "";
                if (type == 14 || type == 18) {
                    event = "share_article";
                } else if (type == 11) {
                    event = "share_periodical";
                } else if (type == 2) {
                    event = "share_course";
                }

                if (!TextUtils.isEmpty(event)) {
                    Utils.getShareScore(ActionWebViewActivity.this, event, webView);
                }
            }
        });
        // Share parameters go after "&" when Utils.isContain reports true for the link, otherwise
        // after "?". With resID "42" and type 14, a link L for which it is false becomes
        // "L?is_share=1&is_master=0&resource_type=14&resource_id=42". Without a resID only the two
        // share flags are added.
        String source = "&resource_type=" + type + "&resource_id=" + resID;
        String shareLink = shareDataBean.getShare_link();
        // Periodicals share a fixed share page whose basic_url parameter carries the encoded
        // strNewUrl instead of the supplied link.
        if (type == 11) {
            shareLink = Urls.PER_SHARE_URL + "basic_url=" + Uri.encode(strNewUrl);
        }
        if (!TextUtils.isEmpty(resID)) {
            if (Utils.isContain(shareLink)) {
                shareLink = shareLink + "&is_share=1&is_master=0" + source;
            } else {
                shareLink = shareLink + "?is_share=1&is_master=0" + source;
            }
        } else {
            if (Utils.isContain(shareLink)) {
                shareLink = shareLink + "&is_share=1&is_master=0";
            } else {
                shareLink = shareLink + "?is_share=1&is_master=0";
            }
        }
        // A missing picture is filled into the bean itself with a default logo, so later shares
        // from the same bean reuse it.
        if (TextUtils.isEmpty(shareDataBean.getShare_picture())) {
            shareDataBean.setShare_picture("http://static.app-site.example/logo-big@3x.png");
        }
        mShare.initShareContent(ShareType.WEBPAGE,
                shareLink,
                shareDataBean.getShare_desc(),
                shareDataBean.getShare_picture(),
                shareDataBean.getShare_title(), true, true);
        mShare.show();
    }


    /**
     * Results are forwarded to both share popups first, because share SDK callbacks return through
     * here. After that, an image picked for SELECT_PIC is resolved to a file path through the
     * MediaStore DATA column and given to the report window opened earlier.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mShare != null) {
            mShare.onShareActivityResult(this, requestCode, resultCode, data);
        }
        if (shareImageUtil.getSharePopupWindow() != null) {
            shareImageUtil.getSharePopupWindow().onShareActivityResult(this, requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {

            if (requestCode == SELECT_PIC) {

                if (data == null) {
                    return;
                }
                bitmapUri = data.getData();

                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(bitmapUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String pic_str = cursor.getString(column_index);
                    reportPopWindow.upLoadImage(pic_str);
                }
            }
        }
    }

    /**
     * 恢复webView的程序运行
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same page name, so the two calls
        // must stay paired.
        StatService.onPageStart(this, "网页界面");
        webView.resumeTimers();

        try {
            webView.getClass()
                    .getMethod("onResume")
                    .invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单独调用webView.onPause()只暂停前台Webview的动画、动态效果、定位等处理，
     * 所以同时调用webView.pauseTimers()全局暂停所有webView，
     * 以免Activity中止运行之后Webview还在消耗CPU。
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
        StatService.onPageEnd(this, "网页界面");
        try {
            webView.getClass()
                    .getMethod("onPause")
                    .invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        addRoomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((type == 14 || type == 18) && (TextUtils.isEmpty(resID) || resID.equals("0"))) {
                    ToastUtils.toast(ActionWebViewActivity.this, "此文章为外链文章，不支持加入学习空间");
                    return;
                }
                if (UserUtils.isLogin()) {
                    getFolderList();
                } else {
                    UserUtils.toLogin(ActionWebViewActivity.this);
                }
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl("valderia");
                finish();
            }
        });
        menuLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 14) {
                    webMenuPopupW.hideOrgItem();
                    webMenuPopupW.show();
                } else {
                    webMenuPopupW.show();
                }

            }
        });

        reportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type == 12) {
                    // For type 12 the report uses strUrl as the resource id, and this also
                    // overwrites resID for the later logs and shares that read it.
                    resID = strUrl;
                }
                if (!TextUtils.isEmpty(resID) && !"0".equals(resID)) {
                    reportPopWindow = new ReportPopWindow(ActionWebViewActivity.this, ivLeft, resID, type);
                    reportPopWindow.setTitle(strTitle);
                    reportPopWindow.show();
                } else {
                    ToastUtils.toast(ActionWebViewActivity.this, "该文章暂时不能举报");
                }
            }
        });
    }


    /**
     * Shows the per-type title menu. Courses open a report window directly. E-books and articles
     * check resID first, and articles also offer reloading the source page. Type 203 uploads the
     * title fetched in initData.
     */
    private void clickEvent() {
        switch (type) {
            case 2:
                TitleRightMorePop titleRightMorePop = new TitleRightMorePop(ActionWebViewActivity.this, ivLeft, 2);
                titleRightMorePop.setOnTitleRightPopClickListener(new TitleRightMorePop.OnTitleRightPopClickListener() {
                    @Override
                    public void onOriginClick() {
                    }

                    @Override
                    public void onReportClick() {
                        reportPopWindow = new ReportPopWindow(ActionWebViewActivity.this, ivLeft, resID, type);
                        reportPopWindow.show();
                    }
                });
                titleRightMorePop.show();
                break;
            case 5:
                titleRightMorePop = new TitleRightMorePop(ActionWebViewActivity.this, ivLeft, 5);
                titleRightMorePop.setOnTitleRightPopClickListener(new TitleRightMorePop.OnTitleRightPopClickListener() {
                    @Override
                    public void onOriginClick() {
                    }

                    @Override
                    public void onReportClick() {
                        if (!TextUtils.isEmpty(resID) && !"0".equals(resID)) {
                            reportPopWindow = new ReportPopWindow(ActionWebViewActivity.this, ivLeft, resID, type);
                            reportPopWindow.show();
                        } else {
                            ToastUtils.toast(ActionWebViewActivity.this, "该文章暂时不能举报");
                        }
                    }
                });
                titleRightMorePop.show();
                break;
            case 14:
            case 18:
                titleRightMorePop = new TitleRightMorePop(ActionWebViewActivity.this, ivLeft, 14);
                titleRightMorePop.setOnTitleRightPopClickListener(new TitleRightMorePop.OnTitleRightPopClickListener() {
                    @Override
                    public void onOriginClick() {
                        toOrigin();
                    }

                    @Override
                    public void onReportClick() {
                        if (!TextUtils.isEmpty(resID) && !"0".equals(resID)) {
                            reportPopWindow = new ReportPopWindow(ActionWebViewActivity.this, ivLeft, resID, 14);
                            reportPopWindow.show();
                        } else {
                            ToastUtils.toast(ActionWebViewActivity.this, "该文章暂时不能举报");
                        }
                    }
                });
                titleRightMorePop.show();
                break;
            case 203:
                uploadArticleContent(articleTitle);
                break;
        }
    }

    /**
     * Reloads strUrl in place; for type 11 this replaces the injected HTML with the resolved URL
     * obtained by getBasicTitleUrl.
     */
    private void toOrigin() {
        webView.loadUrl(strUrl);
    }


    /**
     * Loads one folder's subfolders and shows them as the next picker level;
     * updateListWithNextFolderList raises currentLevel before the rows are stored.
     */
    private void getNextFolderList(final String folderId) {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder", folderId, null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean responseBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                folderList.addAll(responseBean.getFolderBeenList());
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    /**
     * Loads the top-level folders; updateListWithFolderList resets currentLevel to 0 before the
     * popup is shown.
     */
    private void getFolderList() {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder", "", null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean responseBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                folderList.addAll(responseBean.getFolderBeenList());
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }


    /**
     * Builds the root rows as a header (item type 1), a new-folder row with id "0" (type 2), then
     * one row per folder (type 0). A folder is marked as having children when its count is above
     * zero, so two folders give types [1, 2, 0, 0]. The list is stored as level 0.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            moveArticleList.add(moveArticleBean);
        }
        MoveArticleBean moveNewArticleBean = new MoveArticleBean();
        moveNewArticleBean.setItemType(2);
        moveNewArticleBean.setFolderId("0");
        moveArticleList.add(0, moveNewArticleBean);

        MoveArticleBean moveMyArticleBean = new MoveArticleBean();
        moveMyArticleBean.setItemType(1);
        moveArticleList.add(0, moveMyArticleBean);

        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * Depth of the picker level currently shown; moveArticleMap is keyed by it.
     */
    int currentLevel = 0;

    /**
     * Builds a deeper level: a back row (item type 4) followed by the folders. With root at level
     * 0, opening folder A stores level 1, opening B inside it stores level 2, and goBack then
     * shows level 1 again.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            list.add(moveArticleBean);
        }

        MoveArticleBean moveMyArticleBean = new MoveArticleBean();
        moveMyArticleBean.setItemType(4);
        list.add(0, moveMyArticleBean);

        currentLevel++;
        moveArticleMap.put(currentLevel, list);
        return list;
    }

    /**
     * Empty or "0" both count as "no resource id" in the checks throughout this class.
     */
    String resID = "";
    int type = 0;

    private boolean setUrlLoading(WebView view, String url) {
        Log.i("TAG", "url:" + url);

        if (url.contains("share://") || url.contains("jsbridge:") || url.startsWith("intent:")) {
            // 拦截，不在 WebView 中加载
        } else if (url.contains("http://static.app-site.example/ucloud/app/")
                || url.contains("https://www.pgyer.com/exampleapp")
                || url.contains("https://www.pgyer.com/app/install/")
                || url.contains("https://www.app-site.example/weixin/official/openapp/appdownload")) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (url.startsWith("alipays://platformapi/startApp")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return false;
        } else if (url.startsWith("https://mclient.alipay.com/h5Continue.htm?")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return false;
        } else {
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    //在这里可以添加URL的自定义处理方式
                    if (url.contains("weixin/official/openapp/exampaper")) {
                        if (UserUtils.isLogin()) {
                            Intent intent = new Intent(ActionWebViewActivity.this, TestVolumeWebActivity.class);
                            intent.putExtra("intent_key_webview_title", getString(R.string.recommend_list_test_volume));
                            intent.putExtra("intent_key_webview_url", url);
                            startActivity(intent);
                        } else {
                            UserUtils.toLogin(ActionWebViewActivity.this);
                        }

                        return true;

                    } else if (url.contains("weixin/official/openapp/survey")) {
                        if (UserUtils.isLogin()) {
                            Intent intent = new Intent(ActionWebViewActivity.this, TestVolumeWebActivity.class);
                            intent.putExtra("intent_key_webview_title", getString(R.string.recommend_list_test_volume));
                            intent.putExtra("intent_key_webview_url", url);
                            startActivity(intent);
                        } else {
                            UserUtils.toLogin(ActionWebViewActivity.this);
                        }
                        return true;

                    }
                    if (CustomWebViewClient.isStartHost(view, url)) {
                        view.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                } else {
                    // Links with this scheme open through a VIEW intent in a new task; if that
                    // throws, for example because no app handles it, a fixed web page is opened
                    // instead.
                    if (url.contains("emaphone:")) {
                        if (!url.startsWith("http")) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse("http://www.icourse163.org/mobile.htm#/mobile"));
                                startActivity(intent);

                            }
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    /**
     * Client for all navigation in this view. SSL errors cancel the load, so pages with
     * certificate problems do not display. Each finished page dismisses the dialog, relinks the
     * selection interface, tells the bridge its URLs and schedules the image-click script.
     */
    private class NoAdWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return setUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            WebSettings webSettings = view.getSettings();
            webSettings.setJavaScriptEnabled(true);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            if (dialog != null) {
                dialog.dismiss();
            }
            view.getSettings().setJavaScriptEnabled(true);
            ((CustomActionWebView) view).linkJSInterface();
            jsAnnotation.setUrl(url, strUrl);
            // The 500 ms delay gives the page time to add its images before the script attaches
            // click handlers to them.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addImageClickListner(view);
                }
            }, 500);

        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    /**
     * Asks for a folder name and passes it to createNewFolder with an empty description.
     */
    private void showInputDialog() {
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String inputStr) {
                createNewFolder(inputStr, "");
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }


    /**
     * Rejects an empty name with a toast and sends the request only when SystemUtils reports a
     * network connection. A null response is ignored; otherwise the server message is shown,
     * followed by the folder name on success.
     */
    public void createNewFolder(String name, String description) {
        if (TextUtils.isEmpty(name)) {
            DefaultToast.makeText(ActionWebViewActivity.this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(ActionWebViewActivity.this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),
                    name, "", dialog,
                    new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            if (newFolderBean == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        DefaultToast.makeText(ActionWebViewActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(ActionWebViewActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Saves either the resource or the note bean into the target folder, where "0" is used for the
     * top level. Every callback dismisses the picker. With isNote set, a success either starts the
     * share flow (when isShare is set) or shows a saved toast and clears isNote; failures clear
     * the flags. Without isNote, the add button follows the result.
     */
    private void moveToFolder(final String toFolderId, ResourcePostStudyBean bean) {
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(
                UserUtils.getAccessTokenHeader(), toFolderId,
                bean, null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isNote) {
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                }
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void updateNoteSucc(final boolean isSucc, final String msg, final String source_id) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isNote) {
                                    if (isShare) {
                                        getNoteInfo(source_id);
                                    } else {
                                        ToastUtils.toast(ActionWebViewActivity.this, "笔记保存成功");
                                        isNote = false;
                                    }
                                } else {
                                    if (isSucc) {
                                        addImg.setImageResource(R.mipmap.icon_has_add_room);
                                        addRoomLl.setEnabled(false);
                                    } else {
                                        addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                        addRoomLl.setEnabled(true);
                                    }
                                    DefaultToast.makeText(ActionWebViewActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int code, String msg, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isNote) {
                                    ToastUtils.toast(ActionWebViewActivity.this, "笔记保存失败");
                                    isNote = false;
                                    isShare = false;
                                } else {
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                }
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int code, String msg, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isNote) {
                                    ToastUtils.toast(ActionWebViewActivity.this, "笔记保存失败");
                                    isNote = false;
                                    isShare = false;
                                } else {
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                }
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int code, String msg, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isNote) {
                                    ToastUtils.toast(ActionWebViewActivity.this, "笔记保存失败");
                                    isNote = false;
                                } else {
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                }
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the saved note by id, copies its recommend title into noteStudyBean as the column
     * title, and shows the share image; noteStudyBean must already have been built by
     * setNoteStudyBean.
     */
    private void getNoteInfo(String noteId) {
        ExternalFactory.getInstance().createFolderReq().getNoteInfo(UserUtils.getAccessTokenHeader(), noteId, null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getNoteSucc(final NoteBean bean, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean != null) {
                                    noteStudyBean.setColumn_title(bean.getRecommend_title());
                                    showNoteSharePop(bean);
                                } else {
                                    DefaultToast.makeText(ActionWebViewActivity.this, "分享失败",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// 处理左上角返回键
        int id = item.getItemId();
        // The toolbar home button closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        if (type == 2) {
            moveCourseToFolder(folderId);
        } else {
            if (isNote) {
                setNoteStudyBean();
                moveToFolder(folderId, noteStudyBean);
            } else {
                if (postStudyBean != null) {
                    moveToFolder(folderId, postStudyBean);
                } else {
                    DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int type) {
        if (this.type == 2) {
            LogBeanUtil.getInstance().addClickLog(pageID, type + "#TO_BOARD", "LIST#COURSE",
                    postStudyBean != null ? postStudyBean.getOther_resource_id() : resID, pageID, null, true);
            moveCourseToFolder("0");
        } else {
            if (isNote) {
                setNoteStudyBean();
                moveToFolder("0", noteStudyBean);
            } else {
                if (postStudyBean != null) {
                    LogBeanUtil.getInstance().addClickLog(pageID, type + "#TO_BOARD", "LIST#ARTICLE",
                            postStudyBean.getOther_resource_id(), pageID, null, true);
                    moveToFolder("0", postStudyBean);
                } else {
                    DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    @Override
    public void goBack() {
        currentLevel--;
        List<MoveArticleBean> moveArticleBeans = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(moveArticleBeans);
        moveResourcePopW.show();
    }

    /**
     * Adds the course identified by resID (resource type "2") to the folder. Every outcome updates
     * the add button and closes the picker, but only updateFolderSucc shows the server message.
     */
    private void moveCourseToFolder(String toFolderId) {
        ExternalFactory.getInstance().createFolderReq().removeFolder(
                UserUtils.getAccessTokenHeader(), toFolderId, resID, String.valueOf(2), null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isSucc) {
                                    addImg.setImageResource(R.mipmap.icon_has_add_room);
                                    addRoomLl.setEnabled(false);
                                    moveResourcePopW.Dismiss();
                                } else {
                                    addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                    addRoomLl.setEnabled(true);
                                    moveResourcePopW.Dismiss();
                                }
                                DefaultToast.makeText(ActionWebViewActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int code, String msg, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                addRoomLl.setEnabled(true);
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int code, String msg, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
                                addRoomLl.setEnabled(true);
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int code, String msg, String url) {
                        runOnUiThread(new Runnable() {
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
     * An open picker consumes any key and only closes itself. For type 12, back loads a plain word
     * and finishes instead of walking the page history. Other types step back through the history
     * while possible, then fall through to the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (moveResourcePopW.isShowing()) {
            moveResourcePopW.Dismiss();
            return true;
        }
        if (type == 12) {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                webView.loadUrl("valderia");
                finish();
                return true;
            }
        } else {

            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Avatar bitmap filled in asynchronously by the loader in initData; initShareView needs it.
     */
    Bitmap headerBitmap;

    /**
     * Clears isShare first so later note saves do not start another share. It renders the note
     * card as an image, or shows a toast when the card cannot be built. The in-app circle share
     * uses resource type 26 with the note's id and URL.
     */
    public void showNoteSharePop(NoteBean noteBean) {
        shareImageUtil.setShowSchoolCircle(true);
        isShare = false;
        View view = initShareView();
        if (view == null) {
            ToastUtils.toast(ActionWebViewActivity.this, "笔记分享失败");
            return;
        }
        shareImageUtil.showSharePop(view);
        shareImageUtil.setListener(new ShareImageUtil.OnShareListener() {
            @Override
            public void onCircleShare() {
                ShareSchoolCircle(ivLeft, "" + 26, noteBean.getId() + "", noteBean.getOther_resource_url());
            }

            @Override
            public void onShareError(SHARE_MEDIA share_media, int i) {

            }

            @Override
            public void onShareStart(SharePlatform platform) {

            }

            @Override
            public void onShareComplete(SHARE_MEDIA share_media, int i) {
                Utils.getShareScore(ActionWebViewActivity.this, "share_note", ivLeft);
            }
        });
    }

    /**
     * Whether the title area is currently shown according to the scroll logic; it starts as shown.
     */
    private boolean isShow = true;
    private UserBean userBean;

    /**
     * Animates the title bar's y back to 0 over TIME_ANIMATION milliseconds, then makes it visible
     * and clears hasHide after the same delay.
     */
    private void showTop() {
        ObjectAnimator objectAnimator = ObjectAnimator.
                ofFloat(rlTitle, "y", rlTitle.getY(), 0);
        objectAnimator.setDuration(TIME_ANIMATION);
        objectAnimator.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hasHide = false;
                rlTitle.setVisibility(View.VISIBLE);
            }
        }, TIME_ANIMATION);
    }

    /**
     * Slides the title bar up by its own height, then marks it gone once the animation time has
     * passed, so the slide stays visible until it ends.
     */
    private void hideTop() {
        ObjectAnimator objectAnimator = ObjectAnimator.
                ofFloat(rlTitle, "y", 0, -rlTitle.getHeight());
        objectAnimator.setDuration(TIME_ANIMATION);
        objectAnimator.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hasHide = true;
                rlTitle.setVisibility(View.GONE);
            }
        }, TIME_ANIMATION);
    }

    /**
     * Written by the background thread started for type 203 and read by clickEvent.
     */
    public String articleTitle = "";
    /**
     * Duration in milliseconds shared by the title bar animations and their follow-up visibility
     * changes.
     */
    private static final int TIME_ANIMATION = 300;
    private static final int REGISTE_CALLBACK = 99;

    /**
     * isNote and isShare are set by the selection menu and read by moveFolder, joinStudyRoom and
     * the moveToFolder callbacks; noteStr holds the selected text.
     */
    boolean isNote = false;
    boolean isShare = false;
    String noteStr = "";

    /**
     * Builds a fresh note request on each call so it carries the latest selection. Notes use
     * resource type 26, remember the source resource type, and set source 1 for type 11. Column
     * and basic URL fields are copied from postStudyBean when it exists, and the note is linked to
     * resID.
     */
    private void setNoteStudyBean() {
        noteStudyBean = new ResourcePostStudyBean();
        noteStudyBean.setUrl(strUrl);
        if (type == 11) {
            noteStudyBean.setSource(1);
        }
        noteStudyBean.setTitle(strTitle);
        noteStudyBean.setResourceType(26);
        noteStudyBean.setSource_resource_type(type);
        noteStudyBean.setContent(noteStr);
        if (postStudyBean != null) {
            noteStudyBean.setColumn_id(postStudyBean.getColumn_id());
            noteStudyBean.setColumn_title(postStudyBean.getColumn_title());
        }
        noteStudyBean.setOther_resource_id(resID);
        if (postStudyBean != null) {
            noteStudyBean.setBasic_title_url(postStudyBean.getBasic_title_url());
            noteStudyBean.setBasic_url(postStudyBean.getBasic_url());
        }
    }

    //绘制分享图
    private View initShareView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_note_share, null, false);
        TextView tvNoteTitle = view.findViewById(R.id.note_title);
        TextView tvNoteContent = view.findViewById(R.id.note_content);
        TextView tvNotebelong = view.findViewById(R.id.note_belong);
        TextView tvName = view.findViewById(R.id.name);
        XTCircleImageView tvHead = view.findViewById(R.id.head);
        if (headerBitmap != null) {
            tvHead.setImageBitmap(headerBitmap);
        } else {
            return null;
        }
        if (userBean != null) {
            tvName.setText(userBean.getName() + "  的笔记");
            tvNoteTitle.setText(noteStudyBean.getTitle());
            tvNoteContent.setText(noteStudyBean.getContent());
            tvNotebelong.setText(TextUtils.isEmpty(noteStudyBean.getColumn_title()) ? ("")
                    : ("|  引自" + noteStudyBean.getColumn_title()));
            return view;
        }
        return null;
    }

    ShareImageUtil shareImageUtil;
    public String des = "";
    private ResourcePostStudyBean noteStudyBean;


    /**
     * Registers the resource with the server, sending postStudyBean serialized as JSON, then
     * shares the returned id and URL to the in-app circle; without a bean nothing happens.
     */
    private void getResData() {

        if (postStudyBean == null) {
            return;
        }
        String json = new Gson().toJson(postStudyBean);
        ExternalFactory.getInstance().createResourceAboutReq().getResData(UserUtils.getRequestTokenHeader(), null,
                strTitle, strUrl, type
                        + "", postStudyBean.getSource() + "", "", json,
                new AbsResourceAboutData() {
                    @Override
                    public void getResDataSuc(final ResDataBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShareSchoolCircle(ivLeft, type + "", bean.getId() + "", bean.getUrl());
                            }
                        });
                    }
                });
    }

    WebMenuPopupW webMenuPopupW;

    /**
     * Item 2 shares when share data exists, refusing articles without a real resID; item 3 reloads
     * strUrl.
     */
    @Override
    public void menuClick(int id) {
        switch (id) {
            case 2:
                if (isNeedShare) {
                    if ((type == 14 || type == 18) && (TextUtils.isEmpty(resID) || resID.equals("0"))) {
                        ToastUtils.toast(ActionWebViewActivity.this, getString(R.string.text_out_share));
                        return;
                    }
                    share(shareDataBean);
                }
                break;
            case 3:
                toOrigin();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending dialog, score and script jobs keeps them from touching the WebView
        // after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy so its resources are released while
            // the activity still exists.
            webView.destroy();
        }
        super.onDestroy();
    }
}
