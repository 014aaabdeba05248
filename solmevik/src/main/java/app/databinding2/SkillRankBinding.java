/*
 * Binds the skill rank screen, whose root is a ConstraintLayout. Its children are an app bar, a
 * collapsing toolbar layout, a title, a scroll view, a fragment container, a bottom section, a
 * trophy icon, two rank text views, and parallel left, center and right sets of layout, icon, name
 * and score. inflate inflates without attaching, optionally adds the root to the parent, and
 * passes it to bind. bind fetches all twenty-one children in a fixed order and throws on the first
 * one absent, so callers get either a fully populated binding or an exception.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmevik.resource.widget.CommonTitleLayout;

public final class SkillRankBinding implements ViewBinding {
    /**
     * This is the view bind casts rootView to; a layout whose top view has a different type fails
     * with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found by the id cl_bottom; it is a second ConstraintLayout, separate from root.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * From fragment_container; the binding only holds the frame and puts nothing into it.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView centerIcon;

    /**
     * leftIcon, centerIcon and rightIcon come from iv_left, iv_center and iv_right. Each side also
     * has a layout, a name and a score field.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * From rank_trophy; it is the only ImageView not tied to a side.
     */
    @NonNull
    public final ImageView rankTrophy;

    @NonNull
    public final RelativeLayout centerLayout;

    /**
     * rl_left, rl_center and rl_right supply the three RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    /**
     * From the id scrollView, the only lookup in this class whose id matches its field name
     * exactly.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Looked up after scrollView and before the text views; lookup order only decides which absent
     * id is reported first.
     */
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * From tvBottomRankNum, distinct from rankNum, which comes from tvRankNum. bind looks the two
     * rank views up separately, with four name and score lookups between them.
     */
    @NonNull
    public final TextView bottomRankNum;

    @NonNull
    public final TextView centerName;

    @NonNull
    public final TextView centerScore;

    @NonNull
    public final TextView leftName;

    @NonNull
    public final TextView leftScore;

    @NonNull
    public final TextView rankNum;

    @NonNull
    public final TextView rightName;

    @NonNull
    public final TextView rightScore;

    /**
     * Declared last, but passed fourth to the constructor and looked up third in bind, from
     * commonTitle.
     */
    @NonNull
    public final CommonTitleLayout titleLayout;

    /**
     * Argument order follows bind's lookup order, not field declaration order. Because eight
     * TextView parameters run in a row, swapping two still compiles, so callers outside bind must
     * check the order by name.
     */
    public SkillRankBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout bottomLayout, @NonNull CommonTitleLayout titleLayout,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView centerIcon,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView rankTrophy,
            @NonNull RelativeLayout centerLayout, @NonNull RelativeLayout leftLayout,
            @NonNull RelativeLayout rightLayout, @NonNull NestedScrollView scrollView,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView bottomRankNum,
            @NonNull TextView centerName, @NonNull TextView centerScore, @NonNull TextView leftName,
            @NonNull TextView leftScore, @NonNull TextView rankNum, @NonNull TextView rightName,
            @NonNull TextView rightScore) {
        this.root = root;
        this.appBar = appBar;
        this.bottomLayout = bottomLayout;
        this.titleLayout = titleLayout;
        this.fragmentContainer = fragmentContainer;
        this.centerIcon = centerIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rankTrophy = rankTrophy;
        this.centerLayout = centerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.bottomRankNum = bottomRankNum;
        this.centerName = centerName;
        this.centerScore = centerScore;
        this.leftName = leftName;
        this.leftScore = leftScore;
        this.rankNum = rankNum;
        this.rightName = rightName;
        this.rightScore = rightScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    
    public static SkillRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater applies no container layout parameters to the root.
        return inflate(inflater, null, false);
    }

    
    public static SkillRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root that bind expects. addView
        // attaches afterwards and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_skill_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static SkillRankBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first and breaks out of this block when the view is absent, so id
        // names the first absent view. If a layout lacks both iv_left and tv_right_name, the
        // message reports only iv_left, because it is checked sixth.
        missingId: {
            id = ViewIds.app_bar;
            // ViewBindings.findChildViewById searches below rootView and returns null when no
            // child has the id, which the null checks rely on.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.cl_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.commonTitle;
            CommonTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ViewIds.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.iv_center;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_left;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_right;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.rank_trophy;
            ImageView rankTrophy = ViewBindings.findChildViewById(rootView, id);
            if (rankTrophy == null) {
                break missingId;
            }

            id = ViewIds.rl_center;
            RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = ViewIds.rl_left;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = ViewIds.rl_right;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ViewIds.tvBottomRankNum;
            TextView bottomRankNum = ViewBindings.findChildViewById(rootView, id);
            if (bottomRankNum == null) {
                break missingId;
            }

            id = ViewIds.tv_center_name;
            TextView centerName = ViewBindings.findChildViewById(rootView, id);
            if (centerName == null) {
                break missingId;
            }

            id = ViewIds.tv_center_score;
            TextView centerScore = ViewBindings.findChildViewById(rootView, id);
            if (centerScore == null) {
                break missingId;
            }

            id = ViewIds.tv_left_name;
            TextView leftName = ViewBindings.findChildViewById(rootView, id);
            if (leftName == null) {
                break missingId;
            }

            id = ViewIds.tv_left_score;
            TextView leftScore = ViewBindings.findChildViewById(rootView, id);
            if (leftScore == null) {
                break missingId;
            }

            id = ViewIds.tvRankNum;
            TextView rankNum = ViewBindings.findChildViewById(rootView, id);
            if (rankNum == null) {
                break missingId;
            }

            id = ViewIds.tv_right_name;
            TextView rightName = ViewBindings.findChildViewById(rootView, id);
            if (rightName == null) {
                break missingId;
            }

            id = ViewIds.tv_right_score;
            TextView rightScore = ViewBindings.findChildViewById(rootView, id);
            if (rightScore == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeed; the root cast can still throw if
            // the layout's top view is not a ConstraintLayout.
            return new SkillRankBinding((ConstraintLayout) rootView, appBar, bottomLayout,
                    titleLayout, fragmentContainer, centerIcon, leftIcon, rightIcon, rankTrophy,
                    centerLayout, leftLayout, rightLayout, scrollView, toolbarLayout, bottomRankNum,
                    centerName, centerScore, leftName, leftScore, rankNum, rightName, rightScore);
        }
        // Reached only through a break; getResourceName converts the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
