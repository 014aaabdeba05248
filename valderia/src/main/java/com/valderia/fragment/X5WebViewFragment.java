/*
 * Hosts an X5 WebView inside a fragment and passes its page events on to the hosting activity. A
 * factory method fills the argument bundle and onCreate copies it into fields. onCreateView builds
 * the X5Browser with this fragment as its callback, shows a loading placeholder and starts the
 * load when the URL is a file URL or the network check passes, and the login rule allows it.
 * Browser callbacks then update isFail and isLoadComplete, move the placeholder to its error or
 * finished state, and forward events with the stored position to the activity, which onAttach
 * requires to implement OnFragmentInteractionListener.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valderia.R;
import com.valderia.util.UserUtils;
import com.valderia.view.EmptyStatusManager;
import com.valderia.x5browser.CustomWebViewClientCallBack;
import com.valderia.x5browser.OnFragmentInteractionListener;
import com.valderia.x5browser.SchemasBlockList;
import com.valderia.x5browser.SchemasData;
import com.valderia.x5browser.X5Browser;
import com.tencent.smtt.sdk.WebView;

import gallanix.utils.SystemUtils;

/**
 * WebView Fragment
 */
public class X5WebViewFragment extends Fragment implements CustomWebViewClientCallBack {
    /**
     * Bundle keys shared by the factory methods, onCreate and setLoadUrl; each value is read back
     * under the same key it was written with.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    private static final String ARG_POS = "position";
    private static final String ARG_REFRESH_ONCLOSE = "refresh_onclose";
    private static final String ARG_REDIRECT = "redirect";
    private String mTitle;
    private String mUrl;
    // 当前的位置
    private int mPosition;
    // close the fragment to refresh the html
    private boolean isRefreshOnClose = true;
    // handle page events for redirected urls too, not only mUrl
    private boolean redirect = false;
    // only load the url when the user is logged in
    private boolean mustLogin = false;
    /**
     * Both browser and webView are created in onCreateView, so they are null before the view
     * exists.
     */
    private X5Browser browser;
    private WebView webView;
    /**
     * Set in onAttach and cleared in onDetach; onCreateView and the error callback read it, so
     * they rely on the fragment being attached.
     */
    private Context mContext;
    private EmptyStatusManager emptyStatus;
    private OnFragmentInteractionListener mListener;
    // is load complete
    private boolean isLoadComplete = false;
    // if the state is error
    private boolean isFail = false;

