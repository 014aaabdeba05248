/*
 * Four popup actions: Show and Dismiss, each with an ongoing form.
 */
package app.ui.state;

public enum PopupAction {
    Show, Showing, Dismiss, Dismissing
}
