package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ActivityBattleDetailBinding extends AbstractBattleBinding {

    public static final ViewDataBinding.i_2 sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static
    {
        // 20 matches the slot count passed to d0: root at 0, swipe layout at 1, include at 2,
        // mapped views at 3 to 19.
        ViewDataBinding.i_2 includes = new ViewDataBinding.i_2(20);
        // layout_empty_game_refresh takes slot 2, which the constructor casts to EmptyViewBinding.
        includes.a(1, new String[]{"layout_empty_game_refresh"}, new int[]{2}, new int[]{LayoutIds.layout_empty_game_refresh});
        sIncludes = includes;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.commonTitle, 3);
        sViewsWithIds.put(ViewIds.con_details, 4);
        sViewsWithIds.put(ViewIds.con_top, 5);
        sViewsWithIds.put(ViewIds.user_view, 6);
        sViewsWithIds.put(ViewIds.title, 7);
        sViewsWithIds.put(ViewIds.duration, 8);
        sViewsWithIds.put(ViewIds.img_star, 9);
        sViewsWithIds.put(ViewIds.line_left, 10);
        sViewsWithIds.put(ViewIds.img_user_header, 11);
        sViewsWithIds.put(ViewIds.tv_name, 12);
        sViewsWithIds.put(ViewIds.img_level, 13);
        sViewsWithIds.put(ViewIds.user_leve_name, 14);
        sViewsWithIds.put(ViewIds.tv_rankContainer, 15);
        sViewsWithIds.put(ViewIds.tv_rank, 16);
        sViewsWithIds.put(ViewIds.arrow, 17);
        sViewsWithIds.put(ViewIds.user_rank, 18);
        sViewsWithIds.put(ViewIds.rcy_brum, 19);
    }
    public final LinearLayout rootLayout;

    public long  dirtyFlags = -1L;

    public ActivityBattleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 19; index 1 has no id mapping and index 2 is the include.
        this(bindingComponent, root, d0(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityBattleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[17]
                , (com.solmevik.resource.widget.CommonTitleLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (app.databinding2.EmptyViewBinding) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[11]
                , (android.view.View) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.solmevik.resource.widget.MoocSwipeRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[6]
                );
        this.setRootTag(this.layoutEmptyGameRefresh);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // swipeView has no id mapping, so it comes from slot 1 and its tag is cleared like the
        // root's.
        this.swipeView.setTag(null);

        j0(root);
        this.invalidateAll();
    }

    /**
     * Uses bit 0x2 and also calls a0 on the included binding, so both are flagged in the same
     * step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        layoutEmptyGameRefresh.a0();

        g0();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags and is released before the included binding is
        // asked.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // A true answer from the included binding's Y is passed through.
        if (layoutEmptyGameRefresh.Y()) {
            return true;
        }

            return false;
    }

    /**
     * Clears only this binding's flags; the included binding is handed to S afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(layoutEmptyGameRefresh);
    }
}
