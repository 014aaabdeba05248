/*
 * Wraps an inflated, LinearLayout-rooted layout with a delete button, a select-all CheckBox inside
 * its own LinearLayout, a title bar, a FrameLayout slot, a divider and two text actions. inflate
 * and inflateWithAttach build the tree from LayoutRes.course_activity_zhs_download, and bind
 * resolves the eight children into final fields. Resolution is all-or-nothing: a missing child
 * stops the lookups and throws, so no partly filled binding escapes. The binding keeps references
 * only and sets no listeners or text.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutRes;
import app.resources3.ResourceId;

public final class ActivityZhsDownloadBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button btDelete;

    public final CheckBox cbSelectAll;

    public final CommonTitleLayout commonTitle;

    public final FrameLayout flZhsDownload;

    public final View line;

    public final LinearLayout llSelectAll;

    public final TextView tvAddMore;

    public final TextView tvStartAll;

    public ActivityZhsDownloadBinding(LinearLayout root, Button btDelete, CheckBox cbSelectAll,
            CommonTitleLayout commonTitle, FrameLayout flZhsDownload, View line, LinearLayout llSelectAll,
            TextView tvAddMore, TextView tvStartAll) {
        this.root = root;
        this.btDelete = btDelete;
        this.cbSelectAll = cbSelectAll;
        this.commonTitle = commonTitle;
        this.flZhsDownload = flZhsDownload;
        this.line = line;
        this.llSelectAll = llSelectAll;
        this.tvAddMore = tvAddMore;
        this.tvStartAll = tvStartAll;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the inflated root carries default layout params until the caller
     * places it.
     */
    public static ActivityZhsDownloadBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static ActivityZhsDownloadBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself; attaching is
        // done right after with addView when requested. That path needs a non-null parent.
        View root = inflater.inflate(LayoutRes.course_activity_zhs_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the eight lookups records its id first and breaks out of the labeled block on null,
     * so the block ends either in the constructor call or with id set to the first missing view.
     * For instance, if the first seven resolve and tvStartAll does not, id equals
     * ResourceId.tvStartAll and the thrown message names it. Nested views such as cbSelectAll
     * inside llSelectAll are found because the search descends through rootView's children.
     */
    public static ActivityZhsDownloadBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceId.btDelete;
            Button btDelete = ViewBindings.findChildViewById(rootView, id);
            if (btDelete == null) {
                break missingId;
            }
            id = ResourceId.cbSelectAll;
            CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }
            id = ResourceId.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }
            id = ResourceId.flZhsDownload;
            FrameLayout flZhsDownload = ViewBindings.findChildViewById(rootView, id);
            if (flZhsDownload == null) {
                break missingId;
            }
            id = ResourceId.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = ResourceId.llSelectAll;
            LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (llSelectAll == null) {
                break missingId;
            }
            id = ResourceId.tvAddMore;
            TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMore == null) {
                break missingId;
            }
            id = ResourceId.tvStartAll;
            TextView tvStartAll = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAll == null) {
                break missingId;
            }
            // Reached only with all eight references non-null; the root cast throws
            // ClassCastException when the layout's root is not a LinearLayout.
            return new ActivityZhsDownloadBinding((LinearLayout) rootView, btDelete, cbSelectAll, commonTitle, flZhsDownload, line, llSelectAll, tvAddMore, tvStartAll);
        }
        // The failed id is turned into its resource name for the message; an id unknown to these
        // Resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
