/*
 * Builds the login screen's binding from an inflated view or from a fresh inflation of the login
 * layout. bind looks up each required child by id in a fixed order, and the first one it cannot
 * find stops the lookup and raises a NullPointerException naming that id's resource. inflate
 * always inflates the root without attaching it. It adds the root to the parent only when asked,
 * then hands it to bind, so both entry points end in the same checks.
 */
package loginbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.login.LayoutIds;
import com.solmevik.login.R;
import com.solmevik.resource.widget.CommonTitleLayout;

/**
 * Holds the views of the login layout: title bar, login button, and the agreement row (its tick
 * box and the privacy text).
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final CommonTitleLayout commonTitle;
    public final TextView loginButton;
    public final LinearLayout agreeContainer;
    public final ImageView ivAgree;
    public final TextView tvPrivacy;

    public ActivityLoginBinding(LinearLayout root, CommonTitleLayout commonTitle, TextView loginButton,
                                LinearLayout agreeContainer, ImageView ivAgree, TextView tvPrivacy) {
        this.root = root;
        this.commonTitle = commonTitle;
        this.loginButton = loginButton;
        this.agreeContainer = agreeContainer;
        this.ivAgree = ivAgree;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    public LinearLayout getRoot() { return this.root; }

    public static ActivityLoginBinding bind(View view) {
        // id always holds the view being looked up, so when any lookup returns null, the exception
        // after the nested checks names exactly that view. For example, a layout lacking
        // login_button fails with id set to R.id.login_button.
        int id = R.id.commonTitle;
        CommonTitleLayout commonTitle = ViewBindings.findChildViewById(view, id);
        if (commonTitle != null) {
            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(view, id);
            if (loginButton != null) {
                id = R.id.agree_container;
                LinearLayout agreeContainer = ViewBindings.findChildViewById(view, id);
                if (agreeContainer != null) {
                    id = R.id.iv_agree;
                    ImageView ivAgree = ViewBindings.findChildViewById(view, id);
                    if (ivAgree != null) {
                        id = R.id.tv_privacy;
                        TextView tvPrivacy = ViewBindings.findChildViewById(view, id);
                        if (tvPrivacy != null) {
                            // The passed view itself becomes the root and is cast to LinearLayout,
                            // so a root of any other type throws ClassCastException here.
                            return new ActivityLoginBinding((LinearLayout) view, commonTitle, loginButton,
                                    agreeContainer, ivAgree, tvPrivacy);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the layout file are not applied by the
        // inflater.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent but never attached by the inflater. When
        // attachToParent is true, the parent must be non-null, since addView below is called on
        // it.
        View root = inflater.inflate(LayoutIds.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
