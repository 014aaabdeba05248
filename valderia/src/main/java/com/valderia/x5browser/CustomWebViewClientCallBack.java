/*
 * Callbacks through which the browser clients hand navigation, blocked schemes, errors, finished
 * pages and titles to the hosting screen.
 */
package com.valderia.x5browser;

public interface CustomWebViewClientCallBack {
    boolean onHttpSchemas(String url);
    void onErrorOccur(int errorCode, String description, String failingUrl);
    void onPageFinish(String url);
    void onBlockSchemas(String url, SchemasData data);
    void onReceiveTitle(String url, String title);
}
