/*
 * Connects this module's three data-binding layouts to their binding classes. resourceToLocal
 * turns a layout resource id into a small local constant, and getDataBinder uses that constant to
 * choose a class. It builds the binding only when the root view's tag is the exact expected
 * string. getLayoutId works the other way, from a tag string back to the resource id.
 * collectDependencies returns three further mappers.
 */
package com.solmevik.course;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.course.binding.CourseDetailBindingImpl;
import app.course.binding.CourseDetailBindingImpl2;
import app.course.binding.NameEditBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources3.LayoutRes;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 1;

  private static final int LAYOUT_COURSEACTIVITYAPPLYVERIFY = 2;

  private static final int LAYOUT_COURSEITEMZHSEXAMHEAD = 3;

  /**
   * The capacity of 3 matches the three puts below; a new layout needs a constant, an entry here
   * and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray resourceToLocal = new SparseIntArray(3);

  static {
    resourceToLocal.put(LayoutRes.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    resourceToLocal.put(LayoutRes.course_activity_apply_verify, LAYOUT_COURSEACTIVITYAPPLYVERIFY);
    resourceToLocal.put(LayoutRes.course_item_zhs_exam_head, LAYOUT_COURSEITEMZHSEXAMHEAD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solmevik.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout id not in the map, get returns 0, the check fails and the method returns null.
    int localizedLayoutId = resourceToLocal.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the layout's name with the "layout/" prefix and "_0" suffix; a null tag
      // throws RuntimeException, and any other tag throws IllegalArgumentException naming the tag
      // that was received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new CourseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYAPPLYVERIFY: {
          if ("layout/course_activity_apply_verify_0".equals(tag)) {
            return new NameEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_apply_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMZHSEXAMHEAD: {
          if ("layout/course_item_zhs_exam_head_0".equals(tag)) {
            return new CourseDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_item_zhs_exam_head is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; for a known layout, only the first
    // view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = resourceToLocal.get(layoutId);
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
    // A null tag gives 0, the same result as a tag that has no entry.
    if (tag == null) {
      return 0;
    }
    // The null check is needed because unboxing a missing entry would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder, so these three strings must match the
   * ones tested there exactly.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_course_detail_0", LayoutRes.activity_course_detail);
      sKeys.put("layout/course_activity_apply_verify_0", LayoutRes.course_activity_apply_verify);
      sKeys.put("layout/course_item_zhs_exam_head_0", LayoutRes.course_item_zhs_exam_head);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables of their own.
    return null;
  }
}
