/*
 * Holds final references to a LinearLayout-rooted layout with a button, a check image inside its
 * own LinearLayout, and a title TextView. There is only a bind method, so the view must already be
 * inflated by the caller. bind finds all four children or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.course.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceId;

public final class ItemSelectBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button btOk;

    public final ImageView ivCheck;

    public final LinearLayout llCheck;

    public final TextView tvTitle;

    public ItemSelectBinding(LinearLayout root, Button btOk, ImageView ivCheck, LinearLayout llCheck, TextView tvTitle) {
        this.root = root;
        this.btOk = btOk;
        this.ivCheck = ivCheck;
        this.llCheck = llCheck;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order btOk, ivCheck, llCheck, tvTitle, with id set before each. After a
     * break, id is the missing view's id. If btOk and ivCheck resolve but llCheck does not, the
     * message names ResourceId.llCheck.
     */
    public static ItemSelectBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceId.btOk;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }
            id = ResourceId.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = ResourceId.llCheck;
            // The search covers rootView's children only, so llCheck must be a descendant; the
            // root LinearLayout itself cannot satisfy this id.
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }
            id = ResourceId.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // All four references are non-null here; the cast fails with ClassCastException if the
            // root is not a LinearLayout.
            return new ItemSelectBinding((LinearLayout) rootView, btOk, ivCheck, llCheck, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
