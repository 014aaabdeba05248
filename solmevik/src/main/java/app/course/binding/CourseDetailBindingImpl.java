/*
 * Binds a CourseDetail to a course detail layout. The constructor resolves all 54 view slots and
 * starts with everything dirty. setDetail stores the object and sets a dirty bit. executeBindings
 * later copies the detail's title, id and org into the title bar, the title text and the org
 * label's visibility. The dirty-flag word is guarded by synchronizing on this and records what
 * changed between a rebind request and the pass that handles it.
 */
package app.course.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.commonbusiness.widget.StarBar;
import com.solmevik.resource.widget.CommonTitleBindings;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.SimpleTabLayout;
import com.solmevik.resource.widget.StatusBarView;
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.BR;
import app.resources3.ResourceId;

public class CourseDetailBindingImpl extends CourseDetailBinding {
  /**
   * Null means the layout has no included sub-layouts for mapBindings to resolve.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array filled by mapBindings; each slot number decides which
   * constructor argument that view becomes. Slots 0 to 3 are absent because they hold the root and
   * the three views with bound values, which are located by their binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceId.statusBar, 4);
    sViewsWithIds.put(ResourceId.llScrollTitle, 5);
    sViewsWithIds.put(ResourceId.ibScrollBack, 6);
    sViewsWithIds.put(ResourceId.stlTitle, 7);
    sViewsWithIds.put(ResourceId.scrollView, 8);
    sViewsWithIds.put(ResourceId.ivCover, 9);
    sViewsWithIds.put(ResourceId.flMarkContainer, 10);
    sViewsWithIds.put(ResourceId.starBar, 11);
    sViewsWithIds.put(ResourceId.tvMark, 12);
    sViewsWithIds.put(ResourceId.tvToMark, 13);
    sViewsWithIds.put(ResourceId.biaoqianpingfen, 14);
    sViewsWithIds.put(ResourceId.tv_student_count, 15);
    sViewsWithIds.put(ResourceId.tv_student_time, 16);
    sViewsWithIds.put(ResourceId.tv_has_exam, 17);
    sViewsWithIds.put(ResourceId.tv_has_verification, 18);
    sViewsWithIds.put(ResourceId.tv_is_free, 19);
    sViewsWithIds.put(ResourceId.tvEnrollTime, 20);
    sViewsWithIds.put(ResourceId.tvStartTime, 21);
    sViewsWithIds.put(ResourceId.tv_org, 22);
    sViewsWithIds.put(ResourceId.mid, 23);
    sViewsWithIds.put(ResourceId.llSubUsersContainer, 24);
    sViewsWithIds.put(ResourceId.ivUser3, 25);
    sViewsWithIds.put(ResourceId.ivUser2, 26);
    sViewsWithIds.put(ResourceId.ivUser1, 27);
    sViewsWithIds.put(ResourceId.clCalss, 28);
    sViewsWithIds.put(ResourceId.tvClassRoom, 29);
    sViewsWithIds.put(ResourceId.class_title, 30);
    sViewsWithIds.put(ResourceId.class_time, 31);
    sViewsWithIds.put(ResourceId.class_tip, 32);
    sViewsWithIds.put(ResourceId.tvCourseDes, 33);
    sViewsWithIds.put(ResourceId.etv_course_desc, 34);
    sViewsWithIds.put(ResourceId.wvDes, 35);
    sViewsWithIds.put(ResourceId.line, 36);
    sViewsWithIds.put(ResourceId.tvCourseOutline, 37);
    sViewsWithIds.put(ResourceId.rvChapers, 38);
    sViewsWithIds.put(ResourceId.wvChapter, 39);
    sViewsWithIds.put(ResourceId.tvTeacher, 40);
    sViewsWithIds.put(ResourceId.rvTeacher, 41);
    sViewsWithIds.put(ResourceId.tv_divide5, 42);
    sViewsWithIds.put(ResourceId.tv_community_head, 43);
    sViewsWithIds.put(ResourceId.tvQuestion, 44);
    sViewsWithIds.put(ResourceId.rvQuestion, 45);
    sViewsWithIds.put(ResourceId.wvQuestion, 46);
    sViewsWithIds.put(ResourceId.ll_recommend, 47);
    sViewsWithIds.put(ResourceId.tv_divide_recommend, 48);
    sViewsWithIds.put(ResourceId.tv_recommend_course_title, 49);
    sViewsWithIds.put(ResourceId.rcy_recommend_course, 50);
    sViewsWithIds.put(ResourceId.tuijianziyuan, 51);
    sViewsWithIds.put(ResourceId.ivBackToTop, 52);
    sViewsWithIds.put(ResourceId.tvClassStatus, 53);
  }

  /**
   * The layout root, taken from slot 0.
   */
  public final ConstraintLayout mboundView0;

