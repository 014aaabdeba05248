/*
 * Wraps one inflated, ConstraintLayout-rooted layout holding a plain View and four TextViews, with
 * each kept as a final field. inflate and inflateWithAttach create the tree from
 * LayoutRes.course_item_exam_head, and bind resolves the children. bind either returns a binding
 * with every field set or throws a NullPointerException that names the first missing id. Nothing
 * here sets text or listeners; callers fill the views through the fields.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutRes;
import app.resources3.ResourceId;

public final class ItemExamHeadBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final View middle;

    public final TextView tip5;

    public final TextView tvApplyVerify;

    public final TextView tvScore;

    public final TextView tvScoreDetail;

    public ItemExamHeadBinding(ConstraintLayout root, View middle, TextView tip5, TextView tvApplyVerify, TextView tvScore,
            TextView tvScoreDetail) {
        this.root = root;
        this.middle = middle;
        this.tip5 = tip5;
        this.tvApplyVerify = tvApplyVerify;
        this.tvScore = tvScore;
        this.tvScoreDetail = tvScoreDetail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, leaving the caller to add getRoot() to a container; the root then has
     * default layout params.
     */
    public static ItemExamHeadBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static ItemExamHeadBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here, because attachToRoot
        // is false and the inflater returns the inflated root. Attaching then goes through
        // addView, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.course_item_exam_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The five lookups go middle, tip5, tvApplyVerify, tvScore, tvScoreDetail, and id is updated
     * before each. A null breaks out with id still naming that view, so the message after the
     * block can name it. With middle and tip5 present but tvApplyVerify absent, the error names
     * ResourceId.tvApplyVerify.
     */
    public static ItemExamHeadBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceId.middle;
            View middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }
            id = ResourceId.tip5;
            TextView tip5 = ViewBindings.findChildViewById(rootView, id);
            if (tip5 == null) {
                break missingId;
            }
            id = ResourceId.tvApplyVerify;
            TextView tvApplyVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyVerify == null) {
                break missingId;
            }
            id = ResourceId.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }
            id = ResourceId.tvScoreDetail;
            TextView tvScoreDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreDetail == null) {
                break missingId;
            }
            // The root is cast only after every child is found; a non-ConstraintLayout root throws
            // ClassCastException here.
            return new ItemExamHeadBinding((ConstraintLayout) rootView, middle, tip5, tvApplyVerify, tvScore, tvScoreDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
