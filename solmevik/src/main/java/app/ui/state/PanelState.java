/*
 * Four panel states: Open and Close, plus Opening and Closing.
 */
package app.ui.state;

public enum PanelState {
    Open, Close, Opening, Closing;
}
