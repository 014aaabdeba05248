/*
 * Wraps the LayoutIds.honor_fragment layout, whose only bound view is its ConstraintLayout root;
 * bind looks up no children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resource2.LayoutIds;

public final class HonorFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public HonorFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static HonorFragmentBinding bind(View rootView) {
        // bind checks the root itself for null and reports the parameter name. A root of another
        // type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HonorFragmentBinding((ConstraintLayout) rootView);
    }

    public static HonorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.honor_fragment;
        ViewGroup root = parent;
        // attachToRoot is false, so bind gets the inflated root and not the parent.
        View view = inflater.inflate(i, root, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
