/*
 * Holds typed, final references to the views of one inflated layout whose root is a LinearLayout
 * containing a player wrapper, a tab strip, a pager, a name label and a divider. inflate and
 * inflateWithAttach build the tree from LayoutRes.course_play_activity and hand it to bind. bind
 * looks each child up by id and either returns a filled binding or throws, naming the first id it
 * could not find. A binding reflects the tree as it was when bind ran.
 */
package app.course.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.solmevik.resource.widget.SimpleTabLayout;
import com.solmevik.video.PlayerViewWrapper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutRes;
import app.resources3.ResourceId;

public final class ActivityCoursePlayBinding implements ViewBinding {
    public final LinearLayout root;

    public final View line;

    public final PlayerViewWrapper playerWrapper;

    public final SimpleTabLayout stlTitle;

    public final TextView tvCourseName;

    public final ViewPager2 viewPager;

    public ActivityCoursePlayBinding(LinearLayout root, View line, PlayerViewWrapper playerWrapper,
            SimpleTabLayout stlTitle, TextView tvCourseName, ViewPager2 viewPager) {
        this.root = root;
        this.line = line;
        this.playerWrapper = playerWrapper;
        this.stlTitle = stlTitle;
        this.tvCourseName = tvCourseName;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must attach getRoot() itself.
     */
    public static ActivityCoursePlayBinding inflate(LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    public static ActivityCoursePlayBinding inflateWithAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
        // the parent instead of the inflated root that bind needs. parent still supplies layout
        // params, and when attachToParent is true parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(LayoutRes.course_play_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order and leaves the labeled block at the first null. At that
     * point id still holds the id that failed, and the code after the block turns it into a
     * resource name. For example, if line and playerWrapper are found but stlTitle is not, id is
     * ResourceId.stlTitle and the message names that entry.
     */
    public static ActivityCoursePlayBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceId.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = ResourceId.playerWrapper;
            PlayerViewWrapper playerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (playerWrapper == null) {
                break missingId;
            }
            id = ResourceId.stlTitle;
            SimpleTabLayout stlTitle = ViewBindings.findChildViewById(rootView, id);
            if (stlTitle == null) {
                break missingId;
            }
            id = ResourceId.tvCourseName;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }
            id = ResourceId.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Only reached when all five lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout, since the lookups never check the root's own type.
            return new ActivityCoursePlayBinding((LinearLayout) rootView, line, playerWrapper, stlTitle, tvCourseName, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
