/*
 * Turns an article row that the caller has already inflated into typed references to its image,
 * author, label, prise-number, publish-time and title views. bind looks up each child by resource
 * id in a fixed order and stops at the first one that is absent. When all six are found, it passes
 * them and the root to the constructor. getRoot then returns that same root view.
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

public final class ArticleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvPriseNum;
    @NonNull
    public final TextView tvPublishTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * The constructor stores the views exactly as given. Going through bind is what ensures that
     * none is null and that root is the view the children were found under.
     */
    public ArticleItemBinding(@NonNull ConstraintLayout root,
                              @NonNull ImageView ivImg, @NonNull TextView tvAuthor,
                              @NonNull TextView tvLabel, @NonNull TextView tvPriseNum,
                              @NonNull TextView tvPublishTime, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivImg = ivImg;
        this.tvAuthor = tvAuthor;
        this.tvLabel = tvLabel;
        this.tvPriseNum = tvPriseNum;
        this.tvPublishTime = tvPublishTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
    int id;
        // The block always ends in a return, so the code after it runs only after a break. At that
        // point id still holds the id whose lookup failed.
        missingId: {
            id = ResourceIds.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = ResourceIds.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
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

            id = ResourceIds.tv_publish_time;
            TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the row's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException, even when every child was found.
            return new ArticleItemBinding((ConstraintLayout) rootView, ivImg, tvAuthor, tvLabel,
                    tvPriseNum, tvPublishTime, tvTitle);
        }
        // If only the author view is absent, id is ResourceIds.tv_author here and its resource
        // name ends the message. The String can share the label's name because Java keeps labels
        // in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
