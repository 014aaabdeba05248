/*
 * Draws a QR code for the qr_code_str resource string with ZXing when the screen is created and,
 * on a button tap, writes that bitmap as a JPEG into a folder on external storage and registers it
 * with the system image store. onCreate runs initView, then initData, then initListener, so the
 * views exist before the bitmap is drawn. The loadBitmap field carries the drawn image from
 * initData to the save handler. Saving first passes through checkPermissions, which on Android 6.0
 * and later may only ask for storage access. onRequestPermissionsResult then reports a refusal in
 * a dialog, and the user taps save again once access is granted.
 */
package com.valderia.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import netutils.engine.ThreadPoolHttp;
import netutils.http.RequestCallBack;

import gallanix.utils.FileMgr;
import gallanix.utils.Md5Util;

/**
 * Shows the QR code of the app's link (the qr_code_str resource) and lets the user save a copy of it
 * to device storage.
 */
public class QrCodeActivity extends BaseActivity {
    private ImageView mIvCode;
    private View ivLeft;
    private Button saveImageBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_qr_code);
        initView();
        initData();
        // pageID is set after the layout and data are ready and before the load log entry that
        // uses it.
        this.pageID = "QR";
        LogBeanUtil.getInstance().addOnLoadLog(this.pageID, null, null, null, null, true);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page label, so each period this screen
        // is in front is timed.
        StatService.onPageStart(this, "APP二维码界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "APP二维码界面");
    }

    @Override
    public void initView() {
        mIvCode = findViewById(R.id.iv_qr_code);
        TextView right = findViewById(R.id.tv_public_right);
        // INVISIBLE rather than GONE keeps the right slot's space in the shared title bar while
        // hiding it.
        right.setVisibility(View.INVISIBLE);
        TextView title = findViewById(R.id.tv_public_title);
        title.setText(getResources().getString(R.string.text_qr_code));
        ivLeft = findViewById(R.id.ll_public_left);
        saveImageBtn = findViewById(R.id.save_img);
    }

    /**
     * Set only by initData; it stays null if encoding fails, which the save handler checks before
     * saving.
     */
    Bitmap loadBitmap;

    @Override
    public void initData() {
        // The QR code of the app's link (the qr_code_str resource), drawn here with ZXing; the save
        // button stores this bitmap.
        try {
            // 480 is both the width and the height in pixels; ZXing fits the code, with its
            // margin, into a 480 by 480 matrix.
            int size = 480;
            BitMatrix matrix = new QRCodeWriter().encode(getString(R.string.qr_code_str), BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            // Pixels are laid out row by row, so index i maps to column i % size and row i / size;
            // for example i = 961 is column 1, row 2. A set module becomes black, any other white.
            for (int i = 0; i < pixels.length; i++) pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            loadBitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            mIvCode.setImageBitmap(loadBitmap);
        } catch (WriterException e) {
            // On failure nothing is shown and loadBitmap stays null, so the save button then does
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When access is missing, this tap only triggers the request; nothing is saved
                // until the user taps again.
                if (!checkPermissions()) {
                    return;
                }
                // The toast appears only when the file was written and the JPEG encode reported
                // success; a failed save shows nothing.
                if (loadBitmap != null && saveImageToGallery(QrCodeActivity.this, loadBitmap)) {
                    DefaultToast.makeText(QrCodeActivity.this, "图片已保存", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Matched in onRequestPermissionsResult to tell this screen's storage request apart from
     * others, which go to the superclass.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * Returns true when storage read and write are both already granted, or below Android 6.0
     * where they are granted at install time. Otherwise it asks only for the missing ones and
     * returns false, so the caller stops.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<>();
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                // 读权限检查
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                //写权限检查
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS_CODE);
                return false;
            }

            return true;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {

            boolean isDenied = false;
            // A single refusal among the results counts as denied. An empty result array, which
            // Android gives when the request is interrupted, leaves isDenied false and shows
            // nothing.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isDenied = true;
                    break;
                }
            }

            if (isDenied) {
                // The dialog only informs the user: it carries the file-permission title and an OK
                // label, and its callbacks take no action.
                MoreButtonDialog dialog1 = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {

                    }

                    @Override
                    public void show() {

                    }
                });
                dialog1.setDialogTitle(getString(R.string.permission_file_read));
                dialog1.setStrRight(getString(R.string.text_ok));
                dialog1.show();
            }
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void saveImage(final String path) {
        final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(this);
        dialog.show();

        downloadImg(new RequestCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            File imgFile = FileMgr.newDownLoadImgFile("junzhizaixian", Md5Util.getMD5Str(path) + ".png");
                            if (imgFile.exists()) {
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgFile.getAbsolutePath())));
                                sendBroadcast(imgFile);
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                    DefaultToast.makeText(QrCodeActivity.this, "图片已保存至" + imgFile.getPath(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    },
                path);
    }

    private void sendBroadcast(File file) {
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    /**
     * Does nothing for a null or empty URL. Otherwise the target file name is the MD5 of the URL
     * plus .png, so the same URL gives the same file name; the download runs through a new
     * ThreadPoolHttp and reports to callBack.
     */
    public void downloadImg(RequestCallBack callBack, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        File imgFile = FileMgr.newDownLoadImgFile("junzhizaixian", Md5Util.getMD5Str(imgUrl) + ".png");
        String filePath = imgFile.getAbsolutePath();
        ThreadPoolHttp pool = new ThreadPoolHttp();
        pool.download(imgUrl, filePath, callBack);
    }


    /**
     * 将bitmap保存在相册中并通知图库更新，返回true表示保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Files go into a dearxy folder at the root of external storage; mkdir creates only that
        // last folder level.
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names each file, so a later save gets a new name
        // instead of replacing an earlier one.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        boolean saveSuccess = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; compress's result alone decides what this
            // method returns once no exception occurs.
            saveSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // insertImage adds a copy of the image to the system image store; the scan broadcast
            // afterwards asks the media scanner to index the file in its own folder too.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);

            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (saveSuccess) {
            return true;
        } else {
            return false;
        }
    }
}
