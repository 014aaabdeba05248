/*
 * Caches the views of the common_myorder layout. inflate builds the tree and passes it to bind,
 * which resolves tv_date, tv_pic, tv_title and tv_type by id. bind stops at the first id it cannot
 * find and throws with that id's resource name. The root LinearLayout also serves as tvInner, so
 * both fields name the same view.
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

public final class CommonMyorderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    /**
     * This is the same instance as rootView, taken from the cast of the root in bind.
     */
    @NonNull
    public final LinearLayout tvInner;

    @NonNull
    public final ImageView tvPic;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    public CommonMyorderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
            @NonNull LinearLayout tvInner, @NonNull ImageView tvPic, @NonNull TextView tvTitle,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvInner = tvInner;
        this.tvPic = tvPic;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated against parent with attach set to false so that it gets layout params
     * for parent. It is added to parent by hand only when attachToParent is true.
     */
    @NonNull
    public static CommonMyorderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_myorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order tv_date, tv_pic, tv_title, tv_type. If both tv_pic and tv_type are
     * absent, the exception names only tv_pic.
     */
    @NonNull
    public static CommonMyorderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = ViewIds.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The root is cast before tv_pic is searched. A root of another type therefore throws
            // ClassCastException rather than a missing-view error.
            LinearLayout tvInner = (LinearLayout) rootView;

            id = ViewIds.tv_pic;
            ImageView tvPic = ViewBindings.findChildViewById(rootView, id);
            if (tvPic == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            return new CommonMyorderBinding((LinearLayout) rootView, tvDate, tvInner, tvPic, tvTitle,
                    tvType);
        }
        // id still holds the lookup that broke out of the block. Its resource name becomes the
        // suffix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
