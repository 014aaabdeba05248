/*
 * Maps a course row's root view to typed references for its twelve parts, one of which is itself
 * wrapped in a further binding. bind searches under the root for eleven ids in a fixed order. The
 * view found under il_has_exam goes to ZiYuanItem.bind, and the examBanner field keeps the
 * returned object rather than the raw view. The first absent id stops the search and is reported
 * by its resource name. When every id is present, the root, cast to ConstraintLayout, and the
 * found views go to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class CourseItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Holds what ZiYuanItem.bind returned for the il_has_exam view, not that view itself.
     */
    @NonNull
    public final ZiYuanItem examBanner;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvCourseLabel;
    @NonNull
    public final TextView tvOpening;
    @NonNull
    public final TextView tvPriseNum;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTypeSchoolCourse;
    /**
     * The constructor assigns fields only. The non-null guarantees come from bind, which refuses
     * to build an instance while any lookup has failed.
     */
    public CourseItemBinding(@NonNull ConstraintLayout root, @NonNull ZiYuanItem examBanner,
                             @NonNull ImageView ivImg, @NonNull View line,
                             @NonNull LinearLayout llCenter, @NonNull TextView tvAuthor,
                             @NonNull TextView tvCourseLabel, @NonNull TextView tvOpening,
                             @NonNull TextView tvPriseNum, @NonNull TextView tvSource,
                             @NonNull TextView tvTitle, @NonNull TextView tvTypeSchoolCourse) {
        this.root = root;
        this.examBanner = examBanner;
        this.ivImg = ivImg;
        this.line = line;
        this.llCenter = llCenter;
        this.tvAuthor = tvAuthor;
        this.tvCourseLabel = tvCourseLabel;
        this.tvOpening = tvOpening;
        this.tvPriseNum = tvPriseNum;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
        this.tvTypeSchoolCourse = tvTypeSchoolCourse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
    int id;
        // Lookup order decides which id is reported. If both tv_author and tv_title are missing,
        // tv_author is named because it is checked first.
        missingId: {
            id = ResourceIds.il_has_exam;
            View examBanner = ViewBindings.findChildViewById(rootView, id);
            if (examBanner == null) {
                break missingId;
            }
            // The nested bind runs as soon as the banner view is found, before the other ten ids
            // are checked. Any exception it raises therefore leaves this method before a later
            // missing view could be reported.
            ZiYuanItem binding_examBanner = ZiYuanItem.bind(examBanner);

            id = ResourceIds.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = ResourceIds.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = ResourceIds.llCenter;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = ResourceIds.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = ResourceIds.tv_course_Lable;
            TextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseLabel == null) {
                break missingId;
            }

            id = ResourceIds.tv_opening;
            TextView tvOpening = ViewBindings.findChildViewById(rootView, id);
            if (tvOpening == null) {
                break missingId;
            }

            id = ResourceIds.tvPriseNum;
            TextView tvPriseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPriseNum == null) {
                break missingId;
            }

            id = ResourceIds.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ResourceIds.tvTypeSchoolCourse;
            TextView tvTypeSchoolCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeSchoolCourse == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Because many of them
            // are TextViews, swapping two would still compile but would store each view in the
            // wrong field.
            return new CourseItemBinding((ConstraintLayout) rootView, binding_examBanner, ivImg,
                    line, llCenter, tvAuthor, tvCourseLabel, tvOpening, tvPriseNum, tvSource,
                    tvTitle, tvTypeSchoolCourse);
        }
        // Only a break reaches this line, so id is the failed lookup. For example, if only
        // tv_opening is missing, its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
