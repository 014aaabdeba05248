/*
 * Groups integer identifiers as static fields, and the private constructor keeps the class from
 * being instantiated.
 */
package app.ui.refresh;

/** RefreshLayout 视图 ID。 */
public final class RefreshLayoutAttrs {
  public static int FixedBehind = 2131361801;

  public static int FixedFront = 2131361802;

  public static int MatchLayout = 2131361806;

  public static int Scale = 2131361813;

  public static int Translate = 2131361816;

  public static int srl_tag = 2131363700;

  private RefreshLayoutAttrs() {
  }
}
