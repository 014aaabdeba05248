/*
 * Binds the score rules screen, whose root must be a LinearLayout. inflate expands the layout
 * detached, optionally adds it to the parent, and calls bind. bind finds the title, a frame
 * container and a progress bar, in that order. A successful bind returns a binding that keeps all
 * three plus the root; the first missing view ends the search and is reported through a
 * NullPointerException.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

/**
 * 积分规则界面
 */
public final class ScoreRuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ProgressBar progressBar;

    public ScoreRuleBinding(@NonNull LinearLayout rootView,
                            @NonNull CommonTitleLayout commonTitle, @NonNull FrameLayout flRoot,
                            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.flRoot = flRoot;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is what bind needs to cast.
        View root = inflater.inflate(LayoutIds.studyroom_activity_scorerule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreRuleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // The title is looked up under ResourceIds.commonTitleLayout, not
            // ResourceIds.commonTitle as in the neighbouring bindings, yet it is stored in the
            // commonTitle field.
            id = ResourceIds.commonTitleLayout;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.flRoot;
            FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRoot == null) {
                break missingId;
            }

            id = ResourceIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ScoreRuleBinding((LinearLayout) rootView, commonTitle, flRoot, progressBar);
        }
        // Only the break reaches here; getResourceName turns the stored id into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
