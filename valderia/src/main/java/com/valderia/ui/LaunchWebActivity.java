package com.valderia.ui;

/**
 * The web page a launch picture opens (extras "intent_key_webview_title",
 * "intent_key_webview_url"): the same page work as the ranking page.
 */
public class LaunchWebActivity extends RankWebActivity {
}
