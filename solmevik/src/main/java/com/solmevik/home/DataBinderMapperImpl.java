/*
 * Maps this module's four layout resource ids, and the tags stamped on their inflated root views,
 * to generated binding classes so a binding can be built for an inflated view. A layout id is
 * first turned into a local number through layoutIds, then getDataBinder checks the root view's
 * tag against the expected tag string before constructing the binding. getLayoutId goes the other
 * way, from a tag string to a layout id through LayoutTagMap. collectDependencies lists the
 * mappers of the other modules and libraries this one depends on.
 */
package com.solmevik.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonTitleLayoutBinding;
import app.binding.GuessYouLikeBindingImpl;
import app.binding.GuessYouLikeItemBinding;
import app.binding.RecommendColumnItemBinding;

import app.resource2.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, with a local number from 1 to 4 as the value; SparseIntArray.get
   * returns 0 for an id not put here, which getDataBinder takes to mean the layout is not handled
   * by this mapper.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(LayoutIds.home_item_discover_article, 1);
    layoutIds.put(LayoutIds.home_item_discover_audio, 2);
    layoutIds.put(LayoutIds.home_item_discover_course, 3);
    layoutIds.put(LayoutIds.set_activity_scheme, 4);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solmevik.audio.DataBinderMapperImpl());
    result.add(new com.solmevik.common.DataBinderMapperImpl());
    result.add(new com.solmevik.discover.DataBinderMapperImpl());
    result.add(new com.solmevik.studyroom.DataBinderMapperImpl());
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A zero lookup skips straight to returning null. The tag check runs only for the four layouts
    // listed, so an untagged view throws only when its layout is one of them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout; any other tag on a known layout
      // throws instead of returning null, so a view paired with the wrong layout id fails loudly.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/home_item_discover_article_0".equals(tag)) {
            return new GuessYouLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_discover_article is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/home_item_discover_audio_0".equals(tag)) {
            return new RecommendColumnItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_discover_audio is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/home_item_discover_course_0".equals(tag)) {
            return new GuessYouLikeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_discover_course is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/set_activity_scheme_0".equals(tag)) {
            return new CommonTitleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_activity_scheme is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up, so no tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {
    /**
     * Inverse of the tag checks in getDataBinder: for a tag to round-trip to a binding, the four
     * strings here must match the case strings there exactly.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(4);

    static {
      layoutTags.put("layout/home_item_discover_article_0", LayoutIds.home_item_discover_article);
      layoutTags.put("layout/home_item_discover_audio_0", LayoutIds.home_item_discover_audio);
      layoutTags.put("layout/home_item_discover_course_0", LayoutIds.home_item_discover_course);
      layoutTags.put("layout/set_activity_scheme_0", LayoutIds.set_activity_scheme);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables of their own.
    return null;
  }
}
