/*
 * Holds final references to thirty-nine views of one inflated layout on top of the data binding
 * base class. These are four container layouts, a guideline, twenty-one image views, two linear
 * layouts, a relative layout, a round progress widget, an image button, seven text views and an
 * expandable text view. A concrete subclass supplies every view through the single constructor.
 * That constructor initialises ViewDataBinding with the component, root and observed-field count,
 * then stores each view unchanged, so callers reach each one through a typed field without lookups
 * or casts.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmevik.battle.view.RoundProgressBarWidthNumber;
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

public abstract class CourseDetailBinding extends ViewDataBinding {
  /**
   * Three fields are ConstraintLayout containers: contentLayout, bottomLayout and topLayout. They
   * share a type, so only the argument position tells them apart in the constructor.
   */
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout bottomLayout;

  public final FrameLayout frameContainer;

  public final ConstraintLayout topLayout;

  /**
   * A ConstraintLayout Guideline, which positions other views but draws nothing itself.
   */
  public final Guideline guideline;

  /**
   * imgFirst through imgTwentyFirst are twenty-one separate ImageView fields in ordinal order
   * rather than an array, so code that touches all of them must name each field.
   */
  public final ImageView imgFirst;

  public final ImageView imgSecond;

  public final ImageView imgThird;

  public final ImageView imgFourth;

  public final ImageView imgFifth;

  public final ImageView imgSixth;

  public final ImageView imgSeventh;

  public final ImageView imgEighth;

  public final ImageView imgNinth;

  public final ImageView imgTenth;

  public final ImageView imgEleventh;

  public final ImageView imgTwelfth;

  public final ImageView imgThirteenth;

  public final ImageView imgFourteenth;

  public final ImageView imgFifteenth;

  public final ImageView imgSixteenth;

  public final ImageView imgSeventeenth;

  public final ImageView imgEighteenth;

  public final ImageView imgNineteenth;

  public final ImageView imgTwentieth;

  public final ImageView imgTwentyFirst;

  /**
   * The two LinearLayout fields differ only by their A and B suffixes and their constructor
   * position.
   */
  public final LinearLayout linearLayoutA;

  public final LinearLayout linearLayoutB;

  public final RelativeLayout relativeLayout;

  /**
   * Typed as the project's own progress widget class, so its methods can be called without a cast.
   */
  public final RoundProgressBarWidthNumber roundProgress;

  /**
   * The only ImageButton field, so clicks and image changes can use the ImageButton API directly.
   */
  public final ImageButton actionButton;

  /**
   * textFirst through textSeventh are seven TextView fields in ordinal order, passed consecutively
   * just before expandableText.
   */
  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final TextView textSixth;

  public final TextView textSeventh;

  /**
   * Typed as the project's expandable text widget class, so its methods are reachable without a
   * cast.
   */
  public final ExpandableTextView expandableText;

  /**
   * Parameters follow the field order shown, not alphabetical order. The twenty-one image views
   * run consecutively from imgFirst, so one argument shifted by a position still compiles but
   * moves every later image onto the wrong field.
   */
  public CourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout bottomLayout, FrameLayout frameContainer,
      ConstraintLayout topLayout, Guideline guideline, ImageView imgFirst, ImageView imgSecond,
      ImageView imgThird, ImageView imgFourth, ImageView imgFifth, ImageView imgSixth,
      ImageView imgSeventh, ImageView imgEighth, ImageView imgNinth, ImageView imgTenth,
      ImageView imgEleventh, ImageView imgTwelfth, ImageView imgThirteenth, ImageView imgFourteenth,
      ImageView imgFifteenth, ImageView imgSixteenth, ImageView imgSeventeenth,
      ImageView imgEighteenth, ImageView imgNineteenth, ImageView imgTwentieth,
      ImageView imgTwentyFirst, LinearLayout linearLayoutA, LinearLayout linearLayoutB,
      RelativeLayout relativeLayout, RoundProgressBarWidthNumber roundProgress,
      ImageButton actionButton, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh,
      ExpandableTextView expandableText) {
    // The base class is initialised before any field. Each view is then stored as passed, with no
    // null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.frameContainer = frameContainer;
    this.topLayout = topLayout;
    this.guideline = guideline;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.imgFourth = imgFourth;
    this.imgFifth = imgFifth;
    this.imgSixth = imgSixth;
    this.imgSeventh = imgSeventh;
    this.imgEighth = imgEighth;
    this.imgNinth = imgNinth;
    this.imgTenth = imgTenth;
    this.imgEleventh = imgEleventh;
    this.imgTwelfth = imgTwelfth;
    this.imgThirteenth = imgThirteenth;
    this.imgFourteenth = imgFourteenth;
    this.imgFifteenth = imgFifteenth;
    this.imgSixteenth = imgSixteenth;
    this.imgSeventeenth = imgSeventeenth;
    this.imgEighteenth = imgEighteenth;
    this.imgNineteenth = imgNineteenth;
    this.imgTwentieth = imgTwentieth;
    this.imgTwentyFirst = imgTwentyFirst;
    this.linearLayoutA = linearLayoutA;
    this.linearLayoutB = linearLayoutB;
    this.relativeLayout = relativeLayout;
    this.roundProgress = roundProgress;
    this.actionButton = actionButton;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.expandableText = expandableText;
  }
}
