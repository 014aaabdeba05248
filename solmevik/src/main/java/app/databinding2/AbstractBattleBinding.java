/*
 * Declares the views of a battle screen layout as final public fields, so code can reach them
 * without looking them up by id. A subclass builds the view array through
 * ViewDataBinding.mapBindings and passes each slot, cast to its widget type, into the constructor.
 * The constructor stores each view once, and the fields never change afterwards. The included
 * empty-state layout is held as its own nested EmptyViewBinding rather than as a plain view, and
 * the subclass registers it so that its rebinds follow this binding's.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class AbstractBattleBinding extends ViewDataBinding {

    // dynamic bindings
    public final ImageView arrow;
    public final CommonTitleLayout commonTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout conDetails;
    public final androidx.constraintlayout.widget.ConstraintLayout conTop;
    public final TextView duration;
    /**
     * Nested binding of an included layout. ActivityBattleDetailBinding forwards its invalidation,
     * its pending check and its execution to this binding.
     */
    public final EmptyViewBinding layoutEmptyGameRefresh;
    public final ImageView imgLevel;
    public final ImageView imgStar;
    public final QMUIRadiusImageView imgUserHeader;
    public final View lineLeft;
    public final RecyclerView rcyBrum;
    /**
     * ActivityBattleDetailBinding clears this view's tag after construction, along with the root's
     * tag.
     */
    public final MoocSwipeRefreshLayout swipeView;
    public final TextView title;
    public final TextView tvName;
    public final TextView tvRank;
    public final LinearLayout tvRankContainer;
    public final TextView userLeveName;
    public final TextView userRank;
    public final View userView;

    /**
     * The first three arguments go straight to ViewDataBinding; localFieldCount is 1 in
     * ActivityBattleDetailBinding. The view arguments are stored in the order given, so a subclass
     * must pass them in this parameter order, not in the slot order of its array.
     */
    public AbstractBattleBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView arrow, CommonTitleLayout commonTitle, ConstraintLayout conDetails, ConstraintLayout conTop,
                                    TextView duration, EmptyViewBinding layoutEmptyGameRefresh,
                                    ImageView imgLevel, ImageView imgStar, QMUIRadiusImageView imgUserHeader, View lineLeft,
                                    RecyclerView rcyBrum, MoocSwipeRefreshLayout swipeView, TextView title,
                                    TextView tvName, TextView tvRank, LinearLayout tvRankContainer,
                                    TextView userLeveName, TextView userRank, View userView) {
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.commonTitle = commonTitle;
        this.conDetails = conDetails;
        this.conTop = conTop;
        this.duration = duration;
        this.layoutEmptyGameRefresh = layoutEmptyGameRefresh;
        this.imgLevel = imgLevel;
        this.imgStar = imgStar;
        this.imgUserHeader = imgUserHeader;
        this.lineLeft = lineLeft;
        this.rcyBrum = rcyBrum;
        this.swipeView = swipeView;
        this.title = title;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvRankContainer = tvRankContainer;
        this.userLeveName = userLeveName;
        this.userRank = userRank;
        this.userView = userView;
    }

}
