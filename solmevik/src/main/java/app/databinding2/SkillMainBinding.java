/*
 * Binds the skill main screen's nine child views plus its LinearLayout root into final fields.
 * inflate inflates the layout without attaching, optionally adds it to the parent, then calls
 * bind. bind looks up commonTitle, the user header, the three option views, progress, level, name
 * and user view in that order. It throws on the first one that is absent, so a partly filled
 * binding is never returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.solmevik.battle.view.MainOptionView;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class SkillMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CommonTitleLayout titleLayout;

    @NonNull
    public final QMUIRadiusImageView userHeader;

    /**
     * ingOption, myOption and newOption are three instances of the same view type, told apart only
     * by their ids movIng, movMy and movNew.
     */
    @NonNull
    public final MainOptionView ingOption;

    @NonNull
    public final MainOptionView myOption;

    @NonNull
    public final MainOptionView newOption;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView nameText;

    /**
     * userView is typed as plain View, so any view class carrying the id user_view satisfies bind.
     */
    @NonNull
    public final View userView;

    /**
     * Takes views that bind has already checked for null; calling it directly skips that check.
     */
    public SkillMainBinding(@NonNull LinearLayout root, @NonNull CommonTitleLayout titleLayout,
            @NonNull QMUIRadiusImageView userHeader, @NonNull MainOptionView ingOption,
            @NonNull MainOptionView myOption, @NonNull MainOptionView newOption,
            @NonNull ProgressBar progressBar, @NonNull TextView levelText, @NonNull TextView nameText,
            @NonNull View userView) {
        this.root = root;
        this.titleLayout = titleLayout;
        this.userHeader = userHeader;
        this.ingOption = ingOption;
        this.myOption = myOption;
        this.newOption = newOption;
        this.progressBar = progressBar;
        this.levelText = levelText;
        this.nameText = nameText;
        this.userView = userView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    
    public static SkillMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    
    public static SkillMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand below rather than passed to the inflater, so inflate
        // returns the layout root itself, which bind needs. A true flag with a null parent throws
        // at addView.
        View root = inflater.inflate(LayoutIds.activity_skill_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static SkillMainBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it still names the view that was
        // not found. For example, a layout lacking tvLevel passes the six earlier lookups and then
        // reports tvLevel.
        missingId: {
            id = ViewIds.commonTitle;
            CommonTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ViewIds.img_user_header;
            QMUIRadiusImageView userHeader = ViewBindings.findChildViewById(rootView, id);
            if (userHeader == null) {
                break missingId;
            }

            id = ViewIds.movIng;
            MainOptionView ingOption = ViewBindings.findChildViewById(rootView, id);
            if (ingOption == null) {
                break missingId;
            }

            id = ViewIds.movMy;
            MainOptionView myOption = ViewBindings.findChildViewById(rootView, id);
            if (myOption == null) {
                break missingId;
            }

            id = ViewIds.movNew;
            MainOptionView newOption = ViewBindings.findChildViewById(rootView, id);
            if (newOption == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.tvLevel;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = ViewIds.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.user_view;
            View userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            return new SkillMainBinding((LinearLayout) rootView, titleLayout, userHeader, ingOption,
                    myOption, newOption, progressBar, levelText, nameText, userView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
