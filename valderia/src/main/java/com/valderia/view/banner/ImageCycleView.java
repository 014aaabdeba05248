/*
 * A ViewPager's adapter builds one ImageView per banner, leaves loading the picture to the
 * listener, and reports taps with the banner and its position. A self-reposting runnable turns to
 * the next page every 4 seconds and wraps to the first page after the last. It is started when the
 * view is attached and removed when it is detached. setImageResources replaces the banner list and
 * refreshes the pager.
 */
package com.valderia.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.peldavan.net.bean.RecommendBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner: its pictures in a pager that turns to the next one every few seconds while it
 * is on screen. The listener loads each picture and is told of a tap.
 */
public class ImageCycleView extends FrameLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(RecommendBannerBean info, int position, View imageView);
    }

    private static final long CYCLE_MILLIS = 4000;

    private final ViewPager pager;
    private final List<RecommendBannerBean> banners = new ArrayList<>();
    private ImageCycleViewListener listener;

    /**
     * Reposts itself on every run, even with one banner or none, so cycling goes on once pictures
     * arrive.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) {
                // The modulo wraps the last page to the first: with 3 banners, page 2 moves on to
                // page 0, animated.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size(), true);
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key is the ImageView itself, since instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With no listener set yet, the page stays without a picture until it is rebuilt.
                if (listener != null) {
                    listener.displayImage(banners.get(position).getPicture(), image);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onImageClick(banners.get(position), position, image);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new banner
                // list replaces the old pictures.
                return POSITION_NONE;
            }
        });
    }

    public void setImageCycleViewListener(ImageCycleViewListener listener) {
        this.listener = listener;
    }

    public void setImageResources(List<RecommendBannerBean> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps repeated attaches from running two cycles at once.
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
