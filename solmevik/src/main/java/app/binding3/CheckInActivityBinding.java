/*
 * Maps the layout LayoutRes.my_activity_checkin onto typed fields for its LinearLayout root and
 * thirteen child views. Both inflate overloads create the view hierarchy and then hand it to bind,
 * and callers that already have an inflated view can call bind directly. bind looks up each child
 * by id and builds the holder only if every lookup succeeds. If any view is missing, it throws a
 * NullPointerException that names the resource id, so dropping or renaming one of these ids in the
 * layout fails at bind time rather than at first use.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.commonbusiness.widget.HeadView;
import com.solmevik.my.widget.CheckInDaysView;
import com.solmevik.my.widget.PieView;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInActivityBinding implements ViewBinding {
  /**
   * The root of this layout.
   */
  public final LinearLayout root;

  public final TextView adhereSignDays;

  public final TextView carSignDaysBtn;

  public final CheckInDaysView checkinDaysView;

  public final CommonTitleLayout commonTitleLayout;

  public final HeadView mivHead;

  public final MoocSwipeRefreshLayout moocSwipeRefresh;

  public final PieView pieView;

  public final RecyclerView revSign;

  public final TextView tvRule;

  public final TextView tvScore;

  public final TextView tvSignCount;

  public final TextView tvSignDays;

  public final TextView tvStart;

  /**
   * Stores the views exactly as given and checks none of them; only bind guarantees that none is
   * null.
   */
  public CheckInActivityBinding(LinearLayout root, TextView adhereSignDays, TextView carSignDaysBtn,
      CheckInDaysView checkinDaysView, CommonTitleLayout commonTitleLayout, HeadView mivHead,
      MoocSwipeRefreshLayout moocSwipeRefresh, PieView pieView, RecyclerView revSign,
      TextView tvRule, TextView tvScore, TextView tvSignCount, TextView tvSignDays,
      TextView tvStart) {
    this.root = root;
    this.adhereSignDays = adhereSignDays;
    this.carSignDaysBtn = carSignDaysBtn;
    this.checkinDaysView = checkinDaysView;
    this.commonTitleLayout = commonTitleLayout;
    this.mivHead = mivHead;
    this.moocSwipeRefresh = moocSwipeRefresh;
    this.pieView = pieView;
    this.revSign = revSign;
    this.tvRule = tvRule;
    this.tvScore = tvScore;
    this.tvSignCount = tvSignCount;
    this.tvSignDays = tvSignDays;
    this.tvStart = tvStart;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A null parent means the inflater has no container against which to resolve the root's layout
   * parameters, and the returned view is left detached.
   */
  public static CheckInActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckInActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always called with attach set to false and the view is added by hand
    // afterwards. This keeps the returned view equal to the layout root; inflating with true would
    // return the parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(LayoutRes.my_activity_checkin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws; the
      // one-argument overload passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckInActivityBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, with id still holding the
    // id that failed. The block ends in a return, so the throw is reached only through a break.
    missingId: {
      id = ViewIds.adhereSignDays;
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is named. For example, if tvRule and tvStart are both absent, the message names
      // tvRule.
      TextView adhereSignDays = ViewBindings.findChildViewById(rootView, id);
      if (adhereSignDays == null) {
        break missingId;
      }

      id = ViewIds.carSignDaysBtn;
      TextView carSignDaysBtn = ViewBindings.findChildViewById(rootView, id);
      if (carSignDaysBtn == null) {
        break missingId;
      }

      id = ViewIds.checkinDaysView;
      CheckInDaysView checkinDaysView = ViewBindings.findChildViewById(rootView, id);
      if (checkinDaysView == null) {
        break missingId;
      }

      id = ViewIds.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.mivHead;
      HeadView mivHead = ViewBindings.findChildViewById(rootView, id);
      if (mivHead == null) {
        break missingId;
      }

      id = ViewIds.moocSwipeRefresh;
      MoocSwipeRefreshLayout moocSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (moocSwipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.pieView;
      PieView pieView = ViewBindings.findChildViewById(rootView, id);
      if (pieView == null) {
        break missingId;
      }

      id = ViewIds.revSign;
      RecyclerView revSign = ViewBindings.findChildViewById(rootView, id);
      if (revSign == null) {
        break missingId;
      }

      id = ViewIds.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = ViewIds.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds.tvSignCount;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = ViewIds.tvSignDays;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = ViewIds.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CheckInActivityBinding((LinearLayout) rootView, adhereSignDays, carSignDaysBtn,
          checkinDaysView, commonTitleLayout, mivHead, moocSwipeRefresh, pieView, revSign, tvRule,
          tvScore, tvSignCount, tvSignDays, tvStart);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
