// Stand-in for xUtils 3 (org.xutils), not served by Maven Central:
// its entry point: the app registration and the image loader (handed on to Glide).
package org.xutils;

import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class x {
    private static Application app;
    private static final ImageManager IMAGE_MANAGER = new ImageManager();

    private x() {
    }

    public static ImageManager image() {
        return IMAGE_MANAGER;
    }

    public static class Ext {
        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }
    }

    public static class ImageManager {
        /** Loads the image at url into the view. */
        public void bind(ImageView view, String url) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }
}
