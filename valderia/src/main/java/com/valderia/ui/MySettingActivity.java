/*
 * Runs the settings screen: a shake switch, a Wi-Fi-only switch, links to other screens, and the
 * download folder choice. Each switch loads its saved state in initData and writes its new value
 * to preferences on every click. The storage entries live in the ShowStoragePop adapter's list.
 * The popup calls back storageChecked, selfPathChoose or pathSure. pathSure saves that list as
 * JSON under "storage_key"; refreshStorageUI then reads it back, and storageChoose applies the
 * result. A custom folder comes back from FsActivity through onActivityResult, which writes it
 * into the last adapter entry.
 */
package com.valderia.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.adapter.StorageAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.bean.StorageAll;
import com.valderia.bean.StorageBean;
import com.valderia.util.MyStorageManager;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.window.ShowStoragePop;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.peldavan.mediaplayer.utils.SDUtils;

import dr.android.fileselector.FileSelectConstant;
import dr.android.fileselector.FsActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import gallanix.utils.PreferenceUtils;

/**
 * 描述:系统设置
 */
public class MySettingActivity extends BaseActivity implements ShowStoragePop.SelfPathChoose {

    /**
     * Mirrors "intent_shake" in SPUserUtils, while onlyWifi mirrors "intent_wifi" in
     * PreferenceUtils; each switch must be read and written through the same helper it was loaded
     * from.
     */
    private boolean isShake = true;
    private boolean onlyWifi = true;
    private View ivLeft;
    private View settingMsg;
    private View settingShake;
    private View settingWifi;
    private View settingDownPath;
    private ImageView iv_shake;
    private ImageView iv_wifi;
    private SPUserUtils spUserUtils;
    /**
     * Its adapter's list is the working copy of storage entries that setCheckedStatus,
     * onActivityResult and pathSure all read and change.
     */
    private ShowStoragePop showStoragePop;
    private TextView storageTypeTv;
    private TextView storageSizeTv;
    private TextView storagePathTv;
    private RelativeLayout rlAboutUs, rlQrCode, rlHelp;
    /**
     * Request code given to startActivityForResult when the folder selector opens.
     */
    private final static Integer FILE_SELECTOR_REQUEST_CODE = 2018;

    int storageType = 1;

    /**
     * Created in initData; fileChoose depends on it, so initData must run before any storage
     * click.
     */
    RxPermissions rxPermissions;

