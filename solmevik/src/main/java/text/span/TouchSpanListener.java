/*
 * Callback with one method that receives a boolean hit flag.
 */
package text.span;

public interface TouchSpanListener {
    void setTouchSpanHit(boolean hit);
}
