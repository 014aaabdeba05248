/*
 * Pages through a list of image address strings, with one zoomable image view per page. Each page
 * is inflated in instantiateItem. Its address is first made absolute by getImageUrl, using
 * strBaseUrl for relative paths, and then loaded through Universal Image Loader with the shared
 * course image options. The load outcome is reported to an optional ImageListener as true or
 * false. The inflated view itself is the page key used by isViewFromObject and destroyItem.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.view.ZoomableImageView;
import com.valderia.view.zoomimge.ImageViewTouch;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片的adapter
 */

public class ShowImageAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Never null. setDataList only adds to it.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * While this stays empty, relative addresses are passed to the loader unchanged.
     */
    private String strBaseUrl = "";
    private ImageListener mImageListener;

    public ShowImageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate pages. Null or empty input is
     * ignored.
     */
    public void setDataList(List<String> strUrls) {
        if (strUrls != null && strUrls.size() > 0) {
            mImageList.addAll(strUrls);
        }
    }

    /**
     * Read when each page is instantiated, so it must be set before the pager creates pages in
     * order to affect them.
     */
    public void setStrBaseUrl(String strBaseUrl) {
        this.strBaseUrl = strBaseUrl;
    }

    @Override
    public int getCount() {
        if (mImageList != null && mImageList.size() > 0) {
            return mImageList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the inflated page view as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_webimage, container, false);
        final ZoomableImageView imageView = view.findViewById(R.id.show_webimage_imageview);
        String imageUrl = mImageList.get(position);
        final String showImageUrl = getImageUrl(imageUrl);
        // Each page load reports once: failed or cancelled gives false, and complete gives true.
        // With several pages created, the listener can be called several times in a row.
        ImageLoader.getInstance().displayImage(showImageUrl,imageView, BaseOptions.getInstance().getCourseImgOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                if (mImageListener != null) {
                    mImageListener.imageSuccess(false);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                if (mImageListener != null) {
                    mImageListener.imageSuccess(false);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if (mImageListener != null) {
                    mImageListener.imageSuccess(true);
                }

            }
        });
        // The PagerAdapter contract needs the page to be added to the container here, and the same
        // view is returned as the key.
        container.addView(view);
        return view;
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ImageBean bean = (ImageBean) msg.obj;
                ImageViewTouch imageViewTouch = bean.getImageViewTouch();
                imageViewTouch.setImageBitmap(bean.getBitmap(), null, -1, 0);
                if (mImageListener != null) {
                    mImageListener.imageSuccess(true);
                }
            }
        }
    };

    private Bitmap getBitmap(String imageUrl) {
        Bitmap bitmap = null;

        HttpURLConnection connection = null;

        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Needs at least four characters, because substring(0,4) throws on shorter strings. Values
     * starting with "http", including "https", are returned as they are. A value whose first three
     * characters contain "//" gets "http:" in front. Any other value is joined to the base as
     * "B/img/a.jpg" for base "B" and path "img/a.jpg", or returned unchanged when there is no
     * base.
     */
    private String getImageUrl(String imageUrl) {
        String strUrl = imageUrl.substring(0,4);
        if (strUrl.contains("http")){
            return imageUrl;
        }else {
            String url = imageUrl.substring(0,3);
            if (url.contains("//")) {
                return "http:"+imageUrl;
            } else if (!TextUtils.isEmpty(strBaseUrl)) {
                return strBaseUrl + "/" + imageUrl;
            }
        }
        return imageUrl;
    }

    private class ImageBean {
        private Bitmap bitmap;
        private ImageViewTouch imageViewTouch;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        ImageViewTouch getImageViewTouch() {
            return imageViewTouch;
        }

        void setImageViewTouch(ImageViewTouch imageViewTouch) {
            this.imageViewTouch = imageViewTouch;
        }
    }

    public void setListener(ImageListener listener) {
        mImageListener = listener;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast needs the root of item_show_webimage to be a LinearLayout, or removal throws
        // ClassCastException.
        container.removeView((LinearLayout)object);
    }

    /**
     * success is true only when the loader finished the image. It is false on failure or
     * cancellation.
     */
    public interface ImageListener {
        void imageSuccess(boolean success);

    }
}
