/*
 * The app's top-level data-binding mapper, which binds no layout of its own. Nothing in this class
 * fills tagIds or LayoutIdMap.ids, so getDataBinder answers null and getLayoutId answers 0 here.
 * Real lookups are expected from the module mappers that collectDependencies returns.
 */
package com.solmevik;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static class LayoutIdMap {

    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }

  public static final SparseIntArray tagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the thirteen mappers added below, kept in the order they are added.
    ArrayList<DataBinderMapper> res = new ArrayList<DataBinderMapper>(13);
    res.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    res.add(new com.chad.library.DataBinderMapperImpl());
    res.add(new com.solmevik.audio.DataBinderMapperImpl());
    res.add(new com.solmevik.battle.DataBinderMapperImpl());
    res.add(new com.solmevik.common.DataBinderMapperImpl());
    res.add(new com.solmevik.course.DataBinderMapperImpl());
    res.add(new com.solmevik.ebook.DataBinderMapperImpl());
    res.add(new com.solmevik.home.DataBinderMapperImpl());
    res.add(new com.solmevik.my.DataBinderMapperImpl());
    res.add(new com.solmevik.search.DataBinderMapperImpl());
    res.add(new com.solmevik.setting.DataBinderMapperImpl());
    res.add(new com.solmevik.lorrovio.DataBinderMapperImpl());
    res.add(new com.solmevik.studyroom.DataBinderMapperImpl());
    return res;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with the empty table localizedLayoutId is
    // 0 and the tag check is skipped.
    int localizedLayoutId = tagIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagIds.get(layoutId);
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
    // A null tag gives 0, the same as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables of their own.
    return null;
  }
}
