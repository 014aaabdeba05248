/*
 * Gives typed access to the discover_paihang_title layout: two image views, a title text and a
 * line text inside a LinearLayout root. inflate creates the tree from the layout resource and
 * delegates to bind. bind resolves the four children in a fixed order and throws on the first one
 * that is absent. The holder's fields are final and are set only once every lookup has returned a
 * view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverPaihangTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView tvTabLeft;

    /**
     * The field is declared as TextView, so the view under tv_tab_line must be a TextView or a
     * subclass for the assignment in bind to hold.
     */
    @NonNull
    public final TextView tvTabLine;

    @NonNull
    public final ImageView tvTabRight;

    @NonNull
    public final TextView tvTabTitle;

    public DiscoverPaihangTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView tvTabLeft, @NonNull TextView tvTabLine,
            @NonNull ImageView tvTabRight, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.tvTabLeft = tvTabLeft;
        this.tvTabLine = tvTabLine;
        this.tvTabRight = tvTabRight;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent only for layout params, since attach is false. addView attaches the
     * view afterwards when attachToParent is true, so parent is needed in both cases.
     */
    @NonNull
    public static DiscoverPaihangTitleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.discover_paihang_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is left image, line, right image, then title. With tv_tab_line and tv_tab_title
     * both absent, the error names tv_tab_line.
     */
    @NonNull
    public static DiscoverPaihangTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = ViewIds.tv_tab_left;
            ImageView tvTabLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTabLeft == null) {
                break missingId;
            }

            id = ViewIds.tv_tab_line;
            TextView tvTabLine = ViewBindings.findChildViewById(rootView, id);
            if (tvTabLine == null) {
                break missingId;
            }

            id = ViewIds.tv_tab_right;
            ImageView tvTabRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTabRight == null) {
                break missingId;
            }

            id = ViewIds.tv_tab_title;
            TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child lookup has succeeded.
            return new DiscoverPaihangTitleBinding((LinearLayout) rootView, tvTabLeft, tvTabLine,
                    tvTabRight, tvTabTitle);
        }
        // Reached only by break. id is the child that could not be found, and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
