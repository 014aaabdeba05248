/*
 * Shares a view by drawing it into a bitmap, writing that bitmap to one PNG in the cache directory
 * and opening the share pop-up on that file. showSharePop drives the flow: saveImage yields a path
 * or null, and only a path leads to a pop-up whose callbacks are forwarded to the optional
 * listener. The listener, school circle flag and share type are read when showSharePop runs, so
 * their setters have to be called before it.
 */
package com.valderia.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

/**
 * Shares a view as a picture: the view (a share card, laid out here if it is not on screen yet)
 * is drawn into a PNG in the app's cache and handed to the share pop-up as an image share.
 */
public class ShareImageUtil {

    public interface OnShareListener {
        void onCircleShare();

        void onShareStart(SharePlatform platform);

        void onShareError(SHARE_MEDIA platform, int code);

        void onShareComplete(SHARE_MEDIA platform, int code);
    }

    private Activity activity;
    private SharePopupWindow sharePopupWindow;
    /**
     * May stay null, and every forwarding callback checks it before calling it.
     */
    private OnShareListener listener;
    private boolean showSchoolCircle;
    private String shareType;

    public ShareImageUtil(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void setShowSchoolCircle(boolean showSchoolCircle) {
        this.showSchoolCircle = showSchoolCircle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public SharePopupWindow getSharePopupWindow() {
        return sharePopupWindow;
    }

    /**
     * Each call builds a new pop-up and replaces the one getSharePopupWindow returns.
     */
    public void showSharePop(View view) {
        String path = saveImage(view);
        // No pop-up opens when the view has no size or the file could not be written.
        if (path == null) {
            return;
        }
        sharePopupWindow = new SharePopupWindow(activity, activity.getWindow().getDecorView());
        // Only the image path and the school circle flag are given; the other content arguments
        // are null or false.
        sharePopupWindow.initShareContent(ShareType.IMAGE, null, null, path, null, showSchoolCircle, false);
        sharePopupWindow.setShareType(shareType);
        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSchoolCircleCick() {
                if (listener != null) {
                    listener.onCircleShare();
                }
            }

            @Override
            public void onShareStart(SharePlatform platform) {
                if (listener != null) {
                    listener.onShareStart(platform);
                }
            }

            @Override
            public void onShareError(SHARE_MEDIA platform, int errorCode) {
                if (listener != null) {
                    listener.onShareError(platform, errorCode);
                }
            }

            @Override
            public void onShareComplete(SHARE_MEDIA platform, int code) {
                if (listener != null) {
                    listener.onShareComplete(platform, code);
                }
            }
        });
        sharePopupWindow.show();
    }

    private String saveImage(View view) {
        // A view not yet laid out has zero size, so it is measured at exactly the screen width
        // with unlimited height. On a 1080 px wide screen the card comes out 1080 px wide and as
        // tall as its content.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // A size still zero after measuring, as for an empty view, leaves nothing to draw.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first so that transparent parts of the view are white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // The file name never changes, so each share overwrites the previous picture.
        File file = new File(activity.getCacheDir(), "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is freed whether or not the write succeeded; only the file is used
            // afterwards.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
