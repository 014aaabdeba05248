/*
 * Replaces the web view's text-selection menu with a list of titles set by the caller. When a
 * title is tapped, a script reads the page's selected text and returns it to the listener together
 * with that title. The path runs from startActionMode through resolveActionMode to
 * getSelectedData, into the page's script, then back through ActionSelectInterface.callback and
 * onto the UI thread. The script calls the object registered under JS_NAME, so linkJSInterface
 * must have taken effect first. Scroll moves are passed to an optional callback as deltas.
 */
package com.valderia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valderia.listener.ActionSelectListener;
import com.valderia.view.web.ScollListenWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The note-taking web view: selecting text shows the screen's own actions (copy, note, share ...)
 * in place of the system's; a chosen action gets the selected text, read through a script
 * interface. Scroll steps go to a callback, as in ScollListenWebView.
 */
public class CustomActionWebView extends WebView {

    /**
     * This is the name the interface object is exposed under in page script, and the name the
     * injected script calls.
     */
    private static final String JS_NAME = "ActionSelect";

    private List<String> actionList = new ArrayList<>();
    private ActionSelectListener actionSelectListener;
    private ScollListenWebView.OnScrollChangedCallback mOnScrollChangedCallback;

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionList(List<String> actionList) {
        this.actionList = actionList;
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        this.actionSelectListener = listener;
    }

    /** Registers the script interface that hands the selected text back (again after each page). */
    public void linkJSInterface() {
        addJavascriptInterface(new ActionSelectInterface(), JS_NAME);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    private ActionMode resolveActionMode(final ActionMode actionMode) {
        if (actionMode == null) {
            return null;
        }
        Menu menu = actionMode.getMenu();
        // Removes the system's items before adding one item per title, in list order. An empty
        // list leaves an empty menu.
        menu.clear();
        for (int i = 0; i < actionList.size(); i++) {
            menu.add(actionList.get(i));
        }
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    getSelectedData(item.getTitle().toString());
                    // Finishing the mode closes the selection toolbar once the script has been
                    // started.
                    actionMode.finish();
                    return true;
                }
            });
        }
        return actionMode;
    }

    /** Asks the page for its selected text; the interface calls the listener with it. */
    private void getSelectedData(String title) {
        String js = "(function(){var txt=window.getSelection().toString();"
                + JS_NAME + ".callback(txt," + org.json.JSONObject.quote(title) + ");})()";
        evaluateJavascript("javascript:" + js, null);
    }

    private class ActionSelectInterface {
        @JavascriptInterface
        public void callback(final String value, final String title) {
            // Script-interface methods run on a WebView background thread, so the listener call is
            // posted to the view's UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (actionSelectListener != null) {
                        actionSelectListener.onClick(title, value);
                    }
                }
            });
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // Sends the change since the previous position: a move from top 100 to top 130 gives
            // onScroll(0, 30).
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public ScollListenWebView.OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(ScollListenWebView.OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    public void removemOnScrollChangedCallBack() {
        mOnScrollChangedCallback = null;
    }
}
