/*
 * Holds direct references to the views of the common_knowledge layout, so callers avoid repeated
 * lookups. inflate builds the view tree from the layout resource and hands it to bind. bind looks
 * up each required child by id and fails fast on the first one that is absent. Only when every
 * lookup succeeds does bind construct the holder, whose fields are final. The root LinearLayout is
 * stored twice, as rootView and as tvInner.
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

public final class CommonKnowledgeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDec;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final ImageView tvImg;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of searching
     * for a child.
     */
    @NonNull
    public final LinearLayout tvInner;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvResource;

    @NonNull
    public final TextView tvTitle;

    public CommonKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDec,
            @NonNull TextView tvFinish, @NonNull ImageView tvImg, @NonNull LinearLayout tvInner,
            @NonNull TextView tvPeriod, @NonNull TextView tvResource, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDec = tvDec;
        this.tvFinish = tvFinish;
        this.tvImg = tvImg;
        this.tvInner = tvInner;
        this.tvPeriod = tvPeriod;
        this.tvResource = tvResource;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attach set to false lets the inflater create layout params that suit
     * parent without adding the view. The view is then added only when attachToParent is true, so
     * parent must be non-null either way.
     */
    @NonNull
    public static CommonKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in a fixed order, tv_dec first. The first null lookup ends the search,
     * so only that id appears in the exception even if later views are also absent.
     */
    @NonNull
    public static CommonKnowledgeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = ViewIds.tv_dec;
            TextView tvDec = ViewBindings.findChildViewById(rootView, id);
            if (tvDec == null) {
                break missingId;
            }

            id = ViewIds.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = ViewIds.tv_img;
            ImageView tvImg = ViewBindings.findChildViewById(rootView, id);
            if (tvImg == null) {
                break missingId;
            }

            // The root itself is cast here. A root that is not a LinearLayout throws
            // ClassCastException at this point, before tv_period and the later ids are checked.
            LinearLayout tvInner = (LinearLayout) rootView;

            id = ViewIds.tv_period;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = ViewIds.tv_resource;
            TextView tvResource = ViewBindings.findChildViewById(rootView, id);
            if (tvResource == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CommonKnowledgeBinding((LinearLayout) rootView, tvDec, tvFinish, tvImg, tvInner,
                    tvPeriod, tvResource, tvTitle);
        }
        // This is reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns that number into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
