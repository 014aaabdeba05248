/*
 * Serves as a static entry point that checks, installs, preloads, starts and launches a plugin
 * created by PluginFactory under a fixed key. It also sets up package info and hooks when the host
 * application attaches and is created. Shared static state ties the calls together. installPlugin
 * stores the listeners. isProcessing and createInstaller cause installs and launches to be
 * refused. privacyDisallowed and the debug flag are forwarded in every service and launch intent.
 * Preloading runs preloadPluginIfNeeded, then preloadPlugin, then installPlugin, which hands work
 * to a new installer's startUpdateCheck.
 */
package app.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.beyongdodo.jni.JNIUtil;

import java.lang.ref.SoftReference;

import app.plugin4.AbstractPlugin;
import app.plugin4.PluginFactory;
import app.plugin4.PluginHook;
import app.plugin4.PluginPaths;
import app.plugin4.PluginUtil;
import app.plugin3.ClickThrottle;
import app.plugin3.PermissionUtil;
import app.plugin3.PluginConfig;
import app.plugin3.PluginIntentUtil;
import app.plugin3.PluginUtils;
import host.AppConfig;
import app.util3.LogUtil;
import app.util3.SdkLog;
import app.util3.SignUtil;
import plugin.ipc.IpcManager;

public class PluginManager {
    /**
     * Overwritten by every installPlugin call, including calls rejected because processing is
     * already under way.
     */
    public static PluginListener pluginListener;
    public static PreloadCallback preloadCallback;
    public static boolean privacyDisallowed;
    /**
     * While true, installPlugin returns null without starting an installer, and launchReader in
     * standalone mode reports a blocked launch.
     */
    public static boolean isProcessing;
    /**
     * While true, preloadPlugin returns null, and launchReader in standalone mode stops
     * immediately with onLaunchBlocked.
     */
    public static boolean createInstaller;
    public static boolean defaultEnabled = true;
    public static boolean reservedFlag;
    public static int retryCount = 3;
    public static int timeoutMillis = 350;
    public static Bundle launchExtras;

    /**
     * Builds a fresh plugin object on each call and asks it to verify its files. The result is
     * false when the factory returns null.
     */
    public static boolean isPluginInstalled() {
        boolean installed = false;
        AbstractPlugin plugin = PluginFactory.create("plugin_ireader");
        if (plugin != null) {
            installed = plugin.checkFiles(0.0D, false);
        }
        return installed;
    }

    public static boolean isPluginUpToDate() {
        boolean upToDate = false;
        AbstractPlugin plugin = PluginFactory.create("plugin_ireader");
        if (plugin != null) {
            int targetVersion = AppConfig.targetVersion;
            // True only when the plugin is not loadable and either no target version is configured
            // (0) or no update to it is needed. For example, target 5 with needsUpdate(5) true
            // gives false.
            upToDate = !(plugin.isLoadable() || targetVersion != 0 && plugin.needsUpdate(targetVersion));
        }

        return upToDate;
    }

    /**
     * Passes a fixed action id to installPlugin.
     */
    public static app.plugin2.PluginManager installPluginForActivity(Activity activity, PreloadCallback callback, PluginListener listener) {
        return installPlugin(activity, callback, listener, 300);
    }

    /**
     * The SDK check comes first and returns null before any static state changes. The package name
     * and both callbacks are then stored before the processing check, so a rejected call still
     * replaces the listeners. Otherwise a new installer starts its update check and is returned.
     */
    public static app.plugin2.PluginManager installPlugin(Context context, PreloadCallback callback, PluginListener listener, int actionId) {
        if (!PluginUtils.isSdkSupported()) {
            SdkLog.sdkError("the plugin minSdkVersion is 19");
            return null;
        } else {
            PluginConfig.pluginPackageName = context.getPackageName();
            pluginListener = listener;
            preloadCallback = callback;
            if (isProcessing) {
                SdkLog.sdkInfo("当前正在处理，直接返回");
                return null;
            } else {
                app.plugin2.PluginManager installer = new app.plugin2.PluginManager();
                installer.startUpdateCheck(context, actionId);
                return installer;
            }
        }
    }

