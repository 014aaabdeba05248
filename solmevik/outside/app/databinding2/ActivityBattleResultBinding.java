package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ActivityBattleResultBinding extends AbstractBattleResultBinding {

    public static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * Maps each view id to its bindings slot, 1 to 16; slot 0 is the root, and no layouts are
     * included.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.commonTitle, 1);
        sViewsWithIds.put(ViewIds.middle, 2);
        sViewsWithIds.put(ViewIds.top_hight_line, 3);
        sViewsWithIds.put(ViewIds.score_left_user, 4);
        sViewsWithIds.put(ViewIds.score_right_user, 5);
        sViewsWithIds.put(ViewIds.bg_star, 6);
        sViewsWithIds.put(ViewIds.img_star_left, 7);
        sViewsWithIds.put(ViewIds.img_star_right, 8);
        sViewsWithIds.put(ViewIds.img_sun_light, 9);
        sViewsWithIds.put(ViewIds.img_trophy, 10);
        sViewsWithIds.put(ViewIds.img_suc_tip, 11);
        sViewsWithIds.put(ViewIds.img_suc_text, 12);
        sViewsWithIds.put(ViewIds.tvExp, 13);
        sViewsWithIds.put(ViewIds.bottom_middle, 14);
        sViewsWithIds.put(ViewIds.btn_left, 15);
        sViewsWithIds.put(ViewIds.btn_right, 16);
    }
    public final LinearLayoutCompat rootLayout;

    /**
     * Starts with all bits set; the constructor's a0 call replaces that with 0x1.
     */
    public long  dirtyFlags = -1L;

    public ActivityBattleResultBinding(DataBindingComponent bindingComponent,
                                             View root) {
        // 17 slots: the root plus sixteen mapped views.
        this(bindingComponent, root, d0(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityBattleResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapped to that view's id, e.g. middle at 2 is the
        // Guideline.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[14]
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[16]
                , (com.solmevik.resource.widget.CommonTitleLayout) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.solmevik.battle.view.GameLeftUserScore) bindings[4]
                , (com.solmevik.battle.view.GameRightUserScore) bindings[5]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[13]
                );
        // The root is a LinearLayoutCompat here, not a LinearLayout as in the other bindings.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        j0(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        g0();
    }

    /**
     * True while any flag bit is set; Q sets them all back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
