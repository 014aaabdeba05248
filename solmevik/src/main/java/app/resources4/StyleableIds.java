package app.resources4;

import com.solmevik.R;

/** The discover module's styleable tables, as the app's R gives them. */
public final class StyleableIds {
  private StyleableIds() {}

  public static int[] StatusBarView = R.styleable.StatusBarView;
  public static int StatusBarView_sb_appBarColor = R.styleable.StatusBarView_sb_appBarColor;
}
