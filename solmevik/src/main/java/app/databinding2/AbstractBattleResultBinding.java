/*
 * Holds final references to the views of a battle result layout; the constructor fills them once
 * and they never change. ActivityBattleResultBinding supplies them by casting slots of its mapped
 * view array. That layout has no variables and no included layouts, so this class only stores
 * views. Two custom score views, one per side, sit alongside ordinary image, text and button views
 * and a ConstraintLayout Guideline.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmevik.battle.view.GameLeftUserScore;
import com.solmevik.battle.view.GameRightUserScore;
import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class AbstractBattleResultBinding extends ViewDataBinding {

    // dynamic bindings
    public final View bgStar;
    public final View bottomMiddle;
    public final Button btnLeft;
    public final Button btnRight;
    public final CommonTitleLayout commonTitle;
    public final ImageView imgStarLeft;
    public final ImageView imgStarRight;
    public final ImageView imgSucText;
    public final ImageView imgSucTip;
    public final ImageView imgSunLight;
    public final ImageView imgTrophy;
    /**
     * Filled from the view with id middle, which ActivityBattleResultBinding maps to slot 2.
     */
    public final Guideline middleGuide;
    public final GameLeftUserScore scoreLeftUser;
    public final GameRightUserScore scoreRightUser;
    public final View topHightLine;
    public final TextView tvExp;

    /**
     * ActivityBattleResultBinding passes 0 as localFieldCount, since nothing in its layout is
     * observed. The view arguments follow this parameter order, not the slot numbers.
     */
    public AbstractBattleResultBinding(Object bindingComponent, View root, int localFieldCount,
                                          View bgStar, View bottomMiddle, Button btnLeft, Button btnRight,
                                          CommonTitleLayout commonTitle, ImageView imgStarLeft, ImageView imgStarRight,
                                          ImageView imgSucText, ImageView imgSucTip, ImageView imgSunLight,
                                          ImageView imgTrophy, Guideline middleGuide, GameLeftUserScore scoreLeftUser,
                                          GameRightUserScore scoreRightUser, View topHightLine, TextView tvExp) {
        super(bindingComponent, root, localFieldCount);
        this.bgStar = bgStar;
        this.bottomMiddle = bottomMiddle;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.commonTitle = commonTitle;
        this.imgStarLeft = imgStarLeft;
        this.imgStarRight = imgStarRight;
        this.imgSucText = imgSucText;
        this.imgSucTip = imgSucTip;
        this.imgSunLight = imgSunLight;
        this.imgTrophy = imgTrophy;
        this.middleGuide = middleGuide;
        this.scoreLeftUser = scoreLeftUser;
        this.scoreRightUser = scoreRightUser;
        this.topHightLine = topHightLine;
        this.tvExp = tvExp;
    }

}