    /**
     * 需要登录才能访问
     *
     * @param mustLogin
     */
    public void setMustLogin(boolean mustLogin) {
        // The flag is read only when a load starts in onCreateView or on a reload, so setting it
        // after the view is built affects only later reloads.
        this.mustLogin = mustLogin;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Single-page variant: refresh-on-close is always true and no redirect key is stored, so
     * onCreate falls back to false for it.
     */
    public static X5WebViewFragment newInstance(String title, String url, int position) {
        X5WebViewFragment fragment = new X5WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        args.putInt(ARG_POS, position);
        args.putBoolean(ARG_REFRESH_ONCLOSE, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant without a position: the position is stored as 0 and both flags come from the caller.
     */
    public static X5WebViewFragment newInstance(String title, String url, boolean isRefreshOnClose, boolean
            redirect) {
        X5WebViewFragment fragment = new X5WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_REFRESH_ONCLOSE, isRefreshOnClose);
        args.putInt(ARG_POS, 0);
        args.putBoolean(ARG_REDIRECT, redirect);
        fragment.setArguments(args);
        return fragment;
    }

    public X5WebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: mUrl stays null, so onCreateView loads
        // nothing.
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
            mTitle = getArguments().getString(ARG_TITLE);
            mPosition = getArguments().getInt(ARG_POS);
            isRefreshOnClose = getArguments().getBoolean(ARG_REFRESH_ONCLOSE);
            redirect = getArguments().getBoolean(ARG_REDIRECT, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_x5web_view, container, false);
        webView = view.findViewById(R.id.fragment_webview_content);
        browser = new X5Browser(getActivity(), webView, this);
        LinearLayout emptyLayout = view.findViewById(R.id.empty_layout);
        emptyStatus = new EmptyStatusManager(mContext, emptyLayout, true);
        emptyStatus.setOnEmptyClickListener(new EmptyStatusManager.OnEmptyClickListener() {
            @Override
            public void onReload(View v) {
                // Retries mUrl under the same login rule as the first load, but skips the network
                // check that onCreateView performs.
                isLoadComplete = false;
                if (!TextUtils.isEmpty(mUrl)) {
                    if (UserUtils.isLogin() || !mustLogin) {
                        browser.loadUrl(mUrl);//这里重新加载,或者用web.reload()更妥当
                    }
                }
            }
        });
        // The placeholder is put into its loading form before any load; if the login rule blocks
        // the load, it stays that way.
        if (mUrl != null) {
            emptyStatus.setVisibility(View.VISIBLE, true, getString(R.string.loading), getString(R.string
                    .get_data_fail), getString(R.string.empty_load_again), R.drawable.bg_problem_loading);
            isLoadComplete = false;
            // File URLs load without a network check; any other URL loads only when
            // SystemUtils.checkAllNet reports a connection.
            if (mUrl.startsWith("file") || SystemUtils.checkAllNet(mContext)) {
                if (UserUtils.isLogin() || !mustLogin) {
                    browser.loadUrl(mUrl);
                }
            } else {
                // With no network the placeholder switches to its failure form (second argument
                // false instead of true), and the listener is told with a fixed error code.
                emptyStatus.setVisibility(View.VISIBLE, false, getString(R.string.loading), mContext.getString(
                        R.string.load_data_fail), mContext.getString(R.string.empty_load_again), R.drawable
                        .bg_problem_loading);
                if (mListener != null)
                    mListener.onErrorOccur(mPosition, 5000);
            }
        }
        return view;
    }

    /**
     * 加载Url
     *
     * @param mUrl
     * @param mTitle
     * @param position
     */
    public void setLoadUrl(String mUrl, String mTitle, int position) {
        // Only rewrites the bundle, which onCreate reads, so the change takes effect only if
        // onCreate runs again; it does nothing when there are no arguments.
        if (getArguments() != null) {
            getArguments().putString(ARG_URL, mUrl);
            getArguments().putString(ARG_TITLE, mTitle);
            getArguments().putInt(ARG_POS, position);
            getArguments().putBoolean(ARG_REFRESH_ONCLOSE, true);
        }
    }

    /**
     * 加载Url
     */
    public void setLoadUrl(String mUrl) {
        // Unlike the three-argument overload, this also updates mUrl, so later reloads and the URL
        // checks in the callbacks use it; it starts no load itself.
        if (getArguments() != null) {
            getArguments().putString(ARG_URL, mUrl);
            this.mUrl = mUrl;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
        try {
            // The cast fails at attach time if the activity does not implement the listener, and
            // is rethrown with a message that names the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Runs only after a page has finished and only when refresh-on-close is set.
        if (isLoadComplete && isRefreshOnClose) {
            webView.loadUrl("");
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach skip their listener calls through the
        // null checks.
        mListener = null;
        mContext = null;
    }

    //遇到被拦截的schemas
    @Override
    public void onBlockSchemas(String url, SchemasData data) {
        // The case is chosen by the hash of the schema string. A submit-type schema first goes to
        // onSubmitData with the position and then falls through to default. Every blocked schema,
        // submit or not, then reaches onBlockSchemas.
        switch (data.getStrSchemas().hashCode()) {
            case SchemasBlockList.TYPE_SUBMIT://提交表单，需要用户填入
                if (mListener != null)
                    mListener.onSubmitData(url, mPosition, data);
            default:
                break;
        }
        if (mListener != null)
            mListener.onBlockSchemas(data);
    }

    @Override
    public void onErrorOccur(int errorCode, String description, String failingUrl) {
        // Errors for other URLs are ignored unless redirect is set; in that case every reported
        // error is treated as a failure of this page.
        if (failingUrl.equals(mUrl) || redirect) {
            // getString needs an attached fragment, so the update is skipped after detach.
            if (getActivity() != null) {
                emptyStatus.setVisibility(View.VISIBLE, false, getString(R.string.loading), mContext.getString
                        (R.string.load_data_fail), mContext.getString(R.string.empty_load_again), R.drawable
                        .bg_problem_loading);
                // isFail makes the next matching onPageFinish skip the success report and only
                // clear the flag, so the error placeholder stays visible.
                isFail = true;
                if (mListener != null)
                    mListener.onErrorOccur(mPosition, errorCode);
            }
        }
    }

    @Override
    public void onPageFinish(String url) {
        // Example: with redirect false and mUrl "a", a finish for "b" is ignored; with redirect
        // true it is handled.
        if (url.equals(mUrl) || redirect) {
            isLoadComplete = true;
            if (!isFail) {
                if (mListener != null)
                    mListener.onPageFinish(mPosition);
                emptyStatus.setVisibility(1, false);
            } else {
                isFail = false;
            }
        }
    }

    @Override
    public boolean onHttpSchemas(String url) {
        // Returns false when no listener is attached; otherwise the activity decides.
        return mListener != null ? mListener.onHttpSchemas(url) : false;
    }

    public X5Browser getBrowser() {
        return browser;
    }

    @Override
    public void onReceiveTitle(String title, String url) {
        if (mListener != null) {
            mListener.onReceiveTitle(title, url);
        }
    }
}
