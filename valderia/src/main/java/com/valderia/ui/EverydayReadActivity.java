package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.abs.AbsEverydayReadData;
import com.peldavan.net.bean.EverydayReadBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.share.SharePopupWindow;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;

import sdk.share.ShareType;

/**
 * Today's read: the day's picture, which can be shared.
 */
public class EverydayReadActivity extends BaseActivity {

    private ImageView ivRead;
    private View tvBack;
    private View tvShare;
    private EverydayReadBean readBean;
    private SharePopupWindow mShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_everyday_read);
        initView();
        initListener();
        getDataFromNet();
    }

    @Override
    public void initView() {
        ivRead = (ImageView) findViewById(R.id.iv_va_read);
        tvBack = findViewById(R.id.tv_va_back);
        tvShare = findViewById(R.id.tv_va_share);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readBean == null || TextUtils.isEmpty(readBean.getShare_url())) {
                    return;
                }
                mShare = new SharePopupWindow(EverydayReadActivity.this, ivRead);
                mShare.initShareContent(ShareType.IMAGE, readBean.getShare_url(), null, readBean.getImage_url(),
                        getString(R.string.va_everyday_read), true, false);
                mShare.setShareType("share_read");
                mShare.show();
            }
        });
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createReadRequest().getTodayRead(UserUtils.getRequestTokenHeader(), null, 1, 10, 0,
                new AbsEverydayReadData() {
                    @Override
                    public void getSuccData(final EverydayReadBean bean, String type) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                readBean = bean;
                                if (bean != null && !TextUtils.isEmpty(bean.getImage_url())) {
                                    ImageLoader.getInstance().displayImage(bean.getImage_url(), ivRead,
                                            BaseOptions.getInstance().getEverydayReadOption());
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mShare != null) {
            mShare.onShareActivityResult(this, requestCode, resultCode, data);
        }
    }
}
