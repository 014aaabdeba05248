/*
 * Makes a ViewPager wrap around from its last page to its first and back. setAdapter wraps the
 * given adapter in CycleAdapterWrapper, which puts a copy of the last page before the first and a
 * copy of the first after the last, then starts on position 1. The constructors and every
 * setOnPageChangeListener call install a CyclePageChangeListener. That listener records the
 * selected position and, once scrolling stops on a copy, jumps without animation to the real page
 * the copy shows.
 */
package com.solmevik.discover.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CycleViewPager extends ViewPager {
    public CycleAdapterWrapper wrapperAdapter;

    public CycleViewPager(@NonNull Context context) {
        super(context);
        // Passing null installs the cycling listener with no delegate, so the wrap-around jump
        // works even if no caller listener is ever set.
        setOnPageChangeListener(null);
    }

    public CycleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        wrapperAdapter = new CycleAdapterWrapper(adapter);
        super.setAdapter(wrapperAdapter);
        // With two or more pages, position 1 is the first real page, because position 0 holds the
        // copy of the last.
        setCurrentItem(1);
    }

    @Override
    public void setOnPageChangeListener(@Nullable OnPageChangeListener listener) {
        super.setOnPageChangeListener(new CyclePageChangeListener(listener));
    }

    /**
     * 适配器
     */
    public class CycleAdapterWrapper extends PagerAdapter{

        public PagerAdapter wrappedAdapter;

        public CycleAdapterWrapper(PagerAdapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
            wrappedAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Both kinds of change are re-announced on the wrapper, so the ViewPager reads
                    // the padded count again.
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            wrappedAdapter.destroyItem(container,position,object);
        }

        @Override
        public int getCount() {
            // For n = 3 this gives 5 positions, while 0 or 1 pages are passed through with no
            // padding.
            return wrappedAdapter.getCount()<=1 ? wrappedAdapter.getCount() : wrappedAdapter.getCount()+2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // For n = 3, position 0 becomes real page 2, position 4 becomes page 0, and positions
            // 1 to 3 become pages 0 to 2.
            if(position==0){
                position = wrappedAdapter.getCount()-1;
            }else if(position==wrappedAdapter.getCount()+1){
                position = 0;
            }else{
                position = position-1;
            }
            return wrappedAdapter.instantiateItem(container,position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object any) {
            return wrappedAdapter.isViewFromObject(view,any);
        }
    }

    /**
     * 位置改变监听器
     */
    public class CyclePageChangeListener implements OnPageChangeListener{

        public OnPageChangeListener delegate;
        public int currentPosition;

        public CyclePageChangeListener(OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if(delegate!=null){
                delegate.onPageScrollStateChanged(state);
            }
            // With count 5, stopping on position 4 jumps to 1 and stopping on 0 jumps to 3. The
            // delegate hears the idle state before either jump.
            if(state==ViewPager.SCROLL_STATE_IDLE){
                if(currentPosition==wrapperAdapter.getCount()-1){
                    setCurrentItem(1,false);
                }else if(currentPosition==0){
                    setCurrentItem(wrapperAdapter.getCount()-2,false);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if(delegate!=null){
                delegate.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Stored before the delegate runs, so the idle check in onPageScrollStateChanged sees
            // the page that was last selected.
            currentPosition = position;
            if(delegate!=null){
                delegate.onPageSelected(position);
            }
        }
    }
}
