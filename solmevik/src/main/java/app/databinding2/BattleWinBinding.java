/*
 * Holds final references to twenty-three views of one inflated layout on top of the data binding
 * base class. Besides buttons, a guideline, a title layout and the two score widgets, it holds a
 * star background, five separate star images and two text views. A subclass passes every view
 * through the constructor. The constructor initialises ViewDataBinding with the component, root
 * and observed-field count, then stores each view unchanged so callers can use it without lookups
 * or casts.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmevik.battle.view.GameLeftUserScore;
import com.solmevik.battle.view.GameRightUserScore;
import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class BattleWinBinding extends ViewDataBinding {
  public final ImageView bgStar;

  public final View bottomMiddle;

  public final Button btnLeft;

  public final Button btnRight;

  public final CommonTitleLayout commonTitle;

  /**
   * The only ConstraintLayout field, typed as such so its layout methods are reachable without a
   * cast.
   */
  public final ConstraintLayout conMiddle;

  public final ImageView imgStarLeft;

  public final ImageView imgStarRight;

  public final ImageView imgSucText;

  public final ImageView imgSucTip;

  public final ImageView imgSunLight;

  public final ImageView imgTrophy;

  public final Guideline middle;

  public final GameLeftUserScore scoreLeftUser;

  public final GameRightUserScore scoreRightUser;

  /**
   * star1 to star5 are five separate fields rather than an array, so code that updates all of them
   * has to name each one.
   */
  public final ImageView star1;

  public final ImageView star2;

  public final ImageView star3;

  public final ImageView star4;

  public final ImageView star5;

  public final View topHightLine;

  public final TextView tvExp;

  public final TextView tvWin;

  /**
   * Parameters follow the fields in alphabetical order, and fifteen of them are ImageView. Moving
   * one ImageView argument by a position still compiles, but it shifts every ImageView after it
   * onto the wrong field.
   */
  public BattleWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgStar, View bottomMiddle, Button btnLeft, Button btnRight,
      CommonTitleLayout commonTitle, ConstraintLayout conMiddle, ImageView imgStarLeft,
      ImageView imgStarRight, ImageView imgSucText, ImageView imgSucTip, ImageView imgSunLight,
      ImageView imgTrophy, Guideline middle, GameLeftUserScore scoreLeftUser,
      GameRightUserScore scoreRightUser, ImageView star1, ImageView star2, ImageView star3,
      ImageView star4, ImageView star5, View topHightLine, TextView tvExp, TextView tvWin) {
    // The base class must be set up before the fields are assigned. The arguments are stored as
    // given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgStar = bgStar;
    this.bottomMiddle = bottomMiddle;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.commonTitle = commonTitle;
    this.conMiddle = conMiddle;
    this.imgStarLeft = imgStarLeft;
    this.imgStarRight = imgStarRight;
    this.imgSucText = imgSucText;
    this.imgSucTip = imgSucTip;
    this.imgSunLight = imgSunLight;
    this.imgTrophy = imgTrophy;
    this.middle = middle;
    this.scoreLeftUser = scoreLeftUser;
    this.scoreRightUser = scoreRightUser;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.topHightLine = topHightLine;
    this.tvExp = tvExp;
    this.tvWin = tvWin;
  }
}
