/*
 * Drives the search home screen of HomeActivity, where a keyword typed, spoken or picked from
 * history becomes a SearchResultActivity launch carrying the chosen category letters and the
 * precise-match flag. Nine boolean flags and isSelectedAll hold the category filter; the click
 * handlers toggle them, updateAllKeyWord keeps "All" consistent, and getSearchType and
 * getSearchLogType turn them into request and log strings. onCreateView must run initView,
 * initData and initListener in that order, because the later steps use views and the RxPermissions
 * instance made by the earlier ones. Network callbacks hop back to the UI thread through
 * HomeActivity.instance before touching views. A camera scan is launched for result, and
 * onActivityResult routes the scanned text to an in-app page or to a web view.
 */
package com.valderia.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.SpeechRecognizer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.RemindMsgAdapter;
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
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.window.SearchHistoryPopW;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.abs.AbsResourceAboutData;
import com.peldavan.net.bean.RemindMsgBean;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.factory.ExternalFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import log.loghandler.Log;

/**
 * 功能:搜索的fragment
 */

public class DiscoverFragment extends BaseFragment implements HomeActivity.VoiceResultListener, SearchHistoryPopW.onSearchHistoryPopClickListener {
    /**
     * Request code for the record-audio request in checkPermissions; onRequestPermissionsResult
     * only handles results that carry this code and passes any other code to the superclass.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private TextView tvAll, tvPeriodical, tvKnowledge, tvCourse, tvBaike, tvArticle,
            tvTuling, tvTrack, tvAlum, tvMusic;
    private LinearLayout llVague, llUpDown;
    private ViewFlipper flipper;
    /**
     * 自定义的语音按钮
     **/
    private ImageView ivCloseRemind, ivLeftSearchIcon, ivRightSearchIcon, ivVoice, ivVoiceHead, ivScan;
    private TextView tvStartVoice, mtvSearchCount;
    private View layoutRemind, searchKeyWord;
    private EditText editSearch;
    private CheckBox cbVague;
    /**
     * Category filter state. isSelectedAll is true exactly when none of the nine category flags is
     * set; updateAllKeyWord restores this after each toggle. isSelectedDown is true while the
     * filter panel is collapsed, so the next arrow tap expands it.
     */
    private boolean isSelectedDown = true, isSelectedCourse = false, isSelectedBaike = false,
            isSelectedPeriodical = false, isSelectedKnowledge = false, isSelectedArticle = false,
            isSelectedTrack = false, isSelectedAlum = false, isSelectedAll = true, isSelectedTuling = false, isSelectedMusic = false;
    /**
     * 提醒的adapter
     **/
    private RecyclerView recyclerView;
    private RemindMsgAdapter adapter;
    /**
     * 语音按钮监听
     **/
    private VoiceTouchListener listener;
    /**
     * 分类上面的箭头
     **/
    private ImageView tvSelectUpDown;
    protected CustomProgressDialog dialog;
    SearchHistoryBean searchHistoryBean;
    /****历史搜索****/
    SearchHistoryPopW searchHistoryPopW;
    /**
     * Width in pixels of the search box, captured on the first layout pass. It is a fragment
     * field, so it outlives a recreated view, and initListener then builds the popup at once
     * instead of waiting for another layout.
     */
    int searchHistoryPopWidth = 0;
    List<SearchHistoryBean> mSearchHistoryBeanList;
    /**
     * Host activity saved by either onAttach overload. The scan, login and web-view launches use
     * it, and it is the host that creates and starts the history popup.
     */
    private Activity activity;

    /**
     * Same value as REQUEST_PERMISSIONS_CODE, but it travels through onActivityResult rather than
     * the permission callback, so the two never meet.
     */
    private int SCAN_REQUEST_CODE = 100;
    private RxPermissions rxPermissions;

