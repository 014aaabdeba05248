/*
 * Full-screen pager for images passed in through the intent, with download-to-gallery and share
 * actions for the image on screen. initData reads the start position, a base URL and the path
 * array, and updateData drops paths that are not usable images, shifting the start position so it
 * still points at the same picture. The page listener records the current path, which the download
 * and share buttons rely on. Downloads ask for storage permission first, then save the image under
 * a name taken from the MD5 of its URL and register the file with the media store. Image-load
 * results from the adapter enable or disable both buttons.
 */
package com.valderia.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.ShowImageAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import netutils.engine.ThreadPoolHttp;
import netutils.http.RequestCallBack;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

import gallanix.utils.FileMgr;
import gallanix.utils.Md5Util;

public class ShowWebImageActivity extends BaseActivity implements ShowImageAdapter.ImageListener {
    private ViewPager mViewPager;
    private TextView mTvDown;//下载按钮
    private TextView mTvShare;//分享按钮
    private TextView mTvTitle;//标题部分
    private TextView mTvLeft;//返回按钮；
    /**
     * Index of the page to open, taken from the intent and shifted by updateData as paths before
     * it are removed.
     */
    private int mPosition;
    private List<String> imagePathList;
    /**
     * The raw array from the intent; updateData copies it into a resizable list, since the list
     * from Arrays.asList alone would reject iterator.remove.
     */
    private String[] imagePaths;

    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Empty until the pager reports a scroll, and the download and share clicks do nothing while
     * it is empty.
     */
    private String currentImgUrl = "";//首先要为空

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_webimage);

        initView();
        initData();
        initListener();
    }


    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp_show);
        mTvDown = findViewById(R.id.tv_show_download);
        mTvShare = findViewById(R.id.tv_show_actionbar_right);
        mTvTitle = findViewById(R.id.tv_show_actionbar_title);
        mTvLeft = findViewById(R.id.iv_show_title_left);
    }

    /**
     * Filters out rejected paths in place and keeps mPosition pointing at the same picture; for
     * example with paths [a, b, c], mPosition 2 and a rejected, mPosition becomes 1 and c stays
     * selected in [b, c].
     */
    private void updateData() {
        //空值的处理；
        if (imagePaths == null || imagePaths.length <= 0) {
            finish();
            return;
        }
        imagePathList = Arrays.asList(imagePaths);
        imagePathList = new ArrayList<String>(imagePathList);
        int num = imagePathList.size();//列表的长度
        Iterator<String> iterator = imagePathList.iterator();
        while (iterator.hasNext()) {
            String imgPath = iterator.next();
            //列表中的字符等于传递过来的挨个相比较；
            //查找传递过来的是第几个组件；
            int index = 0;
            // This scans the list as already shrunk by earlier removals, and num tracks that size,
            // so index uses the same numbering as the adjusted mPosition. With duplicate paths,
            // the first match wins; earlier copies of a rejected path are already removed.
            for (int i = 0; i < num; i++) {
                if (imagePathList.get(i).equals(imgPath)) {
                    index = i;
                    break;
                }
            }
            // Rejected paths are removed through the iterator so the loop can keep going over the
            // same list without a concurrent-modification error.
            if (isDel(imgPath)) {
                iterator.remove();
                num--;
                if (index < mPosition) {
                    mPosition--;
                } else if (index == mPosition) {
                    // When the image the caller asked for is rejected the activity is closed, but
                    // the loop still finishes filtering the list.
                    finish();
                }
            }
        }
    }

    private boolean isDel(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return true;
        } else if (imgPath.length() <= 13) {
            return true;
        } else {
            String p1 = imgPath.substring(0, 4);
            String p2 = imgPath.substring(imgPath.length() - 5, imgPath.length());
            if (p1.contains("http")) {//常用来区分本地或网络已下载图片
                if (p2.contains("png") || p2.contains("jpg") || p2.contains("jpeg") || p2.contains("JPG") || p2.contains("PNG") || p2.contains("JPEG")) {
                    return false;
                }
                return true;
            } else {
                // Paths not starting with http are kept unless they mention gif anywhere in the
                // string.
                return imgPath.contains("gif");
            }
        }
    }

    @Override
    public void initData() {

        //得到图片的位置；
        mPosition = getIntent().getIntExtra("position", 0);
        //得到图片的BaseUrl地址；
        String strBaseUrl = getIntent().getStringExtra("url");
        //得到图片的所有地址；
        imagePaths = getIntent().getStringArrayExtra("images");
        imagePathList = new ArrayList<>();
        //更新数据；
        updateData();
        // If filtering left nothing, the activity closes instead of showing an empty pager.
        if (imagePathList != null && imagePathList.size() > 0) {

            ShowImageAdapter adapter = new ShowImageAdapter(this);
            //依赖传递过来图片的列表；
            adapter.setDataList(imagePathList);
            adapter.setStrBaseUrl(strBaseUrl);
            adapter.setListener(this);
            mViewPager.setAdapter(adapter);
            // mPosition has already been adjusted by updateData, so it indexes the filtered list
            // given to the adapter.
            mViewPager.setCurrentItem(mPosition);
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWebImageActivity.this.finish();
            }
        });
        mTvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts straight away only when permission is already held; if a
                // request is made, this click ends without downloading.
                if (!Utils.isNullString(currentImgUrl)) {
                    if (!checkPermissions()) {
                        return;
                    }
                    downloadImage2Local(currentImgUrl);
                }
            }
        });
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNullString(currentImgUrl)) {
                    return;
                }
                // The share button stays disabled from the click until the popup reports a start,
                // a completion or an error, which blocks a second popup from a double tap.
                mTvShare.setEnabled(false);
                SharePopupWindow sharWindow = new SharePopupWindow(ShowWebImageActivity.this, mTvShare);
                sharWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
                    @Override
                    public void onShareStart(SharePlatform platform) {
                        mTvShare.setEnabled(true);
                    }

                    @Override
                    public void onShareComplete(SHARE_MEDIA platform, int stCode) {
                        mTvShare.setEnabled(true);
                    }

                    @Override
                    public void onShareError(SHARE_MEDIA platform, int errCode) {
                        mTvShare.setEnabled(true);
                    }

                    @Override
                    public void onSchoolCircleCick() {

                    }
                });
                sharWindow.setShareDataWithPage(12);
                String shareImageUrl = currentImgUrl;
                sharWindow.initShareContent(ShareType.IMAGE, null, null, shareImageUrl, null, false, false);
                sharWindow.show();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The title and current path are refreshed on every scroll callback, so both
                // follow the page under the finger even before a page is settled.
                mTvTitle.setText(String.format(getResources().getString(R.string.show_str_title), position + 1, imagePathList.size()));
                currentImgUrl = imagePathList.get(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Below Android M storage permissions are granted at install, so true is returned at once;
     * from M on, only the missing permissions are requested.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            List<String> toApplyList = new ArrayList<String>();
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (toApplyList.size() > 0) {
                // Returning false after the request makes the caller stop, since the grant arrives
                // later in onRequestPermissionsResult.
                requestPermissions(toApplyList.toArray(new String[toApplyList.size()]), REQUEST_PERMISSIONS_CODE);
                return false;
            } else {
                return true;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean hasAllGranted = true;
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }
            // If any permission is refused, a dialog explains that file access is needed; when all
            // are granted nothing is started here and the user taps download again.
            if (!hasAllGranted) {
                MoreButtonDialog dialog = new MoreButtonDialog(ShowWebImageActivity.this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
                    @Override
                    public void show() {

                    }

                    @Override
                    public void onRight() {

                    }

                    @Override
                    public void onLeft() {

                    }
                }); dialog.setDialogTitle(getString(R.string.permission_file_read)); dialog.setStrRight(getString(R.string.text_ok)); dialog.show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 下载图片到本地；
     */
    private void downloadImage2Local(final String url) {
        // The file name comes from the MD5 of the URL plus .png, so the same URL always maps to
        // the same file and a second download is skipped.
        String imgFileName = Md5Util.getMD5Str(url) + ".png";
        File path = FileMgr.newDownLoadImgFile("junzhizaixian", imgFileName);
        // An existing file is taken as already saved, and only its location is reported.
        if (path.exists()) {
            DefaultToast.makeText(this, "图片已保存至" + path.getPath(), Toast.LENGTH_SHORT).show();
        } else {
            final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(this);
            dialog.show();
            RequestCallBack callBack = new RequestCallBack() {
                @Override
                public void onSuccess(Object result) {
                    // The path is rebuilt the same way as before the download, and the media store
                    // is updated only if the file now exists.
                    File file = FileMgr.newDownLoadImgFile("junzhizaixian", Md5Util.getMD5Str(url) + ".png");
                    if (file.exists()) {
                        sendBroadcast(file);
                        // The toast is shown only if the loading dialog is still up, so a
                        // dismissed dialog also suppresses the message.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            DefaultToast.makeText(ShowWebImageActivity.this, "图片已保存至" + file.getPath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error, int errorNo, String strMsg) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        DefaultToast.makeText(ShowWebImageActivity.this, getString(R.string.save_image_failure), Toast.LENGTH_SHORT).show();
                    }
                }
            };
            downloadImg(callBack, url);
        }

    }

    /**
     * 调用SDK下载图片；
     */
    private void downloadImg(RequestCallBack callBack, String strUrl) {
        if (TextUtils.isEmpty(strUrl)) {
            return;
        }
        // Must produce the same path that downloadImage2Local checks, or the existence checks
        // would never match the downloaded file.
        String path = FileMgr.newDownLoadImgFile("junzhizaixian", Md5Util.getMD5Str(strUrl) + ".png").getAbsolutePath();
        ThreadPoolHttp httpComm = new ThreadPoolHttp();
        httpComm.download(strUrl, path, callBack);
    }

    /**
     * Inserts the image into the media store and then calls the Context broadcast overload with a
     * media-scanner intent so gallery apps pick up the file; a missing file only prints a stack
     * trace and the scan intent is still sent.
     */
    private void sendBroadcast(File file) {

        try {
            MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    /**
     * 图片加载的结果，决定下载和分享按钮是否可用；
     */
    @Override
    public void imageSuccess(boolean isSuccess) {
        // Both buttons follow the load result of the adapter image, so a failed load blocks
        // download and share for it.
        if (isSuccess) {
            mTvDown.setEnabled(true);
            mTvShare.setEnabled(true);
        } else {
            mTvDown.setEnabled(false);
            mTvShare.setEnabled(false);
        }
    }

    /**
     * 当此Activity页面展示的时候，分享按钮是可以点击的
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables sharing on every return to the screen, which also clears a disabled state
        // left if the share popup closed without any callback.
        mTvShare.setEnabled(true);
    }
}
