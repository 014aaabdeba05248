/*
 * Builds the whole picker in the constructor, so the inflated views, click handlers and
 * full-screen PopupWindow all exist before any show() call. The list stays empty until
 * setPathBean() wraps the result of DataUtils.getStorages(mContext, MyStorageManager.paths) in a
 * new adapter, so the usual order is setSelfPathChoose, setPathBean, then show. A tap on the
 * background or on the confirm text dismisses the popup. Both show() and onDismiss set the host
 * window alpha to 1, so this popup never dims the screen.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.StorageAdapter;
import com.valderia.upgrade.DataUtils;
import com.valderia.util.MyStorageManager;

/**
 * Full-screen picker for the download storage path. The rows come from StorageAdapter, and
 * confirmation goes back through SelfPathChoose.
 */
public class ShowStoragePop implements PopupWindow.OnDismissListener{
    private Context mContext;
    private View parent;
    private RelativeLayout container;
    private PopupWindow mPopup;
    private int mScoreNum;
    private RecyclerView rcyStorage;
    /**
     * setAdapter only stores this field. The RecyclerView shows only the adapter that setPathBean
     * attaches.
     */
    StorageAdapter adapter;
    private TextView okTv;
    /**
     * Read by the confirm click when it happens, but handed to the adapter only when setPathBean
     * runs.
     */
    SelfPathChoose selfPathChoose;

    public StorageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(StorageAdapter adapter) {
        this.adapter = adapter;
    }

    public SelfPathChoose getSelfPathChoose() {
        return selfPathChoose;
    }

    public void setSelfPathChoose(SelfPathChoose selfPathChoose) {
        this.selfPathChoose = selfPathChoose;
    }

    public ShowStoragePop(Context context, View parent) {
        mContext = context;
        this.parent = parent;
        initView();
        initData();
        initListener();
        initPopup();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_storage_path_choose, null);
        rcyStorage = container.findViewById(R.id.rcy_path_choose);
        okTv = container.findViewById(R.id.text_ok);
        // Vertical and not reversed, so rows appear top to bottom in the order the storage list is
        // returned.
        rcyStorage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Call setSelfPathChoose first. The callback is passed to the adapter only here, and this
     * replaces any adapter given through setAdapter.
     */
    public void setPathBean(){
        // Each call rebuilds the list from the current MyStorageManager.paths, so calling it again
        // after the paths change refreshes the rows.
        adapter = new StorageAdapter(DataUtils.getStorages(mContext,MyStorageManager.paths));
        adapter.setSelfPathChoose(selfPathChoose);
        rcyStorage.setAdapter(adapter);
    }

    private void initData(){
    }

    private void initListener(){
        // A tap anywhere on the background closes the picker without calling pathSure(), so the
        // choice is dropped.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }

            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before pathSure(), so the callback runs with the window
                // alpha already restored.
                if (mPopup != null) {
                    mPopup.dismiss();
                }
                if (selfPathChoose != null){
                    selfPathChoose.pathSure();
                }

            }
        });

    }

    private void initPopup() {
        mPopup = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    public void show() {
        // A null context survives the cast and returns here. A context that is not an Activity
        // throws ClassCastException at the cast instead.
        if (((Activity)mContext) == null || ((Activity)mContext).isFinishing()) return;

        if (mPopup == null) {
            initPopup();
        }
        // Full alpha is set explicitly, so the picker never dims the window even if an earlier
        // popup left it dimmed.
        setBackgroundAlpha(1f);
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal path, whether background tap, confirm or outside touch, so the
        // alpha reset is never skipped.
        setBackgroundAlpha(1.0f);
    }

    /**
     * Only pathSure() is called from this class. The other two methods reach the adapter through
     * setPathBean().
     */
    public interface SelfPathChoose {
        void pathSure();
        void selfPathChoose();
        void storageChecked(int position);
    }


}
