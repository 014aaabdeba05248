/*
 * Runs the home screen's discover page: a collapsing app bar with two parallel search fields, a
 * three-page tab pager, a search-history popup, voice search and QR scanning. onCreateView
 * inflates the layout once and then calls initView, initData and initListener in that order. That
 * order matters because the listeners need the widgets, rxPermissions and searchHistoryBean
 * created by the first two calls. Typed, history-picked and voice searches all end in
 * toSearchResultActivity, which uses HomeActivity.instance to launch the result screen. The
 * toolbar's visibility is driven by the app bar's collapse state, and it decides which of the two
 * fields receives voice text and gets cleared.
 */
package com.valderia.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.DiscoverTabAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.SchemaBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.interf.VoiceTouchListener;
import com.valderia.table.SearchHistoryBean;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.LoginActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.AppBarStateChangeListener;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.MUIStatusBarHelper;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.NoScrollViewPager;
import com.valderia.window.SearchHistoryPopW;
import com.valderia.window.SearchVoicePopWindow;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.peldavan.net.abs.AbsResourceAboutData;
import com.peldavan.net.factory.ExternalFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import log.loghandler.Log;

/**
 *  首页的发现页
 */

public class HomeDiscoverFragment extends BaseFragment implements HomeActivity.VoiceResultListener,
        SearchHistoryPopW.onSearchHistoryPopClickListener, SearchVoicePopWindow.OnVoicePopWListener {

    /**
     * Request code for the runtime RECORD_AUDIO request made in checkPermissions.
     * SCAN_REQUEST_CODE also holds 100, but that code goes through onActivityResult while this one
     * goes through onRequestPermissionsResult, so the two never meet in the same callback.
     */
    private final static int REQUEST_PERMISSIONS_CODE = 100;
    private Toolbar mToolbar;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    /**
     * The ivLeftSearchIcon/editSearch/ivRightSearchIcon trio and the
     * tbSearchLeft/tbSearchEt/tbSearchRight trio form two search bars with matching handlers.
     * Which bar is treated as live follows mToolbar's visibility.
     */
    private ImageView ivLeftSearchIcon, ivRightSearchIcon;
    private EditText editSearch, tbSearchEt;
    private ImageView tbSearchLeft, tbSearchRight;
    private TextView mTvSearchCount;
    private TextView cancelAppBar;
    private NoScrollViewPager mViewPager;
    private HotMoreFragment hotMoreFragment;
    private NewLineFragment newLineFragment;
    private GuessLikeFragment guessLikeFragment;
    /**
     * Cached root view. While it is non-null, onCreateView skips inflation and the whole init
     * sequence, so listeners are registered only once per fragment instance.
     */
    View view;
    protected CustomProgressDialog dialog;
    private Activity activity;

    /**
     * Passed to startActivityForResult when opening the scanner and checked in onActivityResult to
     * pick out the scan result.
     */
    private int SCAN_REQUEST_CODE=100;
    private ImageView ivScan;
    private RxPermissions rxPermissions;
    /**
     * Snapshot of stored history, reloaded each time the expanded field is touched and handed to
     * the popup. onItemClick indexes this same list with the popup's position, so the list and the
     * popup rows must stay in step.
     */
    List<SearchHistoryBean> mSearchHistoryBeanList;
    SearchHistoryBean searchHistoryBean;
    /**
     * Pixel width of editSearch, used to size the history popup. It stays 0 until the first layout
     * pass reports a real width.
     */
    int searchHistoryPopWidth = 0;
    SearchHistoryPopW searchHistoryPopW;
    private VoiceTouchListener listener;

    public HomeDiscoverFragment() { }

    /**
     * Both onAttach overloads store the host activity in the activity field, which the dialogs,
     * toasts and sizing code use later. Depending on the platform level, one or both overloads
     * run, and both store the same object.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always hosted by an Activity; any other Context type
        // would throw ClassCastException here.
        this.activity=(Activity)context;
    }

    public static HomeDiscoverFragment newInstance() {
        return new HomeDiscoverFragment();
    }

    private void setActionBar(){
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view is removed from container before being returned,
        // because a View can have only one parent and adding it again would throw.
        if (view != null) {
            container.removeView(view);
        }else{
            view = inflater.inflate(R.layout.frg_home_discover, container, false);
            // pageID has to be set before initListener, since every search log call made from the
            // listeners tags its entries with it.
            pageID = "SEARCHHOME";
            initView(view);
            initData();
            initListener();
        }

        return view;
    }

    /**
     * Finds every widget, then builds the loading dialog and the pager. Both use the activity
     * field, which onAttach has already set by the time onCreateView runs.
     */
    @Override
    public void initView(View view) {
        mToolbar = view.findViewById(R.id.tbSearch);
        appBarLayout = view.findViewById(R.id.alDiscover);
        tabLayout = view.findViewById(R.id.tabDiscover);
        mViewPager = view.findViewById(R.id.vpDiscover);
        ivLeftSearchIcon = view.findViewById(R.id.iv_search_left);
        ivRightSearchIcon = view.findViewById(R.id.iv_search_right);
        editSearch = view.findViewById(R.id.edit_search);
        tbSearchEt = view.findViewById(R.id.tbSearchEt);
        tbSearchLeft = view.findViewById(R.id.tbSearchLeft);
        tbSearchRight = view.findViewById(R.id.tbSearchRight);
        mTvSearchCount = view.findViewById(R.id.tv_search_count);
        cancelAppBar = view.findViewById(R.id.tvSearchCancel);
        ivScan = view.findViewById(R.id.ivScan);

        dialog = CustomProgressDialog.createLoadingDialog(activity);
        setActionBar();
        setupViewPager();
    }

    //为ViewPager加载数据
    ArrayList<Fragment> views = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<String>();
    /**
     * 加载viewpager
     */
    private void setupViewPager() {
        // Both lists are rebuilt on each call, so every call creates three fresh child fragments.
        views = new ArrayList<>();
        titles = new ArrayList<String>();
        hotMoreFragment = HotMoreFragment.newInstance();
        newLineFragment = NewLineFragment.newInstance();
        guessLikeFragment = GuessLikeFragment.newInstance();

        views.add(hotMoreFragment);
        views.add(newLineFragment);
        views.add(guessLikeFragment);
        titles.add("今日热门");
        titles.add("新鲜上线");
        titles.add("猜你喜欢");
        DiscoverTabAdapter adapter = new DiscoverTabAdapter(activity, getFragmentManager(), views);

        // With three pages and a limit of 2, every page is within two steps of the current one.
        // For example, from page 0 pages 1 and 2 are both kept, so no tab is ever destroyed while
        // swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Replaces each tab's default view with layout_discover_tab and styles it by hand. Tab 0
        // starts selected (17sp text, underline shown) and the others start unselected (13sp,
        // underline gone). This must happen here because the selection listener that restyles tabs
        // is only added later, in initListener.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View customView = tabAt.getCustomView();
            if(customView != null){
                // A tab may already carry a custom view from an earlier setup. It is detached from
                // its parent first so that setCustomView does not leave a stale child behind.
                ViewParent parent = customView.getParent();
                if(parent != null){
                    ((ViewGroup)parent).removeView(customView);
                }
            }

            tabAt.setCustomView(R.layout.layout_discover_tab);
            TextView tvTabTitle = tabAt.getCustomView().findViewById(R.id.tvTabTitle);
            View tabLine = tabAt.getCustomView().findViewById(R.id.viewTabLine);
            if (i == 0) {
                tvTabTitle.setSelected(true);
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(activity, 17));
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tabLine.setVisibility(View.VISIBLE);
            } else {
                tvTabTitle.setSelected(false);
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(activity, 13));
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tabLine.setVisibility(View.GONE);
            }
            // titles.get(i) relies on the adapter reporting no more than the three titles added
            // above.
            tvTabTitle.setText(titles.get(i));
        }

    }

    /**
     * The popup is anchored to editSearch and sized to the measured width, so it lines up under
     * the expanded search field.
     */
    private void initPop(int width) {
        searchHistoryPopW = new SearchHistoryPopW(activity, editSearch, width, this);
    }

    /**
     * Returns false both while the popup is hidden and before it exists, which is the case until
     * editSearch has been laid out.
     */
    public boolean popIsShowing() {
        return searchHistoryPopW != null && searchHistoryPopW.isShowing();
    }

    @Override
    public void onResume() {
        // The page timer is started before the count request so each visit is measured. The count
        // is fetched on every resume, so the badge reflects the latest total after returning from
        // another screen.
        StatService.onPageStart(activity, "DiscoverFragment");
        // 拉搜索栏的下来个数
        getSearchCount();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, "DiscoverFragment");
    }

    /**
     * Requests the total search count with the user's token header. Every callback posts its UI
     * work through HomeActivity.instance.runOnUiThread, so the badge is only touched on the main
     * thread. Parser and network errors both hide the badge.
     */
    private void getSearchCount() {
        ExternalFactory.getInstance().createResourceAboutReq().getSearchTotalCount(UserUtils.getRequestTokenHeader(), null, new AbsResourceAboutData() {
            @Override
            public void getParserErrData(int errCode, String errMsg, String errStatus) {
                super.getParserErrData(errCode, errMsg, errStatus);
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvSearchCount.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getErrData(int errCode, String errMsg, String errStatus) {
                super.getErrData(errCode, errMsg, errStatus);
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvSearchCount.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getSearchTotalCount(final int searchTotalCount) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A positive count shows the badge with the formatted text, for example 12
                        // fills the discover_str_search_count pattern with 12. A count of zero or
                        // below hides it.
                        if (searchTotalCount > 0) {
                            mTvSearchCount.setVisibility(View.VISIBLE);
                            if (isAdded())  // 未附加到 activity 时不能取资源
                                mTvSearchCount.setText(String.format(getResources().getString(R.string.discover_str_search_count), searchTotalCount));
                        } else {
                            mTvSearchCount.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void initData() {
        // rxPermissions is created only when an activity is present. The scan click handler in
        // initListener reads it.
        if (getActivity() != null)
            rxPermissions = new RxPermissions(getActivity());

        // This bean acts as the handle for history table queries (list, lookup, delete, clear),
        // not as a single stored record.
        searchHistoryBean = new SearchHistoryBean();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        // The cast requires the host to be HomeActivity. Registering here routes that activity's
        // voice recognition results to onResults.
        HomeActivity mActivity = (HomeActivity) getActivity();
        mActivity.setVoiceResultListener(this);  //注册语音回调接口
        // Tapping the left icon searches the trimmed text directly. Unlike the keyboard search
        // action, it does not add the keyword to history, and an empty field does nothing.
        ivLeftSearchIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                String keyword = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {  // 输入不为空
                    toSearchResultActivity(keyword);
                }
            }
        });

        // On the keyboard's search action, a non-empty trimmed keyword is logged, saved to history
        // and then searched. Returning false leaves the event to the editor's default handling.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {  // 输入不为空
                        LogBeanUtil.getInstance().addSearchEvenLog(pageID, "TO_SEARCH", "FORM", "{type:ALL;}", null, "SEARCH#" + keyword, true);

                        insertSearchHistoryDB(keyword);

                        toSearchResultActivity(keyword);
                    }
                }
                return false;
            }
        });

        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift opens the popup. It opens only once the popup exists (after
                // first layout), only when it is not already showing, and only when history is
                // non-empty. Returning false lets the EditText still take focus and place the
                // cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchHistoryPopW != null && !searchHistoryPopW.isShowing()) {
                        mSearchHistoryBeanList = searchHistoryBean.getSearchHistoryList();
                        if (mSearchHistoryBeanList.size() == 0) {
                            //没有历史搜索记录，不弹popwindow
                        } else {
                            searchHistoryPopW.setData(mSearchHistoryBeanList);
                            searchHistoryPopW.show();
                        }
                    }
                }
                return false;
            }
        });

        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears this field's hint and restores the toolbar field's hint, so
                // only the unfocused field shows the tip.
                if (hasFocus) {
                    editSearch.setHint("");
                    tbSearchEt.setHint(getResources().getString(R.string.text_discover_tips));
                }
            }
        });

        tbSearchLeft.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                String keyword = tbSearchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {  // 输入不为空
                    toSearchResultActivity(keyword);

                }
            }
        });

        // Unlike editSearch's listener, this one does not check hasFocus, so it swaps the hints on
        // both focus gain and focus loss.
        tbSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tbSearchEt.setHint("");
                editSearch.setHint(getResources().getString(R.string.text_discover_tips));
            }
        });

        tbSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = tbSearchEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {  // 输入不为空
                        LogBeanUtil.getInstance().addSearchEvenLog(pageID, "TO_SEARCH", "FORM", "{type:ALL;}", null, "SEARCH#" + keyword, true);

                        insertSearchHistoryDB(keyword);

                        toSearchResultActivity(keyword);
                    }
                }
                return false;
            }
        });

        // Expanding the app bar makes the state listener below hide the toolbar again, which
        // returns the user to the expanded search field.
        cancelAppBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBarLayout.setExpanded(true);
            }
        });

        // The field's width is only known after layout. The one-shot global layout listener
        // removes itself on its first callback, records the width and builds the popup. The else
        // branch reuses a width that has already been recorded.
        if (searchHistoryPopWidth == 0) {
            editSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    editSearch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    searchHistoryPopWidth = editSearch.getWidth();
                    initPop(searchHistoryPopWidth);
                }
            });
        } else {
            initPop(searchHistoryPopWidth);
        }

        ivScan.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // Scanning requires login; without it the user is sent to log in. With login, the
                // scanner opens at once if the camera is already granted; otherwise it opens from
                // the permission callback on grant, and a denial does nothing.
                if (UserUtils.isLogin()) {
                    if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, SCAN_REQUEST_CODE);
                    }else{
                        rxPermissions.requestEach(Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(@NonNull Permission p) throws Exception {
                                        if(p.granted){
                                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                            startActivityForResult(intent, SCAN_REQUEST_CODE);
                                        }
                                    }
                                });
                    }
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });
        // Tab selection changes only restyle the custom tab views; reselecting the current tab has
        // no effect.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The toolbar is visible only when the app bar is fully collapsed, where it also
                // resets its hint. Both fully expanded and partially scrolled (IDLE) hide it, so
                // anything that reads mToolbar's visibility treats those states as the expanded
                // bar.
                switch (state) {
                    case EXPANDED:
                        mToolbar.setVisibility(View.INVISIBLE);
                        break;
                    case COLLAPSED:
                        mToolbar.setVisibility(View.VISIBLE);
                        tbSearchEt.setHint(getResources().getString(R.string.text_discover_tips));
                        break;
                    default:  // IDLE 时执行
                        mToolbar.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        // Both microphone icons open the same voice popup, anchored to ivRightSearchIcon.
        ivRightSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoicePop();
            }
        });

        tbSearchRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoicePop();
            }
        });
    }

    /**
     * When the microphone permission is missing, checkPermissions asks for it and this method
     * returns without opening the popup. After granting, the user has to tap again, because
     * onRequestPermissionsResult acts only on denials.
     */
    private void showVoicePop() {
        if (!checkPermissions()) {
            return;
        }
        SearchVoicePopWindow voicePopWindow = new SearchVoicePopWindow(getActivity(), ivRightSearchIcon);
        voicePopWindow.setOnVoicePopWListener(this);
        voicePopWindow.show();
    }

    /**
     * Below Android M, permissions are granted at install time, so the result is true. On M and
     * above with the microphone denied, the list holds one entry, the request is sent with
     * REQUEST_PERMISSIONS_CODE and the result is false.
     */
    private boolean checkPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int hasAudioPermission = ActivityCompat.checkSelfPermission(HomeActivity.instance, android.Manifest.permission.RECORD_AUDIO);
            List<String> permissions = new ArrayList<String>();

            if (hasAudioPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.RECORD_AUDIO);
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS_CODE);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * colorId is passed straight to setStatusBarColor, so it must be a resolved color value, not a
     * resource id. Any exception, such as a missing activity, is caught and printed.
     */
    @Override
    public void initStatusBar(int colorId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(colorId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setStatusBarMode(Activity act, int mode) {
        switch (mode) {
            case 0:
                MUIStatusBarHelper.setStatusBarDarkMode(act);
                break;
            case 1:
                MUIStatusBarHelper.setStatusBarLightMode(act);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the initial styling in setupViewPager: selected tabs get 17sp text and a visible
     * underline, unselected ones 13sp and no underline. It assumes the tab carries the custom
     * layout that setupViewPager installed.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
        View tabLine = tab.getCustomView().findViewById(R.id.viewTabLine);
        if (isSelected) {
            tvTabTitle.setSelected(true);
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(activity, 17));
            tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tabLine.setVisibility(View.VISIBLE);
        } else {
            tvTabTitle.setSelected(false);
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(activity, 13));
            tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tabLine.setVisibility(View.GONE);
        }
    }

    //扫码结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. Only the scan request code with non-null data and extras is
        // handled, and a result_type other than 1 or 2 is ignored.
        super.onActivityResult(requestCode,resultCode,data);
        //处理扫描结果
        if (requestCode==SCAN_REQUEST_CODE&&data!=null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {  //值为1表示扫码成功，2为解析失败
                String scanResult = bundle.getString("result_string");
                Log.e("msg", "===result===>" + scanResult);
                if (!TextUtils.isEmpty(scanResult)) {
                    // For a scan reading p?resource_type=a&resource_id=b&is_share=1, the share
                    // flag is removed first. The query parse then gives type a and id b, and
                    // splitting on the question mark gives the link p.
                    if (scanResult.contains("&is_share=1")) {
                        scanResult = scanResult.replace("&is_share=1","");
                    }

                    if (scanResult.contains("resource_type")) {
                        String resourceType = "";
                        String resourceId = "";
                        // If the parsed map is null or empty, type and id stay empty strings. The
                        // casts assume the map's values are Strings.
                        Map map = Utils.URLRequest(scanResult);
                        if (map != null && map.size() > 0) {
                            resourceType = (String) map.get("resource_type");
                            resourceId = (String) map.get("resource_id");
                        }
                        //分割出resource_link
                        String[] array = scanResult.split("\\?");
                        String resourceLink = array[0];

                        SchemaBean schemaBean = new SchemaBean();
                        schemaBean.setResource_id(resourceId);
                        schemaBean.setResource_type(resourceType);
                        schemaBean.setResource_link(resourceLink);
                        schemaBean.setResource_title("");
                        // When logged in, the app jumps straight to the resource page. Otherwise
                        // LoginActivity receives the SchemaBean and launch flags, so the scanned
                        // target travels with the login screen.
                        if (UserUtils.isLogin()){
                            //已登录
                            Utils.launchToPageWithTypeId(activity, schemaBean);
                        }else{
                            //未登录
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("from_launch", true);
                            intent.putExtra("from_schema", true);
                            intent.putExtra("schema_data", schemaBean);
                            activity.startActivity(intent);
                        }
                    }else {
                        // A scan without resource_type is opened as-is in the web view screen,
                        // titled with the app name.
                        Utils.toWebViewActivity(activity, "", 204, activity.getResources().getString(R.string.app_name), scanResult);
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                DefaultToast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any single non-granted result triggers an explanation dialog whose callbacks are all
        // empty. A full grant does nothing further, and other request codes go to the superclass.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            if (hasPermissionDismiss) {
                //这里需要权限的解释
                MoreButtonDialog dialog = new MoreButtonDialog(HomeActivity.instance, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
                    @Override
                    public void show() {

                    }

                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {

                    }
                });
                dialog.setDialogTitle(getString(R.string.permission_record));
                dialog.setStrRight(getString(R.string.text_ok));
                dialog.show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 存入数据库
     */
    private void insertSearchHistoryDB(String search_key) {
        // Only keywords not already stored are written, so re-searching an existing keyword does
        // not move it. Excess rows are deleted before the insert, and the insert passes search_key
        // as its column and value.
        if (!searchHistoryBean.hasKey(search_key)) {
            // 删除超出的历史记录
            searchHistoryBean.delMoreKey();
            searchHistoryBean.delKey(search_key);
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.search_key = search_key;
            bean.insert(true, "search_key", bean.search_key);
        }
    }

    /**
     * 与activty 通讯
     * @param listener
     */
    public void setVoiceTouchListener(VoiceTouchListener listener) {
        this.listener = listener;
    }

    //收到activity传递过来的语音识别结果，设置给屏幕上的editText
    @Override
    public void onResults(Bundle results) {
        ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if(mToolbar.getVisibility() == View.VISIBLE){
            if (tbSearchEt != null){
                tbSearchEt.setText(list.get(0));
                tbSearchEt.setSelection(list.get(0).length());
            }
        }else {
            if (editSearch != null) {
                editSearch.setText(list.get(0));
                editSearch.setSelection(list.get(0).length());
            }
        }

        if(TextUtils.isEmpty(list.get(0).trim())){
            DefaultToast.makeText(activity, activity.getString(R.string.text_say_again), Toast.LENGTH_SHORT).show();
        }else{
            toSearchResultActivity(list.get(0));
        }
   }

    @Override
    public void onPartialResults(String s) { }

    @Override
    public void onVoiceErr(String err) {
    }

    /**
     * Closes the history popup if it is open, logs the search and builds the result intent with an
     * empty search type. The live field is cleared before the launch so it comes back empty. The
     * launch goes through HomeActivity.instance rather than this fragment.
     */
    private void toSearchResultActivity(String key) {
        if (searchHistoryPopW != null && searchHistoryPopW.isShowing()){
            searchHistoryPopW.onDismiss();
        }

        LogBeanUtil.getInstance().addSearchLog(pageID, "TO_SEARCH",  "FORM", "{type:ALL;}", pageID, "SEARCH#" + key, true);
        Intent toSearchRltAtyIntent = new Intent(HomeActivity.instance, SearchResultActivity.class);
        toSearchRltAtyIntent.putExtra("intent_key_search_type", "");
        toSearchRltAtyIntent.putExtra("intent_key_search_keyword", key);
        if (mToolbar.getVisibility() == View.VISIBLE) {
            if (tbSearchEt != null)
                tbSearchEt.setText("");
        } else {
            if (editSearch != null)
                editSearch.setText("");
        }
        HomeActivity.instance.startActivity(toSearchRltAtyIntent);
    }

    @Override
    public void onError(int i) {
        StringBuilder sb = new StringBuilder();
        // Maps each listed recognizer error code to a short message. A code not listed leaves the
        // builder empty, so the toast shows empty text.
        switch (i) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                sb.append("连接超时");
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                sb.append("网络问题");
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                sb.append("音频问题");
                break;
            case SpeechRecognizer.ERROR_SERVER:
                sb.append("不能识别");
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                sb.append("请点击语音搜索");
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                sb.append("没有语音输入");
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                sb.append("没有匹配的识别结果");
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                sb.append("引擎忙");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                sb.append("权限不足");
                break;
            default:
                break;
        }
        DefaultToast.makeText(HomeActivity.instance,sb.toString(),Toast.LENGTH_SHORT).show();
    }

    /**
     * Always writes the text into editSearch, whatever the toolbar state. It starts the result
     * screen from this fragment without logging, saving history or clearing the field, unlike
     * toSearchResultActivity.
     */
    @Override
    public void onVoiceResult(String txt) {
        if (editSearch != null) {
            editSearch.setText(txt);
            editSearch.setSelection(txt.length());
        }

        if (TextUtils.isEmpty(txt.trim())) {
            DefaultToast.makeText(getActivity(), getString(R.string.text_say_again), Toast.LENGTH_SHORT).show();
        } else {
            Intent toSearchRltAtyIntent = new Intent(HomeActivity.instance, SearchResultActivity.class);
            toSearchRltAtyIntent.putExtra("intent_key_search_type", "");
            toSearchRltAtyIntent.putExtra("intent_key_search_keyword", txt);
            startActivity(toSearchRltAtyIntent);
        }
    }

    @Override
    public void onVoicePopWDismiss() { }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wipes the whole history table and closes the popup. mSearchHistoryBeanList keeps its old
     * snapshot until the next touch reloads it.
     */
    @Override
    public void clearHistory() {
        searchHistoryBean.cleanDB();
        searchHistoryPopW.onDismiss();

    }

    @Override
    public void close() {
        searchHistoryPopW.onDismiss();

    }

    /**
     * Closes the popup, then logs and searches the tapped keyword. The history insert is skipped
     * when the keyword is already stored, which is the usual case for a history row. position must
     * be a valid index into the snapshot that was handed to the popup.
     */
    @Override
    public void onItemClick(int position) {
        searchHistoryPopW.onDismiss();
        String keyword = mSearchHistoryBeanList.get(position).getSearch_key();
        LogBeanUtil.getInstance().addSearchEvenLog(pageID, "TO_SEARCH",  "FORM", "{type:ALL;}", null, "SEARCH#" + keyword, true);
        insertSearchHistoryDB(keyword);
        toSearchResultActivity(mSearchHistoryBeanList.get(position).getSearch_key());
    }
}
