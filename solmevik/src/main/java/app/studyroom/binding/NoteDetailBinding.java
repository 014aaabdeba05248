/*
 * Binds the note detail layout, rooted in a ConstraintLayout, to a title bar, a ScrollView and the
 * noteTitle, noteTime, noteBelong and noteContent text views. It also binds the llBottom row with
 * its copy, delete, move and share text views. The two inflate overloads create the tree and pass
 * its root to bind, which checks the eleven children in a fixed order and builds the instance only
 * when all of them are found. The first absent child ends the search and is reported by resource
 * name in a NullPointerException.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;

public final class NoteDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleLayout commonTitle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView noteBelong;

    @NonNull
    public final TextView noteContent;

    @NonNull
    public final TextView noteCopy;

    @NonNull
    public final TextView noteDelete;

    @NonNull
    public final TextView noteMove;

    @NonNull
    public final TextView noteShare;

    @NonNull
    public final TextView noteTime;

    @NonNull
    public final TextView noteTitle;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Stores the given views as they are and checks nothing, so non-null fields are ensured only
     * for instances that come from bind.
     */
    public NoteDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonTitleLayout commonTitle, @NonNull LinearLayout llBottom,
            @NonNull TextView noteBelong, @NonNull TextView noteContent,
            @NonNull TextView noteCopy, @NonNull TextView noteDelete, @NonNull TextView noteMove,
            @NonNull TextView noteShare, @NonNull TextView noteTime, @NonNull TextView noteTitle,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.llBottom = llBottom;
        this.noteBelong = noteBelong;
        this.noteContent = noteContent;
        this.noteCopy = noteCopy;
        this.noteDelete = noteDelete;
        this.noteMove = noteMove;
        this.noteShare = noteShare;
        this.noteTime = noteTime;
        this.noteTitle = noteTitle;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout studyroom_activity_node is inflated detached and attached below only if
        // asked, so a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(LayoutIds.studyroom_activity_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoteDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The title bar is looked up by common_title_layout while the field is named
            // commonTitle. Renaming either side needs this line kept in step.
            id = ResourceIds.common_title_layout;
            CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = ResourceIds.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = ResourceIds.noteBelong;
            TextView noteBelong = ViewBindings.findChildViewById(rootView, id);
            if (noteBelong == null) {
                break missingId;
            }

            id = ResourceIds.noteContent;
            TextView noteContent = ViewBindings.findChildViewById(rootView, id);
            if (noteContent == null) {
                break missingId;
            }

            id = ResourceIds.note_copy;
            TextView noteCopy = ViewBindings.findChildViewById(rootView, id);
            if (noteCopy == null) {
                break missingId;
            }

            // The resource name note_del backs the field noteDelete, so searching for the field
            // name will not find the id.
            id = ResourceIds.note_del;
            TextView noteDelete = ViewBindings.findChildViewById(rootView, id);
            if (noteDelete == null) {
                break missingId;
            }

            id = ResourceIds.note_move;
            TextView noteMove = ViewBindings.findChildViewById(rootView, id);
            if (noteMove == null) {
                break missingId;
            }

            id = ResourceIds.note_share;
            TextView noteShare = ViewBindings.findChildViewById(rootView, id);
            if (noteShare == null) {
                break missingId;
            }

            id = ResourceIds.noteTime;
            TextView noteTime = ViewBindings.findChildViewById(rootView, id);
            if (noteTime == null) {
                break missingId;
            }

            id = ResourceIds.noteTitle;
            TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            // ScrollView is the last check, so reaching the return below means none of the eleven
            // lookups returned null.
            id = ResourceIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Eight of the arguments are TextViews in a row with the same type. Swapping two of
            // them would compile and bind the wrong views.
            return new NoteDetailBinding((ConstraintLayout) rootView, commonTitle, llBottom,
                    noteBelong, noteContent, noteCopy, noteDelete, noteMove, noteShare, noteTime,
                    noteTitle, scrollView);
        }
        // id still holds the last value assigned, for example ResourceIds.note_copy when
        // noteContent was found but noteCopy was not. getResourceName turns it into the readable
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
