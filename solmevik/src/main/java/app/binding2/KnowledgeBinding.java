/*
 * Holds typed references to the knowledge card layout: a LinearLayout root with two
 * CommonKnowledgeView children and a TextView link. inflate builds the tree and defers to bind,
 * which checks each required child in turn and throws, naming the first one that is missing,
 * before the holder is built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import com.solmevik.discover.view.CommonKnowledgeView;

/**
 * Typed handle to the AI tab's knowledge card (HomeDiscoverKnowledgeView): two knowledge maps and
 * the link to the rest.
 */
public final class KnowledgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonKnowledgeView firstKnowledge;

  @NonNull
  public final CommonKnowledgeView secondKnowledge;

  @NonNull
  public final TextView moreLink;

  public KnowledgeBinding(@NonNull LinearLayout rootView, @NonNull CommonKnowledgeView firstKnowledge,
      @NonNull CommonKnowledgeView secondKnowledge, @NonNull TextView moreLink) {
    this.rootView = rootView;
    this.firstKnowledge = firstKnowledge;
    this.secondKnowledge = secondKnowledge;
    this.moreLink = moreLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent's layout params apply; it is
    // added only when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_view_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of the labeled block with id still
    // naming that view, so one throw below serves all three. Example: if second_knowledge is
    // absent, the message names it and more_link is never looked up.
    missingId: {
      id = R.id.first_knowledge;
      CommonKnowledgeView firstKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (firstKnowledge == null) {
        break missingId;
      }

      id = R.id.second_knowledge;
      CommonKnowledgeView secondKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (secondKnowledge == null) {
        break missingId;
      }

      id = R.id.more_link;
      TextView moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws.
      return new KnowledgeBinding((LinearLayout) rootView, firstKnowledge, secondKnowledge, moreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
