/*
 * Holds final references to fifteen views of one inflated layout on top of the data binding base
 * class: two buttons, seven image views, a guideline, two plain views, a title layout, a text view
 * and the left and right score widgets. A subclass finds the views and passes them all through the
 * constructor. The constructor first hands the binding component, root view and observed-field
 * count to ViewDataBinding, then stores each view as given. After that, callers reach any view
 * through its typed field with no lookup or cast.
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

public abstract class BattleResultBinding extends ViewDataBinding {
  public final View bottomMiddle;

  public final Button btnLeft;

  public final Button btnRight;

  public final CommonTitleLayout commonTitle;

  public final ImageView imgFailText;

  public final ImageView imgStarLeft;

  public final ImageView imgStarRight;

  public final ImageView imgSucTip;

  public final ImageView imgSunLight;

  public final ImageView imgTrophy;

  public final Guideline middle;

  public final GameLeftUserScore scoreLeftUser;

  public final GameRightUserScore scoreRightUser;

  public final View topHightLine;

  public final TextView tvExp;

  /**
   * Parameters follow the fields in alphabetical order. Six ImageView parameters sit close
   * together, so two of them swapped by a caller still compile but bind the wrong views.
   */
  public BattleResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMiddle, Button btnLeft, Button btnRight, CommonTitleLayout commonTitle,
      ImageView imgFailText, ImageView imgStarLeft, ImageView imgStarRight, ImageView imgSucTip,
      ImageView imgSunLight, ImageView imgTrophy, Guideline middle,
      GameLeftUserScore scoreLeftUser, GameRightUserScore scoreRightUser, View topHightLine,
      TextView tvExp) {
    // The base class is initialised first and the fields only afterwards. No argument is checked
    // for null, so a null view is stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMiddle = bottomMiddle;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.commonTitle = commonTitle;
    this.imgFailText = imgFailText;
    this.imgStarLeft = imgStarLeft;
    this.imgStarRight = imgStarRight;
    this.imgSucTip = imgSucTip;
    this.imgSunLight = imgSunLight;
    this.imgTrophy = imgTrophy;
    this.middle = middle;
    this.scoreLeftUser = scoreLeftUser;
    this.scoreRightUser = scoreRightUser;
    this.topHightLine = topHightLine;
    this.tvExp = tvExp;
  }
}
