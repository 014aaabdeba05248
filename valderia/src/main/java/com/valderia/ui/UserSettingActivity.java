/*
 * Lets a signed-in user replace their avatar and open the screens that edit the nickname and the
 * introduction. On creation it fills the avatar and nickname from the locally cached UserBean and
 * then wires the click handlers. The sign and nickname rows start sub-activities for a result. The
 * avatar row first checks runtime camera and storage permissions, then starts a TakePhoto flow
 * that writes into a file in external or internal storage. A captured picture is shown from disk
 * at once and then uploaded; on success the returned URL is loaded into the avatar view and saved
 * back into the cached user data.
 */
package com.valderia.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.camera.TakePhoto;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.factory.ExternalFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import log.loghandler.Log;

import gallanix.utils.PreferenceUtils;
import gallanix.utils.SystemUtils;

/**
 * 个人信息修改
 */
public class UserSettingActivity extends BaseActivity {

    /**
     * 用户头像
     */
    XTCircleImageView ivAvater;

    /**
     * 用户头像地址
     */
    private String SP_USER_PIC_PATH = "user_pic";

    /**
     * 头像区域
     */
    View headView;

    /**
     * 昵称区域
     */
    View viewNickname;

    /**
     * 签名区域
     */
    View viewSign;

    /**
     * 昵称标签
     */
    private TextView tvNickname;

    /**
     * 用户信息
     */
    private UserBean userBean;

    /**
     * File name for the captured avatar; createFile places it under getFilesDir or the external
     * storage root, so every capture reuses the same path.
     */
    private static String USER_PIC_NAME = "user_head_pic.jpg";

    /**
     * 修改昵称跳转
     */
    private int REQUEST_CODE_UPDATE_NAME = 0x65;

    /**
     * 修改简介跳转
     */
    private int REQUEST_CODE_UPDATE_DESC = 0x66;
    
    /** 左侧按钮， 扩大热点范围 **/
    private View ivLeft;
    
    /**
     * Created anew on each avatar tap in showPic and null until the first tap; onActivityResult
     * forwards results to whichever instance was made last.
     */
    private TakePhoto mTakePhoto;
    
    /**
     * Form field name sent together with the image file to uploadHeadImage.
     */
    private static final String IMAG_UPLOAD_FILE_NAME = "imgupload";
    
    /**
     * Loading dialog created lazily on the first upload and reused for any later upload in this
     * activity.
     */
    private CustomProgressDialog dialog;
    
