/*
 * View binding for an app-update screen holding three buttons, a bottom bar, a progress bar and
 * four text views under a LinearLayout root. bind resolves all nine children in a fixed order and
 * builds the holder only when every one is found; otherwise it throws, naming the first missing
 * id. Both inflate overloads end in bind, so a layout lacking any of these views fails at
 * inflation time rather than later on field access.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

public final class ApkUpdateBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button updateButton;
    public final Button cancelButton;
    public final Button okButton;
    public final LinearLayout bottomLayout;
    public final ProgressBar progressBar;
    public final TextView apkSizeText;
    public final TextView headText;
    public final TextView progressText;
    public final TextView updateContentText;

    public ApkUpdateBinding(LinearLayout root, Button updateButton, Button cancelButton, Button okButton, LinearLayout bottomLayout, ProgressBar progressBar, TextView apkSizeText, TextView headText, TextView progressText, TextView updateContentText) {
        this.root = root;
        this.updateButton = updateButton;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.apkSizeText = apkSizeText;
        this.headText = headText;
        this.progressText = progressText;
        this.updateContentText = updateContentText;
    }

    @Override
    public LinearLayout getRoot() { return this.root; }

    public static ApkUpdateBinding bind(View view) {
        // id is reassigned before each lookup, so when a step returns null the nesting falls
        // through with id still set to the view that failed; for example, a missing progress bar
        // leaves id at ResourceIds.progressBar.
        int id = ResourceIds.btnUpdate;
        Button updateButton = ViewBindings.findChildViewById(view, id);
        if (updateButton != null) {
            id = ResourceIds.btnUpdateCancel;
            Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = ResourceIds.btnUpdateOk;
                Button okButton = ViewBindings.findChildViewById(view, id);
                if (okButton != null) {
                    id = ResourceIds.llBottom;
                    LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                    if (bottomLayout != null) {
                        id = ResourceIds.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = ResourceIds.tvApkSize;
                            TextView apkSizeText = ViewBindings.findChildViewById(view, id);
                            if (apkSizeText != null) {
                                id = ResourceIds.tvHead;
                                TextView headText = ViewBindings.findChildViewById(view, id);
                                if (headText != null) {
                                    id = ResourceIds.tvProgress;
                                    TextView progressText = ViewBindings.findChildViewById(view, id);
                                    if (progressText != null) {
                                        id = ResourceIds.tvUpdateContent;
                                        TextView updateContentText = ViewBindings.findChildViewById(view, id);
                                        if (updateContentText != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root cast fails if the view is not a LinearLayout.
                                            return new ApkUpdateBinding((LinearLayout) view, updateButton, cancelButton, okButton, bottomLayout, progressBar, apkSizeText, headText, progressText, updateContentText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; the
        // exception type is NullPointerException even though the cause is a missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ApkUpdateBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a container and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    public static ApkUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately so the returned view is the inflated root rather than the
        // parent.
        View root = inflater.inflate(LayoutIds.set_activity_apk_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
