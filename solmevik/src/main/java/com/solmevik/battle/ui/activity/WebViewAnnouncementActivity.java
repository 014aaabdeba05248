/*
 * Sets up a WebView through HtmlUtils, then requests the notice by id and, on success, shows its
 * title in the title bar and loads its content as HTML. Nothing shows in either until the request
 * returns.
 */
package com.solmevik.battle.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.solmevik.R;
import com.solmevik.battle.model.AnnouncementManageData;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.solmevik.commonbusiness.utils.HtmlUtils;
import com.solmevik.resource.widget.CommonTitleLayout;

import app.schedulers.RxSchedulers;
import util.CompetitionRepository;

/**
 * A battle notice (from the notice banner of the battle's main screen): its title in the title bar
 * and its HTML text, loaded by the notice id that the banner passes as "id".
 */
public class WebViewAnnouncementActivity extends BaseActivity {
    public CommonTitleLayout titleLayout;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_wv_announcement_detail);
        titleLayout = findViewById(R.id.commonTitle);
        webView = findViewById(R.id.wvDetail);
        // The web view is configured before anything is loaded into it.
        HtmlUtils.INSTANCE.setupWebView(webView, this);
        titleLayout.setOnLeftClickListener(v -> finish());
        // No default is applied here; a missing extra is passed on as null.
        String id = getIntent().getStringExtra("id");
        CompetitionRepository.getApi().getNotice(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<AnnouncementManageData>>(this) {
                    @Override
                    public void onSuccess(HttpResponse<AnnouncementManageData> response) {
                        AnnouncementManageData notice = response.getData();
                        // Null data leaves the web view blank and the title bar as the layout set
                        // it.
                        if (notice != null) {
                            titleLayout.setMiddle_text(notice.title);
                            // The content goes through HtmlUtils.formatHtml and is loaded as UTF-8
                            // HTML with no base or history URL.
                            webView.loadDataWithBaseURL(null, HtmlUtils.INSTANCE.formatHtml(notice.content, 16),
                                    "text/html", "UTF-8", null);
                        }
                    }
                });
    }
}
