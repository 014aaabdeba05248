/*
 * Shows one image loaded from a URL, with a close button. setImageUrl stores the URL and, once
 * onCreate has found the image view, loads it through the shared ImageLoader with the rectangle
 * image options. onCreate calls setImageUrl again, so a URL set before the dialog was created is
 * loaded at that point. A tap on the image reports onComplete, the close button reports onCancel,
 * and both then dismiss.
 */
package com.valderia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderia.R;
import com.valderia.util.BaseOptions;

/**
 * A picture from the server: a tap on it completes, the close button cancels.
 */
public class AlertImageDialog extends Dialog {
    private InfoCallback callback;
    private String imageUrl;
    private ImageView ivImage;

    public interface InfoCallback {
        void onComplete();

        void onCancel();
    }

    public AlertImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallback(InfoCallback callback) {
        this.callback = callback;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Before onCreate the view is null, so the URL is only kept for onCreate to load.
        if (ivImage != null) {
            ImageLoader.getInstance().displayImage(imageUrl, ivImage, BaseOptions.getInstance().getRectangleImgOptions());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_alert_image_dialog);
        ivImage = findViewById(R.id.alert_image);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback still lets the tap close the dialog.
                if (callback != null) {
                    callback.onComplete();
                }
                dismiss();
            }
        });
        findViewById(R.id.alert_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        // Loads the URL that setImageUrl stored before the view existed.
        setImageUrl(imageUrl);
    }
}
