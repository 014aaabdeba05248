/*
 * Binds the note screen layout, a LinearLayout holding a title bar and a FrameLayout. inflate
 * builds the tree and calls bind, which finds both children by id and throws naming the first one
 * missing. getRoot returns the LinearLayout root.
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

public final class MyNoteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final FrameLayout fragmentContainer;

    public MyNoteBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayout commonTitle,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true the root is added to parent here, so
        // parent must not be null.
        View root = inflater.inflate(LayoutIds.studyroom_activity_my_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyNoteBinding bind(@NonNull View rootView) {
        int id;
        // If commonTitle is missing, the block exits before fragmentContainer is checked, so only
        // commonTitle is reported even when both are absent.
        missingId: {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, and any other root type throws
            // ClassCastException.
            return new MyNoteBinding((LinearLayout) rootView, commonTitle, fragmentContainer);
        }
        // Resolves the stored id to its resource name. An id unknown to these resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