    /**
     * Returns null and logs when an install is under way or the plugin is already up to date.
     * Otherwise it installs with its own action id and no PluginListener.
     */
    public static app.plugin2.PluginManager preloadPlugin(Context context, Runnable successAction) {
        SdkLog.sdkInfo("installPluginPre, 条件检查");
        String msg;
        if (createInstaller) {
            msg = "installPluginPre, 正在安装，返回";
        } else if (isPluginUpToDate()) {
            msg = "installPluginPre, 已经安装且无更新，返回";
        } else {
            SdkLog.sdkInfo("installPluginPre, 开始预加载");
            PreloadCallback callback = null;
            if (successAction != null) {
                // A SoftReference keeps the callback from holding the action strongly. If the
                // action is garbage-collected before the result arrives, nothing runs.
                final SoftReference<Runnable> successRef = new SoftReference(successAction);
                callback = new PreloadCallback() {
                    public void onPreloadResult(boolean success) {
                        if (success && successRef != null && successRef.get() != null) {
                            successRef.get().run();
                        }

                    }

                    public void onPreloadStart() {
                    }

                    public void onPreloadEnd() {
                    }

                    public void onError(int errorCode, String errorMsg) {
                    }
                };
            }

            return installPlugin(context, callback, null, 301);
        }

        SdkLog.sdkInfo(msg);
        return null;
    }

