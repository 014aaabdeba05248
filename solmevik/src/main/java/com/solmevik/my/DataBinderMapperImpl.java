/*
 * Tells the Android data binding framework which binding class to build for each of this module's
 * 28 layouts, and which other mappers to consult for the rest. A layout resource id passed to
 * getDataBinder is first turned into a small case number through INTERNAL_LAYOUT_ID_LOOKUP, and
 * then the root view's tag string picks the exact binding class, so a tag from the wrong layout
 * fails at once instead of binding mismatched views. getLayoutId works the other way, from a tag
 * string to a resource id, through the LayoutTags table. Both tables are static and filled once
 * when the class is initialized. The constants, the two tables and the switch cases must be kept
 * in step: a layout added to one but not the others is either passed over with null or 0, or
 * rejected when it is bound.
 */
package com.solmevik.my;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.SchoolCircleBinding;
import app.binding3.SchoolCircleHeadBinding;
import app.binding3.MySignBinding;
import app.binding3.SchoolCircleDetailBinding;
import app.binding3.SchoolCircleItemBinding;
import app.binding3.SchoolCircleBinding2;
import app.binding3.SchoolCircleFollowupBinding;
import app.binding3.FollowupBinding;
import app.binding3.QuestionDetailBinding;
import app.binding3.SchoolCircleBinding3;
import app.binding3.BookExcerptShareBinding;
import app.binding3.MyUserInfoSpecialBinding;
import app.binding3.FriendCircleDynamicBinding;
import app.binding3.ItemBookExcerptActionsBinding;
import app.binding3.ItemStudyCircleDynamicBindingImpl;
import app.binding3.ItemShareBottomBindingImpl;
import app.binding3.SchoolCircleHeadBindingImpl;
import app.binding3.BookExcerptDetailBindingImpl;
import app.binding3.ItemDynamicDetailBindingImpl;
import app.binding3.BookExcerptDetailBinding2;
import app.binding3.SchoolSourceHeadBinding;
import app.binding3.DynamicBinding;
import app.binding3.SchoolCircleBinding4;
import app.binding3.ContentTextBinding;
import app.binding3.MyShareBinding;
import app.binding3.SchoolCircleFeedBinding;
import app.binding3.MyIncludeItemUserinfoSpecialBinding;
import app.binding3.MyViewUserShareBinding;
import app.binding3.ItemStudyFirendCircleEbookBinding;

