/*
 * Callback reporting whether a view sits at its left or right edge.
 */
package app.listener;

public interface EdgeListener {
    void onEdgeChanged(boolean atLeft, boolean atRight);
}
