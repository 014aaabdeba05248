package com.valderia.base;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valderia.interf.BaseUI;
import com.valderia.util.MUIStatusBarHelper;

/**
 * Fragment base of the app's pages: each page names itself in pageID (for the logs) and builds
 * itself in initView, initData and initListener, which it calls from onCreateView; the status bar
 * helpers act on the hosting activity's window.
 */
public abstract class BaseFragment extends Fragment implements BaseUI {
    /**
     * 页面ID
     */
    public String pageID = "default";

    public void initView(View view) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
    }

    /** Colors the status bar; colorId is a resolved color, not a resource id. */
    public void initStatusBar(int colorId) {
        Activity activity = getActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorId);
        }
    }

    /** 0 dark mode, 1 light mode (dark icons); other values change nothing. */
    public void setStatusBarMode(Activity activity, int mode) {
        switch (mode) {
            case 0:
                MUIStatusBarHelper.setStatusBarDarkMode(activity);
                break;
            case 1:
                MUIStatusBarHelper.setStatusBarLightMode(activity);
                break;
        }
    }
}
