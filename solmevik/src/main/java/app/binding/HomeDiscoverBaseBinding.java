/*
 * Binds the LayoutIds.home_fragment_discover_base layout, whose root is a MoocSwipeRefreshLayout.
 * It exposes sixteen children looked up by ID, plus the root. inflate builds the tree and passes
 * it to bind, which resolves those children in a fixed nested order and throws on the first one
 * that is missing. The root is stored twice, as root and as swipeRefresh, so both fields and
 * getRoot return the same refresh layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.home.widget.DiscoverCommonListHeadView;
import com.solmevik.home.widget.DiscoverMoocHeadView;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.NoIntercepteRecyclerView;

public final class HomeDiscoverBaseBinding implements ViewBinding {

    /**
     * The same instance as swipeRefresh; bind passes the inflated root for both.
     */
    public final MoocSwipeRefreshLayout root;

    public final DiscoverCommonListHeadView discoverCommonSortHead;

    public final LinearLayout discoverCommonSortMain;

    public final DiscoverMoocHeadView discoverMoocHead;

    /**
     * Looked up with ResourceIds.ebook_flag.
     */
    public final LinearLayout ebookFlag;

    public final EmptyView emptyView;

    public final FrameLayout flChildContainer;

    /**
     * Looked up with ResourceIds.flHorziontalContainer.
     */
    public final FrameLayout flHorizontalContainer;

    public final LinearLayout kanshu;

    public final ImageView kanshuImg;

    public final TextView kanshuText;

    /**
     * A NoIntercepteRecyclerView looked up with ResourceIds.rvHorziontalTab.
     */
    public final NoIntercepteRecyclerView rvHorizontalTab;

    public final RecyclerView rvLeft;

    /**
     * Not found by ID: bind casts the root view itself, so this is the object also held in root.
     */
    public final MoocSwipeRefreshLayout swipeRefresh;

    public final LinearLayout tingshu;

    public final ImageView tingshuImg;

    public final TextView tingshuText;

    /**
     * Looked up with ResourceIds.tingshuzhanwei.
     */
    public final LinearLayout tingshuPlaceholder;

    /**
     * Stores the views as given without checking them. Argument order matters, because root and
     * swipeRefresh share a type and a swapped call would still compile.
     */
    public HomeDiscoverBaseBinding(MoocSwipeRefreshLayout root, DiscoverCommonListHeadView discoverCommonSortHead, LinearLayout discoverCommonSortMain, DiscoverMoocHeadView discoverMoocHead, LinearLayout ebookFlag, EmptyView emptyView, FrameLayout flChildContainer, FrameLayout flHorizontalContainer, LinearLayout kanshu, ImageView kanshuImg, TextView kanshuText, NoIntercepteRecyclerView rvHorizontalTab, RecyclerView rvLeft, MoocSwipeRefreshLayout swipeRefresh, LinearLayout tingshu, ImageView tingshuImg, TextView tingshuText, LinearLayout tingshuPlaceholder) {
        this.root = root;
        this.discoverCommonSortHead = discoverCommonSortHead;
        this.discoverCommonSortMain = discoverCommonSortMain;
        this.discoverMoocHead = discoverMoocHead;
        this.ebookFlag = ebookFlag;
        this.emptyView = emptyView;
        this.flChildContainer = flChildContainer;
        this.flHorizontalContainer = flHorizontalContainer;
        this.kanshu = kanshu;
        this.kanshuImg = kanshuImg;
        this.kanshuText = kanshuText;
        this.rvHorizontalTab = rvHorizontalTab;
        this.rvLeft = rvLeft;
        this.swipeRefresh = swipeRefresh;
        this.tingshu = tingshu;
        this.tingshuImg = tingshuImg;
        this.tingshuText = tingshuText;
        this.tingshuPlaceholder = tingshuPlaceholder;
    }
    /**
     * Every lookup sits inside the previous one's null check, so when control falls out of the
     * nest, i holds the ID tried last, the first missing child. Example: if every view up to
     * rvLeft exists but tingshu is missing, i is ResourceIds.tingshu. The lookups for tingshu_img,
     * tingshu_text and tingshuzhanwei never run, and the message ends with tingshu's resource
     * name. A child of the wrong class throws ClassCastException at its cast, not this
     * NullPointerException.
     */
    public static HomeDiscoverBaseBinding bind(View view) {
        int i;
        i = ResourceIds.discoverCommonSortHead;
        View discovercommonsorthead = ViewBindings.findChildViewById(view, i);
        if (discovercommonsorthead != null) {
            com.solmevik.home.widget.DiscoverCommonListHeadView discoverCommonSortHead = (com.solmevik.home.widget.DiscoverCommonListHeadView) discovercommonsorthead;

            i = ResourceIds.discoverCommonSortMain;
            View discovercommonsortmain = ViewBindings.findChildViewById(view, i);
            if (discovercommonsortmain != null) {
                android.widget.LinearLayout discoverCommonSortMain = (android.widget.LinearLayout) discovercommonsortmain;

                i = ResourceIds.discoverMoocHead;
                View discovermoochead = ViewBindings.findChildViewById(view, i);
                if (discovermoochead != null) {
                    com.solmevik.home.widget.DiscoverMoocHeadView discoverMoocHead = (com.solmevik.home.widget.DiscoverMoocHeadView) discovermoochead;

                    // The ID uses underscores (ebook_flag) while the field is camel case
                    // (ebookFlag); the local gets a trailing underscore so it does not clash with
                    // the View variable above it.
                    i = ResourceIds.ebook_flag;
                    View ebookFlag = ViewBindings.findChildViewById(view, i);
                    if (ebookFlag != null) {
                        android.widget.LinearLayout ebookFlag_ = (android.widget.LinearLayout) ebookFlag;

                        i = ResourceIds.emptyView;
                        View emptyview = ViewBindings.findChildViewById(view, i);
                        if (emptyview != null) {
                            com.solmevik.resource.widget.EmptyView emptyView = (com.solmevik.resource.widget.EmptyView) emptyview;

                            i = ResourceIds.flChildContainer;
                            View flchildcontainer = ViewBindings.findChildViewById(view, i);
                            if (flchildcontainer != null) {
                                android.widget.FrameLayout flChildContainer = (android.widget.FrameLayout) flchildcontainer;

                                // The lookup uses ResourceIds.flHorziontalContainer; renaming the
                                // ID in the layout means changing it here too.
                                i = ResourceIds.flHorziontalContainer;
                                View flhorziontalcontainer = ViewBindings.findChildViewById(view, i);
                                if (flhorziontalcontainer != null) {
                                    android.widget.FrameLayout flHorizontalContainer = (android.widget.FrameLayout) flhorziontalcontainer;

                                    // The kanshu group has three lookups in a row (container,
                                    // image, text) and needs all three present before the tingshu
                                    // group is reached.
                                    i = ResourceIds.kanshu;
                                    View kanshu = ViewBindings.findChildViewById(view, i);
                                    if (kanshu != null) {
                                        android.widget.LinearLayout kanshu_ = (android.widget.LinearLayout) kanshu;

                                        i = ResourceIds.kanshu_img;
                                        View kanshuimg = ViewBindings.findChildViewById(view, i);
                                        if (kanshuimg != null) {
                                            android.widget.ImageView kanshuImg = (android.widget.ImageView) kanshuimg;

                                            i = ResourceIds.kanshu_text;
                                            View kanshutext = ViewBindings.findChildViewById(view, i);
                                            if (kanshutext != null) {
                                                android.widget.TextView kanshuText = (android.widget.TextView) kanshutext;

                                                // The lookup uses ResourceIds.rvHorziontalTab, and
                                                // the cast expects the NoIntercepteRecyclerView
                                                // subclass, not a plain RecyclerView.
                                                i = ResourceIds.rvHorziontalTab;
                                                View rvhorziontaltab = ViewBindings.findChildViewById(view, i);
                                                if (rvhorziontaltab != null) {
                                                    com.solmevik.resource.widget.NoIntercepteRecyclerView rvHorizontalTab = (com.solmevik.resource.widget.NoIntercepteRecyclerView) rvhorziontaltab;

                                                    i = ResourceIds.rvLeft;
                                                    View rvleft = ViewBindings.findChildViewById(view, i);
                                                    if (rvleft != null) {
                                                        androidx.recyclerview.widget.RecyclerView rvLeft = (androidx.recyclerview.widget.RecyclerView) rvleft;

                                                        // the root view is also the refresh layout
                                                        com.solmevik.resource.widget.MoocSwipeRefreshLayout swipeRefresh_ = (com.solmevik.resource.widget.MoocSwipeRefreshLayout) view;

                                                        // The root cast just above leaves i unchanged. If
                                                        // the root is not a MoocSwipeRefreshLayout, bind
                                                        // fails with ClassCastException there, after rvLeft
                                                        // has been found and before any tingshu lookup.
                                                        i = ResourceIds.tingshu;
                                                        View tingshu = ViewBindings.findChildViewById(view, i);
                                                        if (tingshu != null) {
                                                            android.widget.LinearLayout tingshu_ = (android.widget.LinearLayout) tingshu;

                                                            i = ResourceIds.tingshu_img;
                                                            View tingshuimg = ViewBindings.findChildViewById(view, i);
                                                            if (tingshuimg != null) {
                                                                android.widget.ImageView tingshuImg = (android.widget.ImageView) tingshuimg;

                                                                i = ResourceIds.tingshu_text;
                                                                View tingshutext = ViewBindings.findChildViewById(view, i);
                                                                if (tingshutext != null) {
                                                                    android.widget.TextView tingshuText = (android.widget.TextView) tingshutext;

                                                                    // The last lookup; only when tingshuzhanwei is found
                                                                    // does bind build the binding.
                                                                    i = ResourceIds.tingshuzhanwei;
                                                                    View tingshuzhanwei = ViewBindings.findChildViewById(view, i);
                                                                    if (tingshuzhanwei != null) {
                                                                        android.widget.LinearLayout tingshuPlaceholder = (android.widget.LinearLayout) tingshuzhanwei;

                                                                        // swipeRefresh_ fills both the first parameter
                                                                        // (root) and the fourteenth (swipeRefresh); the
                                                                        // other fourteen arguments follow the constructor's
                                                                        // parameter order.
                                                                        return new HomeDiscoverBaseBinding(swipeRefresh_, discoverCommonSortHead, discoverCommonSortMain,
                                                                                discoverMoocHead, ebookFlag_, emptyView, flChildContainer, flHorizontalContainer, kanshu_, kanshuImg, kanshuText, rvHorizontalTab, rvLeft,
                                                                                swipeRefresh_, tingshu_, tingshuImg, tingshuText, tingshuPlaceholder);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails. getResourceName gives the
        // package:type/entry form of the ID in i.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static HomeDiscoverBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.home_fragment_discover_base;
        ViewGroup root = parent;
        // The parent only supplies layout params here. The view is added afterwards when
        // attachToParent is set, which needs a non-null parent.
        View view = inflater.inflate(i, root, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public MoocSwipeRefreshLayout getRoot() {
        // The same instance as swipeRefresh.
        return root;
    }
}
