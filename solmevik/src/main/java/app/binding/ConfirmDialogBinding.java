/*
 * Gives typed access to the views of a dialog-style layout rooted at a ConstraintLayout: images,
 * text views, an include container and a toggle. Only a bind method is offered, so callers inflate
 * the layout themselves and pass its root in. bind checks fourteen child ids in a fixed sequence
 * and throws a NullPointerException naming the first missing one. The root is exposed twice, as
 * root and as rootLayout, and both always hold the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;

/**
 * Immutable holder; every view reference is fixed at construction and bind is the only place in
 * this class that creates one.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored as rootLayout; neither is found by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    /**
     * A ConstraintLayout found by the id include. It is bound like any other child, so its own
     * inner views are reached through it or through the ids looked up below.
     */
    @NonNull
    public final ConstraintLayout include;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivReduce;

    /**
     * Typed as ImageView despite its name, so it carries no built-in checked state of a toggle
     * widget; any on/off state has to be kept by the caller.
     */
    @NonNull
    public final ImageView toggleButton;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHeadName;

    @NonNull
    public final TextView tvNotify;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    // The root view again, exposed under its own id
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Accepts root and rootLayout separately, but bind passes the same instance for both, so
     * callers constructing one directly should do the same to keep them consistent.
     */
    public ConfirmDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout include,
            @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivReduce,
            @NonNull ImageView toggleButton, @NonNull TextView tvContent, @NonNull TextView tvCount,
            @NonNull TextView tvHeadName, @NonNull TextView tvNotify, @NonNull TextView tvOk,
            @NonNull TextView tvTitle, @NonNull ConstraintLayout rootLayout) {
        this.root = root;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.include = include;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivReduce = ivReduce;
        this.toggleButton = toggleButton;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvHeadName = tvHeadName;
        this.tvNotify = tvNotify;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects an already inflated view; no inflate helper exists here, so the caller chooses the
     * parent and attachment.
     */
    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error path. The order of the fourteen
        // lookups decides which id is reported when several are missing; for example, if iv_close
        // and tv_ok were both absent, only iv_close would be named.
        missingId: {
            id = ResourceIds.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ResourceIds.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = ResourceIds.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = ResourceIds.include;
            ConstraintLayout include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }

            id = ResourceIds.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = ResourceIds.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ResourceIds.iv_reduce;
            ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            id = ResourceIds.toggleButton;
            ImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            // From here on the lookups are the text views; the image views before them have
            // already been confirmed present.
            id = ResourceIds.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = ResourceIds.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = ResourceIds.tv_head_name;
            TextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadName == null) {
                break missingId;
            }

            id = ResourceIds.tv_notify;
            TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvNotify == null) {
                break missingId;
            }

            id = ResourceIds.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A single cast serves both root and rootLayout. It throws ClassCastException if the
            // layout root is not a ConstraintLayout, even after every child was found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ConfirmDialogBinding(rootLayout, imageView2, imageView3, imageView4, include,
                    ivAdd, ivClose, ivReduce, toggleButton, tvContent, tvCount, tvHeadName, tvNotify, tvOk, tvTitle,
                    rootLayout);
        }
        // id still holds the last id tried, which is the one whose lookup returned null, and it is
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
