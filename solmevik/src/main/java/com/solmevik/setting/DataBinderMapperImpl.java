/*
 * Maps layout ids to binding classes for two layouts. The static layoutIds table turns each id
 * from LayoutIds into a local case number, 1 or 2. getDataBinder switches on that number and
 * checks the root view's tag before it builds the binding. getLayoutId goes the other way, from a
 * tag string through LayoutTagMap back to the id, and collectDependencies returns three further
 * mappers.
 */
package com.solmevik.setting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.binding.AboutUsBinding;
import app.settings.binding.QrCodeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are read from LayoutIds once, when this class initializes. A missing key reads as 0,
     * which getDataBinder treats as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(LayoutIds.set_activity_about,1);
        layoutIds.put(LayoutIds.set_activity_bindqrcode,2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        list.add(new com.solmevik.common.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, 2131559197 (set_activity_bindqrcode) gives 2, and any other id gives 0, so
        // control falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // A view carrying another layout's tag string throws rather than being bound
                    // to the wrong class.
                    if("layout/set_activity_about_0".equals(tag)) {
                        return new AboutUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for set_activity_about is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/set_activity_bindqrcode_0".equals(tag)) {
                        return new QrCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for set_activity_bindqrcode is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no match, the same as the absent-key result of layoutIds.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }



    public static class LayoutTagMap {
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(2);

        static {
            //这里的set_activity_about，不是布局名，而是 <layout></layout>里的tag
            layoutTags.put("layout/set_activity_about_0", LayoutIds.set_activity_about);
            layoutTags.put("layout/set_activity_bindqrcode_0", LayoutIds.set_activity_bindqrcode);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables of their own.
    return null;
  }
}
