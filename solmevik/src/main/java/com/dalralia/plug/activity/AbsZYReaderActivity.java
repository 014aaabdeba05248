/*
 * An abstract launcher activity that reads a request from its starting intent and either hands it
 * to subclass hooks or installs a reader plugin and opens it. The launch path runs initAction,
 * then handleScheme or a switch case, then launchReaderAndUpdate, then
 * PluginManager.installPluginForActivity. InstallCallback calls launchReader once install reports
 * done, while UpdateCallback drives the loading dialog. Subclasses supply identity and parameters
 * through overridable getters and receive requests through empty hook methods. The activity and
 * both callbacks share loadingDialog and installDone, and dismissing the loading dialog finishes
 * the activity.
 */
package com.dalralia.plug.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import mi.LoadingDialog;
import mi.StorageDialog;
import app.plugin.PluginManager;
import app.plugin3.PluginErrorMessages;
import app.plugin3.PluginIntentUtil;
import app.util3.LogUtil;
import app.util3.SdkLog;
import app.util3.UiUtil;

public abstract class AbsZYReaderActivity extends Activity implements DialogInterface.OnDismissListener {

    public LoadingDialog loadingDialog;
    public StorageDialog storageDialog;
    /**
     * Set by InstallCallback when install reports done; every UpdateCallback UI action checks it,
     * so later update events neither redraw the progress dialog nor close the activity.
     */
    public boolean installDone;

    public interface ResultCallback {
    }

    public void onIntentPrepared(Intent intent){

    }

    public void onBooksSelected(int[] book_ids){

    }

    public void onBookSelected(int book_id){

    }

    /**
     * The value from createResultCallback is discarded; in this class it is always null.
     */
    public final void onOpenReader(){
        createResultCallback();
    }

