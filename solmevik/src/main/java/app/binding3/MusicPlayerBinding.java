/*
 * Holds the music player layout's views through the view binding library: a root LinearLayout, the
 * music ConstraintLayout, arrow, close and play/pause images, eight ViewComeOnUser head views, a
 * cover image, a name TextView and a center View. bind finds each child by id in a fixed order and
 * builds the binding only when all fifteen are present. The first lookup that returns null leaves
 * the labeled block and ends in a NullPointerException naming that id.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

import com.solmevik.my.widget.ViewComeOnUser;
import com.solmevik.resource.widget.MoocImageView;

public final class MusicPlayerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ConstraintLayout clMusic;

    public final ImageView ivArrow;

    public final ViewComeOnUser ivHead1;

    public final ViewComeOnUser ivHead2;

    public final ViewComeOnUser ivHead3;

    public final ViewComeOnUser ivHead4;

    public final ViewComeOnUser ivHead5;

    public final ViewComeOnUser ivHead6;

    public final ViewComeOnUser ivHead7;

    public final ViewComeOnUser ivHead8;

    public final ImageView ivMemberClose;

    public final MoocImageView ivMusicCover;

    public final ImageView ivPlayPause;

    public final TextView tvMusicName;

    public final View viewCenter;

    /**
     * Each argument is stored unchanged. bind passes the root first, followed by non-null views
     * for the other fifteen parameters.
     */
    public MusicPlayerBinding(LinearLayout rootView, ConstraintLayout clMusic, ImageView ivArrow,
            ViewComeOnUser ivHead1, ViewComeOnUser ivHead2, ViewComeOnUser ivHead3,
            ViewComeOnUser ivHead4, ViewComeOnUser ivHead5, ViewComeOnUser ivHead6,
            ViewComeOnUser ivHead7, ViewComeOnUser ivHead8, ImageView ivMemberClose,
            MoocImageView ivMusicCover, ImageView ivPlayPause, TextView tvMusicName, View viewCenter) {
        this.rootView = rootView;
        this.clMusic = clMusic;
        this.ivArrow = ivArrow;
        this.ivHead1 = ivHead1;
        this.ivHead2 = ivHead2;
        this.ivHead3 = ivHead3;
        this.ivHead4 = ivHead4;
        this.ivHead5 = ivHead5;
        this.ivHead6 = ivHead6;
        this.ivHead7 = ivHead7;
        this.ivHead8 = ivHead8;
        this.ivMemberClose = ivMemberClose;
        this.ivMusicCover = ivMusicCover;
        this.ivPlayPause = ivPlayPause;
        this.tvMusicName = tvMusicName;
        this.viewCenter = viewCenter;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order decides which id is reported when several are absent. If both ivArrow and
     * ivHead3 are missing, the error names ivArrow because it is checked first.
     */
    public static MusicPlayerBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed.
        missingId: {
            id = ViewIds.clMusic;
            // findChildViewById is generic, so a child of the wrong class throws
            // ClassCastException at this assignment rather than returning null.
            ConstraintLayout clMusic = ViewBindings.findChildViewById(rootView, id);
            if (clMusic == null) {
                break missingId;
            }

            id = ViewIds.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            // Each of the eight head views, ivHead1 to ivHead8, is required, so a layout with
            // fewer heads fails at the first absent one.
            id = ViewIds.ivHead1;
            ViewComeOnUser ivHead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead1 == null) {
                break missingId;
            }

            id = ViewIds.ivHead2;
            ViewComeOnUser ivHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead2 == null) {
                break missingId;
            }

            id = ViewIds.ivHead3;
            ViewComeOnUser ivHead3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead3 == null) {
                break missingId;
            }

            id = ViewIds.ivHead4;
            ViewComeOnUser ivHead4 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead4 == null) {
                break missingId;
            }

            id = ViewIds.ivHead5;
            ViewComeOnUser ivHead5 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead5 == null) {
                break missingId;
            }

            id = ViewIds.ivHead6;
            ViewComeOnUser ivHead6 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead6 == null) {
                break missingId;
            }

            id = ViewIds.ivHead7;
            ViewComeOnUser ivHead7 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead7 == null) {
                break missingId;
            }

            id = ViewIds.ivHead8;
            ViewComeOnUser ivHead8 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead8 == null) {
                break missingId;
            }

            // The close image is looked up by iv_member_close but stored as ivMemberClose.
            id = ViewIds.iv_member_close;
            ImageView ivMemberClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberClose == null) {
                break missingId;
            }

            id = ViewIds.ivMusicCover;
            MoocImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }

            id = ViewIds.ivPlayPause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = ViewIds.tvMusicName;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = ViewIds.viewCenter;
            // viewCenter is typed as a plain View, so a child of any view class with this id
            // satisfies the lookup.
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root is cast, so a root that is
            // not a LinearLayout throws ClassCastException here.
            return new MusicPlayerBinding((LinearLayout) rootView, clMusic, ivArrow, ivHead1,
                    ivHead2, ivHead3, ivHead4, ivHead5, ivHead6, ivHead7, ivHead8, ivMemberClose,
                    ivMusicCover, ivPlayPause, tvMusicName, viewCenter);
        }
        // getResourceName turns the failed id into its resource name for the message, and throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
