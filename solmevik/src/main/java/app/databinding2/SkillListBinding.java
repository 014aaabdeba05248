/*
 * Gives typed access to the three child views of the skill list layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and pass it to bind. bind looks each
 * child up by id in a fixed order and fails fast on the first one that is absent, so a returned
 * instance always holds three non-null views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.solmevik.resource.widget.MCustomTablayout;

public final class SkillListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final MCustomTablayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public SkillListBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton, @NonNull MCustomTablayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    
    public static SkillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * The inflater is told not to attach so that it returns the layout root itself, which bind
     * needs; addView attaches afterwards, so attachToParent true with a null parent fails there.
     */
    public static SkillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.activity_skill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static SkillListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the absent
        // view's id. The code after the block turns that id into its resource name for the
        // exception message.
        missingId: {
            id = ViewIds.ib_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.mctSkillTab;
            MCustomTablayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.viewPage2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new SkillListBinding((LinearLayout) rootView, backButton, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
