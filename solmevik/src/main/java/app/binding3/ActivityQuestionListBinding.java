/*
 * Binds the question list screen: a ConstraintLayout root with a title bar, a search row, a top
 * divider and a RecyclerView of questions. The search row is a RelativeLayout holding an edit
 * field with left and right icons. The inflate overloads build the tree and pass it to bind. bind
 * resolves the seven children in a fixed order and either returns the binding or throws, naming
 * the first absent id. The references are final and are set only in the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public final class ActivityQuestionListBinding  implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonTitleLayout commonTitleLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView searchLeftIcon;

    @NonNull
    public final ImageView searchRightIcon;

    @NonNull
    public final RecyclerView questionsList;

    @NonNull
    public final RelativeLayout searchLayout;

    /**
     * Typed as a plain View, so any widget with id top satisfies bind.
     */
    @NonNull
    public final View topDivider;

    /**
     * The argument order matches bind's lookup order, and the two ImageView parameters share a
     * type, so swapping them compiles but exchanges the left and right icons.
     */
    public ActivityQuestionListBinding(@NonNull ConstraintLayout rootView, 
            @NonNull CommonTitleLayout commonTitleLayout, 
            @NonNull EditText searchEdit, 
            @NonNull ImageView searchLeftIcon, 
            @NonNull ImageView searchRightIcon, 
            @NonNull RecyclerView questionsList, 
            @NonNull RelativeLayout searchLayout, 
            @NonNull View topDivider
            ) {
        this.root = rootView;
        this.commonTitleLayout = commonTitleLayout;
        this.searchEdit = searchEdit;
        this.searchLeftIcon = searchLeftIcon;
        this.searchRightIcon = searchRightIcon;
        this.questionsList = questionsList;
        this.searchLayout = searchLayout;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, and the explicit addView that follows needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(LayoutRes.activity_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionListBinding bind(@NonNull View rootView) {
        int id;
        // There are seven lookups, each preceded by storing its id, and the first null result
        // breaks out with id pointing at that view.
        missingId: {
        id = ViewIds.commonTitle;
          CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView,
                                                           id);
          if (commonTitleLayout == null) {
              break missingId;
          }
        id = ViewIds.editSearch;
          EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
          if (searchEdit == null) {
              break missingId;
          }
        id = ViewIds.iv_search_left;
          ImageView searchLeftIcon = ViewBindings.findChildViewById(rootView, id);
          if (searchLeftIcon == null) {
              break missingId;
          }
        id = ViewIds.iv_search_right;
         ImageView searchRightIcon ;
        searchRightIcon = ViewBindings.findChildViewById(rootView, id);
          if (searchRightIcon == null) {
              break missingId;
          }
        id = ViewIds.rcyQuestions;
          RecyclerView questionsList =ViewBindings.findChildViewById(rootView,
                                                             id);
          if (questionsList == null) {
              break missingId;
          }
        id = ViewIds.rl_search;
          RelativeLayout searchLayout =
                ViewBindings.findChildViewById(rootView, id);
          if (searchLayout == null) {
              break missingId;
          }
        id = ViewIds.top;
          View topDivider = ViewBindings.findChildViewById(rootView, id);
          if (topDivider == null) {
              break missingId;
          }

          // The root must be a ConstraintLayout, or this cast throws ClassCastException.
          return new ActivityQuestionListBinding((ConstraintLayout) rootView, commonTitleLayout,
                  searchEdit, searchLeftIcon, searchRightIcon, questionsList, searchLayout,
                  topDivider);
        }
        // A layout lacking rl_search passes the first five lookups and breaks at the sixth, so the
        // message names rl_search's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