  // Dirty flags of the pending bindings; -1 marks everything as dirty.
  public long mDirtyFlags = -1L;

  public CourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 54 is the array size: one more than the highest slot used, 53.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }

  public CourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the CourseDetailBinding constructor's parameter order. Each one assumes the
    // view in that slot has the cast type.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[14]
        , (ConstraintLayout) bindings[28]
        , (TextView) bindings[31]
        , (TextView) bindings[32]
        , (TextView) bindings[30]
        , (CommonTitleLayout) bindings[1]
        , (ExpandableTextView) bindings[34]
        , (RelativeLayout) bindings[10]
        , (ImageButton) bindings[6]
        , (ImageView) bindings[52]
        , (ImageView) bindings[9]
        , (ImageView) bindings[27]
        , (ImageView) bindings[26]
        , (ImageView) bindings[25]
        , (View) bindings[36]
        , (LinearLayout) bindings[47]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[24]
        , (Guideline) bindings[23]
        , (RecyclerView) bindings[50]
        , (RecyclerView) bindings[38]
        , (RecyclerView) bindings[45]
        , (RecyclerView) bindings[41]
        , (NestedScrollView) bindings[8]
        , (StarBar) bindings[11]
        , (StatusBarView) bindings[4]
        , (SimpleTabLayout) bindings[7]
        , (LinearLayout) bindings[51]
        , (TextView) bindings[29]
        , (TextView) bindings[53]
        , (TextView) bindings[43]
        , (TextView) bindings[33]
        , (TextView) bindings[37]
        , (TextView) bindings[2]
        , (View) bindings[42]
        , (View) bindings[48]
        , (TextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[12]
        , (TextView) bindings[22]
        , (TextView) bindings[3]
        , (TextView) bindings[44]
        , (TextView) bindings[49]
        , (TextView) bindings[21]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[40]
        , (TextView) bindings[13]
        , (WebView) bindings[39]
        , (WebView) bindings[35]
        , (WebView) bindings[46]
        );
    // Clears the binding tags on the root and the three bound views once mapping no longer needs
    // them.
    this.commonTitleLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCourseTitle.setTag(null);
    this.tvOrgLable.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so the views reflect mDetail, still
    // null at this point, before any setDetail call.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is pending, including the initial -1 and bit 8 from
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 8 is the full-refresh bit. executeBindings tests 0x9 (bits 1 and 8), so a refresh
        // rebinds the views just as a detail change does. The assignment replaces any other
        // pending bits.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so a field change never triggers
    // a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the detail variable is accepted; any other id returns false. A value that is not a
    // CourseDetail throws ClassCastException on the cast.
    if (BR.detail == variableId) {
      setDetail((com.solmevik.course.model.CourseDetail) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDetail(com.solmevik.course.model.CourseDetail Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      // The bit is set under the lock, so a pass that has already taken its snapshot leaves this
      // change for the next pass.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.detail);
    // Schedules executeBindings after listeners of the detail property have been notified.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a change made during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solmevik.course.model.CourseDetail detail = mDetail;
    java.lang.String detailTitle = null;
    java.lang.String detailId = null;
    int detailOrgVISIBLEDetailOrgGONE = 0;
    java.lang.String detailOrg = null;
    boolean detailOrgEmpty = false;

    if ((dirtyFlags & 0x9L) != 0) {



            // A null detail leaves title, id and org null: the title views receive null and the
            // org label is hidden.
            if (detail != null) {
                // read detail.title
                detailTitle = detail.getTitle();
                // read detail.org
                detailOrg = detail.getOrg();
                // read detail.id
                detailId = detail.getId();
            }


        // TextUtils.isEmpty treats null and "" alike. An org of null or "" gives GONE, while any
        // non-empty org such as "A" gives VISIBLE.
        detailOrgEmpty = android.text.TextUtils.isEmpty(detailOrg);
        if((dirtyFlags & 0x9L) != 0) {
            if(detailOrgEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        detailOrgVISIBLEDetailOrgGONE = detailOrgEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // Runs only when bit 1 (detail set) or bit 8 (full refresh) was pending, and writes the three
    // bound views from the values read above.
    if ((dirtyFlags & 0x9L) != 0) {

        CommonTitleBindings.bind(this.commonTitleLayout, detailId, 2, detailTitle);
        TextViewBindingAdapter.setText(this.tvCourseTitle, detailTitle);
        this.tvOrgLable.setVisibility(detailOrgVISIBLEDetailOrgGONE);
    }
  }
}
