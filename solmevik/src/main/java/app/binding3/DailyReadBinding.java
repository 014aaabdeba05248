/*
 * Maps the layout LayoutRes.my_activity_dailyread_new onto a LinearLayout root and nine typed
 * child views, including a calendar layout, a calendar view, three image buttons and a scrolling
 * frame. inflate creates the hierarchy detached, attaches it only when asked, and then calls bind.
 * bind looks up the children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so an instance always holds non-null views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.solmevik.resource.widget.ScrollFramLayout;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyReadBinding implements ViewBinding {
  /**
   * The root of this layout.
   */
  public final LinearLayout root;

  public final CalendarLayout calendarLayout;

  public final CalendarView calendarView;

  public final ImageButton ibBack;

  public final ImageButton ibDownload;

  public final ImageButton ibShare;

  public final ImageView imageView;

  public final ScrollFramLayout scrollFramLayout;

  /**
   * The declared type matters: the generic lookup in bind casts the found view to LinearLayout, so
   * the view with ViewIds.rl_tool must be a LinearLayout or a ClassCastException is thrown.
   */
  public final LinearLayout rlTool;

  public final TextView tvMonthDay;

  public DailyReadBinding(LinearLayout root, CalendarLayout calendarLayout,
      CalendarView calendarView, ImageButton ibBack, ImageButton ibDownload, ImageButton ibShare,
      ImageView imageView, ScrollFramLayout scrollFramLayout, LinearLayout rlTool,
      TextView tvMonthDay) {
    this.root = root;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ibBack = ibBack;
    this.ibDownload = ibDownload;
    this.ibShare = ibShare;
    this.imageView = imageView;
    this.scrollFramLayout = scrollFramLayout;
    this.rlTool = rlTool;
    this.tvMonthDay = tvMonthDay;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DailyReadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DailyReadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached afterwards, so the value passed to bind is always
    // the layout root and never the parent.
    View root = inflater.inflate(LayoutRes.my_activity_dailyread_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DailyReadBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw, and id still holds the id that
    // failed.
    missingId: {
      id = ViewIds.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = ViewIds.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = ViewIds.ibDownload;
      ImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = ViewIds.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Field names and ids do not always match here: scrollFramLayout comes from
      // ViewIds.mScrollFramLayout, rlTool from ViewIds.rl_tool and tvMonthDay from
      // ViewIds.tv_month_day. Renaming an id in the layout therefore means editing the matching
      // lookup line, not the field name.
      id = ViewIds.mScrollFramLayout;
      ScrollFramLayout scrollFramLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_tool;
      LinearLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = ViewIds.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has a different type fails here
      // with a ClassCastException.
      return new DailyReadBinding((LinearLayout) rootView, calendarLayout, calendarView, ibBack,
          ibDownload, ibShare, imageView, scrollFramLayout, rlTool, tvMonthDay);
    }
    // The resource name of the first missing id makes the exception message point at the exact
    // view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
