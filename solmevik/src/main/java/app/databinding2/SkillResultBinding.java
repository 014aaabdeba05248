/*
 * Binds the skill result screen to final fields: a LinearLayout root with a title, three
 * guidelines, a user avatar image and thirteen text views. inflate inflates without attaching,
 * adds the root to the parent on request, and calls bind. bind looks the eighteen children up one
 * by one and throws on the first id it cannot find, so a returned instance never holds a null
 * view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class SkillResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * guideline, guideline1 and guideline2 come from guidelinePercent, guidelinePercent1 and
     * guidelinePercent2; the field without a number maps to the id without a number.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    /**
     * From img_user_header, the same id that SkillMainBinding binds to its userHeader; here it is
     * looked up within this layout only.
     */
    @NonNull
    public final QMUIRadiusImageView userHeader;

    /**
     * expText (from tvExp) and experienceText (from tvExperience) are separate views with similar
     * names. Mixing them up still compiles, since both are TextViews.
     */
    @NonNull
    public final TextView expText;

    @NonNull
    public final TextView experienceText;

    @NonNull
    public final TextView lookRankText;

    /**
     * From tvName. SkillMainBinding binds its name from tv_name instead, so the two layouts use
     * different ids for the name.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView overText;

    @NonNull
    public final TextView plusText;

    /**
     * rightText (from tvRight) and totalRightText (from tvTotalRight) are distinct views, as are
     * timeText and totalTimeText.
     */
    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView scoreText;

    /**
     * From tvScoreDetail, separate from scoreText, which comes from tvScore.
     */
    @NonNull
    public final TextView scoreDetailText;

    @NonNull
    public final TextView timeText;

    /**
     * lookRankText comes from tvLookRank and toReviewText from tvToReview; bind requires them like
     * every other field.
     */
    @NonNull
    public final TextView toReviewText;

    @NonNull
    public final TextView totalRightText;

    @NonNull
    public final TextView totalTimeText;

    /**
     * Declared last, but it is the first constructor parameter after root and the first lookup in
     * bind, from commonTitle.
     */
    @NonNull
    public final CommonTitleLayout titleLayout;

    /**
     * Parameters follow bind's lookup order. Thirteen consecutive TextView parameters mean a
     * swapped pair still compiles, so the order must be checked name by name.
     */
    public SkillResultBinding(@NonNull LinearLayout root, @NonNull CommonTitleLayout titleLayout,
            @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull QMUIRadiusImageView userHeader, @NonNull TextView expText,
            @NonNull TextView experienceText, @NonNull TextView lookRankText,
            @NonNull TextView nameText, @NonNull TextView overText, @NonNull TextView plusText,
            @NonNull TextView rightText, @NonNull TextView scoreText,
            @NonNull TextView scoreDetailText, @NonNull TextView timeText,
            @NonNull TextView toReviewText, @NonNull TextView totalRightText,
            @NonNull TextView totalTimeText) {
        this.root = root;
        this.titleLayout = titleLayout;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.userHeader = userHeader;
        this.expText = expText;
        this.experienceText = experienceText;
        this.lookRankText = lookRankText;
        this.nameText = nameText;
        this.overText = overText;
        this.plusText = plusText;
        this.rightText = rightText;
        this.scoreText = scoreText;
        this.scoreDetailText = scoreDetailText;
        this.timeText = timeText;
        this.toReviewText = toReviewText;
        this.totalRightText = totalRightText;
        this.totalTimeText = totalTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    
    public static SkillResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    
    public static SkillResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root, the view bind
        // expects. addView attaches afterwards and requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(LayoutIds.activity_skill_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static SkillResultBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left by a break whenever a lookup returns null, which leaves id on
        // that view. For instance, a layout lacking tvScore passes twelve lookups before failing
        // on it.
        missingId: {
            id = ViewIds.commonTitle;
            CommonTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ViewIds.guidelinePercent;
            // findChildViewById returns the type of the variable it is assigned to. A child with
            // the right id but a different class therefore raises ClassCastException here rather
            // than yielding null.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.guidelinePercent1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = ViewIds.guidelinePercent2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = ViewIds.img_user_header;
            QMUIRadiusImageView userHeader = ViewBindings.findChildViewById(rootView, id);
            if (userHeader == null) {
                break missingId;
            }

            id = ViewIds.tvExp;
            TextView expText = ViewBindings.findChildViewById(rootView, id);
            if (expText == null) {
                break missingId;
            }

            id = ViewIds.tvExperience;
            TextView experienceText = ViewBindings.findChildViewById(rootView, id);
            if (experienceText == null) {
                break missingId;
            }

            id = ViewIds.tvLookRank;
            TextView lookRankText = ViewBindings.findChildViewById(rootView, id);
            if (lookRankText == null) {
                break missingId;
            }

            id = ViewIds.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.tvOver;
            TextView overText = ViewBindings.findChildViewById(rootView, id);
            if (overText == null) {
                break missingId;
            }

            id = ViewIds.tvPlus;
            TextView plusText = ViewBindings.findChildViewById(rootView, id);
            if (plusText == null) {
                break missingId;
            }

            id = ViewIds.tvRight;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = ViewIds.tvScore;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = ViewIds.tvScoreDetail;
            TextView scoreDetailText = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetailText == null) {
                break missingId;
            }

            id = ViewIds.tvTime;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.tvToReview;
            TextView toReviewText = ViewBindings.findChildViewById(rootView, id);
            if (toReviewText == null) {
                break missingId;
            }

            id = ViewIds.tvTotalRight;
            TextView totalRightText = ViewBindings.findChildViewById(rootView, id);
            if (totalRightText == null) {
                break missingId;
            }

            id = ViewIds.tvTotalTime;
            TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeText == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the root cast throws if the
            // layout's top view is not a LinearLayout.
            return new SkillResultBinding((LinearLayout) rootView, titleLayout, guideline, guideline1,
                    guideline2, userHeader, expText, experienceText, lookRankText, nameText,
                    overText, plusText, rightText, scoreText, scoreDetailText, timeText, toReviewText,
                    totalRightText, totalTimeText);
        }
        // Reached only through a break; the resource name of the absent id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
