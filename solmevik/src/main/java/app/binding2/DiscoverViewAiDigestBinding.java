/*
 * Holds the views of the discover_view_ai_digest layout: a NoIntercepteRecyclerView list and two
 * text views under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks
 * up the list first, then the two texts, and throws naming the first id it cannot resolve.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solmevik.resource.widget.NoIntercepteRecyclerView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverViewAiDigestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field type is the custom recycler class, so the view under rvListAiDigest must be that
     * class for the assignment in bind to succeed.
     */
    @NonNull
    public final NoIntercepteRecyclerView rvListAiDigest;

    @NonNull
    public final TextView tvAiDigest;

    @NonNull
    public final TextView tvMoreAiDigest;

    public DiscoverViewAiDigestBinding(@NonNull LinearLayout rootView,
            @NonNull NoIntercepteRecyclerView rvListAiDigest, @NonNull TextView tvAiDigest,
            @NonNull TextView tvMoreAiDigest) {
        this.rootView = rootView;
        this.rvListAiDigest = rvListAiDigest;
        this.tvAiDigest = tvAiDigest;
        this.tvMoreAiDigest = tvMoreAiDigest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with parent for layout params but not attached. addView runs only
     * when attachToParent is true, and the root is then bound either way.
     */
    @NonNull
    public static DiscoverViewAiDigestBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.discover_view_ai_digest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The recycler is checked before either text view. A layout that lacks all three reports only
     * rvListAiDigest.
     */
    @NonNull
    public static DiscoverViewAiDigestBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = ViewIds.rvListAiDigest;
            NoIntercepteRecyclerView rvListAiDigest = ViewBindings.findChildViewById(rootView, id);
            if (rvListAiDigest == null) {
                break missingId;
            }

            id = ViewIds.tvAiDigest;
            TextView tvAiDigest = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDigest == null) {
                break missingId;
            }

            id = ViewIds.tvMoreAiDigest;
            TextView tvMoreAiDigest = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreAiDigest == null) {
                break missingId;
            }

            // The holder is constructed only when every lookup is non-null, so none of its view
            // fields is null.
            return new DiscoverViewAiDigestBinding((LinearLayout) rootView, rvListAiDigest, tvAiDigest,
                    tvMoreAiDigest);
        }
        // id names the failed lookup, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