    /**
     * The layout must be set before initView finds views, and initView must run before initData
     * and initListener, which both use those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_my_setting);
        initView();
        initData();
        initListener();
    }

    /**
     * Page start and end are reported with the same label, so each visible period forms a matched
     * pair.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "系统设置页面");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "系统设置页面");
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_public_right)).setVisibility(View.INVISIBLE);// 隐藏右按钮
        ((TextView) findViewById(R.id.tv_public_title)).setText(getString(R.string.setting_str_title));
        ivLeft = findViewById(R.id.ll_public_left);
        settingMsg = findViewById(R.id.rl_setting_msg);
        settingShake = findViewById(R.id.rl_setting_shake);
        settingWifi = findViewById(R.id.rl_setting_wifi_download);
        settingDownPath = findViewById(R.id.rl_setting_download);
        iv_shake = findViewById(R.id.iv_shake);
        iv_wifi = findViewById(R.id.iv_wifi_only);
        storageTypeTv = findViewById(R.id.storg_type);
        storageSizeTv = findViewById(R.id.storg_size);
        storagePathTv = findViewById(R.id.storg_path);

        rlAboutUs = findViewById(R.id.rl_about_us);
        rlQrCode = findViewById(R.id.rl_qr_code);
        rlHelp = findViewById(R.id.rl_help_document);
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        needShake = false;
        // The popup gets ivLeft as its second argument and this activity as its SelfPathChoose
        // listener, which routes its callbacks to selfPathChoose, pathSure and storageChecked.
        showStoragePop = new ShowStoragePop(this, ivLeft);
        showStoragePop.setSelfPathChoose(this);
        spUserUtils = new SPUserUtils(this);
        // Both switches default to on when nothing has been saved yet.
        isShake = spUserUtils.getBoolean("intent_shake", true);
        if (isShake) {
            iv_shake.setBackgroundResource(R.mipmap.iv_switch_open);
        } else {
            iv_shake.setBackgroundResource(R.mipmap.iv_switch_close);
        }
        onlyWifi = PreferenceUtils.getPrefBoolean(this, "intent_wifi", true);
        if (onlyWifi) {
            iv_wifi.setBackgroundResource(R.mipmap.iv_switch_open);
        } else {
            iv_wifi.setBackgroundResource(R.mipmap.iv_switch_close);
        }

        // Volume paths are read before refreshStorageUI, which can fall back to
        // MyStorageManager.currentPath.
        MyStorageManager myStorageManager = new MyStorageManager();
        myStorageManager.getVolumePaths();
        refreshStorageUI();
    }

    /**
     * Builds the storage label, free/total size and path text from the saved "storage_key" list,
     * and returns the chosen directory. A 2-entry list is phone then custom; a 3-entry list is
     * phone, card, then custom. Phone and card paths get "/valderia/" appended, but a custom
     * path is used as picked. With no saved JSON or no bean list, it falls back to
     * MyStorageManager.currentPath.
     */
    private String refreshStorageUI() {
        String getStoragePath = MyStorageManager.currentPath;
        String jsonStorage = SharedPreferencesUtil.getInstance(this).getString("storage_key");
        if (!TextUtils.isEmpty(jsonStorage)) {
            Gson gson = new Gson();
            StorageAll storageAll = gson.fromJson(jsonStorage, StorageAll.class);
            if (storageAll != null && storageAll.getStorageBeans() != null) {
                ArrayList<StorageBean> storageBeans = storageAll.getStorageBeans();
                // The first checked entry wins because each match breaks out. With a list size
                // other than 2 or 3, or with no checked entry, nothing matches: the path stays
                // currentPath and storageTypeTv keeps its previous text.
                for (int i = 0; i < storageBeans.size(); i++) {
                    if (storageBeans.size() == 2) {
                        if (i == 0 && storageBeans.get(i).isChecked()) {
                            storageTypeTv.setText("手机存储器");
                            getStoragePath = storageBeans.get(i).getPath() + "/valderia/";
                            break;
                        }

                        if (i == 1 && storageBeans.get(i).isChecked()) {
                            storageTypeTv.setText("自定义目录");
                            getStoragePath = storageBeans.get(i).getPath();
                            break;
                        }
                    }

                    if (storageBeans.size() == 3) {
                        if (i == 0 && storageBeans.get(i).isChecked()) {
                            storageTypeTv.setText("手机存储器");
                            getStoragePath = storageBeans.get(i).getPath() + "/valderia/";
                            break;
                        }

                        if (i == 1 && storageBeans.get(i).isChecked()) {
                            storageTypeTv.setText("存储卡");
                            getStoragePath = storageBeans.get(i).getPath() + "/valderia/";
                            break;
                        }

                        if (i == 2 && storageBeans.get(i).isChecked()) {
                            storageTypeTv.setText("自定义目录");
                            getStoragePath = storageBeans.get(i).getPath();
                            break;
                        }
                    }
                }
            } else {
                getStoragePath = MyStorageManager.currentPath;
            }
        } else {
            getStoragePath = MyStorageManager.currentPath;
        }

        // The shown path is made relative to the external storage root. With root
        // "/storage/emulated/0", "/storage/emulated/0/valderia/" displays as "/valderia/". A
        // path equal to the root becomes empty and also displays as "/valderia/".
        String sdRootPath = Environment.getExternalStorageDirectory().getPath();
        long[] sizeMessage = SDUtils.getSizeMessage(getStoragePath);
        storageSizeTv.setText("剩余" + SDUtils.getSize(sizeMessage[0]) + "/总共" + SDUtils.getSize(sizeMessage[1]));
        String path = getStoragePath.replace(sdRootPath, "");
        if (TextUtils.isEmpty(path)) {
            path = "/valderia/";
        }
        storagePathTv.setText("文件路径:" + path);
        return getStoragePath;
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        settingMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent app = new Intent(MySettingActivity.this, SettingMsgActivity.class);
                startActivity(app);
            }
        });

        // The negated value is written before isShake flips, so field and preference agree
        // afterwards. For example, true writes false, shows the closed image, then isShake becomes
        // false.
        settingShake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUserUtils.putBoolean("intent_shake", !isShake);
                if (!isShake) {
                    iv_shake.setBackgroundResource(R.mipmap.iv_switch_open);
                } else {
                    iv_shake.setBackgroundResource(R.mipmap.iv_switch_close);
                }
                isShake = !isShake;
            }
        });

        settingWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the shake handler, this one flips first and then writes; the end state is
                // the same.
                onlyWifi = !onlyWifi;
                PreferenceUtils.setPrefBoolean(MySettingActivity.this, "intent_wifi", onlyWifi);

                if (onlyWifi) {
                    iv_wifi.setBackgroundResource(R.mipmap.iv_switch_open);
                } else {
                    iv_wifi.setBackgroundResource(R.mipmap.iv_switch_close);
                }
            }
        });

        // Volumes are read again on every click; the popup is filled and shown only when
        // MyStorageManager.paths is non-null after that call.
        settingDownPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyStorageManager myStorageManager = new MyStorageManager();
                myStorageManager.getVolumePaths();
                if (MyStorageManager.paths != null) {
                    showStoragePop.setPathBean();
                    showStoragePop.show();
                }
            }
        });

        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });

        rlQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettingActivity.this, QrCodeActivity.class);
                startActivity(intent);
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the help page requires a logged-in user; otherwise the user is sent to
                // login instead.
                if (!UserUtils.isLogin()) {
                    UserUtils.toLogin(MySettingActivity.this);
                } else {
                    Intent intent = new Intent(MySettingActivity.this, HelpDocumentActivity.class);
                    intent.putExtra("intent_key_webview_url", "https://mp.weixin.qq.com/s/n18RwLufcdyCGQZZlZfTpw");
                    startActivity(intent);
                }
            }
        });
    }


    /**
     *  选择自定义存储
     */
    @SuppressLint({"CheckResult", "InlinedApi"})
    private void fileChoose() {
        // The direct path checks only the write permission; reading is requested together with it
        // only in the else branch.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent mainIntent = new Intent();
            mainIntent.setClass(getApplicationContext(), FsActivity.class);
            // Folder mode makes the selector return a directory rather than a file.
            mainIntent.putExtra("selector_request_code_key", FileSelectConstant.SELECTOR_MODE_FOLDER);
            startActivityForResult(mainIntent, FILE_SELECTOR_REQUEST_CODE);
        } else {
            // request emits once for all requested names, and the selector starts only when all
            // are granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        Intent mainIntent = new Intent();
                        mainIntent.setClass(getApplicationContext(), FsActivity.class);
                        mainIntent.putExtra("selector_request_code_key", FileSelectConstant.SELECTOR_MODE_FOLDER);
                        startActivityForResult(mainIntent, FILE_SELECTOR_REQUEST_CODE);
                    }
                }
            });
        }
    }

    /**
     * Matches the result by resultCode only. The first picked folder replaces the path of the last
     * entry, which is the custom slot in both the 2- and 3-entry layouts, and that entry becomes
     * the checked one. The change stays in the adapter's list until pathSure saves it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("selector_bundle_paths");
            if (paths.size() > 0) {
                List<StorageBean> storageBeans = showStoragePop.getAdapter().getData();
                storageBeans.get(storageBeans.size() - 1).setPath(paths.get(0));
                setCheckedStatus(storageBeans.size() - 1);
            }
        }
    }

    /**
     * Keeps a single selection: with 3 entries and index 2, the flags become false, false, true.
     * An index outside the list leaves every entry unchecked.
     */
    private void setCheckedStatus(int index) {
        StorageAdapter storageAdapter = showStoragePop.getAdapter();
        for (int i = 0; i < storageAdapter.getData().size(); i++) {
            if (i != index) {
                storageAdapter.getData().get(i).setChecked(false);
            } else {
                storageAdapter.getData().get(i).setChecked(true);
            }
        }
        storageAdapter.notifyDataSetChanged();
    }

    /**
     *  选择的存储路径
     * @param route
     */
    public void storageChoose(String route) {
        com.valderia.util.PreferenceUtils preferenceUtils = new com.valderia.util.PreferenceUtils(BaseApplication.mContext, "settings");
        preferenceUtils.putPreference("storage_choose", route);
        MyStorageManager.currentPath = route;

        File storagePath = new File(route);
        if (!storagePath.exists()) {
            storagePath.mkdirs();
        }

        String mp3Path = route + "/valderia/mp3/";
        File mp3File = new File(mp3Path);
        if (!mp3File.exists()) {
            mp3File.mkdirs();
        }

        setVoiceDownLoadPath(mp3Path);
    }

    /**
     * Directs XmDownloadManager's saved audio into the given folder.
     */
    private void setVoiceDownLoadPath(String mp3Path) {
        //喜马拉雅
        XmDownloadManager.getInstance().changeSavePath(mp3Path);
    }

    /**
     * Called by the popup when the custom entry is picked; it opens the folder selector.
     */
    @Override
    public void selfPathChoose() {
        fileChoose();
    }

    @Override
    public void pathSure() {
        Gson gson = new Gson();
        StorageAll storageAll = new StorageAll();
        // The cast needs the adapter's list to be an ArrayList at runtime.
        storageAll.setStorageBeans((ArrayList<StorageBean>) showStoragePop.getAdapter().getData());
        SharedPreferencesUtil.getInstance(this).saveString("storage_key", gson.toJson(storageAll));

        //切换存储路径
        storageChoose(refreshStorageUI());
    }

    /**
     * The popup reports the tapped position; selection is kept here, not persisted until pathSure.
     */
    @Override
    public void storageChecked(int position) {
        setCheckedStatus(position);
    }

}
