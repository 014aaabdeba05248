/*
 * Swaps a plugin's own Application, class loader and Resources into the running process by writing
 * framework-internal fields through reflection. hookApplication loads the plugin Application class
 * through the given application's class loader, injects the host resources, class loader and
 * package name from PluginConfig, repoints the context, package info and activity thread fields at
 * the new instance, then calls attach and onCreate on it. hookResources points the package info's
 * class loader and resource directory at plug.jar, clears its cached Resources so they are
 * rebuilt, and stores the rebuilt Resources in the given context. A failure while setting up the
 * loader or resources kills the current process.
 */
package app.plugin4;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebView;

import app.plugin3.PluginConfig;
import app.util3.ReflectUtil;
import loader.PluginClassLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;

// 框架
public class PluginHook {

    public static void hookApplication(Application application) {
        // Android 9.0及以上, 为插件进程的WebView设置单独的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 each process that uses WebView needs its own data directory suffix; this
            // value is the same process name that PluginUtil.isPluginProcess checks for.
            WebView.setDataDirectorySuffix("com.zhangyue.plugin.process");
        }
        Application impl = null;
        try {
            // Loading with initialize=true through the given application's class loader, which
            // must already see the plugin classes; newInstance runs the no-arg constructor.
            Class<?> cls = Class.forName("com.zhangyue.iReader.app.IreaderApplication", true, application.getClassLoader());
            impl = (Application) cls.newInstance();
            // These host-side values are read from PluginConfig, so it must be filled before this
            // hook runs.
            ReflectUtil.setField(impl, "mHostResources", PluginConfig.resources);
            ReflectUtil.setField(impl, "mHostClassLoader", PluginConfig.classLoader);
            ReflectUtil.setField(impl, "mHostPackageName", PluginConfig.pluginPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            // Without the replacement Application the process cannot go on, so it is killed
            // instead of being left half set up.
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }
        Application oldApplication = application;
        Application newApplication = impl;
        // base is the context behind the old application; it becomes the new application's base
        // through attach below.
        Context base = oldApplication.getBaseContext();
        ArrayList<Application> mAllApplications = null;
        try {
            // mPackageInfo
            Object mPackageInfo = ReflectUtil.getField(base, "mPackageInfo");
            // mOuterContext
            ReflectUtil.setField(base, "mOuterContext", newApplication);
            // mApplication
            ReflectUtil.setField(mPackageInfo, "mApplication", newApplication);
            // mActivityThread
            Object mActivityThread = ReflectUtil.getField(mPackageInfo, "mActivityThread");
            // mInitialApplication
            ReflectUtil.setField(mActivityThread, "mInitialApplication", newApplication);
            // mAllApplications
            mAllApplications = (ArrayList<Application>) ReflectUtil.getField(mActivityThread, "mAllApplications");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 替换ActivityThread中的oldApplication
        for (int i = 0; i < mAllApplications.size(); i++) {
            if (mAllApplications.get(i) == oldApplication) {
                mAllApplications.set(i, newApplication);
                try {
                    // Application.attach
                    Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(newApplication, base);
                    // Application.onCreate
                    newApplication.onCreate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void hookResources(Context pluginContext, Context packageInfoContext) {
        // Set when a step fails; checked at the end as a final kill.
        boolean isStartLogRus = false;
        // mPackageInfo
        Object packageInfo = ReflectUtil.getField(packageInfoContext, "mPackageInfo");
        // init mClassLoader mResDir
        try {
            String libDir = PluginPaths.nativeLibPath(pluginContext);
            // The new loader gets plug.jar, the dalvik-cache directory and the native library
            // path, with the parent of the plugin context's loader as its parent, so the plugin
            // context's own loader is skipped.
            PluginClassLoader newClassLoader = new PluginClassLoader(PluginPaths.plugJarPath(), PluginPaths.dalvikCacheDir(), libDir, pluginContext.getClassLoader().getParent());
            // mClassLoader
            ReflectUtil.setFieldStrict(packageInfo, "mClassLoader", newClassLoader);
            // mResDir
            ReflectUtil.setFieldStrict(packageInfo, "mResDir", PluginPaths.plugJarPath());
            // init mResources
            ReflectUtil.setFieldStrict(packageInfo, "mResources", null);
        } catch (Throwable e) {
            e.printStackTrace();
            // 加载失败直接结束
            android.os.Process.killProcess(android.os.Process.myPid());
            isStartLogRus = true;
        }
        Object mActivityThread = ReflectUtil.getField(packageInfo, "mActivityThread");
        Class<?> packageInfoClass = packageInfo.getClass();
        // mActivityThread 不能为空
        mActivityThread.getClass();
        // get mResources
        try {
            // getResources is invoked with no arguments on the package info; the result is written
            // into the context's mResources so that context serves plugin resources.
            Method getResourcesMethod = packageInfoClass.getDeclaredMethod("getResources", (Class<?>[]) null);
            Resources mResources = (Resources) getResourcesMethod.invoke(packageInfo, (Object[]) null);
            ReflectUtil.setField(packageInfoContext, "mResources", mResources);
        } catch (Exception e) {
            e.printStackTrace();
            // 加载失败直接结束
            android.os.Process.killProcess(android.os.Process.myPid());
            isStartLogRus = true;
        }
        if (isStartLogRus) {
            // 加载失败直接结束
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
