/*
 * Three span kinds; all() returns a fresh array in declaration order.
 */
package app.richtext;

public enum SpanType {
  LINK_TYPE,
  MENTION_TYPE,
  SELF

  ;




  public static SpanType[] all() {
    return new SpanType[] {LINK_TYPE, MENTION_TYPE, SELF};
  }
}
