/*
 * Binds the LayoutIds.discover_album_rank layout: a LinearLayout holding two RecyclerViews
 * (rvHotRank, rvNewRank) and two TextViews (tvMoreHotRank, tvMoreNewRank). inflate builds the tree
 * and hands it to bind, which checks all four children. Only the three-argument inflate exists, so
 * callers always supply the parent and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class DiscoverAlbumRankBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView rvHotRank;

    public final RecyclerView rvNewRank;

    public final TextView tvMoreHotRank;

    public final TextView tvMoreNewRank;

    public DiscoverAlbumRankBinding(LinearLayout rootView, RecyclerView rvHotRank, RecyclerView rvNewRank, TextView tvMoreHotRank, TextView tvMoreNewRank) {
        this.root = rootView;
        this.rvHotRank = rvHotRank;
        this.rvNewRank = rvNewRank;
        this.tvMoreHotRank = tvMoreHotRank;
        this.tvMoreNewRank = tvMoreNewRank;
    }

    /**
     * The four lookups are nested, so a later one runs only once the earlier ones succeed, and i
     * keeps the first missing ID for the message. Example: if rvHotRank exists but rvNewRank is
     * absent, both tvMore lookups are skipped and the exception names ResourceIds.rvNewRank. A
     * child of the wrong class fails at its cast with ClassCastException instead.
     */
    public static DiscoverAlbumRankBinding bind(View view) {
        int i;
        i = ResourceIds.rvHotRank;
        View rvhotrank = ViewBindings.findChildViewById(view, i);
        if (rvhotrank != null) {
            androidx.recyclerview.widget.RecyclerView rvHotRank = (androidx.recyclerview.widget.RecyclerView) rvhotrank;

            i = ResourceIds.rvNewRank;
            View rvnewrank = ViewBindings.findChildViewById(view, i);
            if (rvnewrank != null) {
                androidx.recyclerview.widget.RecyclerView rvNewRank = (androidx.recyclerview.widget.RecyclerView) rvnewrank;

                i = ResourceIds.tvMoreHotRank;
                View tvmorehotrank = ViewBindings.findChildViewById(view, i);
                if (tvmorehotrank != null) {
                    android.widget.TextView tvMoreHotRank = (android.widget.TextView) tvmorehotrank;

                    i = ResourceIds.tvMoreNewRank;
                    View tvmorenewrank = ViewBindings.findChildViewById(view, i);
                    if (tvmorenewrank != null) {
                        android.widget.TextView tvMoreNewRank = (android.widget.TextView) tvmorenewrank;

                        return new DiscoverAlbumRankBinding((android.widget.LinearLayout)
                                view, rvHotRank, rvNewRank, tvMoreHotRank, tvMoreNewRank);
                    }
                }
            }
        }
        // The resource name is resolved only on this failure path, so a successful bind does no
        // string work.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static DiscoverAlbumRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.discover_album_rank;
        ViewGroup root = parent;
        // attachToRoot is always false here, so the returned binding wraps the inflated view
        // itself. A true attachToParent then needs a non-null parent for addView.
        View view = inflater.inflate(i, root, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