    /**
     * Activity overload of onAttach; the Context overload below does the same job. Either one
     * leaves the host in the activity field.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Context overload, annotated for API 23. It casts the context to Activity, so the host must
     * be an Activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    /**
     * Inflates with a null parent, so layout parameters declared on the layout's root are not
     * applied. pageID is set before the listeners are wired because every search log written from
     * this screen passes it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_discover, null);
        pageID = "SEARCHHOME";
        // initView must come first: initData attaches the adapter to the recycler view it finds,
        // and initListener attaches handlers to every view it looks up.
        initView(rootView);
        initData();
        initListener();
        getDataFromNet();
        return rootView;
    }

    @Override
    public void initView(View rootView) {
        ivCloseRemind = rootView.findViewById(R.id.iv_remind_close_discover);
        layoutRemind = rootView.findViewById(R.id.layout_remind_discover);
        recyclerView = rootView.findViewById(R.id.rcy_remind_discover);
        ivLeftSearchIcon = rootView.findViewById(R.id.iv_search_left);
        ivRightSearchIcon = rootView.findViewById(R.id.iv_search_right);
        editSearch = rootView.findViewById(R.id.edit_search);
        mtvSearchCount = rootView.findViewById(R.id.tv_search_count);
        searchKeyWord = rootView.findViewById(R.id.rl_search_key_word);
        // The category panel starts hidden, which matches the initial isSelectedDown of true and
        // the down arrow set below.
        searchKeyWord.setVisibility(View.GONE);
        tvAll = rootView.findViewById(R.id.tv_all);
        tvPeriodical = rootView.findViewById(R.id.tv_periodical);
        tvKnowledge = rootView.findViewById(R.id.tv_knowledge);
        llVague = rootView.findViewById(R.id.ll_discover_precise);
        cbVague = rootView.findViewById(R.id.cb_discover_precise);
        tvCourse = rootView.findViewById(R.id.tv_course);
        tvBaike = rootView.findViewById(R.id.tv_baike);
        tvArticle = rootView.findViewById(R.id.tv_article_discover);
        tvTuling = rootView.findViewById(R.id.tv_tuling);
        tvTrack = rootView.findViewById(R.id.tv_track);
        tvAlum = rootView.findViewById(R.id.tv_alum);
        tvMusic = rootView.findViewById(R.id.tv_music);
        tvStartVoice = rootView.findViewById(R.id.tv_start_voice);
        llUpDown = rootView.findViewById(R.id.ll_up_down);
        tvSelectUpDown = rootView.findViewById(R.id.iv_up_down);
        tvSelectUpDown.setImageResource(R.mipmap.ic_filter_down);
        ivVoice = rootView.findViewById(R.id.iv_voice);
        ivVoiceHead = rootView.findViewById(R.id.iv_voice_head);
        ivScan = rootView.findViewById(R.id.iv_scan);

        // With the box empty, the right icon starts out as the scan icon. The text watcher in
        // initListener swaps it to the search icon once text appears.
        ivRightSearchIcon.setVisibility(View.VISIBLE);
        ivRightSearchIcon.setBackgroundResource(R.mipmap.iv_scan);
        // The voice hint stays hidden until a press on the voice button shows it.
        setVoiceHeadShow(View.GONE);
        dialog = CustomProgressDialog.createLoadingDialog(getContext());
    }

    /**
     * Builds the history popup anchored to the search box at the given pixel width. Until this
     * runs, searchHistoryPopW is null, and the touch handler and popIsShowing treat that as not
     * showing.
     */
    private void initPop(int width) {
        searchHistoryPopW = new SearchHistoryPopW(activity, editSearch, width, this);
    }

    /**
     * Only VISIBLE shows the voice head image and its hint text. Any other value, INVISIBLE
     * included, hides both with GONE.
     */
    private void setVoiceHeadShow(int isShow) {
        if (isShow == View.VISIBLE) {
            ivVoiceHead.setVisibility(View.VISIBLE);
            tvStartVoice.setVisibility(View.VISIBLE);
        } else {
            ivVoiceHead.setVisibility(View.GONE);
            tvStartVoice.setVisibility(View.GONE);
        }
    }

