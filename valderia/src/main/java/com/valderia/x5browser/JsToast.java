/*
 * Lets page scripts show a short Android toast with a given message through showToast, once
 * registered with addJavascriptInterface.
 */
package com.valderia.x5browser;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsToast {

    private Context mContext;
    public JsToast(Context context)
    {
        super();
        mContext = context;
    }
    @JavascriptInterface
    public void showToast(String msg)
    {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
