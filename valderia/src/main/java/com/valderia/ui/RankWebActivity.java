package com.valderia.ui;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldavan.net.bean.ShareDataBean;
import com.valderia.R;
import com.valderia.share.SharePopupWindow;

import java.util.List;

import sdk.share.ShareType;

/**
 * An activity's ranking page (extra "intent_key_webview_url"). Besides the web page's own work,
 * the page can share itself (a JSON share payload) and download files through the system's
 * download manager (DownloadCompleteReceiver reports the end).
 */
public class RankWebActivity extends TestVolumeWebActivity {

    private SharePopupWindow mShare;

    /** Shares what the page hands over: {share_title, share_desc, share_picture, share_link}. */
    public void share(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareDataBean bean = new Gson().fromJson(data, ShareDataBean.class);
                if (bean == null) {
                    return;
                }
                mShare = new SharePopupWindow(RankWebActivity.this, webView);
                mShare.initShareContent(ShareType.WEBPAGE, bean.getShare_link(), bean.getShare_desc(),
                        bean.getShare_picture(), bean.getShare_title(), false, true);
                mShare.show();
            }
        });
    }

    /** Downloads the files the page names into the public download folder. */
    public void downloadFiles(List<String> urls) {
        final DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        for (String url : urls) {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(uri.getLastPathSegment());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
            manager.enqueue(request);
        }
        final int count = urls.size();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RankWebActivity.this, getString(R.string.va_download_start, count), Toast.LENGTH_SHORT).show();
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
