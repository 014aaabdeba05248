/*
 * Binds the LayoutIds.activity_study_list layout to typed fields: a LinearLayout root holding a
 * CommonTitleLayout and a LinearLayout named content. inflate builds the tree and passes it to
 * bind, which resolves both children or throws with the resource name of the one it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.resource.widget.CommonTitleLayout;

public final class ActivityStudyListBinding implements ViewBinding {

    public final LinearLayout root;

    public final CommonTitleLayout commonTitle;

    public final LinearLayout content;

    public ActivityStudyListBinding(LinearLayout rootView, CommonTitleLayout commonTitle, LinearLayout content) {
        this.root = rootView;
        this.commonTitle = commonTitle;
        this.content = content;
    }

    /**
     * The content lookup runs only after the title was found. So when both are absent, i stays
     * ResourceIds.commonTitle and the message names the title, the first missing view.
     */
    public static ActivityStudyListBinding bind(View view) {
        int i;
        i = ResourceIds.commonTitle;
        View commontitle = ViewBindings.findChildViewById(view, i);
        if (commontitle != null) {
            com.solmevik.resource.widget.CommonTitleLayout commonTitle = (com.solmevik.resource.widget.CommonTitleLayout) commontitle;

            i = ResourceIds.content;
            View content = ViewBindings.findChildViewById(view, i);
            if (content != null) {
                android.widget.LinearLayout content_ = (android.widget.LinearLayout) content;

                return new ActivityStudyListBinding((android.widget.LinearLayout)
                        view, commonTitle, content_);
            }
        }
        // This is reached only when a lookup fails. getResourceName gives the full
        // package:type/entry form of the ID left in i.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ActivityStudyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStudyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.activity_study_list;
        ViewGroup root = parent;
        // The parent only supplies layout params during inflation. Attaching is done afterwards
        // with addView, so bind still receives the inflated root, and parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(i, root, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
