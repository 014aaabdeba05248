/*
 * Translates a layout resource id into local index 1 or 2 through a SparseIntArray, then checks
 * the view's tag before creating a binding. InnerLayoutIdLookup maps tags back to layout ids. A
 * handled layout whose view has a missing or unexpected tag throws instead of returning null.
 */
package com.solmevik.ebook;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ebook.detail.databinding.ActivityEBookDetailBindingImpl;
import ebook.detail.databinding.ActivityEBookDetailJgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The ebook module's binding mapper, as the data binding compiler writes it: it binds the two
 * detail layouts to their generated classes; any other layout falls through to null so that the
 * mappers from collectDependencies can resolve it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because an absent key in the SparseIntArray reads as 0, which the > 0
   * checks treat as not handled here.
   */
  private static final int LAYOUT_ACTIVITYEBOOKDETAIL = 1;

  private static final int LAYOUT_ACTIVITYEBOOKDETAILJG = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_e_book_detail, LAYOUT_ACTIVITYEBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_e_book_detail_jg, LAYOUT_ACTIVITYEBOOKDETAILJG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 fits the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solmevik.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, activity_e_book_detail_jg gives 2, so only the tag
    // layout/activity_e_book_detail_jg_0 builds ActivityEBookDetailJgBindingImpl. An unlisted
    // layout gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYEBOOKDETAIL: {
          if ("layout/activity_e_book_detail_0".equals(tag)) {
            return new ActivityEBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_book_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEBOOKDETAILJG: {
          if ("layout/activity_e_book_detail_jg_0".equals(tag)) {
            return new ActivityEBookDetailJgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_book_detail_jg is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout is bound from a view array here. Handled layouts also return null, but the call
    // still throws when the first view has no tag.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value as a missing lookup entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no variable id is ever turned into a name.
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * These keys must equal the tag strings that getDataBinder compares, or getLayoutId and
     * binding will disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_e_book_detail_0", LayoutIds.activity_e_book_detail);
      sKeys.put("layout/activity_e_book_detail_jg_0", LayoutIds.activity_e_book_detail_jg);
    }
  }
}
