/*
 * Binds a video row: image, separator view, duration, label, prise number, source and title. bind
 * checks seven ids under the root in a fixed order, and the first one missing is reported by its
 * resource name in a NullPointerException. When all are present, the root is cast to
 * ConstraintLayout and passed, together with the found views, to the constructor. getRoot then
 * returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivImg;
    /**
     * The separator is found under ResourceIds.line and kept as a plain View.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvPriseNum;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTitle;
    /**
     * The constructor stores the views as given. bind is the path that checks each one first.
     */
    public VideoItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImg,
                            @NonNull View line, @NonNull TextView tvDuration,
                            @NonNull TextView tvLabel, @NonNull TextView tvPriseNum,
                            @NonNull TextView tvSource, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivImg = ivImg;
        this.line = line;
        this.tvDuration = tvDuration;
        this.tvLabel = tvLabel;
        this.tvPriseNum = tvPriseNum;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
    int id;
        // The final return means the lines after this block run only on a break, with id left at
        // the lookup that failed.
        missingId: {
            id = ResourceIds.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = ResourceIds.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = ResourceIds.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = ResourceIds.tvLable;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = ResourceIds.tvPriseNum;
            TextView tvPriseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPriseNum == null) {
                break missingId;
            }

            id = ResourceIds.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order. tvLabel, tvPriseNum, tvSource and
            // tvTitle are all TextViews, so a swap would still compile but put the views in the
            // wrong fields.
            return new VideoItemBinding((ConstraintLayout) rootView, ivImg, line, tvDuration,
                    tvLabel, tvPriseNum, tvSource, tvTitle);
        }
        // For example, if only tv_duration is absent, id equals ResourceIds.tv_duration here and
        // that resource's name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
