/*
 * Resolves data-binding classes for this module's two layouts from a layout id or from a view's
 * tag string. layoutIds turns a layout resource id into a local case number, which getDataBinder
 * checks against the root view's tag before building the binding. LayoutTagMap does the reverse
 * lookup from tag to layout id for getLayoutId. Layouts this mapper does not know are handed on
 * through the mappers listed by collectDependencies.
 */
package com.solmevik.studyroom;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.studyroom.binding.BookShareBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to case 1 or 2. SparseIntArray.get yields 0 for an unknown id, so
   * 0 means not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIds.activity_integral_exchange, 1);
    layoutIds.put(LayoutIds.studyroom_activity_invite_friends_readbook, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other mappers consulted for layouts this one does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solmevik.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int localizedLayoutId) {
    int id = layoutIds.get(localizedLayoutId);
    // An id of 0 skips the lookup, and null is returned so another mapper can try.
    if(id > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          // The tag must match exactly. The right layout with a different tag throws rather than
          // returning null.
          if ("layout/activity_integral_exchange_0".equals(tag)) {
            return new binding.ActivityIntegralExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_exchange is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/studyroom_activity_invite_friends_readbook_0".equals(tag)) {
            return new BookShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for studyroom_activity_invite_friends_readbook is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // With no views there is no tag to read, so null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case here, so a known layout id still yields null from this overload once its first
      // view's tag is non-null.
      switch(id) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag is unknown, matching the missing-key result of the map below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables of their own.
    return null;
  }

  /**
   * Reverse of layoutIds, keyed by the exact tag strings that getDataBinder compares against.
   */
  public static class LayoutTagMap {

    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(2);

    static {
      idsByTag.put("layout/activity_integral_exchange_0", LayoutIds.activity_integral_exchange);
      idsByTag.put("layout/studyroom_activity_invite_friends_readbook_0", LayoutIds.studyroom_activity_invite_friends_readbook);
    }
  }

}
