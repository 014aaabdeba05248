/*
 * Holds the ten views of the bet point layout as typed, non-null fields so callers reach them
 * without repeated lookups. A binding comes either from inflate, which builds the layout and
 * passes the new root to bind, or from bind on a view tree that already exists. bind resolves
 * every child id in a fixed order and either builds the binding or throws, so a returned binding
 * never holds a missing view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import app.res2.LayoutResources;
import app.res2.ViewIds;

public final class BetPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView betIntroTitle;

  @NonNull
  public final TextView betIntroTv;

  @NonNull
  public final CommonTitleLayout commonTitle;

  /**
   * Filled from the child with id diver1; the field name and the id differ.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final EditText invitationEdt;

  @NonNull
  public final TextView invitationTip;

  @NonNull
  public final Button joinBtn;

  @NonNull
  public final RecyclerView rcyBetPoint;

  public BetPointBinding(@NonNull RelativeLayout root, @NonNull TextView betIntroTitle,
      @NonNull TextView betIntroTv, @NonNull CommonTitleLayout commonTitle, @NonNull View diver,
      @NonNull FrameLayout flRoot, @NonNull EditText invitationEdt,
      @NonNull TextView invitationTip, @NonNull Button joinBtn,
      @NonNull RecyclerView rcyBetPoint) {
    this.root = root;
    this.betIntroTitle = betIntroTitle;
    this.betIntroTv = betIntroTv;
    this.commonTitle = commonTitle;
    this.diver = diver;
    this.flRoot = flRoot;
    this.invitationEdt = invitationEdt;
    this.invitationTip = invitationTip;
    this.joinBtn = joinBtn;
    this.rcyBetPoint = rcyBetPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BetPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutResources.lorrovio_activity_bet_point, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetPointBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just tried.
    // For example, if joinBtn is absent, betIntroTitle through invitationTip have already been
    // found and the exception names joinBtn's resource.
    missingId: {
      id = ViewIds.betIntroTitle;
      TextView betIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (betIntroTitle == null) {
        break missingId;
      }

      id = ViewIds.betIntroTv;
      TextView betIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (betIntroTv == null) {
        break missingId;
      }

      id = ViewIds.common_title_layout;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.diver1;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = ViewIds.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = ViewIds.invitationEdt;
      EditText invitationEdt = ViewBindings.findChildViewById(rootView, id);
      if (invitationEdt == null) {
        break missingId;
      }

      id = ViewIds.invitationTip;
      TextView invitationTip = ViewBindings.findChildViewById(rootView, id);
      if (invitationTip == null) {
        break missingId;
      }

      id = ViewIds.joinBtn;
      Button joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = ViewIds.rcy_bet_point;
      RecyclerView rcyBetPoint = ViewBindings.findChildViewById(rootView, id);
      if (rcyBetPoint == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top-level view that is not a RelativeLayout throws
      // ClassCastException even when every child was found.
      return new BetPointBinding((RelativeLayout) rootView, betIntroTitle, betIntroTv, commonTitle,
          diver, flRoot, invitationEdt, invitationTip, joinBtn, rcyBetPoint);
    }
    // Reached only through a break, since the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
