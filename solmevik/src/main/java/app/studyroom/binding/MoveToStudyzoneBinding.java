/*
 * Wraps the study-zone list dialog layout. inflate expands the layout without attaching it,
 * optionally adds it to a parent, then passes it to bind. bind finds the one required RecyclerView
 * and either builds the binding or throws. The layout's root has to be a FrameLayout, because bind
 * casts it to that type.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

public final class MoveToStudyzoneBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvStudyZoneList;

    public MoveToStudyzoneBinding(@NonNull FrameLayout rootView,
                             @NonNull RecyclerView rvStudyZoneList) {
        this.rootView = rootView;
        this.rvStudyZoneList = rvStudyZoneList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoveToStudyzoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoveToStudyzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters to the
        // root, while adding it to the parent is left to the next step.
        View root = inflater.inflate(LayoutIds.studyroom_dialog_moveto_studyzone, parent, false);
        // Setting attachToParent needs a non-null parent, because addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoveToStudyzoneBinding bind(@NonNull View rootView) {
        // A missing list view is reported by its resource name.
        int id;
        missingId:
        {
            id = ResourceIds.rvStudyZoneList;
            RecyclerView rvStudyZoneList = ViewBindings.findChildViewById(rootView, id);
            if (rvStudyZoneList == null) {
                break missingId;
            }

            return new MoveToStudyzoneBinding((FrameLayout) rootView, rvStudyZoneList);
        }
        // Only the break reaches here, so id still holds ResourceIds.rvStudyZoneList, and
        // getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
