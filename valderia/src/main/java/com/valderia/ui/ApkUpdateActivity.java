/*
 * Shows the version code from the bean passed in the intent and offers two exits, both of which
 * close the dialog. Cancel stores the don't-remind tick and the offered version code in
 * preferences. Update queues the package with the system download manager and sets a downloading
 * flag in preferences.
 */
package com.valderia.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldavan.net.bean.GetUpgradeDataBean;
import com.valderia.R;
import com.valderia.util.ConstantUtils;
import com.valderia.util.Utils;

import gallanix.utils.PreferenceUtils;

/**
 * The new-version dialog (extra "apk_update", a GetUpgradeDataBean; "is_gone_update_checkbox"
 * hides the don't-remind box). Update downloads the package through the system's download
 * manager; DownloadCompleteReceiver opens it when it is there.
 */
public class ApkUpdateActivity extends Activity {

    private GetUpgradeDataBean bean;
    private CheckBox cbNoRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_apk_update);
        // onCreate and both buttons read this bean, so it is read before any view uses it.
        bean = (GetUpgradeDataBean) getIntent().getSerializableExtra("apk_update");
        cbNoRemind = findViewById(R.id.cb_va_no_remind);
        if (getIntent().getBooleanExtra(ConstantUtils.IS_GONE_UPDATE_CHECKBOX, false)) {
            cbNoRemind.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_va_update_msg)).setText(getString(R.string.va_update_msg, bean.getVersion_code()));
        findViewById(R.id.tv_va_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stores the box state next to the offered version code, which
                // Utils.parseInteger turns into an int.
                PreferenceUtils.setPrefBoolean(ApkUpdateActivity.this, ConstantUtils.APK_UPDATE_CHECKBOX_STATE, cbNoRemind.isChecked());
                PreferenceUtils.setPrefInt(ApkUpdateActivity.this, ConstantUtils.APK_CURRENT_VERSION_CODE, Utils.parseInteger(bean.getVersion_code()));
                finish();
            }
        });
        findViewById(R.id.tv_va_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download is queued before finish(). After enqueue the system download
                // manager owns the transfer, so closing this activity does not stop it.
                download();
                finish();
            }
        });
    }

    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getApp_url()));
        request.setTitle(getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");
        // The file is saved as update.apk in this app's external Downloads folder. A later
        // download to the same folder writes to that same name.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // This flag is set as soon as the request is queued, before anything is known about how
        // the download ends.
        PreferenceUtils.setPrefBoolean(this, ConstantUtils.APK_UPDATE_DOWNLOADING, true);
    }
}
