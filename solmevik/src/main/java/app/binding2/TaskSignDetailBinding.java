/*
 * Binds the activity_task_sign_detail layout: a CommonTitleLayout, an EditText, a
 * CustomScrollView, a RelativeLayout, a plain spacer-typed View and three text views under a
 * LinearLayout root. The one-argument inflate passes no parent, while the three-argument form
 * inflates, optionally attaches, then calls bind. bind checks eight child ids in order and throws
 * on the first one missing. The root is also stored in the root field, so rootView and root are
 * the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.CustomScrollView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskSignDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitleTaskSign;

    @NonNull
    public final EditText etTaskSign;

    /**
     * This is typed as a plain View, so any view class under the pading id is accepted.
     */
    @NonNull
    public final View pading;

    /**
     * This is the same object as rootView, because bind assigns the cast root rather than looking
     * up a child.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout scrollToInput;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTaskSignContent;

    @NonNull
    public final TextView tvTaskSignTop;

    public TaskSignDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleLayout commonTitleTaskSign, @NonNull EditText etTaskSign,
            @NonNull View pading, @NonNull LinearLayout root,
            @NonNull RelativeLayout scrollToInput, @NonNull CustomScrollView scrollView,
            @NonNull TextView tvSubmit, @NonNull TextView tvTaskSignContent,
            @NonNull TextView tvTaskSignTop) {
        this.rootView = rootView;
        this.commonTitleTaskSign = commonTitleTaskSign;
        this.etTaskSign = etTaskSign;
        this.pading = pading;
        this.root = root;
        this.scrollToInput = scrollToInput;
        this.scrollView = scrollView;
        this.tvSubmit = tvSubmit;
        this.tvTaskSignContent = tvTaskSignContent;
        this.tvTaskSignTop = tvTaskSignTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Supplies a null parent and attach false, so the addView branch in the three-argument form is
     * skipped.
     */
    @NonNull
    public static TaskSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params during inflation, and it must be non-null when
     * attachToParent is true because addView is then called on it.
     */
    @NonNull
    public static TaskSignDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_sign_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is commonTitleTaskSign, etTaskSign, pading, scrollToInput, scrollView, tvSubmit,
     * tvTaskSignContent, tvTaskSignTop. If etTaskSign and tvSubmit are both missing, only
     * etTaskSign is reported.
     */
    @NonNull
    public static TaskSignDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = ViewIds.commonTitleTaskSign;
            CommonTitleLayout commonTitleTaskSign = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleTaskSign == null) {
                break missingId;
            }

            id = ViewIds.etTaskSign;
            EditText etTaskSign = ViewBindings.findChildViewById(rootView, id);
            if (etTaskSign == null) {
                break missingId;
            }

            id = ViewIds.pading;
            View pading = ViewBindings.findChildViewById(rootView, id);
            if (pading == null) {
                break missingId;
            }

            // The root itself is cast here, after the pading check. A root that is not a
            // LinearLayout throws ClassCastException at this point, before scrollToInput is
            // searched.
            LinearLayout root = (LinearLayout) rootView;

            id = ViewIds.scrollToInput;
            RelativeLayout scrollToInput = ViewBindings.findChildViewById(rootView, id);
            if (scrollToInput == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = ViewIds.tvTaskSignContent;
            TextView tvTaskSignContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskSignContent == null) {
                break missingId;
            }

            id = ViewIds.tvTaskSignTop;
            TextView tvTaskSignTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskSignTop == null) {
                break missingId;
            }

            // rootView is cast a second time for the first argument. Both casts yield the same
            // instance that is held in root.
            return new TaskSignDetailBinding((LinearLayout) rootView, commonTitleTaskSign, etTaskSign,
                    pading, root, scrollToInput, scrollView, tvSubmit, tvTaskSignContent,
                    tvTaskSignTop);
        }
        // Reached only by break, with id set to the last lookup tried. Its full resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
