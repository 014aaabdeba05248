/*
 * Holds two static integer identifiers; the private constructor blocks instantiation.
 */
package app.ui.refresh;

/** RefreshLayout 提示语。 */
public final class RefreshStrings {
  public static int srl_component_falsify = 2131886649;

  public static int srl_content_empty = 2131886650;

  private RefreshStrings() {
  }
}
