/*
 * Binds the study list sort screen: bind finds a title bar, a RecyclerView and a TextView below a
 * LinearLayout root and wraps them, with the root, in a binding. The inflate overloads create the
 * view tree from the layout resource and call bind. The children are checked one by one in that
 * order, and the first absent one aborts with a NullPointerException.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

/**
 * 学习清单排序
 */
public final class StudylistSortBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvOk;

    public StudylistSortBinding(@NonNull LinearLayout rootView,
                                @NonNull CommonTitleLayout commonTitle, @NonNull RecyclerView recyclerView,
                                @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.recyclerView = recyclerView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudylistSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudylistSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root; the parent, if any,
        // only lends layout parameters.
        View root = inflater.inflate(LayoutIds.studyroom_activity_studylist_sort, parent, false);
        if (attachToParent) {
            // Valid only with a non-null parent when attachToParent is true, as addView is called
            // on it unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudylistSortBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = ResourceIds.commonTitle;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the root is cast to
            // LinearLayout here.
            return new StudylistSortBinding((LinearLayout) rootView, commonTitle, recyclerView,
                    tvOk);
        }
        // Example: if only tvOk is missing, the break leaves id at ResourceIds.tvOk, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
