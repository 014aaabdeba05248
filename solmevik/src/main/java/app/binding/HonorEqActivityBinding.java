/*
 * Gives typed access to the honor_eqactivity layout: a LinearLayout root with a title bar and a
 * content LinearLayout. inflate forwards to inflateWithParent without a parent. inflateWithParent
 * inflates, optionally attaches, and binds. bind requires both children and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class HonorEqActivityBinding implements ViewBinding {
    /**
     * Root view, cast from the inflated layout in bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CommonTitleLayout commonTitle;

    /**
     * A LinearLayout found by the id content, distinct from root.
     */
    @NonNull
    public final LinearLayout content;

    public HonorEqActivityBinding(@NonNull LinearLayout root, @NonNull CommonTitleLayout commonTitle,
            @NonNull LinearLayout content) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attachment, for callers that place the root themselves.
     */
    @NonNull
    public static HonorEqActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HonorEqActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind receives this layout's root. If attachToParent is
        // true, parent must not be null, since the next step calls addView on it.
        View root = inflater.inflate(LayoutIds.honor_eqactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HonorEqActivityBinding bind(@NonNull View rootView) {
        int id;
        // commonTitle is checked first; if both children are missing, only its id appears in the
        // error.
        missingId: {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Both children exist at this point; the cast needs the layout root to be a
            // LinearLayout.
            return new HonorEqActivityBinding((LinearLayout) rootView, commonTitle, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