    @Override
    public void finish() {
        LogUtil.log("iReaderPro-plugin", "service2 activity finish");
        super.finish();
        // Passing 0 for both animations after super.finish() closes the activity without a
        // transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Does nothing once the activity is destroyed or finishing, so no dialog is shown on a dying
     * window. The dialog is built once and then reused, with only its message updated on each
     * call.
     */
    public void showProgress(String tip){
        if(!isActive()){
            return;
        }
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Registering the activity as dismiss listener means any dismissal of this dialog
            // leads to onDismiss, which finishes the activity.
            loadingDialog.setOnDismissListener(this);
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        if(loadingDialog != null){
            loadingDialog.setMessage(tip);
        }
    }

    public void showStorageDialog(){
        // Created once and reused; closing it goes through dismissProgress, so the activity ends
        // as well.
        if(storageDialog == null){
            storageDialog = new StorageDialog();
        }
        storageDialog.show(this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissProgress();
            }
        });
    }

    /**
     * Either branch ends the activity: a visible dialog is dismissed, which reaches finish through
     * the listener set in showProgress, otherwise finish is called directly. Clearing the field
     * makes the next showProgress build a fresh dialog.
     */
    public void dismissProgress(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }else{
            finish();
        }
        loadingDialog = null;
    }

    /**
     * An empty string means the subclass supplies nothing, and handleScheme then reads the value
     * from the URI instead; getToken, getUid and getPlatform follow the same rule.
     */
    public String getExtraParams(){
        return "";
    }

    public String getDownloadingText(){
        return "正在下载";
    }

    public String getInstallingText(){
        return "安装中";
    }

    public ResultCallback createResultCallback(){
        return null;
    }

    public String getPlatform(){
        return "";
    }

    /**
     * Overridable so a subclass can return its own InstallCallback; the update callback factory
     * below is final.
     */
    public InstallCallback createInstallCallback(String uid, String zyToken, String platform, String extParams, Uri uri){
        return new InstallCallback(this, uid, zyToken, platform, extParams, uri);
    }

    public final UpdateCallback createUpdateCallback(){
        return new UpdateCallback(this);
    }

    public String getToken(){
        return "";
    }

    public String getUid(){
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content exists, so this runs before
        // super.onCreate. initAction runs last, so the activity may already be finishing when a
        // subclass's onCreate continues.
        if (useFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        super.onCreate(savedInstanceState);
        initAction();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are forwarded; permission names are dropped.
        PluginManager.onRequestPermissionsResult(requestCode, grantResults);
    }

    // 以 zyext_ 开头的查询参数去掉前缀后拼接为扩展参数
    public final void handleScheme(Intent intent){
        // For each of uid, token and platform, a non-empty getter value wins and the URI query
        // parameter is the fallback.
        LogUtil.log("iReaderPro-plugin", "handleScheme launchReaderAndUpdate");
        Uri uri = intent.getData();
        String u = getUid();
        String uid = "";
        if (TextUtils.isEmpty(u)) {
            uid = uri.getQueryParameter("uid");
        } else {
            uid = u;
        }
        String t = getToken();
        String token = "";
        if (TextUtils.isEmpty(t)) {
            token = uri.getQueryParameter("token");
        } else {
            token = t;
        }
        String p = getPlatform();
        String platform = "";
        if (TextUtils.isEmpty(p)) {
            platform = uri.getQueryParameter("platform");
        } else {
            platform = p;
        }
        String e = getExtraParams();
        String extParams = e;
        // Extension parameters come from the URI only when getExtraParams is empty; otherwise the
        // subclass string is used unchanged. For "?uid=5&zyext_a=1&zyext_b=x%20y", keys are
        // visited in getQueryParameterNames order, values are decoded and re-encoded, giving
        // "a=1&b=x%20y", and uid is skipped.
        if (TextUtils.isEmpty(e)) {
            for (String key : uri.getQueryParameterNames()) {
                if (key.startsWith("zyext_")) {
                    if (!TextUtils.isEmpty(extParams)) {
                        extParams += "&";
                    }
                    extParams += Uri.encode(key.substring("zyext_".length())) + "=" + Uri.encode(uri.getQueryParameter(key));
                }
            }
        }
        launchReaderAndUpdate(uid, token, platform, extParams, uri);
    }

    public final void initAction() {
        Intent intent = getIntent();
        LogUtil.log("iReaderPro-plugin", "initAction intent null: " + (intent == null));
        if(intent == null){
            finish();
        }
        // Plugin intents bypass the key_action switch entirely.
        if (PluginIntentUtil.isPluginIntent(intent)) {
            handleScheme(intent);
            return;
        }
        // A missing extra yields 0, which falls to the default branch and finishes the activity.
        int action = intent.getIntExtra("key_action", 0);
        LogUtil.log("pay2", "initAction action: " + action);

        // Cases 501, 502 and 503 return and keep the activity open: 502 waits for the install
        // callbacks, and 501 and 503 leave closing to the subclass. Every other case falls through
        // to finish().
        switch (action){

            case 500:
                onOpenReader();
                break;

            case 501:
                onSimpleAction();
                return;

            // 打开阅读页，并预下载插件
            case 502:
                String uid = intent.getStringExtra("uid");
                String token = intent.getStringExtra("token");
                String platform = intent.getStringExtra("platform");
                String extParams = intent.getStringExtra("ext");
                // Parameters come from extras here, so no URI is passed on to the install and
                // launch steps.
                launchReaderAndUpdate(uid, token, platform, extParams, null);
                return;

            // 支付请求
            case 503:
                String order_id = intent.getStringExtra("orderId");
                String price = intent.getStringExtra("amount");
                // Case 503 reads "ext" as a Bundle, while case 502 reads the same key as a String.
                Bundle extra = intent.getBundleExtra("ext");
                String bookId = "";
                String bookName = "";
                if(extra != null){
                    bookId = extra.getString("bookId", "");
                    bookName = extra.getString("bookName", "");
                }
                onPayRequest(order_id, price, bookId, bookName);
                return;

            case 504:
                int bookIdInt = intent.getIntExtra("bookId", 0);
                // A missing or non-positive id, with 0 as the default, skips the hook, but the
                // activity still finishes.
                if(bookIdInt > 0){
                    onBookSelected(bookIdInt);
                }
                break;

            case 505:
                int[] bookIds = intent.getIntArrayExtra("arrayBookId");
                if(bookIds != null && bookIds.length > 0){
                    onBooksSelected(bookIds);
                }
                break;

            default:
                // nop
                break;
        }
        finish();
    }

    public final boolean isActive(){
        return !isDestroyed() && !isFinishing();
    }

    public final void launchReader(Uri uri, String uid, String zyToken, String platform, String extParams){
        // The activity is closed as the launch starts, while the callbacks below still refer to
        // it.
        dismissProgress();
        PluginManager.launchReader(this, uri, new PluginManager.LaunchCallback() {
            @Override
            public void onLaunchStart() {

            }

            @Override
            public void onLaunchIntent(Intent intent) {
                // Copies this activity's extras and data onto the reader intent so the reader sees
                // the original request; putExtras overwrites keys the launch intent already holds.
                Intent i = AbsZYReaderActivity.this.getIntent();
                if(i != null && intent != null){
                    if(i.getExtras() != null){
                        intent.putExtras(i.getExtras());
                    }
                    if(i.getData() != null){
                        intent.setData(i.getData());
                    }
                }
                onIntentPrepared(intent);
                // Written after the hook, so this value replaces any "from" set by the hook or
                // copied from the extras.
                intent.putExtra("from","desktop");
            }

            @Override
            public int[] getTransitionAnim() {
                return null;
            }

            @Override
            public void onLaunchBlocked() {
            }

            @Override
            public void onLaunchEnd() {
                // The end of every launch is reported to subclasses as onCancelled.
                AbsZYReaderActivity.this.onCancelled();
            }
        }, uid, zyToken, platform, extParams);
    }

    public void onCancelled(){

    }

    public final void launchReaderAndUpdate(String uid, String zyToken, String platform, String extParams, Uri uri){
        LogUtil.logError("iReaderPro-plugin","launchReaderAndUpdate uid: " + uid + ", platform: " + platform + ", ext=" + extParams);
        // Only uid and platform are required; token and extParams may be empty or null.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(platform)) {
            SdkLog.sdkError("uid或platform不能为空");
            finish();
            return;
        }
        LogUtil.logError("iReaderPro-plugin","installPluginAndCheckUpdate");
        // Progress is shown only when the plugin is missing; when it is already installed, one
        // call still covers install and the update check.
        if( !PluginManager.isPluginInstalled()){
            showProgress(getInstallingText());
        }
        PluginManager.installPluginForActivity(this, createInstallCallback(uid, zyToken, platform, extParams, uri), createUpdateCallback());
    }

    public boolean useFullscreen() {
        return true;
    }

    public void onSimpleAction() {
    }

    public void onPayRequest(String orderId, String price, String bookId, String bookName) {

    }

    /**
     * Holds the activity weakly so pending plugin callbacks don't keep a destroyed activity alive;
     * once the reference is cleared, every callback becomes a no-op.
     */
    public static class InstallCallback implements PluginManager.PreloadCallback{

        public WeakReference<AbsZYReaderActivity> activityRef;
        public String uid;
        public String zyToken;
        public String platform;
        public String extParams;
        public Uri uri;

        public InstallCallback(AbsZYReaderActivity activity, String uid, String zyToken, String platform, String extParams, Uri uri){
            this.activityRef = new WeakReference<>(activity);
            this.uid = uid;
            this.zyToken = zyToken;
            this.platform = platform;
            this.extParams = extParams;
            this.uri = uri;
        }

        @Override
        public void onPreloadResult(boolean isDone) {
            LogUtil.log("iReaderPro-plugin","ireader installPlugin onInstall isDone: " + isDone + " isAttached: " + isActivityAlive());
            // A false result is only logged and leaves the dialog as it is.
            if(isDone && isActivityAlive()){
                // installDone is set before dismissing, so UpdateCallback events arriving
                // afterwards no longer touch the UI.
                activityRef.get().installDone = true;
                activityRef.get().dismissProgress();
                // install 成功之后启动阅读器
                activityRef.get().launchReader(uri, uid, zyToken, platform, extParams);
            }
        }

        @Override
        public void onPreloadStart() {
            LogUtil.logError("iReaderPro-plugin","ireader installPlugin onHasNoPluginFile");
        }

        @Override
        public void onPreloadEnd() {
            if( isActivityAlive() ){
                activityRef.get().showProgress(activityRef.get().getInstallingText());
            }
        }

        public boolean isActivityAlive(){
            // Checks only that the reference is not cleared; showProgress itself guards against a
            // finishing or destroyed activity.
            return activityRef.get() != null;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            LogUtil.logError("iReaderPro-plugin","ireader installPlugin onError code: " + errorCode + " msg: " + PluginErrorMessages.getErrorMessage(errorCode));
            // Only error code 217 is routed to handleStoragePermission; every other code is only
            // logged.
            if(errorCode == 217 && isActivityAlive()){
               activityRef.get().handleStoragePermission(errorMsg);
            }
        }
    }

    /**
     * Maps plugin update events to progress messages, and each UI action runs only while the
     * activity is referenced and install has not completed.
     */
    public static class UpdateCallback implements PluginManager.PluginListener{

        public WeakReference<AbsZYReaderActivity> activityRef;

        public UpdateCallback(AbsZYReaderActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart() {
            LogUtil.log("iReaderPro-plugin","onCheckUpdateStart");
            if(isActivityAlive() && !activityRef.get().installDone){
                activityRef.get().showProgress("开始检查更新");
            }
        }

        @Override
        public void onFinish() {
            LogUtil.log("iReaderPro-plugin","onDownloadStart");
            if(isActivityAlive() && !activityRef.get().installDone){
                activityRef.get().showProgress("开始下载");
            }
        }

        @Override
        public void onCancel() {
            // 无需更新的回调
            LogUtil.log("iReaderPro-plugin","onNoUpdate");
        }

        @Override
        public void onProgress(int version) {
            // 有新版本的回调
            LogUtil.log("iReaderPro-plugin","onHasUpdate version: " + version);
        }

        @Override
        public void onReady() {
            // Before install completes, a ready update ends the activity without launching the
            // reader.
            if(isActivityAlive() && !activityRef.get().installDone) {
                activityRef.get().dismissProgress();
                activityRef.get().finish();
            }
        }

        @Override
        public void onRetry() {
            // 下载成功的回调
            LogUtil.log("iReaderPro-plugin","onDownloadSuccess");
            if(isActivityAlive() && !activityRef.get().installDone){
                activityRef.get().showProgress(activityRef.get().getInstallingText());
            }
        }

        @Override
        public void onDownloadProgress(long total, long current) {
            // 下载进度回调
            if(isActivityAlive() && !activityRef.get().installDone){
                // UiUtil.formatPercent takes current first, then total; the tip becomes the
                // downloading text, a colon, then that percent string.
                String percent = UiUtil.formatPercent(current, total);
                String tip = activityRef.get().getDownloadingText() + ": " + percent;
                activityRef.get().showProgress(tip);
            }
        }

        public final boolean isActivityAlive(){
            return activityRef.get() != null;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // The toast is shown only before install completes, but the error is always logged
            // below.
            if(isActivityAlive() && !activityRef.get().installDone){
                String tip = "code: " + errorCode + " msg: " + errorMsg;
                UiUtil.showToast(activityRef.get(), tip);
            }
            LogUtil.logError("iReaderPro-plugin","plugin online update onError code: " + errorCode + " msg: " + errorMsg);
        }
    }

    public final void handleStoragePermission(String errorMsg){
        // An empty message opens the storage dialog. A non-empty one shows a toast and calls
        // dismissProgress, which ends the activity.
        if(TextUtils.isEmpty(errorMsg)){
            showStorageDialog();
        }else{
            UiUtil.showToast(this, "没有读写sdcard权限");
            dismissProgress();
        }
    }
}
