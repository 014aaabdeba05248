/*
 * Shows the points rules page: a header title plus a web view that renders rule HTML fetched from
 * the user API. onCreate binds views, configures the web view, writes a load log, wires the back
 * button and then starts the request. The subscription handle is kept so onDestroy can cancel it.
 * onResume and onPause mark the page's start and end for Baidu Mobile Stats under the same page
 * name.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.peldavan.utils.ToastUtils;
import com.valderia.R;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseActivity;
import com.valderia.base.ScoreRule;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.X5WebView;
import com.net.util.RxUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ScoreRuleActivity extends BaseActivity {


    private View mViewLeft;//返回键
    private X5WebView mTvRule;//内容
    /**
     * Set in onSubscribe when the request starts; it stays null if the activity is destroyed
     * before subscribing, hence the null check in onDestroy.
     */
    private Disposable mRuleDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this.getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_score_rule);
        initView();
        initData();
        LogBeanUtil.getInstance().addOnLoadLog("INTEGRALRULE",null,null,null,null,true);
        initListener();
        // The request starts only after initData has configured the web view, so the HTML is
        // rendered with JavaScript, zoom and utf-8 settings already in place.
        getDataFromNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageEnd in onPause uses the identical page name, so each start is paired with an end
        // for the same page.
        StatService.onPageStart(this, "积分规则界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分规则界面");
    }

    @Override
    protected void onDestroy() {
        if (mRuleDisposable != null) {
            // Disposing stops RxJava from delivering onNext or onError after destruction, so the
            // callbacks never touch the web view or show a toast for a dead activity.
            mRuleDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        mViewLeft = findViewById(R.id.ll_public_left);
        TextView tvTitle = findViewById(R.id.tv_public_title);

        mTvRule = findViewById(R.id.tv_score_rule);
        tvTitle.setText(getResources().getString(R.string.study_score_rule));
    }

    @Override
    public void initData() {
        setWebView(mTvRule);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(X5WebView webView) {
        WebSettings localSettings = webView.getSettings();
        localSettings.setJavaScriptEnabled(true);
        localSettings.setUseWideViewPort(true);    //设置此属性，可任意比例缩放
        localSettings.setLoadWithOverviewMode(true);
        localSettings.setSupportZoom(true); //设置出现缩放工具
        localSettings.setBuiltInZoomControls(true);
        localSettings.setDisplayZoomControls(false);
        localSettings.setCacheMode(0);
        localSettings.setAllowFileAccess(true);
        localSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        localSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localSettings.setMixedContentMode(0);
        }
    }

    @Override
    public void initListener() {
        mViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getDataFromNet() {
        RequestUtil.getUserApi().getScoreRule()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Observer<ScoreRule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the handle before any result arrives so onDestroy can cancel a
                        // request still in flight.
                        mRuleDisposable = d;
                    }

                    @Override
                    public void onNext(ScoreRule scoreRuleBean) {
                        // The rule text arrives as an HTML string and is rendered directly as
                        // text/html in utf-8, without loading a page by URL.
                        mTvRule.loadDataWithBaseURL("", scoreRuleBean.getUser_score_rule(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the web view stays empty and
                        // nothing retries.
                        ToastUtils.toast(ScoreRuleActivity.this, R.string.net_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