    public static void preloadPluginIfNeeded(final Context context) {
        if (context == null) {
            SdkLog.sdkError("installPluginPre, context 不能为空");
        } else {
            // The follow-up action exists only above Android P. After a successful preload it
            // connects over IPC and requests an update once the connection succeeds. On older
            // versions nothing runs after preloading.
            preloadPlugin(context, Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new Runnable() {
                public void run() {
                    PluginManager.connectIpc(context, new PluginManager.InstallCallback() {
                        public void onInstalled(IpcManager manager, boolean success) {
                            if (success && manager != null) {
                                manager.requestUpdate();
                            }

                        }
                    });
                }
            } : null);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionUtil.dispatchPermissionResult(requestCode, grantResults);
    }

    public static void setDebugMode(boolean enabled) {
        LogUtil.debugEnabled = enabled;
    }

    public static void setPrivacyDisallowed(boolean disallowed) {
        privacyDisallowed = disallowed;
    }

    /**
     * Returns the manager as soon as connecting begins. Whether the connection worked is reported
     * only through the callback.
     */
    public static IpcManager connectIpc(Context context, InstallCallback callback) {
        IpcManager ipcManager = new IpcManager();
        ipcManager.connect(context, callback);
        return ipcManager;
    }

    /**
     * Hands its three arguments unchanged and in order to SignUtil.sign and returns that result.
     */
    public static String forwardTriple(String first, String second, String third) {
        return SignUtil.sign(first, second, third);
    }

    /**
     * Has three outcomes, each logged: disabled by configuration, plugin not installed, or the
     * service started. The service is addressed by explicit class name inside the host package,
     * with the action, debug and privacy extras.
     */
    public static void startAccelerate(Context context) {
        String msg;
        if (!AppConfig.accelerateEnabled) {
            msg = "启动加速，被禁用";
            SdkLog.sdkInfo(msg);
        } else {
            if (isPluginInstalled()) {
                msg = "启动加速，startService";
                SdkLog.sdkInfo(msg);
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), "com.zhangyue.iReader.out.PluginService");
                intent.putExtra("key_action", "ACTION_LAUNCH_PLUGIN_ACCELERATE");
                intent.putExtra("debugMode", LogUtil.debugEnabled);
                intent.putExtra("disallowPrivacy", privacyDisallowed);
                // Any exception from startService is caught and logged, so a failed start never
                // reaches the caller.
                try {
                    context.startService(intent);
                } catch (Exception e) {
                    String error = e.getMessage();
                    SdkLog.sdkError("启动加速，startService异常，ex=" + error);
                }
            } else {
                msg = "启动加速，插件未安装";
                SdkLog.sdkInfo(msg);
            }
        }

    }

    /**
     * Does nothing for a null activity. In non-standalone mode it targets
     * PluginConfig.pluginPackageName, which installPlugin or initPackageInfo set. In standalone
     * mode it first refuses while an installer is running or the plugin is missing. It then
     * targets the activity's own package.
     */
    public static void launchReader(Activity activity, Uri data, LaunchCallback callback, String uid, String token, String platform, String ext) {
        LogUtil.log("iReaderPro-plugin", "launchReader");
        if (activity != null) {
            String pkg;
            launch:
            {
                if (!AppConfig.standaloneMode) {
                    pkg = PluginConfig.pluginPackageName;
                } else {
                    if (createInstaller) {
                        if (callback != null) {
                            callback.onLaunchBlocked();
                        }

                        return;
                    }

                    if (!isPluginInstalled()) {
                        if (callback != null) {
                            // A missing plugin is reported as blocked while processing is under
                            // way, and as a launch start otherwise. Either way nothing is
                            // launched.
                            if (isProcessing) {
                                callback.onLaunchBlocked();
                            } else {
                                callback.onLaunchStart();
                            }
                        }

                        return;
                    }

                    pkg = activity.getPackageName();
                }

                Intent intent = new Intent();
                intent.setClassName(pkg, "com.chaozh.iReader.ui.activity.WelcomeActivity");
                intent.setPackage(pkg);
                intent.putExtra("uid", uid);
                intent.putExtra("platform", platform);
                intent.putExtra("token", token);
                intent.putExtra("ext", ext);
                intent.putExtra("debugMode", LogUtil.debugEnabled);
                intent.putExtra("disallowPrivacy", privacyDisallowed);
                // launchExtras are added after the fixed extras, so any key they share replaces
                // the value set above.
                if (launchExtras != null) {
                    intent.putExtras(launchExtras);
                }

                if (data != null) {
                    intent.setData(data);
                }

                // onLaunchIntent runs before startActivity, so the callback can still modify the
                // intent that is sent.
                if (callback != null) {
                    callback.onLaunchIntent(intent);
                }

                activity.startActivity(intent);
                // Without a callback, control jumps past the label to the no-animation override.
                // With one, its transition pair is used when it has at least two entries;
                // otherwise no animation is used. onLaunchEnd then follows.
                if (callback == null) {
                    break launch;
                }

                int[] anims = callback.getTransitionAnim();
                if (anims != null && anims.length >= 2) {
                    activity.overridePendingTransition(anims[0], anims[1]);
                } else {
                    activity.overridePendingTransition(0, 0);
                }

                callback.onLaunchEnd();
                return;
            }

            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Uses the Application when given and falls back to the context otherwise. Package info is set
     * up in every process, but only the plugin process captures resources, the class loader and
     * the resource hook. Any exception is printed and swallowed, so application startup continues.
     */
    public static void initPluginAttachBase(Application application, Context context) {
        Context appContext;
        if (application == null) {
            appContext = context;
        } else {
            appContext = application;
        }

        try {
            initPackageInfo(appContext);
            if (PluginUtil.isPluginProcess(appContext)) {
                String abi = JNIUtil.isArm64V8a() ? "CPU：arm64-v8a" : "CPU：armeabi";
                LogUtil.logInfo(abi);
                LogUtil.log("iReaderPro-plugin", "initPlugWhenAPPAttachBaseContext start init");
                PluginConfig.resources = appContext.getResources();
                PluginConfig.classLoader = appContext.getClassLoader();
                PluginHook.hookResources(appContext, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does the onCreate counterpart of initPluginAttachBase: package info in every process, and
     * the application hook only in the plugin process. Exceptions are printed and swallowed.
     */
    public static void initPluginOnCreate(Application application) {
        try {
            initPackageInfo(application);
            if (PluginUtil.isPluginProcess(application)) {
                LogUtil.log("iReaderPro-plugin", "initPlugWhenAPPOncreate start init");
                PluginHook.hookApplication(application);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false without opening anything while the throttle window is active. The window is
     * marked before launching. On failure it is reset so the next call is not throttled, and the
     * method returns false. It returns true only when startActivity does not throw.
     */
    public static boolean openUrlInBrowser(Context context, String url) {
        boolean opened = false;
        if (ClickThrottle.isWithinWindow()) {
            LogUtil.logInfo("SDK is init ....");
        } else {
            try {
                ClickThrottle.markStart();
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                context.startActivity(intent);
                opened = true;
            } catch (Exception e) {
                e.printStackTrace();
                ClickThrottle.reset();
            }
        }

        return opened;
    }

    /**
     * Called on the main thread once a downloaded update is installed and loaded: the plugin
     * service is started again so that it runs the new version.
     */
    public static void onPluginLoaded(Context context) {
        startAccelerate(context);
    }

    public static void initPackageInfo(Context context) {
        // Sets both package fields to the same value, replacing whatever installPlugin stored
        // earlier.
        PluginIntentUtil.hostAppPackage = PluginConfig.pluginPackageName = context.getPackageName();
        PluginPaths.init(context);
    }

    /**
     * Supplied by the caller and kept in pluginListener by installPlugin.
     */
    public interface PluginListener {
        void onStart();

        void onFinish();

        void onCancel();

        void onProgress(int progress);

        void onReady();

        void onRetry();

        void onDownloadProgress(long downloaded, long total);

        void onError(int code, String message);
    }

    public interface PreloadCallback {
        void onPreloadStart();

        void onPreloadEnd();

        void onError(int code, String message);

        void onPreloadResult(boolean success);
    }

    public interface InstallCallback {
        void onInstalled(IpcManager manager, boolean success);
    }

    /**
     * launchReader calls these in a fixed order: onLaunchIntent, then getTransitionAnim, then
     * onLaunchEnd. onLaunchStart and onLaunchBlocked occur only on the standalone-mode early
     * returns.
     */
    public interface LaunchCallback {
        void onLaunchStart();

        void onLaunchIntent(Intent intent);

        int[] getTransitionAnim();

        void onLaunchBlocked();

        void onLaunchEnd();
    }
}
