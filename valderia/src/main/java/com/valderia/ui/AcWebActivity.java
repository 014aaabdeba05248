package com.valderia.ui;

/**
 * An activity's web page (extras "intent_key_webview_title", "intent_key_webview_url"): the same
 * page work as the ranking page (share, downloads, exit through the page).
 */
public class AcWebActivity extends RankWebActivity {
}
