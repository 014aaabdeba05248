/*
 * Binds a note list item: a RelativeLayout root holding a LinearLayout and five TextViews. There
 * is no inflate, so callers inflate the layout themselves and pass the root to bind. bind looks up
 * all six children by id and throws a NullPointerException naming the first one missing.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoteItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout llContent;

    public final TextView tvLable;

    public final TextView tvNoteBelong;

    public final TextView tvNoteContent;

    public final TextView tvNoteTitle;

    public final TextView tvPriseNum;

    public NoteItemBinding(RelativeLayout rootView,
                           LinearLayout llContent,
                           TextView tvLable,
                           TextView tvNoteBelong,
                           TextView tvNoteContent,
                           TextView tvNoteTitle,
                           TextView tvPriseNum) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvLable = tvLable;
        this.tvNoteBelong = tvNoteBelong;
        this.tvNoteContent = tvNoteContent;
        this.tvNoteTitle = tvNoteTitle;
        this.tvPriseNum = tvPriseNum;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The check order is llContent, tvLable, tvNoteBelong, tvNoteContent, tvNoteTitle, tvPriseNum,
     * and only the first absent view in that order is reported.
     */
    public static NoteItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = ViewIds.tvLable;
            TextView tvLable = ViewBindings.findChildViewById(rootView, id);
            if (tvLable == null) {
                break missingId;
            }

            id = ViewIds.tvNoteBelong;
            TextView tvNoteBelong = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteBelong == null) {
                break missingId;
            }

            id = ViewIds.tvNoteContent;
            TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteContent == null) {
                break missingId;
            }

            id = ViewIds.tvNoteTitle;
            TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTitle == null) {
                break missingId;
            }

            id = ViewIds.tvPriseNum;
            TextView tvPriseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPriseNum == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every lookup succeeds, so a different
            // root type raises ClassCastException here instead of the missing-view error.
            return new NoteItemBinding((RelativeLayout) rootView, llContent, tvLable, tvNoteBelong,
                    tvNoteContent, tvNoteTitle, tvPriseNum);
        }
        // getResourceName gives the full resource name, so the message identifies the view by name
        // rather than by its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
