/*
 * Maps layout resource ids to generated binding classes for the Android data binding library. The
 * static INTERNAL_LAYOUT_ID_LOOKUP table turns an R.layout id into a local constant from 1 to 28.
 * getDataBinder switches on that constant, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. collectDependencies returns the base adapters mapper as this mapper's single
 * dependency.
 */
package com.valderia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valderia.databinding.ActivityAllColumnMenuBindingImpl;
import com.valderia.databinding.ActivityFolderDetailBindingImpl;
import com.valderia.databinding.ActivityQuestionInfoBindingImpl;
import com.valderia.databinding.ActivityQuestionMoreBindingImpl;
import com.valderia.databinding.ActivityQuestionsBindingImpl;
import com.valderia.databinding.ActivityXiaoMengBindingImpl;
import com.valderia.databinding.ActivityZhsDownloadDetailBindingImpl;
import com.valderia.databinding.ActivityZhsDownloadPlayerBindingImpl;
import com.valderia.databinding.ActivityZhsPlayerBindingImpl;
import com.valderia.databinding.Empty30BindingImpl;
import com.valderia.databinding.Empty50BindingImpl;
import com.valderia.databinding.FragmentExamBindingImpl;
import com.valderia.databinding.FragmentMyOrderBindingImpl;
import com.valderia.databinding.FragmentRecommendHomeBindingImpl;
import com.valderia.databinding.FragmentZhsChapterBindingImpl;
import com.valderia.databinding.FragmentZhsExamBindingImpl;
import com.valderia.databinding.HeadQuestionListBindingImpl;
import com.valderia.databinding.HeaderExamBindingImpl;
import com.valderia.databinding.HeaderZhsExamBindingImpl;
import com.valderia.databinding.ItemMicroMenuBindingImpl;
import com.valderia.databinding.ItemQuestionGreenBindingImpl;
import com.valderia.databinding.ItemQuestionListAllBindingImpl;
import com.valderia.databinding.ItemQuestionListBindingImpl;
import com.valderia.databinding.ItemXiaoMengBindingImpl;
import com.valderia.databinding.ItemZhsExamBindingImpl;
import com.valderia.databinding.LayoutPublicTitleBindingImpl;
import com.valderia.databinding.LayoutTodayMissionTitleBindingImpl;
import com.valderia.databinding.StudyRoomCourseVpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
      /**
       * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key,
       * so in getDataBinder a 0 means the layout is not one of the 28 listed here; a constant of 0
       * would be indistinguishable from a miss.
       */
      private static final int LAYOUT_ACTIVITYALLCOLUMNMENU = 1;

      private static final int LAYOUT_ACTIVITYFOLDERDETAIL = 2;

      private static final int LAYOUT_ACTIVITYQUESTIONINFO = 3;

      private static final int LAYOUT_ACTIVITYQUESTIONMORE = 4;

      private static final int LAYOUT_ACTIVITYQUESTIONS = 5;

      private static final int LAYOUT_ACTIVITYXIAOMENG = 6;

      private static final int LAYOUT_ACTIVITYZHSDOWNLOADDETAIL = 7;

      private static final int LAYOUT_ACTIVITYZHSDOWNLOADPLAYER = 8;

      private static final int LAYOUT_ACTIVITYZHSPLAYER = 9;

      private static final int LAYOUT_EMPTY30 = 10;

      private static final int LAYOUT_EMPTY50 = 11;

      private static final int LAYOUT_FRAGMENTEXAM = 12;

      private static final int LAYOUT_FRAGMENTMYORDER = 13;

      private static final int LAYOUT_FRAGMENTRECOMMENDHOME = 14;

      private static final int LAYOUT_FRAGMENTZHSCHAPTER = 15;

      private static final int LAYOUT_FRAGMENTZHSEXAM = 16;

      private static final int LAYOUT_HEADQUESTIONLIST = 17;

      private static final int LAYOUT_HEADEREXAM = 18;

      private static final int LAYOUT_HEADERZHSEXAM = 19;

      private static final int LAYOUT_ITEMMICROMENU = 20;

      private static final int LAYOUT_ITEMQUESTIONGREEN = 21;

      private static final int LAYOUT_ITEMQUESTIONLIST = 22;

      private static final int LAYOUT_ITEMQUESTIONLISTALL = 23;

      private static final int LAYOUT_ITEMXIAOMENG = 24;

      private static final int LAYOUT_ITEMZHSEXAM = 25;

      private static final int LAYOUT_LAYOUTPUBLICTITLE = 26;

      private static final int LAYOUT_LAYOUTTODAYMISSIONTITLE = 27;

      private static final int LAYOUT_STUDYROOMCOURSEVP = 28;

      /**
       * Keys are R.layout ids and values are the local constants above; the initial capacity of 28
       * matches the 28 entries put in the static block below, so the array does not need to grow.
       */
      private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

      static {
          // Adding a layout needs four matching edits: an entry here, a new constant, a switch
          // case in getDataBinder and a tag entry in InnerLayoutIdLookup. If one is left out,
          // lookups for that layout fall through to null or 0.
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_column_menu, LAYOUT_ACTIVITYALLCOLUMNMENU);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_detail, LAYOUT_ACTIVITYFOLDERDETAIL);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_info, LAYOUT_ACTIVITYQUESTIONINFO);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_more, LAYOUT_ACTIVITYQUESTIONMORE);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions, LAYOUT_ACTIVITYQUESTIONS);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xiao_meng, LAYOUT_ACTIVITYXIAOMENG);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhs_download_detail, LAYOUT_ACTIVITYZHSDOWNLOADDETAIL);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhs_download_player, LAYOUT_ACTIVITYZHSDOWNLOADPLAYER);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhs_player, LAYOUT_ACTIVITYZHSPLAYER);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_30, LAYOUT_EMPTY30);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_50, LAYOUT_EMPTY50);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam, LAYOUT_FRAGMENTEXAM);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_home, LAYOUT_FRAGMENTRECOMMENDHOME);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhs_chapter, LAYOUT_FRAGMENTZHSCHAPTER);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhs_exam, LAYOUT_FRAGMENTZHSEXAM);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_question_list, LAYOUT_HEADQUESTIONLIST);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_exam, LAYOUT_HEADEREXAM);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_zhs_exam, LAYOUT_HEADERZHSEXAM);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_micro_menu, LAYOUT_ITEMMICROMENU);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_green, LAYOUT_ITEMQUESTIONGREEN);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_list, LAYOUT_ITEMQUESTIONLIST);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_list_all, LAYOUT_ITEMQUESTIONLISTALL);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xiao_meng, LAYOUT_ITEMXIAOMENG);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhs_exam, LAYOUT_ITEMZHSEXAM);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_public_title, LAYOUT_LAYOUTPUBLICTITLE);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_today_mission_title, LAYOUT_LAYOUTTODAYMISSIONTITLE);
          INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_room_course_vp, LAYOUT_STUDYROOMCOURSEVP);
      }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // A layout id not in the table, such as one handled by the dependency mapper, gives 0 here,
      // skips the switch and returns null.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        // The tag is read from the view passed in, which is expected to be the layout's root; a
        // known layout whose view has no tag throws RuntimeException instead of returning null.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Every case compares the tag with that layout's exact "layout/<name>_0" string and
        // constructs the binding on a match; any other tag, even on the right layout, throws
        // IllegalArgumentException that names the layout and the tag received.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYALLCOLUMNMENU: {
            // For example, layout id R.layout.activity_all_column_menu maps to constant 1, and a
            // root tag of "layout/activity_all_column_menu_0" yields a new
            // ActivityAllColumnMenuBindingImpl for this component and view; a tag ending in "_1"
            // would throw.
            if ("layout/activity_all_column_menu_0".equals(tag)) {
              return new ActivityAllColumnMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_all_column_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFOLDERDETAIL: {
            if ("layout/activity_folder_detail_0".equals(tag)) {
              return new ActivityFolderDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_folder_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUESTIONINFO: {
            if ("layout/activity_question_info_0".equals(tag)) {
              return new ActivityQuestionInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_question_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUESTIONMORE: {
            if ("layout/activity_question_more_0".equals(tag)) {
              return new ActivityQuestionMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_question_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUESTIONS: {
            if ("layout/activity_questions_0".equals(tag)) {
              return new ActivityQuestionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_questions is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYXIAOMENG: {
            if ("layout/activity_xiao_meng_0".equals(tag)) {
              return new ActivityXiaoMengBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_xiao_meng is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYZHSDOWNLOADDETAIL: {
            if ("layout/activity_zhs_download_detail_0".equals(tag)) {
              return new ActivityZhsDownloadDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_zhs_download_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYZHSDOWNLOADPLAYER: {
            if ("layout/activity_zhs_download_player_0".equals(tag)) {
              return new ActivityZhsDownloadPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_zhs_download_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYZHSPLAYER: {
            if ("layout/activity_zhs_player_0".equals(tag)) {
              return new ActivityZhsPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_zhs_player is invalid. Received: " + tag);
          }
          // empty_30 and empty_50 differ only in their digits, so the equals check must match
          // exactly; a view tagged for empty_50 that reaches this case throws rather than being
          // bound as empty_30.
          case  LAYOUT_EMPTY30: {
            if ("layout/empty_30_0".equals(tag)) {
              return new Empty30BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_30 is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTY50: {
            if ("layout/empty_50_0".equals(tag)) {
              return new Empty50BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_50 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEXAM: {
            if ("layout/fragment_exam_0".equals(tag)) {
              return new FragmentExamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYORDER: {
            if ("layout/fragment_my_order_0".equals(tag)) {
              return new FragmentMyOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOMMENDHOME: {
            if ("layout/fragment_recommend_home_0".equals(tag)) {
              return new FragmentRecommendHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommend_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTZHSCHAPTER: {
            if ("layout/fragment_zhs_chapter_0".equals(tag)) {
              return new FragmentZhsChapterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_zhs_chapter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTZHSEXAM: {
            if ("layout/fragment_zhs_exam_0".equals(tag)) {
              return new FragmentZhsExamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_zhs_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADQUESTIONLIST: {
            if ("layout/head_question_list_0".equals(tag)) {
              return new HeadQuestionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for head_question_list is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADEREXAM: {
            if ("layout/header_exam_0".equals(tag)) {
              return new HeaderExamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADERZHSEXAM: {
            if ("layout/header_zhs_exam_0".equals(tag)) {
              return new HeaderZhsExamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_zhs_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMICROMENU: {
            if ("layout/item_micro_menu_0".equals(tag)) {
              return new ItemMicroMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_micro_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMQUESTIONGREEN: {
            if ("layout/item_question_green_0".equals(tag)) {
              return new ItemQuestionGreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_question_green is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMQUESTIONLIST: {
            if ("layout/item_question_list_0".equals(tag)) {
              return new ItemQuestionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_question_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMQUESTIONLISTALL: {
            if ("layout/item_question_list_all_0".equals(tag)) {
              return new ItemQuestionListAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_question_list_all is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMXIAOMENG: {
            if ("layout/item_xiao_meng_0".equals(tag)) {
              return new ItemXiaoMengBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_xiao_meng is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMZHSEXAM: {
            if ("layout/item_zhs_exam_0".equals(tag)) {
              return new ItemZhsExamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_zhs_exam is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPUBLICTITLE: {
            if ("layout/layout_public_title_0".equals(tag)) {
              return new LayoutPublicTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_public_title is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTODAYMISSIONTITLE: {
            if ("layout/layout_today_mission_title_0".equals(tag)) {
              return new LayoutTodayMissionTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_today_mission_title is invalid. Received: " + tag);
          }
          // This is the last case and the switch has no default, but every constant stored in
          // INTERNAL_LAYOUT_ID_LOOKUP has a case, so any positive constant either returns a
          // binding or throws.
          case  LAYOUT_STUDYROOMCOURSEVP: {
            if ("layout/study_room_course_vp_0".equals(tag)) {
              return new StudyRoomCourseVpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_room_course_vp is invalid. Received: " + tag);
          }
        }
      }
      // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
      return null;
    }

    /**
     * Overload for a layout inflated as several root views; only the first view's tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before any lookup, so views[0] below always exists.
      if(views == null || views.length == 0) {
          return null;
      }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // No cases are listed, so for a layout known to this mapper the result here is still null
        // once the tag is present; only a missing tag changes the outcome, by throwing.
        switch(localizedLayoutId) {
        }
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag, so callers can treat 0 as no
        // matching layout.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag; the null check maps that to 0 before
        // unboxing, which would otherwise throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // Returns null for any id not put into InnerBrLookup, that is anything outside 0 to 3.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      // Capacity 1 fits the single dependency added below.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      // Fully qualified because this dependency has the same simple name, DataBinderMapperImpl, as
      // the enclosing class.
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

    /**
     * Binding variable names keyed by id; as a nested class its table is filled on first use, when
     * convertBrIdToString touches sKeys.
     */
    private static class InnerBrLookup {
      /**
       * The capacity of 5 is only a starting size; four names are put below.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(5);

      static {
        // Id 0 is "_all"; ids 1 to 3 each name a single variable.
        sKeys.put(0, "_all");
        sKeys.put(1, "viewHolder");
        sKeys.put(2, "itemEventHandler");
        sKeys.put(3, "model");
      }
    }

    /**
     * Reverse of the tag check in getDataBinder: maps each tag string to its R.layout id, loaded
     * on first use by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

      static {
        // Keys must stay identical to the strings tested in getDataBinder; a tag spelled one way
        // here and another way there would resolve to a layout id whose binding getDataBinder then
        // rejects with IllegalArgumentException.
        sKeys.put("layout/activity_all_column_menu_0", com.valderia.R.layout.activity_all_column_menu);
        sKeys.put("layout/activity_folder_detail_0", com.valderia.R.layout.activity_folder_detail);
        sKeys.put("layout/activity_question_info_0", com.valderia.R.layout.activity_question_info);
        sKeys.put("layout/activity_question_more_0", com.valderia.R.layout.activity_question_more);
        sKeys.put("layout/activity_questions_0", com.valderia.R.layout.activity_questions);
        sKeys.put("layout/activity_xiao_meng_0", com.valderia.R.layout.activity_xiao_meng);
        sKeys.put("layout/activity_zhs_download_detail_0", com.valderia.R.layout.activity_zhs_download_detail);
        sKeys.put("layout/activity_zhs_download_player_0", com.valderia.R.layout.activity_zhs_download_player);
        sKeys.put("layout/activity_zhs_player_0", com.valderia.R.layout.activity_zhs_player);
        sKeys.put("layout/empty_30_0", com.valderia.R.layout.empty_30);
        sKeys.put("layout/empty_50_0", com.valderia.R.layout.empty_50);
        sKeys.put("layout/fragment_exam_0", com.valderia.R.layout.fragment_exam);
        sKeys.put("layout/fragment_my_order_0", com.valderia.R.layout.fragment_my_order);
        sKeys.put("layout/fragment_recommend_home_0", com.valderia.R.layout.fragment_recommend_home);
        sKeys.put("layout/fragment_zhs_chapter_0", com.valderia.R.layout.fragment_zhs_chapter);
        sKeys.put("layout/fragment_zhs_exam_0", com.valderia.R.layout.fragment_zhs_exam);
        sKeys.put("layout/head_question_list_0", com.valderia.R.layout.head_question_list);
        sKeys.put("layout/header_exam_0", com.valderia.R.layout.header_exam);
        sKeys.put("layout/header_zhs_exam_0", com.valderia.R.layout.header_zhs_exam);
        sKeys.put("layout/item_micro_menu_0", com.valderia.R.layout.item_micro_menu);
        sKeys.put("layout/item_question_green_0", com.valderia.R.layout.item_question_green);
        sKeys.put("layout/item_question_list_0", com.valderia.R.layout.item_question_list);
        sKeys.put("layout/item_question_list_all_0", com.valderia.R.layout.item_question_list_all);
        sKeys.put("layout/item_xiao_meng_0", com.valderia.R.layout.item_xiao_meng);
        sKeys.put("layout/item_zhs_exam_0", com.valderia.R.layout.item_zhs_exam);
        sKeys.put("layout/layout_public_title_0", com.valderia.R.layout.layout_public_title);
        sKeys.put("layout/layout_today_mission_title_0", com.valderia.R.layout.layout_today_mission_title);
        // Last of 28 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
        sKeys.put("layout/study_room_course_vp_0", com.valderia.R.layout.study_room_course_vp);
      }
    }
}
