/*
 * Holds attribute-id arrays for three custom views, each paired with index constants into it, in
 * the form obtainStyledAttributes expects and TypedArray getters read back.
 */
package ui.styles;

public final class StyleableIds {
  private StyleableIds() {}

  public static int[] TasksCompletedView = {
          2130968808,
          2130969602,
          2130969603,
          2130969604,
          2130969605,
          2130969606,
          2130969607,
          2130970033,
  };
  /**
   * Each constant is a position in the array above, in order, so TasksCompletedView_radius = 7
   * selects the eighth and last entry; reordering the array means renumbering these.
   */
  public static int TasksCompletedView_circleColor = 0;
  public static int TasksCompletedView_progressBgColor = 1;
  public static int TasksCompletedView_progressColor = 2;
  public static int TasksCompletedView_progressText = 3;
  public static int TasksCompletedView_progressTextColor = 4;
  public static int TasksCompletedView_progressTextSize = 5;
  public static int TasksCompletedView_progressWidth = 6;
  public static int TasksCompletedView_radius = 7;

  public static int[] CircleLoadingView = {
          2130968650,
          2130969012,
          2130969017,
          2130969051,
          2130969415,
  };
  /**
   * Indices 0 to 4 match the five entries of CircleLoadingView.
   */
  public static int CircleLoadingView_arcWidth = 0;
  public static int CircleLoadingView_dotAngle = 1;
  public static int CircleLoadingView_dotSize = 2;
  public static int CircleLoadingView_durationTime = 3;
  public static int CircleLoadingView_loadingColor = 4;

  public static int[] DefaultCloseView = {
          2130968833,
          2130969252,
          2130969541,
          2130970543,
  };
  /**
   * Indices 0 to 3 match the four entries of DefaultCloseView.
   */
  public static int DefaultCloseView_closeShapeType = 0;
  public static int DefaultCloseView_inRangeColor = 1;
  public static int DefaultCloseView_normalColor = 2;
  public static int DefaultCloseView_zoomSize = 3;
}