/**
 * Every lookup here reads only static tables, so an instance holds no state of its own and any
 * number of instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 and are distinct because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as not one of this module's layouts, so no constant may be 0
   * or negative. The values only need to match the switch cases below, not any resource id.
   */
  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLEALBUM = 1;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLEARTICLE = 2;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLEBAIKE = 3;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLEDYNAMIC = 4;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLEEBOOK = 5;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLENOTE = 6;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLEPERIODICAL = 7;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLESLIGHTCOURSE = 8;

  private static final int LAYOUT_ITEMSTUDYFIRENDCIRCLETRACK = 9;

  private static final int LAYOUT_MYBOOKEXCERPTSHARE = 10;

  private static final int LAYOUT_MYINCLUDEITEMBOOKEXCERPTBOTTOM = 11;

  private static final int LAYOUT_MYINCLUDEITEMMYSHAREBOTTOM = 12;

  private static final int LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLEDYNAMIC = 13;

  private static final int LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLEDYNAMICFOLLOWUP = 14;

  private static final int LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLESPECIAL = 15;

  private static final int LAYOUT_MYINCLUDEITEMUSERINFOSPECIAL = 16;

  private static final int LAYOUT_MYINCLUDESCHOOLCIRCLEHEADNEW = 17;

  private static final int LAYOUT_MYITEMSTUDYFIRENDCIRCLECOURSE = 18;

  private static final int LAYOUT_MYITEMSTUDYFIRENDCIRCLEDYNAMICFOLLOWUP = 19;

  private static final int LAYOUT_MYITEMSTUDYFIRENDCIRCLEQUESTIONNAIRE = 20;

  private static final int LAYOUT_MYITEMSTUDYFIRENDCIRCLESPECIAL = 21;

  private static final int LAYOUT_MYITEMUSERINFOMYSHARESPECIAL = 22;

  private static final int LAYOUT_MYITEMUSERZONEMYSHAREDYNAMIC = 23;

  private static final int LAYOUT_MYITEMUSERZONEMYSHAREDYNAMICFOLLOWUP = 24;

  private static final int LAYOUT_MYPOPBOOKEXCERPTDETAIL = 25;

  private static final int LAYOUT_MYUSERINFONOTE = 26;

  private static final int LAYOUT_MYVIEWUSERSHARE = 27;

  /**
   * The highest case number, 28, equals the number of layouts this module binds and the capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_VIEWPOINTSHARE = 28;

  // Maps layout resource ids to the local case numbers used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one resource id with one case number; if two resource ids were equal, the
    // later put would overwrite the earlier one and that layout would be sent to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_album, LAYOUT_ITEMSTUDYFIRENDCIRCLEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_article, LAYOUT_ITEMSTUDYFIRENDCIRCLEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_baike, LAYOUT_ITEMSTUDYFIRENDCIRCLEBAIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_dynamic, LAYOUT_ITEMSTUDYFIRENDCIRCLEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_ebook, LAYOUT_ITEMSTUDYFIRENDCIRCLEEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_note, LAYOUT_ITEMSTUDYFIRENDCIRCLENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_periodical, LAYOUT_ITEMSTUDYFIRENDCIRCLEPERIODICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_slight_course, LAYOUT_ITEMSTUDYFIRENDCIRCLESLIGHTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_study_firend_circle_track, LAYOUT_ITEMSTUDYFIRENDCIRCLETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_book_excerpt_share, LAYOUT_MYBOOKEXCERPTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_include_item_book_excerpt_bottom, LAYOUT_MYINCLUDEITEMBOOKEXCERPTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_include_item_myshare_bottom, LAYOUT_MYINCLUDEITEMMYSHAREBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_include_item_study_firend_circle_dynamic, LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_include_item_study_firend_circle_dynamic_followup, LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLEDYNAMICFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_include_item_study_firend_circle_special, LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLESPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_include_item_userinfo_special, LAYOUT_MYINCLUDEITEMUSERINFOSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_include_school_circle_head_new, LAYOUT_MYINCLUDESCHOOLCIRCLEHEADNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_item_study_firend_circle_course, LAYOUT_MYITEMSTUDYFIRENDCIRCLECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_item_study_firend_circle_dynamic_followup, LAYOUT_MYITEMSTUDYFIRENDCIRCLEDYNAMICFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_item_study_firend_circle_questionnaire, LAYOUT_MYITEMSTUDYFIRENDCIRCLEQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_item_study_firend_circle_special, LAYOUT_MYITEMSTUDYFIRENDCIRCLESPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_item_userinfo_myshare_special, LAYOUT_MYITEMUSERINFOMYSHARESPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_item_userzone_myshare_dynamic, LAYOUT_MYITEMUSERZONEMYSHAREDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_item_userzone_myshare_dynamic_followup, LAYOUT_MYITEMUSERZONEMYSHAREDYNAMICFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_pop_book_excerpt_detail, LAYOUT_MYPOPBOOKEXCERPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_userinfo_note, LAYOUT_MYUSERINFONOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_view_user_share, LAYOUT_MYVIEWUSERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_point_share, LAYOUT_VIEWPOINTSHARE);
  }

  /**
   * Returns a new list on every call, holding three mappers from other modules and libraries; the
   * data binding framework merges them with this mapper, so a layout whose binding lives in one of
   * those modules is found only if its mapper is added here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solmevik.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in two steps: resource id to case number, then the
   * view's tag to the exact binding class. It returns null only when layoutId is not one of this
   * module's layouts; for a known layout it either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids give 0 from SparseIntArray. Example: an id registered only in a dependency
    // module yields 0, the if below is skipped, and the method returns null so the framework can
    // try the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules'
      // layouts are never inspected or rejected by this mapper.
      final Object tag = view.getTag();
      // Without a tag no binding class can be chosen, so this throws rather than return null,
      // which callers would read as a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string its layout is known by here and builds that
      // layout's binding class; any other tag throws IllegalArgumentException naming the layout
      // and the received tag. Class names do not follow layout names (the album layout gets
      // SchoolCircleHeadBindingImpl), so read the case, not the name, when changing which class a
      // layout uses.
      switch(localizedLayoutId) {
        // The trailing _0 is part of the exact string compared. Calling equals on the literal also
        // handles a tag that is not a String: it returns false and the case throws, with no
        // ClassCastException.
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLEALBUM: {
          if ("layout/item_study_firend_circle_album_0".equals(tag)) {
            return new SchoolCircleHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLEARTICLE: {
          if ("layout/item_study_firend_circle_article_0".equals(tag)) {
            return new SchoolSourceHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLEBAIKE: {
          if ("layout/item_study_firend_circle_baike_0".equals(tag)) {
            return new SchoolCircleBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_baike is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLEDYNAMIC: {
          if ("layout/item_study_firend_circle_dynamic_0".equals(tag)) {
            return new SchoolCircleFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLEEBOOK: {
          if ("layout/item_study_firend_circle_ebook_0".equals(tag)) {
            return new ItemStudyFirendCircleEbookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_ebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLENOTE: {
          if ("layout/item_study_firend_circle_note_0".equals(tag)) {
            return new SchoolCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLEPERIODICAL: {
          if ("layout/item_study_firend_circle_periodical_0".equals(tag)) {
            return new SchoolCircleDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_periodical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLESLIGHTCOURSE: {
          if ("layout/item_study_firend_circle_slight_course_0".equals(tag)) {
            return new SchoolCircleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_slight_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFIRENDCIRCLETRACK: {
          if ("layout/item_study_firend_circle_track_0".equals(tag)) {
            return new FollowupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_firend_circle_track is invalid. Received: " + tag);
        }
        case  LAYOUT_MYBOOKEXCERPTSHARE: {
          if ("layout/my_book_excerpt_share_0".equals(tag)) {
            return new BookExcerptShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_book_excerpt_share is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINCLUDEITEMBOOKEXCERPTBOTTOM: {
          if ("layout/my_include_item_book_excerpt_bottom_0".equals(tag)) {
            return new ItemBookExcerptActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_include_item_book_excerpt_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINCLUDEITEMMYSHAREBOTTOM: {
          if ("layout/my_include_item_myshare_bottom_0".equals(tag)) {
            return new ItemShareBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_include_item_myshare_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLEDYNAMIC: {
          if ("layout/my_include_item_study_firend_circle_dynamic_0".equals(tag)) {
            return new ItemDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_include_item_study_firend_circle_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLEDYNAMICFOLLOWUP: {
          if ("layout/my_include_item_study_firend_circle_dynamic_followup_0".equals(tag)) {
            return new DynamicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_include_item_study_firend_circle_dynamic_followup is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINCLUDEITEMSTUDYFIRENDCIRCLESPECIAL: {
          if ("layout/my_include_item_study_firend_circle_special_0".equals(tag)) {
            return new ContentTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_include_item_study_firend_circle_special is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINCLUDEITEMUSERINFOSPECIAL: {
          if ("layout/my_include_item_userinfo_special_0".equals(tag)) {
            return new MyIncludeItemUserinfoSpecialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_include_item_userinfo_special is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINCLUDESCHOOLCIRCLEHEADNEW: {
          if ("layout/my_include_school_circle_head_new_0".equals(tag)) {
            return new SchoolCircleHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_include_school_circle_head_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMSTUDYFIRENDCIRCLECOURSE: {
          if ("layout/my_item_study_firend_circle_course_0".equals(tag)) {
            return new SchoolCircleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_study_firend_circle_course is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMSTUDYFIRENDCIRCLEDYNAMICFOLLOWUP: {
          if ("layout/my_item_study_firend_circle_dynamic_followup_0".equals(tag)) {
            return new SchoolCircleFollowupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_study_firend_circle_dynamic_followup is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMSTUDYFIRENDCIRCLEQUESTIONNAIRE: {
          if ("layout/my_item_study_firend_circle_questionnaire_0".equals(tag)) {
            return new QuestionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_study_firend_circle_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMSTUDYFIRENDCIRCLESPECIAL: {
          if ("layout/my_item_study_firend_circle_special_0".equals(tag)) {
            return new SchoolCircleBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_study_firend_circle_special is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMUSERINFOMYSHARESPECIAL: {
          if ("layout/my_item_userinfo_myshare_special_0".equals(tag)) {
            return new MyUserInfoSpecialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_userinfo_myshare_special is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMUSERZONEMYSHAREDYNAMIC: {
          if ("layout/my_item_userzone_myshare_dynamic_0".equals(tag)) {
            return new FriendCircleDynamicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_userzone_myshare_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMUSERZONEMYSHAREDYNAMICFOLLOWUP: {
          if ("layout/my_item_userzone_myshare_dynamic_followup_0".equals(tag)) {
            return new ItemStudyCircleDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_userzone_myshare_dynamic_followup is invalid. Received: " + tag);
        }
        // This is the only layout with two accepted tags: one for the layout-v31 resource folder,
        // which Android selects on API level 31 or higher, and one for the default folder, each
        // with its own binding class. The two checks test different strings, so their order does
        // not change the result.
        case  LAYOUT_MYPOPBOOKEXCERPTDETAIL: {
          if ("layout-v31/my_pop_book_excerpt_detail_0".equals(tag)) {
            return new BookExcerptDetailBinding2(component, view);
          }
          if ("layout/my_pop_book_excerpt_detail_0".equals(tag)) {
            return new BookExcerptDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_pop_book_excerpt_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MYUSERINFONOTE: {
          if ("layout/my_userinfo_note_0".equals(tag)) {
            return new MyShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_userinfo_note is invalid. Received: " + tag);
        }
        case  LAYOUT_MYVIEWUSERSHARE: {
          if ("layout/my_view_user_share_0".equals(tag)) {
            return new MyViewUserShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_view_user_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOINTSHARE: {
          if ("layout/view_point_share_0".equals(tag)) {
            return new MySignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_point_share is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in the
    // switch either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root produces several views, with the views passed as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here maps a layout to a multi-view binding, so for this module's layouts a tagged
    // first view still gets null, and an untagged one throws above.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to a layout resource id. It returns 0 for a null tag or
   * a tag not in LayoutTags; Android never assigns 0 as a resource id, so callers can treat 0 as
   * not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Boxed Integer, so a missing tag shows up as null; unboxing that null directly would throw
    // NullPointerException.
    Integer tmpVal = LayoutTags.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids
  public static class LayoutTags {
    /**
     * Holds 29 entries for 28 layouts because my_pop_book_excerpt_detail is registered under two
     * tags. HashMap rounds the capacity 29 up to 32 buckets, with a resize threshold of 24 at the
     * default 0.75 load factor, so filling all 29 entries causes one resize during class
     * initialization.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(29);

    static {
      // Each key must match, character for character, the string the matching switch case in
      // getDataBinder compares against; a tag present here but spelled differently there makes
      // getLayoutId succeed while getDataBinder throws for the same view.
      layoutTagIds.put("layout/item_study_firend_circle_album_0", LayoutRes.item_study_firend_circle_album);
      layoutTagIds.put("layout/item_study_firend_circle_article_0", LayoutRes.item_study_firend_circle_article);
      layoutTagIds.put("layout/item_study_firend_circle_baike_0", LayoutRes.item_study_firend_circle_baike);
      layoutTagIds.put("layout/item_study_firend_circle_dynamic_0", LayoutRes.item_study_firend_circle_dynamic);
      layoutTagIds.put("layout/item_study_firend_circle_ebook_0", LayoutRes.item_study_firend_circle_ebook);
      layoutTagIds.put("layout/item_study_firend_circle_note_0", LayoutRes.item_study_firend_circle_note);
      layoutTagIds.put("layout/item_study_firend_circle_periodical_0", LayoutRes.item_study_firend_circle_periodical);
      layoutTagIds.put("layout/item_study_firend_circle_slight_course_0", LayoutRes.item_study_firend_circle_slight_course);
      layoutTagIds.put("layout/item_study_firend_circle_track_0", LayoutRes.item_study_firend_circle_track);
      layoutTagIds.put("layout/my_book_excerpt_share_0", LayoutRes.my_book_excerpt_share);
      layoutTagIds.put("layout/my_include_item_book_excerpt_bottom_0", LayoutRes.my_include_item_book_excerpt_bottom);
      layoutTagIds.put("layout/my_include_item_myshare_bottom_0", LayoutRes.my_include_item_myshare_bottom);
      layoutTagIds.put("layout/my_include_item_study_firend_circle_dynamic_0", LayoutRes.my_include_item_study_firend_circle_dynamic);
      layoutTagIds.put("layout/my_include_item_study_firend_circle_dynamic_followup_0", LayoutRes.my_include_item_study_firend_circle_dynamic_followup);
      layoutTagIds.put("layout/my_include_item_study_firend_circle_special_0", LayoutRes.my_include_item_study_firend_circle_special);
      layoutTagIds.put("layout/my_include_item_userinfo_special_0", LayoutRes.my_include_item_userinfo_special);
      layoutTagIds.put("layout/my_include_school_circle_head_new_0", LayoutRes.my_include_school_circle_head_new);
      layoutTagIds.put("layout/my_item_study_firend_circle_course_0", LayoutRes.my_item_study_firend_circle_course);
      layoutTagIds.put("layout/my_item_study_firend_circle_dynamic_followup_0", LayoutRes.my_item_study_firend_circle_dynamic_followup);
      layoutTagIds.put("layout/my_item_study_firend_circle_questionnaire_0", LayoutRes.my_item_study_firend_circle_questionnaire);
      layoutTagIds.put("layout/my_item_study_firend_circle_special_0", LayoutRes.my_item_study_firend_circle_special);
      layoutTagIds.put("layout/my_item_userinfo_myshare_special_0", LayoutRes.my_item_userinfo_myshare_special);
      layoutTagIds.put("layout/my_item_userzone_myshare_dynamic_0", LayoutRes.my_item_userzone_myshare_dynamic);
      layoutTagIds.put("layout/my_item_userzone_myshare_dynamic_followup_0", LayoutRes.my_item_userzone_myshare_dynamic_followup);
      // Both folder variants map to the same resource id, so getLayoutId cannot tell them apart;
      // only getDataBinder, by comparing the raw tag, picks each variant's own binding class.
      layoutTagIds.put("layout-v31/my_pop_book_excerpt_detail_0", LayoutRes.my_pop_book_excerpt_detail);
      layoutTagIds.put("layout/my_pop_book_excerpt_detail_0", LayoutRes.my_pop_book_excerpt_detail);
      layoutTagIds.put("layout/my_userinfo_note_0", LayoutRes.my_userinfo_note);
      layoutTagIds.put("layout/my_view_user_share_0", LayoutRes.my_view_user_share);
      layoutTagIds.put("layout/view_point_share_0", LayoutRes.view_point_share);
    }
  }

  /**
   * Gives null for every localId, whether defined or not, so no caller can get a variable name
   * from this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This module's layouts declare no variables of their own.
    return null;
  }
}
