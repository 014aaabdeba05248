/*
 * Binds the honor screen layout, whose root is a LinearLayout, to fields for a title bar, the
 * llApply row, the tvApply, tvCertificate and tvMedal text views and a ViewPager2. Both inflate
 * overloads end in bind, which resolves the six children in a fixed order inside a labeled block.
 * It constructs the binding only when none of them is null. A missing child breaks out of the
 * block to an exception that names it, so an instance returned by bind has no null fields.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

public final class MyHonorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final LinearLayout llApply;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvCertificate;

    @NonNull
    public final TextView tvMedal;

    @NonNull
    public final ViewPager2 viewPager;

    public MyHonorBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayout commonTitle,
            @NonNull LinearLayout llApply, @NonNull TextView tvApply,
            @NonNull TextView tvCertificate, @NonNull TextView tvMedal,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.llApply = llApply;
        this.tvApply = tvApply;
        this.tvCertificate = tvCertificate;
        this.tvMedal = tvMedal;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyHonorBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyHonorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. The flag is handled only by
        // the addView below, so a true flag with a null parent throws there.
        View root = inflater.inflate(LayoutIds.studyroom_activity_my_honor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyHonorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            // llApply is looked up as a LinearLayout. If the layout gives this id another view
            // type, the implicit cast at this assignment throws ClassCastException instead of
            // taking the missing-id path.
            id = ResourceIds.llApply;
            LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
            if (llApply == null) {
                break missingId;
            }

            id = ResourceIds.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = ResourceIds.tvCertificate;
            TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificate == null) {
                break missingId;
            }

            id = ResourceIds.tvMedal;
            TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
            if (tvMedal == null) {
                break missingId;
            }

            id = ResourceIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new MyHonorBinding((LinearLayout) rootView, commonTitle, llApply, tvApply,
                    tvCertificate, tvMedal, viewPager);
        }
        // Reached only through a break, with id still holding the value set just before the failed
        // lookup. For example, it holds tvCertificate when tvApply was found but tvCertificate was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
