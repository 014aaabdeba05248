/*
 * Holds typed references to the feed list screen's views: a title bar, a recycler list and a
 * swipe-refresh wrapper under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The fields are set once in the constructor and never reassigned.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public final class ActivityFeedListBinding  implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonTitleLayout commonTitleLayout;

    /**
     * This is the same object as root, because bind passes the cast root view for both, so a
     * change through either reference affects one layout.
     */
    @NonNull
    public final ConstraintLayout feedContainer;

    @NonNull
    public final RecyclerView rcvFeedList;

    @NonNull
    public final MoocSwipeRefreshLayout swipeFeedList;

    public ActivityFeedListBinding(@NonNull ConstraintLayout rootView, 
            @NonNull CommonTitleLayout commonTitleLayout, 
            @NonNull ConstraintLayout feedContainer, 
            @NonNull RecyclerView rcvFeedList, 
            @NonNull MoocSwipeRefreshLayout swipeFeedList
            ) {
        this.root = rootView;
        this.commonTitleLayout = commonTitleLayout;
        this.feedContainer = feedContainer;
        this.rcvFeedList = rcvFeedList;
        this.swipeFeedList = swipeFeedList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterward when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.activity_feed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, and a null result breaks out of this block with
        // id still naming the missing view, which the code after the block turns into the
        // exception message.
        missingId: {
        id = ViewIds.commonTitleLayout;
          CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView,
                                                           id);
          if (commonTitleLayout == null) {
              break missingId;
          }
          // No lookup is done here, since the root view itself serves as the container, so a root
          // that is not a ConstraintLayout throws ClassCastException.
          ConstraintLayout feedContainer = (ConstraintLayout) rootView;
          id = ViewIds.rcv_feed_list;
          RecyclerView rcvFeedList = ViewBindings.findChildViewById(rootView,
                                                             id);
              if (rcvFeedList == null) {
                  break missingId;
              }
        id = ViewIds.swipe_feed_list;
          MoocSwipeRefreshLayout swipeFeedList = ViewBindings.findChildViewById(rootView, id);
          if (swipeFeedList == null) {
              break missingId;
          }

          return new ActivityFeedListBinding((ConstraintLayout) rootView, commonTitleLayout,
                  feedContainer, rcvFeedList, swipeFeedList);
        }
        // Reached only after a break: if rcv_feed_list is absent, id still holds that id and
        // getResourceName gives its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
