/*
 * Binds the contribution explanation screen, which holds a title bar and a frame container below a
 * LinearLayout root. inflate expands the layout detached, optionally adds it to a parent, and
 * calls bind. bind checks the title first and the frame second, then either returns a binding with
 * both or throws a NullPointerException for the first one absent.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

/**
 * 了解学习贡献值
 */
public final class UnderstandContributionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final FrameLayout flRoot;

    /**
     * Takes the views without checking them; bind is the path that ensures both were found.
     */
    public UnderstandContributionBinding(@NonNull LinearLayout rootView,
                                         @NonNull CommonTitleLayout commonTitle,
                                         @NonNull FrameLayout flRoot) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.flRoot = flRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnderstandContributionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, which leaves the caller to add
        // the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnderstandContributionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.studyroom_activity_understand_contribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnderstandContributionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            // Reached only once the title was found, so a failure here always names the frame
            // container.
            id = ResourceIds.flRoot;
            FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRoot == null) {
                break missingId;
            }

            // The cast requires the passed root to be a LinearLayout; other types fail here after
            // both lookups have succeeded.
            return new UnderstandContributionBinding((LinearLayout) rootView, commonTitle, flRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
