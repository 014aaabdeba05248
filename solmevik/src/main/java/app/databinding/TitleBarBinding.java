/*
 * Binds the shared title bar layout: a title text, several image buttons, a frame holding one of
 * them, two Space views and a right-hand text. inflate creates the layout from
 * LayoutIds.view_common_title_layout, optionally adds it to a parent, and then calls bind. bind
 * looks up ten children by id in a fixed order and fails on the first one absent. Unlike the other
 * fields, contentLayout is not looked up: it is the root view itself, so root and contentLayout
 * refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView commonTitle;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibCha;
    @NonNull
    public final ImageButton ibRight3Icon;
    @NonNull
    public final ImageButton ibRightIcon;
    @NonNull
    public final FrameLayout ibRightIconLayout;
    @NonNull
    public final ImageButton ibRightSecondIcon;
    /**
     * When built through bind this is the same object as root, so a change made through either
     * field shows through the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Space space;
    @NonNull
    public final Space spaceStatusBar;
    @NonNull
    public final TextView tvRight;
    public TitleBarBinding(@NonNull ConstraintLayout root, @NonNull TextView commonTitle,
                           @NonNull ImageButton ibBack, @NonNull ImageButton ibCha,
                           @NonNull ImageButton ibRight3Icon, @NonNull ImageButton ibRightIcon,
                           @NonNull FrameLayout ibRightIconLayout,
                           @NonNull ImageButton ibRightSecondIcon,
                           @NonNull ConstraintLayout contentLayout, @NonNull Space space,
                           @NonNull Space spaceStatusBar, @NonNull TextView tvRight) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.ibBack = ibBack;
        this.ibCha = ibCha;
        this.ibRight3Icon = ibRight3Icon;
        this.ibRightIcon = ibRightIcon;
        this.ibRightIconLayout = ibRightIconLayout;
        this.ibRightSecondIcon = ibRightSecondIcon;
        this.contentLayout = contentLayout;
        this.space = space;
        this.spaceStatusBar = spaceStatusBar;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
    int id;
        // Only a break can leave this block without returning. id then holds the lookup that
        // failed, for example ResourceIds.ib_cha when just that button is missing.
        missingId: {
            id = ResourceIds.common_title;
            TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = ResourceIds.ib_cha;
            ImageButton ibCha = ViewBindings.findChildViewById(rootView, id);
            if (ibCha == null) {
                break missingId;
            }

            id = ResourceIds.ibRight3Icon;
            ImageButton ibRight3Icon = ViewBindings.findChildViewById(rootView, id);
            if (ibRight3Icon == null) {
                break missingId;
            }

            id = ResourceIds.ibRightIcon;
            ImageButton ibRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ibRightIcon == null) {
                break missingId;
            }

            id = ResourceIds.ibRightIconLayout;
            FrameLayout ibRightIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (ibRightIconLayout == null) {
                break missingId;
            }

            id = ResourceIds.ibRightSecondIcon;
            ImageButton ibRightSecondIcon = ViewBindings.findChildViewById(rootView, id);
            if (ibRightSecondIcon == null) {
                break missingId;
            }

            // This cast runs before the Space lookups. A root that is not a ConstraintLayout
            // throws ClassCastException here even if space or spaceStatusBar is also absent.
            // Because contentLayout has no id check, it can never be the view named in the
            // missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = ResourceIds.spaceStatusBar;
            Space spaceStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusBar == null) {
                break missingId;
            }

            id = ResourceIds.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // contentLayout is passed twice: once as the root parameter and once as the
            // contentLayout parameter.
            return new TitleBarBinding(contentLayout, commonTitle, ibBack, ibCha, ibRight3Icon,
                    ibRightIcon, ibRightIconLayout, ibRightSecondIcon, contentLayout, space,
                    spaceStatusBar, tvRight);
        }
        // The message carries the resource name of the id that broke out. A root that has several
        // missing children reports only the first in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, with parent only supplying layout
        // parameters. With true, LayoutInflater would return parent rather than the inflated view,
        // and bind would then search the wrong root.
        View root = inflater.inflate(LayoutIds.view_common_title_layout, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws for a missing child, the
            // view is already in parent's hierarchy.
            parent.addView(root);
        }
        return bind(root);
    }
}
