/*
 * Holds typed references to the views of the download screen layout: a title bar, text views for
 * used and free storage, a TabLayout and a ViewPager2. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id and either returns a filled instance or
 * throws, naming the first id it could not find. Callers then reach the views through the public
 * final fields and getRoot.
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

import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

public final class MyDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView activityDownloadStorageFree;

    @NonNull
    public final TextView activityDownloadStorageUsed;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    public MyDownloadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityDownloadStorageFree,
            @NonNull TextView activityDownloadStorageUsed, @NonNull CommonTitleLayout commonTitle,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.activityDownloadStorageFree = activityDownloadStorageFree;
        this.activityDownloadStorageUsed = activityDownloadStorageUsed;
        this.commonTitle = commonTitle;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. Attaching is then
        // done by hand, which means parent must be non-null whenever attachToParent is true, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.studyroom_activity_mydownload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id set to the view that
        // failed. If both storage views were missing, the message names only
        // activity_download_storage_free.
        missingId: {
            id = ResourceIds.activity_download_storage_free;
            TextView activityDownloadStorageFree = ViewBindings.findChildViewById(rootView, id);
            if (activityDownloadStorageFree == null) {
                break missingId;
            }

            id = ResourceIds.activity_download_storage_used;
            TextView activityDownloadStorageUsed = ViewBindings.findChildViewById(rootView, id);
            if (activityDownloadStorageUsed == null) {
                break missingId;
            }

            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException even
            // when every child was found.
            return new MyDownloadBinding((LinearLayout) rootView, activityDownloadStorageFree,
                    activityDownloadStorageUsed, commonTitle, tabLayout, viewPager2);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
