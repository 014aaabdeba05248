/*
 * Binds a track row: image, separator view, duration, label, play count, prise number, source and
 * title. bind checks eight ids under the given root in a fixed order and stops at the first one
 * that is absent. The id it was checking is then turned into a resource name for the exception
 * message. When all eight are found, the root is cast to ConstraintLayout and everything is passed
 * to the constructor, and getRoot later returns that root.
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

public final class TrackItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivImg;
    /**
     * This field is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View trackLine;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvPlayNum;
    @NonNull
    public final TextView tvPriseNum;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTitle;
    /**
     * The constructor assigns fields only. The promise that none is null is kept by bind, which
     * builds an instance only after every lookup has succeeded.
     */
    public TrackItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImg,
                            @NonNull View trackLine, @NonNull TextView tvDuration,
                            @NonNull TextView tvLabel, @NonNull TextView tvPlayNum,
                            @NonNull TextView tvPriseNum, @NonNull TextView tvSource,
                            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivImg = ivImg;
        this.trackLine = trackLine;
        this.tvDuration = tvDuration;
        this.tvLabel = tvLabel;
        this.tvPlayNum = tvPlayNum;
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
    public static TrackItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
    int id;
        // The labeled block either returns a finished binding or is left by a break. Each break
        // happens right after a failed lookup, so id always names the view that was not found.
        missingId: {
            id = ResourceIds.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The lookup uses the id constant tarck_line, and only that constant determines which
            // view becomes trackLine.
            id = ResourceIds.tarck_line;
            View trackLine = ViewBindings.findChildViewById(rootView, id);
            if (trackLine == null) {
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

            id = ResourceIds.tv_play_num;
            TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayNum == null) {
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

            // The cast needs a ConstraintLayout root. Any other type throws ClassCastException
            // after all eight lookups have already succeeded.
            return new TrackItemBinding((ConstraintLayout) rootView, ivImg, trackLine, tvDuration,
                    tvLabel, tvPlayNum, tvPriseNum, tvSource, tvTitle);
        }
        // Lookup order decides the report: if tv_play_num and tv_title are both missing,
        // tv_play_num is named because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
