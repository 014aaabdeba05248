/*
 * Gives typed access to the two required children of the name-editing layout, a CommonTitleLayout
 * and a MyEditTextClear, under a ConstraintLayout root. inflate creates the view and passes it to
 * bind. bind looks both children up by id and throws a NullPointerException naming the first one
 * missing. The constructor only stores what bind found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmevik.my.widget.MyEditTextClear;
import com.solmevik.resource.widget.CommonTitleLayout;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoNameBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CommonTitleLayout commonTitle;

    public final MyEditTextClear nameTitle;

    public ActivityUserInfoNameBinding(ConstraintLayout rootView,
                                       CommonTitleLayout commonTitle,
                                       MyEditTextClear nameTitle) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.nameTitle = nameTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUserInfoNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and added by hand. With attachToParent true, parent must be
     * non-null; with false, parent only supplies layout params.
     */
    public static ActivityUserInfoNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_user_info_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * commonTitle is checked before nameTitle, so when both are absent the error names
     * commonTitle. The root is cast to ConstraintLayout only after both lookups succeed.
     */
    public static ActivityUserInfoNameBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ViewIds.nameTitle;
            MyEditTextClear nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            return new ActivityUserInfoNameBinding((ConstraintLayout) rootView, commonTitle,
                    nameTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
