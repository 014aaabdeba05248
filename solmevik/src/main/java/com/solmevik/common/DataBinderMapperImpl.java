/*
 * Maps this module's data-binding layouts, but both of its lookup tables are empty, so every
 * lookup falls through. getDataBinder returns null or throws, getLayoutId returns 0, and
 * convertBrIdToString returns null. Real bindings depend on the two mappers returned by
 * collectDependencies.
 */
package com.solmevik.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Built with capacity 0 and never filled, so get(internalId) returns the SparseIntArray default
   * of 0 for every id, and neither tag check can throw.
   */
  public static final SparseIntArray tagRequirements;

  static {
    final SparseIntArray tagRequs = new SparseIntArray(0);
    tagRequirements = tagRequs;
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    if(tagRequirements.get(internalId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    // A null or empty array returns before views[0] is read. Only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequirements.get(internalId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // idsByName is empty, so any non-null tag also yields 0, the same result as a null tag.
    Integer tmpCode = LayoutIdLookup.idsByName.get(tag);
    return tmpCode == null ? 0 : tmpCode.intValue();
  }
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables of their own.
    return null;
  }
}
