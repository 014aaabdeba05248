/*
 * Inflates a layout resource and resolves its child views by id into final fields of a holder that
 * cannot change after construction. inflate never attaches during inflation; it adds the root to
 * the parent itself when asked, then hands the root to bind. bind looks up the ids in a fixed
 * order, stops at the first one not found, and throws with that id's resource name. The root must
 * be a RelativeLayout and is obtained by a cast rather than a lookup.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutResources;
import app.res2.ViewIds;

/**
 * Offers only the three-argument inflate, so callers always pass a parent, possibly null, and an
 * attach flag.
 */
public final class PublishDynamicsBinding implements ViewBinding {
    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.EditText edtContent;

    /**
     * Typed as a TextView, so the view with this id must be a TextView in the layout, or the cast
     * in bind fails.
     */
    public final android.widget.TextView line;

    public final android.widget.LinearLayout llPic;

    public final android.widget.LinearLayout llText;

    public final androidx.recyclerview.widget.RecyclerView rcyPublishImg;

    public final android.widget.RelativeLayout rlSubmit;

    public final android.widget.TextView submitBtn;

    public final android.widget.TextView tvContentCount;

    public final android.widget.TextView tvImgCount;

    /**
     * Stores the ten views without checks. Only instances built by bind are guaranteed to hold
     * non-null views.
     */
    public PublishDynamicsBinding(android.widget.RelativeLayout rootLayout,
                                  android.widget.EditText edtContent,
                                  android.widget.TextView line,
                                  android.widget.LinearLayout llPic,
                                  android.widget.LinearLayout llText,
                                  androidx.recyclerview.widget.RecyclerView rcyPublishImg,
                                  android.widget.RelativeLayout rlSubmit,
                                  android.widget.TextView submitBtn,
                                  android.widget.TextView tvContentCount,
                                  android.widget.TextView tvImgCount) {
        this.rootLayout = rootLayout;
        this.edtContent = edtContent;
        this.line = line;
        this.llPic = llPic;
        this.llText = llText;
        this.rcyPublishImg = rcyPublishImg;
        this.rlSubmit = rlSubmit;
        this.submitBtn = submitBtn;
        this.tvContentCount = tvContentCount;
        this.tvImgCount = tvImgCount;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null only when attachToParent is false, since parent.addView is called
     * otherwise.
     */
    public static PublishDynamicsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned value as the inflated root rather than the parent,
        // which bind needs to search and cast.
        View root = inflater.inflate(LayoutResources.lorrovio_fragment_publish_dynamics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static PublishDynamicsBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.edtContent;
            android.widget.EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = ViewIds.line;
            android.widget.TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = ViewIds.ll_pic;
            android.widget.LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
            if (llPic == null) {
                break missingId;
            }

            id = ViewIds.ll_text;
            android.widget.LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            // The id constant is spelled rcyPublishkImg while the field is rcyPublishImg; search
            // by the constant when tracing it to the layout.
            id = ViewIds.rcyPublishkImg;
            androidx.recyclerview.widget.RecyclerView rcyPublishImg = ViewBindings.findChildViewById(rootView, id);
            if (rcyPublishImg == null) {
                break missingId;
            }

            id = ViewIds.rl_submit;
            android.widget.RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
            if (rlSubmit == null) {
                break missingId;
            }

            id = ViewIds.submitBtn;
            android.widget.TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = ViewIds.tvContentCount;
            android.widget.TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvContentCount == null) {
                break missingId;
            }

            id = ViewIds.tv_img_count;
            android.widget.TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
            if (tvImgCount == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed. A root that is not a
            // RelativeLayout throws a ClassCastException here.
            return new PublishDynamicsBinding((android.widget.RelativeLayout) rootView, edtContent, line,
                    llPic, llText, rcyPublishImg, rlSubmit, submitBtn, tvContentCount, tvImgCount);
        }
        // id still holds the value whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