    /**
     * Request code for checkPermissions; onRequestPermissionsResult handles only results with this
     * code and passes all others to the superclass.
     */
    private static final int REQUEST_PERMISSIONS_CODE=100;//权限检查

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_user_setting);
        // initView must run before initData and initListener, because both use the views it looks
        // up; any other order would hit null fields.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        ivAvater = findViewById(R.id.iv_avater);
        headView = findViewById(R.id.view_head_setting);
        viewNickname = findViewById(R.id.view_nickname);
        viewSign = findViewById(R.id.view_sign);
        tvNickname = findViewById(R.id.tv_nickname);

        TextView tvRight = findViewById(R.id.tv_public_right);
        // INVISIBLE rather than GONE, so the shared title bar hides its right-side action but
        // keeps its space.
        tvRight.setVisibility(View.INVISIBLE);
        TextView tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_user_setting));
        // ivLeft is the whole left container, used both as the back control and as the parent view
        // handed to TakePhoto.
        ivLeft = findViewById(R.id.ll_public_left);

    }

    @Override
    public void initData() {
        /*
         * 初始化用户数据
         */
        SPUserUtils spUserUtils = new SPUserUtils(this);
        // With no cached user, userBean stays null and the avatar and nickname keep their layout
        // defaults; the sign row's click handler copes with the null.
        userBean = spUserUtils.getUserInfo();
        if (userBean != null) {

            ImageLoader.getInstance().displayImage(userBean.getAvatar(), ivAvater, BaseOptions.getInstance().getAvatarOptions());
            tvNickname.setText(userBean.getName());
        }
    }
    
    /**
     * 
     * @param fileName 图片名称
     */
    private void showPic(String fileName, final ImageView showView, int outWidth, int outHeight) {
        // With the arguments of the only caller (USER_PIC_NAME, ivAvater, 200, 200), this
        // condition holds.
        if(!TextUtils.isEmpty(fileName) || showView != null || outWidth != 0 || outHeight != 0) {
            // The target file is created and set to mode 600 before TakePhoto starts, so the photo
            // flow writes into a path that already exists.
            File out = createFile(fileName);
            mTakePhoto = new TakePhoto(this, new TakePhoto.PhotoResult() {
                @Override
                public void onPhotoResult(File picFile) {
                    String filePut = picFile.getAbsolutePath();
                    // Without a network the picture is neither previewed nor stored; only the
                    // net_error toast appears.
                    if(SystemUtils.checkAllNet(UserSettingActivity.this)) {  
                        sendHeadPic2Net(filePut, showView);
                    } else {
                        DefaultToast.makeText(UserSettingActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                }

            }, out);
            // Output size is given in dp and converted by dip2px into device pixels before it is
            // handed to TakePhoto.
            int height = Utils.dip2px(this, outHeight);
            int width = Utils.dip2px(this, outWidth);
            mTakePhoto.setOutHeight(height);
            mTakePhoto.setOutWidth(width);
            mTakePhoto.setParent(ivLeft);
            mTakePhoto.start();
        }
    }

    private void sendHeadPic2Net(final String avatarFile, ImageView showView) {
        // The local path is saved under the user_pic preference key and shown at once, before the
        // upload result is known; this preview stays even if the upload later fails.
        PreferenceUtils.setPrefString(this, SP_USER_PIC_PATH, avatarFile);
        ImageLoader.getInstance().displayImage("file://" + avatarFile, showView, BaseOptions.getInstance().getAvatarOptions());

        if (SystemUtils.checkAllNet(this)) {
            if(dialog == null) {
                dialog = CustomProgressDialog.createLoadingDialog(this);
            }
            // Both callback branches do their UI work through runOnUiThread, so views and toasts
            // are touched on the main thread whichever thread delivers the callback.
            ExternalFactory.getInstance().createUserInfo().uploadHeadImage(UserUtils.getAccessTokenHeader(), IMAG_UPLOAD_FILE_NAME, new File(avatarFile), dialog, new AbsUpdateUserInfoData() {
                @Override
                public void uploadImageCallback(boolean isSucc, final String imgUrl) {
                    if (isSucc) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Loads the server URL into a bitmap and sets it on ivAvater
                                // itself rather than the showView argument; a failed load only
                                // shows a toast and leaves the local preview in place.
                                ImageLoader.getInstance().loadImage(imgUrl, BaseOptions.getInstance().getAvatarOptions(), new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        DefaultToast.makeText(UserSettingActivity.this, getString(R.string.show_head_fail), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        ivAvater.setImageBitmap(loadedImage);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {

                                    }
                                });
                                // Stores the new URL in the cached user right after the load
                                // starts, not when it completes, so the stored avatar changes even
                                // if this display fails.
                                new SPUserUtils(UserSettingActivity.this).setUserAvater(imgUrl);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(UserSettingActivity.this, getString(R.string.upload_head_fail), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        } else {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to the TakePhoto instance before this
        // activity checks its own request codes.
        if (mTakePhoto != null) {
            Log.i("TAG", "result");
            mTakePhoto.onActivityResult(requestCode, resultCode, data);
        }
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_UPDATE_NAME == requestCode) {
                // The nickname is not read from the returned Intent; it is re-read from the stored
                // user info through UserUtils.
                UserBean bean = UserUtils.getUserInfo(this);
                if (bean != null) {
                    tvNickname.setText(bean.getName());
                }
            } else if (REQUEST_CODE_UPDATE_DESC == requestCode) {

            }
        }
    }
    
    /** 判断SD卡是否存在 **/
    private boolean sdCardAvailable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount is treated as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /** 创建一个图片保存的文件 **/
    private File createFile(String filename) {
        File file;
        if (!sdCardAvailable()) {
            file = new File(getFilesDir(), filename); // 如果没有SD卡默认保存到内存中
        } else {
            file = new File(Environment.getExternalStorageDirectory(), filename);
        }
        try {
            // createNewFile quietly returns false when the file already exists, which lets repeat
            // captures reuse it; an IOException is only printed, and the File is still returned.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Limits the file to owner read and write through a shell chmod.
        chmod(file.getAbsolutePath(), "600");
        return file;
    }
    
    /**
     * 修改权限
     * @param path
     * @param mod
     */
    private void chmod(String path, String mod) {
        try {
            // Joins mode and path with spaces, e.g. "chmod 600 /…/user_head_pic.jpg".
            String command = "chmod " + mod + " " + path;
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(command);
            try {
                // The finally block closes all three process streams and destroys the process even
                // if waiting is interrupted; any exception, including a failed exec, is printed
                // and never reaches the caller.
                process.waitFor();
            } finally {
                process.getOutputStream().close();
                process.getInputStream().close();
                process.getErrorStream().close();
                process.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {
        viewSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, UpdateUserSignActivity.class);
                String desc;
                if (userBean != null) {
                    desc = userBean.getIntroduction();
                } else {
                    desc = "";
                }
                // The current introduction is passed under user_sign only when it is non-empty;
                // with no cached user the extra is left out.
                if (!TextUtils.isEmpty(desc)) {
                    intent.putExtra("user_sign", desc);
                }
                startActivityForResult(intent, REQUEST_CODE_UPDATE_DESC);
            }
        });
        viewNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, UpdateNicknameActivity.class);
                // The name comes from the screen rather than userBean, so it includes a name
                // refreshed by onActivityResult.
                String name = tvNickname.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    intent.putExtra("nick_name", name);
                }
                startActivityForResult(intent, REQUEST_CODE_UPDATE_NAME);
            }
        });
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When any permission is missing, checkPermissions starts the request and returns
                // false, so this tap ends here; the user has to tap again after granting to open
                // the photo flow.
                if(!checkPermissions())
                    return;
                else{
                   showPic(USER_PIC_NAME,ivAvater, 200, 200);
                } 
                
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    //--------------------------基于API-23 摄像头和存储 运行时权限处理----------------------------
    private boolean checkPermissions() {

        // Below Android 6.0 permissions are granted at install time, so the check passes straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)// 6.0以上
        {
            int readCameraPermission = ActivityCompat.checkSelfPermission(UserSettingActivity.this, Manifest.permission.CAMERA);
            int readPermission = ActivityCompat.checkSelfPermission(UserSettingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ActivityCompat.checkSelfPermission(UserSettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only missing permissions are collected, e.g. just WRITE_EXTERNAL_STORAGE when camera
            // and read access are already granted.
            List<String> permissions = new ArrayList<>();
            if (readCameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean permissionDenied = false;
            // One denied entry is enough to show the dialog; an empty result array, as when the
            // request is cancelled, leaves permissionDenied false, and nothing is shown.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionDenied = true;
                    break;
                }
            }
            if (permissionDenied) {
                // The dialog only shows the permission_camera_read message with a text_ok right
                // button; none of its callbacks act.
                MoreButtonDialog dialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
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
                dialog.setDialogTitle(getString(R.string.permission_camera_read));
                dialog.setStrRight(getString(R.string.text_ok));
                dialog.show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