    /**
     * On every return to the page this refreshes the search count and puts the precise checkbox
     * back to unchecked. The colour and icon here must match the unchecked branch of the llVague
     * click handler, or the box would look checked while reporting false.
     */
    @Override
    public void onResume() {
        StatService.onPageStart(activity, "DiscoverFragment");
        getSearchCount();
        cbVague.setChecked(false);
        cbVague.setTextColor(getResources().getColor(R.color.color_96F));
        cbVague.setButtonDrawable(getResources().getDrawable(R.mipmap.iv_precise_white_false));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, "DiscoverFragment");
    }

    /**
     * Asks the server for the search total with the request token header. Each callback may arrive
     * off the main thread, so it posts its view change through
     * HomeActivity.instance.runOnUiThread.
     */
    private void getSearchCount() {
        ExternalFactory.getInstance().createResourceAboutReq().getSearchTotalCount(UserUtils.getRequestTokenHeader(), null, new AbsResourceAboutData() {

            @Override
            public void getParserErrData(int statusCode, String msg, String url) {
                super.getParserErrData(statusCode, msg, url);
                // Parse and transport errors both hide the count badge instead of showing a stale
                // number.
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mtvSearchCount.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            public void getErrData(int statusCode, String msg, String url) {
                super.getErrData(statusCode, msg, url);
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mtvSearchCount.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getSearchTotalCount(final int total) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A total of zero or less hides the badge. For example, a total of 25
                        // makes the badge visible and fills the discover_str_search_count format
                        // string with 25.
                        if (total > 0) {
                            mtvSearchCount.setVisibility(View.VISIBLE);
                            // getResources throws once the fragment is detached, so the text is
                            // set only while it is added. The visibility change above is still
                            // applied either way.
                            if (isAdded())
                                mtvSearchCount.setText(String.format(getResources().getString(R.string.discover_str_search_count), total));

                        } else {
                            mtvSearchCount.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Creates the permission helper and the horizontal reminder list, then fetches reminders only
     * for a logged-in user whose stored info reports isHome as false. rxPermissions stays null if
     * there is no activity yet, and both scan handlers rely on it having been set here.
     */
    @Override
    public void initData() {
        if (getActivity() != null) {
            rxPermissions = new RxPermissions(getActivity());
        }
        searchHistoryBean = new SearchHistoryBean();
        // The reminders scroll horizontally, in the direction the timer-driven smoothScrollBy
        // moves them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeActivity.instance,
                OrientationHelper.HORIZONTAL, false);
        adapter = new RemindMsgAdapter(HomeActivity.instance);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        if (UserUtils.isLogin()) {
            if (!new SPUserUtils(HomeActivity.instance).getUserInfo().isHome() && isAdded()) {
                getRemindMsg();
            }
        }
    }

    /**
     * 开启轮播定时器
     */
    Timer timer;

    /**
     * Schedules a tick every 1000 ms with no initial delay on a background Timer thread. The tick
     * only posts message 1, because the scroll must run on the main thread where handler was
     * created. onDestroy cancels this timer.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);
    }

    /**
     * Pixels to scroll per tick. It stays 0 until the first tick and is computed once, from the
     * adapter's item width at that moment.
     */
    int scrollDx = 0;
    /**
     * Built on the thread that creates the fragment, which is normally the main thread, so
     * handleMessage may touch recyclerView.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (scrollDx == 0) {
                    int itemWidth = adapter.getItemWidth();
                    // Step equals one item width plus the result of Utils.dip2px for 30. For
                    // example, an item width of 300 and a dip2px result of 60 give 360 pixels per
                    // second.
                    scrollDx = itemWidth + Utils.dip2px(HomeActivity.instance, 30);
                }
                recyclerView.smoothScrollBy(scrollDx, 0);//平滑滑动
            }
        }
    };

    /**
     * Loads reminder messages with the access token header. Every error path hides the reminder
     * strip on the UI thread; on success the list goes to the adapter.
     */
    private void getRemindMsg() {
        ExternalFactory.getInstance()
                .createMessageReq()
                .getRemindMsg(UserUtils.getAccessTokenHeader(),
                        null, new AbsMessageReqData() {
                            @Override
                            public void getErrData(int statusCode, String msg, String url) {
                                HomeActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        layoutRemind.setVisibility(View.GONE);
                                    }
                                });
                            }

                            @Override
                            public void getParserErrData(int statusCode, String msg, String url) {
                                HomeActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        layoutRemind.setVisibility(View.GONE);
                                    }
                                });
                            }

                            @Override
                            public void getExceptionData(int statusCode, String msg, String url) {
                                HomeActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        layoutRemind.setVisibility(View.GONE);
                                    }
                                });
                            }

                            @Override
                            public void getRemindMsgData(final ArrayList<RemindMsgBean> messageList, int total) {
                                HomeActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null or empty list leaves the adapter untouched. A
                                        // non-empty one replaces the adapter data and redraws it
                                        // through notifyDataSetChanged.
                                        if (messageList != null && messageList.size() > 0) {
                                            //轮播
                                            layoutRemind.setVisibility(View.GONE);
                                            adapter.setListData(messageList);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            layoutRemind.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        });
    }

    private void initFlipper() {
        List<String> list = new ArrayList<>();
        list.add("");
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.flipper_tips_view, null);
            TextView textView = view.findViewById(R.id.tv_text);
            textView.setText(list.get(i));
            flipper.addView(view);
        }
    }

    /**
     * Keeps "All" as the complement of the nine category flags. If none is set, "All" is
     * highlighted and flagged; if any is set, "All" loses both.
     */
    private void updateAllKeyWord() {
        if (!(isSelectedCourse || isSelectedBaike || isSelectedKnowledge || isSelectedPeriodical
                || isSelectedTuling || isSelectedArticle || isSelectedTrack || isSelectedAlum || isSelectedMusic)) {
            isSelectedAll = true;
            tvAll.setBackgroundResource(R.mipmap.bg_text_discover);
        } else {
            tvAll.setBackgroundResource(0);
            isSelectedAll = false;
        }
    }

    /**
     * Attaches every handler on the screen and registers this fragment as HomeActivity's voice
     * result listener. The cast needs the host to be a HomeActivity. The history popup is created
     * here too, either at once or after the first layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        ivCloseRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutRemind.setVisibility(View.GONE);
            }
        });

        ivRightSearchIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // The right icon has two jobs, chosen by the trimmed text rather than by the icon
                // shown. Non-empty text searches; empty text starts a scan, which needs a login
                // and the camera permission.
                final String key_word = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(key_word)) {
                    // 提供查询结果列表
                    toSearchResultActivity(key_word);
                } else {
                    if (UserUtils.isLogin()) {
                        // If the camera permission is already granted, the scanner opens at once.
                        // Otherwise requestEach emits one Permission, and the scanner opens only
                        // when that emission is granted; a denial does nothing.
                        if (DiscoverFragment.this.rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(intent, SCAN_REQUEST_CODE);
                        } else {
                            DiscoverFragment.this.rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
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
            }
        });

        // setVoiceResultListener routes speech recognition results and errors into onResults and
        // onError below.
        HomeActivity activity = (HomeActivity) getActivity();
        activity.setVoiceResultListener(this);

        tvBaike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each category tab flips its own flag and repaints itself. updateFilterUI then
                // recomputes "All", so choosing the first category clears "All" and clearing the
                // last one restores it.
                isSelectedBaike = !isSelectedBaike;
                updateFilterUI(isSelectedBaike, tvBaike);
            }
        });
        tvTuling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedTuling = !isSelectedTuling;
                updateFilterUI(isSelectedTuling, tvTuling);
            }
        });
        tvPeriodical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedPeriodical = !isSelectedPeriodical;
                updateFilterUI(isSelectedPeriodical, tvPeriodical);
            }
        });
        tvKnowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedKnowledge = !isSelectedKnowledge;
                updateFilterUI(isSelectedKnowledge, tvKnowledge);
            }
        });
        tvArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedArticle = !isSelectedArticle;
                updateFilterUI(isSelectedArticle, tvArticle);
            }
        });

        tvTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedTrack = !isSelectedTrack;
                updateFilterUI(isSelectedTrack, tvTrack);
            }
        });

        tvAlum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedAlum = !isSelectedAlum;
                updateFilterUI(isSelectedAlum, tvAlum);
            }
        });

        tvCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedCourse = !isSelectedCourse;
                updateFilterUI(isSelectedCourse, tvCourse);
            }
        });

        tvMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedMusic = !isSelectedMusic;
                updateFilterUI(isSelectedMusic, tvMusic);
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "All" while it is already selected does nothing. Otherwise
                // updateSelected clears every category flag and highlight; updateSelected does not
                // set isSelectedAll itself.
                if (!isSelectedAll) {
                    updateSelected();
                }
            }
        });

        llVague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the precise-match checkbox along with its text colour and icon. Its
                // checked state is what toSearchResultActivity sends as intent_key_search_precise.
                if (cbVague.isChecked()) {
                    cbVague.setChecked(false);
                    cbVague.setTextColor(activity.getResources().getColor(R.color.color_96F));
                    cbVague.setButtonDrawable(getResources().getDrawable(R.mipmap.iv_precise_white_false));
                } else {
                    cbVague.setChecked(true);
                    cbVague.setTextColor(activity.getResources().getColor(R.color.color_F));
                    cbVague.setButtonDrawable(getResources().getDrawable(R.mipmap.iv_precise_white_true));
                }
            }
        });

        llUpDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelectedUI();
            }
        });

        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            long during = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on ACTION_DOWN claims the gesture, so the matching ACTION_UP
                // reaches this listener. When the audio permission is missing, the press is still
                // consumed but voice input does not start.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!checkPermissions()) {

                        return true;
                    }
                    // during holds the press start time and, on release, is replaced by the hold
                    // length. For example, a press at 1000 ms and a release at 3500 ms log "2500".
                    during = System.currentTimeMillis();
                    setVoiceHeadShow(View.VISIBLE);
                    if (listener != null)
                        listener.onActionDown();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    setVoiceHeadShow(View.GONE);
                    // The log type wraps the category log string. With course and music selected
                    // it reads "{type:A#J;}", and with nothing selected it reads "{type:ALL;}".
                    String logType = "{type:" + getSearchLogType() + ";}";
                    during = System.currentTimeMillis() - during;
                    LogBeanUtil.getInstance().addSearchLog(pageID, "TO_VOICEINPUT", "FORM", logType, during + "", pageID, "SEARCH", true);

                    if (listener != null)
                        listener.onActionUp();
                    return true;
                }
                // Actions other than down and up return false from this listener.
                return false;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 若搜索框为空，则添加扫描标志，否则，添加查询按钮标志
                if (TextUtils.isEmpty(s)) {
                    ivLeftSearchIcon.setVisibility(View.VISIBLE);
                    ivRightSearchIcon.setVisibility(View.VISIBLE);
                    ivRightSearchIcon.setBackgroundResource(R.mipmap.iv_scan);
                } else {
                    ivLeftSearchIcon.setVisibility(View.INVISIBLE);
                    ivRightSearchIcon.setVisibility(View.VISIBLE);
                    ivRightSearchIcon.setBackgroundResource(R.mipmap.ic_search_mini);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 为查询文本框添加搜索按钮监听
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search, and blank or
                // whitespace-only input is ignored. A valid query is logged, stored in history and
                // then searched; the search clears the box afterwards.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = editSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchStr)) {
                        String logType = "{type:" + getSearchLogType() + ";}";
                        LogBeanUtil.getInstance().addSearchEvenLog(pageID, "TO_SEARCH", "FORM", logType, null, "SEARCH#" + searchStr, true);
                        insertSearchHistoryDB(searchStr);
                        toSearchResultActivity(searchStr);
                    }
                }
                // Returning false lets the editor's default handling of the action continue after
                // the search.
                return false;

            }
        });
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each finger lift on the search box opens the history popup if it exists and is
                // closed. The list is re-read from the database on each tap so that new searches
                // appear.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchHistoryPopW != null && !searchHistoryPopW.isShowing()) {
                        // This list is the one the popup shows, and onItemClick indexes into it.
                        // It must therefore be replaced only together with setData.
                        mSearchHistoryBeanList = searchHistoryBean.getSearchHistoryList();
                        // An empty history shows no popup at all.
                        if (mSearchHistoryBeanList.size() != 0) {
                            searchHistoryPopW.setData(mSearchHistoryBeanList);
                            searchHistoryPopW.show();
                        }
                    }
                }
                // Returning false lets the EditText still take focus and place the cursor.
                return false;
            }
        });
        //获取searchEditText的宽度，给pop复制
        if (searchHistoryPopWidth == 0) {
            // Before the first layout the box width is 0. This listener waits for a real width,
            // removes itself so the popup is built only once, and then creates the popup at that
            // width.
            editSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    editSearch.getViewTreeObserver().removeGlobalOnLayoutListener(this);//只加载一次
                    searchHistoryPopWidth = editSearch.getWidth();
                    initPop(searchHistoryPopWidth);
                }
            });
        } else {
            // A width kept from an earlier view is reused directly, without waiting for another
            // layout pass.
            initPop(searchHistoryPopWidth);
        }

        ivScan.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // Same login and camera-permission flow as the empty-box branch of the right
                // search icon, opening the scanner for SCAN_REQUEST_CODE.
                if (UserUtils.isLogin()) {
                    if (DiscoverFragment.this.rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, SCAN_REQUEST_CODE);
                    } else {
                        DiscoverFragment.this.rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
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
    }


    /**
     * Handles only scanner results that carry data. A result_type of 1 holds the scanned string
     * and 2 means decoding failed; any other value, or missing extras, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == SCAN_REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Log.e("msg","===result===>"+result);
            if(!TextUtils.isEmpty(result)){
                 if (result.contains("&is_share=1")){
                    result= result.replace("&is_share=1","");
                }
                // Text containing resource_type is treated as an in-app link. Its type and id come
                // from the map returned by Utils.URLRequest and stay empty strings if that map is
                // null or empty.
                if (result.contains("resource_type")) {
                    String mRes_type = "";
                    String mRes_id = "";
                    Map<String, String> param = Utils.URLRequest(result);
                    if (param != null && param.size() > 0) {
                        mRes_type = param.get("resource_type");
                        mRes_id = param.get("resource_id");
                    }
                    String schema = result.split("\\?")[0];
                    SchemaBean bean = new SchemaBean();
                    bean.setResource_id(mRes_id);
                    bean.setResource_type(mRes_type);
                    bean.setResource_link(schema);
                    bean.setResource_title("");
                    // A logged-in user goes straight to the page. Otherwise LoginActivity receives
                    // the bean along with the from_launch and from_schema flags.
                    if (UserUtils.isLogin()) {
                        Utils.launchToPageWithTypeId(activity, bean);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("from_launch", true);
                        intent.putExtra("from_schema", true);
                        intent.putExtra("schema_data", bean);
                        activity.startActivity(intent);
                    }

                } else {
                    // Any other scanned text is opened as-is in the web view, titled with the app
                    // name.
                    Utils.toWebViewActivity(activity, "", 204,
                            activity.getResources().getString(R.string.app_name), result);
                }
            }
            } else if (bundle.getInt("result_type") == 2) {
//           解析二维码/条码失败
                DefaultToast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * 判断录音权限是否默认
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkPermissions() {
        // Runtime permissions exist only from API 23. Below that this returns true, and above it a
        // missing RECORD_AUDIO permission is requested and false is returned so that this press
        // does not start voice input.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionRecord = ActivityCompat.checkSelfPermission(HomeActivity.instance, Manifest.permission.RECORD_AUDIO);
            List<String> permissions = new ArrayList<>();
            if (permissionRecord != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        REQUEST_PERMISSIONS_CODE);
                return false;
            } else return true;
        }
        return true;
    }

    /**
     * isSuccess ends up true when any returned result is not granted, and only then the
     * permission_record notice dialog is shown. An empty result array, as when the request is
     * interrupted, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean isSuccess = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = true;
                    break;
                }
            }
            if (isSuccess) {
                // All three dialog callbacks are empty, so the dialog only informs; closing it
                // takes no further action here.
                MoreButtonDialog mDialog = new MoreButtonDialog(HomeActivity.instance, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {

                    }

                    @Override
                    public void show() {

                    }
                });
                mDialog.setDialogTitle(getString(R.string.permission_record));
                mDialog.setStrRight(getString(R.string.text_ok));
                mDialog.show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 插入搜索的热词
     *
     * @param search_key
     */
    private void insertSearchHistoryDB(String search_key) {
        // A keyword that is already stored is left as is. A new one is inserted after calling
        // delMoreKey and delKey on the history table.
        if (!searchHistoryBean.hasKey(search_key)) {
            searchHistoryBean.delMoreKey();

            searchHistoryBean.delKey(search_key);
            SearchHistoryBean mSearchHistoryBean = new SearchHistoryBean();
            mSearchHistoryBean.search_key = search_key;
            mSearchHistoryBean.insert(true, "search_key", mSearchHistoryBean.search_key);
        }
    }

    /**
     * A tab highlights when selected and loses its background when not. updateAllKeyWord must
     * follow each change so that "All" agrees with the flags.
     */
    private void updateFilterUI(boolean isSelected, TextView tvText) {
        if (isSelected) {
            tvText.setBackgroundResource(R.mipmap.bg_text_discover);
        } else {
            tvText.setBackgroundResource(0);
        }
        updateAllKeyWord();
    }

    /**
     * Expands the filter panel with an up arrow when it is collapsed, and collapses it with a down
     * arrow when it is open. The flag is flipped after the views change.
     */
    private void updateSelectedUI() {
        if (isSelectedDown) {
            tvSelectUpDown.setImageResource(R.mipmap.ic_filter_up);
            searchKeyWord.setVisibility(View.VISIBLE);
        } else {
            searchKeyWord.setVisibility(View.GONE);
            tvSelectUpDown.setImageResource(R.mipmap.ic_filter_down);
        }
        isSelectedDown = !isSelectedDown;
    }

    /**
     * Builds the category filter sent to SearchResultActivity: an empty string for "All",
     * otherwise comma-joined letters in the fixed order B, A, D, C, E, F, G, H, J. For example,
     * Baike and Track selected give "B,H".
     */
    private String getSearchType() {
        if (isSelectedAll) return "";
        StringBuilder type = new StringBuilder();
        if (isSelectedBaike) {
            if (type.length() > 0)
                type.append(",");
            type.append("B");
        }
        if (isSelectedCourse) {
            if (type.length() > 0)
                type.append(",");
            type.append("A");
        }
        if (isSelectedKnowledge) {
            if (type.length() > 0)
                type.append(",");
            type.append("D");
        }
        if (isSelectedPeriodical) {
            if (type.length() > 0)
                type.append(",");
            type.append("C");
        }
        if (isSelectedTuling) {
            if (type.length() > 0)
                type.append(",");
            type.append("E");
        }
        if (isSelectedArticle) {
            if (type.length() > 0)
                type.append(",");
            type.append("F");
        }
        if (isSelectedAlum) {
            if (type.length() > 0)
                type.append(",");
            type.append("G");
        }
        if (isSelectedTrack) {
            if (type.length() > 0)
                type.append(",");
            type.append("H");
        }
        if (isSelectedMusic) {
            if (type.length() > 0)
                type.append(",");
            type.append("J");
        }
        return type.toString();
    }

    /**
     * Same letters and order as getSearchType, but joined with "#" and giving "ALL" for the all
     * case, for the log payload. For example, Baike and Track selected give "B#H".
     */
    private String getSearchLogType() {
        if (isSelectedAll) return "ALL";
        StringBuilder type = new StringBuilder();
        if (isSelectedBaike) {
            if (type.length() > 0)
                type.append("#");
            type.append("B");
        }
        if (isSelectedCourse) {
            if (type.length() > 0)
                type.append("#");
            type.append("A");
        }
        if (isSelectedKnowledge) {
            if (type.length() > 0)
                type.append("#");
            type.append("D");
        }
        if (isSelectedPeriodical) {
            if (type.length() > 0)
                type.append("#");
            type.append("C");
        }
        if (isSelectedTuling) {
            if (type.length() > 0)
                type.append("#");
            type.append("E");
        }
        if (isSelectedArticle) {
            if (type.length() > 0)
                type.append("#");
            type.append("F");
        }
        if (isSelectedAlum) {
            if (type.length() > 0)
                type.append("#");
            type.append("G");
        }
        if (isSelectedTrack) {
            if (type.length() > 0)
                type.append("#");
            type.append("H");
        }
        if (isSelectedMusic) {
            if (type.length() > 0)
                type.append("#");
            type.append("J");
        }
        return type.toString();
    }

    /**
     * Highlights "All" and clears all nine category highlights and flags. isSelectedAll is left as
     * it is, so a caller that needs it set assigns it before calling.
     */
    private void updateSelected() {
        tvAll.setBackgroundResource(R.mipmap.bg_text_discover);
        tvBaike.setBackgroundResource(0);
        tvCourse.setBackgroundResource(0);
        tvKnowledge.setBackgroundResource(0);
        tvPeriodical.setBackgroundResource(0);
        tvTuling.setBackgroundResource(0);
        tvArticle.setBackgroundResource(0);
        tvAlum.setBackgroundResource(0);
        tvTrack.setBackgroundResource(0);
        tvMusic.setBackgroundResource(0);
        isSelectedBaike = false;
        isSelectedCourse = false;
        isSelectedPeriodical = false;
        isSelectedKnowledge = false;
        isSelectedTuling = false;
        isSelectedArticle = false;
        isSelectedAlum = false;
        isSelectedTrack = false;
        isSelectedMusic = false;
    }

    /**
     * Receives press and release of the voice button. It may stay null, and the touch handler
     * checks for that.
     */
    public void setVoiceTouchListener(VoiceTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the first recognition candidate. The candidate fills the box with the cursor at its
     * end; a blank one asks the user to speak again, and any other is searched.
     */
    @Override
    public void onResults(Bundle bundle) {
        ArrayList<String> mResult = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (editSearch != null) {
            editSearch.setText(mResult.get(0));
            editSearch.setSelection(mResult.get(0).length());
        }
        if (TextUtils.isEmpty(mResult.get(0).trim())) {
            DefaultToast.makeText(getContext(), getContext().getString(R.string.text_say_again),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The untrimmed candidate is passed on. The search clears the box that was just
            // filled.
            toSearchResultActivity(mResult.get(0));
        }
    }

    /**
     * Closes the history popup, logs the search and builds the intent before resetting anything.
     * Category type and precise flag are read first, so the reset below cannot affect the search
     * just made.
     */
    private void toSearchResultActivity(String key_word) {
        if (searchHistoryPopW != null && searchHistoryPopW.isShowing())
            searchHistoryPopW.onDismiss();
        String logType = "{type:" + getSearchLogType() + ";}";
        LogBeanUtil.getInstance().addSearchLog(pageID, "TO_SEARCH", "FORM", logType, pageID, "SEARCH#" + key_word, true);
        Intent intent = new Intent(HomeActivity.instance, SearchResultActivity.class);
        intent.putExtra("intent_key_search_type", getSearchType());
        intent.putExtra("intent_key_search_keyword", key_word);
        intent.putExtra("intent_key_search_precise", cbVague.isChecked());

        // Afterwards the box is cleared and the filter returns to "All". The precise checkbox is
        // not reset here; onResume does that.
        if (editSearch != null)
            editSearch.setText("");
        isSelectedAll = true;
        updateSelected();
        // Setting isSelectedDown to false makes updateSelectedUI take its collapse branch, which
        // hides the panel, shows the down arrow and leaves the flag true.
        isSelectedDown = false;
        updateSelectedUI();
        // The search is started through HomeActivity.instance rather than this fragment.
        HomeActivity.instance.startActivity(intent);
    }

    /**
     * Reports false before the popup has been created, as well as while it is closed.
     */
    public boolean popIsShowing() {
        return searchHistoryPopW != null && searchHistoryPopW.isShowing();
    }

    @Override
    public void onPartialResults(String s) {

    }

    /**
     * Maps each listed SpeechRecognizer error code to a short message and shows it in a toast. Any
     * other code leaves the builder empty, and the toast is still shown.
     */
    @Override
    public void onError(int error) {
        StringBuilder sb = new StringBuilder();
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO: {
                sb.append("音频问题");
            }
            break;
            case SpeechRecognizer.ERROR_CLIENT: {
                sb.append("请点击语音搜索");
            }
            break;
            case SpeechRecognizer.ERROR_NETWORK: {
                sb.append("网络问题");
            }
            break;
            case SpeechRecognizer.ERROR_SERVER: {
                sb.append("不能识别");
            }
            break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT: {
                sb.append("连接超时");
            }
            break;
            case SpeechRecognizer.ERROR_NO_MATCH: {
                sb.append("没有匹配的识别结果");
            }
            break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT: {
                sb.append("没有语音输入");
            }
            break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY: {
                sb.append("引擎忙");
            }
            break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS: {
                sb.append("权限不足");
            }
            break;
        }
        DefaultToast.makeText(HomeActivity.instance, sb.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancelling the carousel timer stops its background thread from posting further scroll ticks
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    /*****
     * 搜索历史弹窗的相关监听
     ****/

    @Override
    public void clearHistory() {
        // Empties the stored history, then closes the popup. The next tap on the search box then
        // finds an empty list and shows no popup.
        searchHistoryBean.cleanDB();
        searchHistoryPopW.onDismiss();
    }

    @Override
    public void close() {
        searchHistoryPopW.onDismiss();
    }

    /**
     * Position indexes mSearchHistoryBeanList, the list last passed to the popup. The chosen
     * keyword is logged like a typed search, then stored and searched.
     */
    @Override
    public void onItemClick(int position) {
        searchHistoryPopW.onDismiss();
        String mSearchKey = mSearchHistoryBeanList.get(position).getSearch_key();
        String logType = "{type:" + getSearchLogType() + ";}";
        LogBeanUtil.getInstance().addSearchEvenLog(pageID, "TO_SEARCH", "FORM", logType, null, "SEARCH#" + mSearchKey, true);
        insertSearchHistoryDB(mSearchKey);
        toSearchResultActivity(mSearchHistoryBeanList.get(position).getSearch_key());
    }
}
