/*
 * Shows a certificate image whose URL, course name and share link come in as intent extras, and
 * lets the user share it or close the page. onCreate runs initView, initData and initListener in
 * that order, because loading the image and wiring clicks both need the views found first. Each
 * tap on the share button builds a fresh SharePopupWindow in share. onActivityResult passes share
 * results to the popup that mShare holds last.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.share.SharePopupWindow;
import com.valderia.util.BaseOptions;
import com.valderia.view.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import sdk.share.ShareType;

/**
 * 证书展示页面
 */

public class CertificationActivity extends BaseActivity {
    private TouchImageView imgCertification;
    private Button btCertificate;/*分享证书*/
    private ImageView imgClose;
    private ImageLoader imageLoader;
    private SharePopupWindow mShare;//分享证书
    /**
     * These start as empty strings and are replaced by the extras' values, which are null for any
     * key the bundle lacks.
     */
    private String imgUrl = "";
    private String courseName = "";
    private String COURSEID = "";
    private String strTargetUrl = "";
    private volatile Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        imgCertification = findViewById(R.id.img_certification);
        btCertificate = findViewById(R.id.bt_certificate);
        imgClose = findViewById(R.id.imgbt_certificate_close);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its empty default, no image is loaded, and mShare stays
        // null until share runs.
        if (bundle == null)
            return;

        imgUrl = bundle.getString("image");
        COURSEID = bundle.getString("course_id");
        courseName = bundle.getString("course_name");
        strTargetUrl = bundle.getString("target_url");

        // An empty or null URL skips loading, so the page shows no certificate and mShare is not
        // created here.
        if (!TextUtils.isEmpty(imgUrl)) {
            imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(imgUrl, imgCertification, BaseOptions.getInstance().getCertificateOptions());
            mShare = new SharePopupWindow(this, btCertificate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    /*分享证书*/
    public void share(View v) {
        // A new popup anchored on the tapped view replaces any earlier one, so later activity
        // results reach this newest popup.
        mShare = new SharePopupWindow(this, v);
        mShare.setShareType("medal");
        String shareCouseName = String.format(getString(R.string.text_share_certification), courseName);
        String shareTitle = this.getString(R.string.text_share_certification_title);
        // With no target link, the image URL itself becomes the shared link; the fallback is
        // stored in the field, so later shares reuse it.
        if (TextUtils.isEmpty(strTargetUrl))
            strTargetUrl = imgUrl;
        mShare.initShareContent(ShareType.IMAGE, strTargetUrl, shareCouseName, imgUrl, shareTitle, true, false);
        mShare.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        btCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(view);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //分享证书回调
        if (mShare != null && data != null) {
            mShare.onShareActivityResult(this, requestCode, resultCode, data);
        }
    }
}
