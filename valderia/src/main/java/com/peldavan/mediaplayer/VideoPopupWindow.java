/*
 * Shows a fixed-size drop-down popup anchored below a given view, holding a title and a list
 * backed by a VideoChaptersAdapter. The constructor builds the content and the PopupWindow at once
 * through onCreateView, so tvTitle and chaptersAdapter can be filled right after construction.
 * Callers then open and close the popup with show and dismiss, and isShow reports whether it is on
 * screen.
 */
package com.peldavan.mediaplayer;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class VideoPopupWindow {

    public TextView tvTitle;
    public VideoChaptersAdapter chaptersAdapter;

    protected ListView listView;
    private Activity aty;
    private PopupWindow window;
    private View parent;

    public VideoPopupWindow(Activity aty, View parent) {
        this.aty = aty;
        this.parent = parent;
        onCreateView();
    }

    protected void onCreateView() {
        LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(aty).inflate(R.layout.popwindow_videoplayer_chapter, null);
        tvTitle = linearLayout.findViewById(R.id.popupwindow_videoplayer_title);
        listView = linearLayout.findViewById(R.id.popupwindow_videoplayer_list);
        // The size is 180 by 249 dip converted to pixels, so the popup keeps the same physical
        // size across screen densities.
        window = new PopupWindow(linearLayout,
                PlayerUtils.dip2px(aty, 180),
                PlayerUtils.dip2px(aty, 249));
        chaptersAdapter = new VideoChaptersAdapter(aty);
        listView.setAdapter(chaptersAdapter);
        window.update();
        // Being outside-touchable and focusable with a background drawable set lets a touch
        // outside the popup close it.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        linearLayout.setFocusableInTouchMode(true);
    }

    protected void setNevigationAdapter(BaseAdapter adapter) {
        // This only swaps the list's adapter; the chaptersAdapter field still points at the old
        // adapter.
        listView.setAdapter(adapter);
    }

    public void show() {
        if (null == window) {
            onCreateView();
        }
        window.showAsDropDown(parent);
    }

    public void dismiss() {
        if (null != window && window.isShowing()) {
            window.dismiss();
        }
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

}
