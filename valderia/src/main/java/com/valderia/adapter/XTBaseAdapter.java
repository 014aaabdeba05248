/*
 * Base for ListView-style adapters over a List<T>; subclasses supply getView and use the shared
 * context, data list and ImageLoader singleton.
 */
package com.valderia.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 基类adapter
 */
public abstract class XTBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected ImageLoader imageLoader;
    protected List<T> listData;

    public XTBaseAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
        this.imageLoader = ImageLoader.getInstance();
    }

    /**
     * Leaves every field null; getCount then reports 0 and getItem returns null.
     */
    public XTBaseAdapter() {

    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        if (listData == null || listData.size() == 0) {
            return null;
        }
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it doesn't follow an item when the list changes.
        return position;
    }

}
