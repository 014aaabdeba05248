/*
 * Two expand states; all() returns a new array in declaration order.
 */
package app.richtext;

public enum ExpandStatus {
  STATUS_EXPAND,
  STATUS_CONTRACT

  ;

  public static ExpandStatus[] all() {
    return new ExpandStatus[] {STATUS_EXPAND, STATUS_CONTRACT};
  }
}
