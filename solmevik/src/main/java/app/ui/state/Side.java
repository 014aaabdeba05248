/*
 * Names the four sides Left, Right, Top and Bottom as constants.
 */
package app.ui.state;

public enum Side {
    Left, Right, Top, Bottom;
}
