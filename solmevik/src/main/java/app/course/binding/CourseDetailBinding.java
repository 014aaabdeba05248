/*
 * Declares the typed view fields of a course detail data binding, plus the CourseDetail variable
 * it displays. CourseDetailBindingImpl maps the layout's views into numbered slots and passes them
 * to this constructor in a fixed order. It also implements setDetail so that a change schedules a
 * binding pass. Of all these views, only commonTitleLayout, tvCourseTitle and tvOrgLable are
 * written by that pass. The rest are held here for other code to use.
 */
package app.course.binding;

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
import com.solmevik.course.model.CourseDetail;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.SimpleTabLayout;
import com.solmevik.resource.widget.StatusBarView;
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

public abstract class CourseDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor; nothing here checks the
   * arguments for null.
   */
  public final LinearLayout biaoqianpingfen;

  public final ConstraintLayout clCalss;

  public final TextView classTime;

  public final TextView classTip;

  public final TextView classTitle;

  /**
   * Refreshed on each binding pass from the detail's id and title through
   * CommonTitleBindings.bind.
   */
  public final CommonTitleLayout commonTitleLayout;

  public final ExpandableTextView etvCourseDesc;

  public final RelativeLayout flMarkContainer;

  public final ImageButton ibScrollBack;

  public final ImageView ivBackToTop;

  public final ImageView ivCover;

  public final ImageView ivUser1;

  public final ImageView ivUser2;

  public final ImageView ivUser3;

  public final View line;

  public final LinearLayout llRecommend;

  public final LinearLayout llScrollTitle;

  public final LinearLayout llSubUsersContainer;

  /**
   * A ConstraintLayout Guideline, a positioning helper that draws nothing itself.
   */
  public final Guideline mid;

  public final RecyclerView rcyRecommendCourse;

  public final RecyclerView rvChapers;

  public final RecyclerView rvQuestion;

  public final RecyclerView rvTeacher;

  public final NestedScrollView scrollView;

  public final StarBar starBar;

  public final StatusBarView statusBar;

  public final SimpleTabLayout stlTitle;

  public final LinearLayout tuijianziyuan;

  public final TextView tvClassRoom;

  public final TextView tvClassStatus;

  public final TextView tvCommunityHead;

  public final TextView tvCourseDes;

  public final TextView tvCourseOutline;

  /**
   * Receives the detail's title on each pass, or null while no detail is set.
   */
  public final TextView tvCourseTitle;

  public final View tvDivide5;

  public final View tvDivideRecommend;

  public final TextView tvEnrollTime;

  public final TextView tvHasExam;

  public final TextView tvHasVerification;

  public final TextView tvIsFree;

  public final TextView tvMark;

  public final TextView tvOrg;

  /**
   * Its visibility follows the detail's org: GONE when org is null or empty, VISIBLE otherwise.
   */
  public final TextView tvOrgLable;

  public final TextView tvQuestion;

  public final TextView tvRecommendCourseTitle;

  public final TextView tvStartTime;

  public final TextView tvStudentCount;

  public final TextView tvStudentTime;

  public final TextView tvTeacher;

  public final TextView tvToMark;

  public final WebView wvChapter;

  public final WebView wvDes;

  public final WebView wvQuestion;

  /**
   * setDetail writes this and executeBindings reads it. Assigning it directly sets no dirty bit,
   * so the views keep their old values until something else requests a rebind.
   */
  public CourseDetail mDetail;

  /**
   * Parameter order must match the slot casts in CourseDetailBindingImpl. Swapping two
   * neighbouring parameters of the same type would bind the wrong views without any error.
   */
  public CourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout biaoqianpingfen, ConstraintLayout clCalss, TextView classTime, TextView classTip,
      TextView classTitle, CommonTitleLayout commonTitleLayout, ExpandableTextView etvCourseDesc,
      RelativeLayout flMarkContainer, ImageButton ibScrollBack, ImageView ivBackToTop,
      ImageView ivCover, ImageView ivUser1, ImageView ivUser2, ImageView ivUser3, View line,
      LinearLayout llRecommend, LinearLayout llScrollTitle, LinearLayout llSubUsersContainer,
      Guideline mid, RecyclerView rcyRecommendCourse, RecyclerView rvChapers,
      RecyclerView rvQuestion, RecyclerView rvTeacher, NestedScrollView scrollView,
      StarBar starBar, StatusBarView statusBar, SimpleTabLayout stlTitle,
      LinearLayout tuijianziyuan, TextView tvClassRoom, TextView tvClassStatus,
      TextView tvCommunityHead, TextView tvCourseDes, TextView tvCourseOutline,
      TextView tvCourseTitle, View tvDivide5, View tvDivideRecommend, TextView tvEnrollTime,
      TextView tvHasExam, TextView tvHasVerification, TextView tvIsFree, TextView tvMark,
      TextView tvOrg, TextView tvOrgLable, TextView tvQuestion, TextView tvRecommendCourseTitle,
      TextView tvStartTime, TextView tvStudentCount, TextView tvStudentTime, TextView tvTeacher,
      TextView tvToMark, WebView wvChapter, WebView wvDes,
      WebView wvQuestion) {
    // The binding component, the root view and the count of observed local fields go to
    // ViewDataBinding; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.biaoqianpingfen = biaoqianpingfen;
    this.clCalss = clCalss;
    this.classTime = classTime;
    this.classTip = classTip;
    this.classTitle = classTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.etvCourseDesc = etvCourseDesc;
    this.flMarkContainer = flMarkContainer;
    this.ibScrollBack = ibScrollBack;
    this.ivBackToTop = ivBackToTop;
    this.ivCover = ivCover;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.line = line;
    this.llRecommend = llRecommend;
    this.llScrollTitle = llScrollTitle;
    this.llSubUsersContainer = llSubUsersContainer;
    this.mid = mid;
    this.rcyRecommendCourse = rcyRecommendCourse;
    this.rvChapers = rvChapers;
    this.rvQuestion = rvQuestion;
    this.rvTeacher = rvTeacher;
    this.scrollView = scrollView;
    this.starBar = starBar;
    this.statusBar = statusBar;
    this.stlTitle = stlTitle;
    this.tuijianziyuan = tuijianziyuan;
    this.tvClassRoom = tvClassRoom;
    this.tvClassStatus = tvClassStatus;
    this.tvCommunityHead = tvCommunityHead;
    this.tvCourseDes = tvCourseDes;
    this.tvCourseOutline = tvCourseOutline;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDivide5 = tvDivide5;
    this.tvDivideRecommend = tvDivideRecommend;
    this.tvEnrollTime = tvEnrollTime;
    this.tvHasExam = tvHasExam;
    this.tvHasVerification = tvHasVerification;
    this.tvIsFree = tvIsFree;
    this.tvMark = tvMark;
    this.tvOrg = tvOrg;
    this.tvOrgLable = tvOrgLable;
    this.tvQuestion = tvQuestion;
    this.tvRecommendCourseTitle = tvRecommendCourseTitle;
    this.tvStartTime = tvStartTime;
    this.tvStudentCount = tvStudentCount;
    this.tvStudentTime = tvStudentTime;
    this.tvTeacher = tvTeacher;
    this.tvToMark = tvToMark;
    this.wvChapter = wvChapter;
    this.wvDes = wvDes;
    this.wvQuestion = wvQuestion;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind, so the views
   * change on the next binding pass rather than during this call.
   */
  public abstract void setDetail(CourseDetail detail);
}
