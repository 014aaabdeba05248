/*
 * Binds a LinearLayout-rooted layout made of a title bar, two FrameLayout slots, a divider and two
 * text labels, exposing each as a final field. The inflate methods create the tree from
 * LayoutRes.course_activity_xt_download and pass it to bind. bind resolves all six children by id
 * before building the object, so a binding is never built with a null field. A layout without one
 * of the ids fails at bind time with a NullPointerException naming it, not later at first use.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutRes;
import app.resources3.ResourceId;

public final class ActivityXtDownloadBinding implements ViewBinding {
    public final LinearLayout root;

    public final CommonTitleLayout commonTitle;

    public final FrameLayout flBottom;

    public final FrameLayout flContainer;

    public final View line;

    public final TextView tvAllStart;

    public final TextView tvStorageMessage;

    public ActivityXtDownloadBinding(LinearLayout root, CommonTitleLayout commonTitle, FrameLayout flBottom,
            FrameLayout flContainer, View line, TextView tvAllStart, TextView tvStorageMessage) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.flBottom = flBottom;
        this.flContainer = flContainer;
        this.line = line;
        this.tvAllStart = tvAllStart;
        this.tvStorageMessage = tvStorageMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent; the returned root has no container layout params until the
     * caller adds it somewhere.
     */
    public static ActivityXtDownloadBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static ActivityXtDownloadBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root rather
        // than the parent, which is what bind expects. Attachment then happens by hand with
        // addView, so a null parent together with attachToParent true fails there.
        View root = inflater.inflate(LayoutRes.course_activity_xt_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups run in declaration order, and each overwrites id before it runs. Breaking out of
     * missingId skips the constructor and leaves id pointing at the view that was absent. If
     * commonTitle, flBottom and flContainer resolve but line does not, the error reports
     * ResourceId.line and the last two lookups never run.
     */
    public static ActivityXtDownloadBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceId.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }
            id = ResourceId.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }
            id = ResourceId.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }
            id = ResourceId.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = ResourceId.tvAllStart;
            TextView tvAllStart = ViewBindings.findChildViewById(rootView, id);
            if (tvAllStart == null) {
                break missingId;
            }
            id = ResourceId.tvStorageMessage;
            TextView tvStorageMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageMessage == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout only here, so a root of another type passes every
            // lookup and then throws ClassCastException.
            return new ActivityXtDownloadBinding((LinearLayout) rootView, commonTitle, flBottom, flContainer, line, tvAllStart, tvStorageMessage);
        }
        // getResourceName gives the package:type/entry form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
