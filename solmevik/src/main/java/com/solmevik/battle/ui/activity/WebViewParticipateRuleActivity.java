/*
 * Shows a competition's participation rules in an X5 WebView, either as HTML content fetched from
 * the server by competition id or by loading a URL passed in the intent. onCreate reads the intent
 * extras, configures the WebView, chooses the content source and then wires the listeners. The
 * fields filled by readIntentExtras drive both the first load and pull-to-refresh. Refresh is
 * enabled only while the page sits at the top, and back navigation walks the WebView history
 * before closing the activity. Web video fullscreen swaps the WebView for a holder layout and
 * forces landscape until the page leaves fullscreen.
 */
package com.solmevik.battle.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.solmevik.battle.model.CompetitionManageData;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.res.LayoutIds;
import app.res.StringResources;

import app.databinding2.AbstractWebBinding;

import app.ui.dialog.LoadingDialog;

import app.schedulers.RxSchedulers;

import util.CompetitionRepository;
import helper.WebViewUtils;

public class WebViewParticipateRuleActivity extends BaseActivity {
    /**
     * 绑定
     */
    public AbstractWebBinding binding;

    /**
     * Fullscreen view handed over by onShowCustomView, kept so onHideCustomView can remove this
     * same view from the video holder.
     */
    public View customView;

    /**
     * Callback for the current fullscreen view; null when none is showing, and cleared once it has
     * been notified on hide.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * 链接
     */
    public String url;

    /**
     * 标题
     */
    public String title = "";

    /**
     * 大赛id
     */
    public String competitionId = "";

    public String from = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the calls below, since each reaches views through it;
        // extras are read before initViews because it branches on title, competitionId and url.
        binding = (AbstractWebBinding) DataBindingUtil.setContentView(this, LayoutIds.activity_wv_participate_rule);
        readIntentExtras();
        initWebView();
        initViews();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first; the activity closes only once the WebView has no
        // earlier page. The title bar's left button routes here as well.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 读取intent中的数据
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            // getStringExtra returns null for a missing key, so these can replace the empty-string
            // defaults with null; later checks use TextUtils.isEmpty, which treats null and ""
            // alike.
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            competitionId = getIntent().getStringExtra("id");
            from = getIntent().getStringExtra("from");
        }
    }

    //获取网络数据
    public void loadRuleFromServer() {
        LoadingDialog loading = LoadingDialog.Companion.create(this, true);
        loading.show();
        CompetitionRepository.getApi()
                .getCompetition(competitionId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<CompetitionManageData>>(this, binding.swipeView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loading.dismiss();
                    }

                    @Override
                    public void onSuccess(HttpResponse<CompetitionManageData> response) {
                        loading.dismiss();
                        // An unsuccessful response or one without data leaves the current page
                        // unchanged.
                        if(response != null && response.isSuccess() && response.getData() != null)
                        {
                            renderRule(response.getData());
                        }
                    }
                });
    }

    public void initViews() {
        // A null or empty title from the intent falls back to the localized participation-rule
        // string.
        if(TextUtils.isEmpty(title)){
            title = getString(StringResources.str_participate_rule);
        }
        binding.commonTitle.setMiddle_text(title);

		// 加载参与规则
		if (!TextUtils.isEmpty(competitionId)) {
			// A competition id takes priority over a URL; with neither, nothing is loaded here.
			loadRuleFromServer();
		} else if (url != null) {
			binding.webView.loadUrl(url);
		}
    }

    public void bindListeners() {
        binding.commonTitle.setOnLeftClickListener(v -> onBackPressed());

        // 下拉刷新
        binding.swipeView.setOnRefreshListener(() -> {
			// Only the URL-without-id case reloads directly and stops the spinner at once; every
			// other case, including an empty id with a null URL, goes to loadRuleFromServer.
			if (TextUtils.isEmpty(competitionId) && url != null) {
				binding.webView.loadUrl(url);
				binding.swipeView.setRefreshing(false);
			} else {
				loadRuleFromServer();
			}
		});

        // 触摸webview事件
        binding.webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateRefreshEnabled(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (i <= 100) {
                    binding.progressBar.setProgress(i);
                }
            }

            @Override
            public void onHideCustomView() {
                if (customViewCallback != null) {
                    // Notified before being cleared, so a repeated hide does not call it a second
                    // time.
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.flVideo.removeView(customView);
                binding.flVideo.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                // Releases the landscape lock set in onShowCustomView.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                //声明 WebView 的 onShowCustomView 和 onHideCustomView()
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The view goes into the video holder while the WebView is hidden, so only the
                // fullscreen content stays visible.
                customView = view;
                binding.flVideo.addView(customView);
                customViewCallback = callback;
                binding.flVideo.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Both overloads delegate to handleUrl; under the WebViewClient contract,
                // returning true stops the WebView from loading the link itself, and false lets it
                // load.
                return WebViewUtils.INSTANCE.handleUrl(webView, webResourceRequest.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return WebViewUtils.INSTANCE.handleUrl(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The progress bar is shown at each page start and hidden at finish, so it
                // reappears for every navigation.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    public void initWebView() {
        WebViewUtils.INSTANCE.setupWebView(binding.webView,this);
    }

    //渲染规则内容
    public final void renderRule(CompetitionManageData competitionData) {
        String lastRanking = competitionData.getContent();
        // The content is wrapped by buildHtml and loaded as UTF-8 HTML with a null base URL.
        String data = WebViewUtils.INSTANCE.buildHtml(lastRanking);
        binding.webView.loadDataWithBaseURL(null, data, "text/html","UTF-8",null);
    }

    /**
     * 优化webview滑动事件:滑动到顶部时才可下拉刷新
     */
    private void updateRefreshEnabled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: at scrollY 0 a downward swipe triggers refresh; at scrollY 120 the swipe view
        // is disabled, so the same gesture scrolls the page instead.
        if (scrollY == 0) {
            binding.swipeView.setEnabled(true);
        } else {
            binding.swipeView.setEnabled(false);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while history exists, so in that case the key event never reaches
        // onBackPressed; otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
