/*
 * Shows a filterable resource list by hosting a ResourceItemCourseFragment and serving as its
 * HandListListener, so the fragment reads the area, platform, category chain, type, ordering,
 * course-state flags and keyword from this activity's fields each time it refreshes. Filter popups
 * write into those fields and then call refreshListWithFragment or courseView.onRefresh. Two tabs
 * share one field checkbox: the all tab picks an area through AreaPopW, and the MOOC tab picks a
 * category through TypePopW. The area, platform and category menus are fetched through
 * ExternalFactory while the screen starts. Keywords come from the search box, from voice input or
 * from the history popup, and new keywords are stored through SearchHistoryBean.
 */
package com.valderia.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.fragment.ResourceItemCourseFragment;
import com.valderia.table.SearchHistoryBean;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.window.AreaPopW;
import com.valderia.window.CourseTypeChoosePopupW;
import com.valderia.window.PlatFormPopW;
import com.valderia.window.SearchHistoryPopW;
import com.valderia.window.SearchVoicePopWindow;
import com.valderia.window.TypeChoosePopupW;
import com.valderia.window.TypePopW;
import com.peldavan.net.abs.AbsFilterReqData;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.FilterCategoryBean;
import com.peldavan.net.bean.JWCategoryBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for swipe refresh, voice search, the history popup, both type
 * popups and the hosted fragment, so each of those callbacks lands in a method below.
 */
public class ResourceActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, SearchVoicePopWindow.OnVoicePopWListener
        , SearchHistoryPopW.onSearchHistoryPopClickListener,
        TypeChoosePopupW.onTypePopClick, CourseTypeChoosePopupW.onStateCourseListener, ResourceItemCourseFragment.HandListListener {
    /**
     * Index of the MOOC tab. handlePageSwitcher also writes it into cbField's tag, where the
     * field-row click reads it back.
     */
    public static final int MOOC_TYPE = 1;
    /**
     * Index of the all tab, matching the 0 in the existing comment on currentTab.
     */
    private final int ALL_TYPE = 0;
    /**
     * History rows loaded the last time the popup was filled. onItemClick indexes into this list,
     * so it must hold the same rows the popup shows.
     */
    List<SearchHistoryBean> mSearchHistoryBeanList;
    /**
     * Serves only as an accessor for the history store's query and delete calls. Each new keyword
     * is saved through a fresh SearchHistoryBean instead.
     */
    SearchHistoryBean searchHistoryBean;
    /**
     * Stays null until the first global layout gives the container a width. showSearchHistoryPop
     * and popIsShowing check for null before using it.
     */
    SearchHistoryPopW searchHistoryPopW;
    FrameLayout frg;
    private EditText edtSearch;
    private ImageView tvVoice;
    private LinearLayoutManager layoutManager;
    private CheckBox cbField;
    private CheckBox cbPlatform;
    private CheckBox cbType;
    /**
     * Area options with a synthetic first entry of code -1. When the list is empty, a tap on the
     * field row starts a new request instead of opening the popup.
     */
    private List<FilterCategoryBean.AreaBean> tempAreaList = new ArrayList<>();
    /**
     * Category data for the MOOC tab. It is empty until getFeildMenu succeeds, and an empty list
     * makes the field row fetch again.
     */
    private List<JWCategoryBean> recyclerList = new ArrayList<>();
    /**
     * Other-platform options, led by a synthetic entry of code -2. getPlatFormStr treats index 0
     * as the all option.
     */
    private List<FilterCategoryBean.OtherPlatformsBean> tempPlatformList = new ArrayList<>();
    /**
     * Union-platform options, with the same synthetic entry at index 0 as the other-platform list.
     */
    private List<FilterCategoryBean.UnionPlatformsBean> unionPlatformList = new ArrayList<>();
    /**
     * Area id sent to the fragment. An empty string means no area filter and greys the field
     * checkbox.
     */
    private String strArea = "";
    /**
     * Comma-separated platform codes from getPlatFormStr. An empty string means both platform
     * groups are fully selected.
     */
    private String strPlatform = "";
    private int page = 1;
    private int pageSize = 30;
    private int courseTotalCount = 10;
    private ArrayList<CourseResultBean> courseResultList = new ArrayList<>();
    private TypePopW mTypePopW;
    private AreaPopW mAreaPopW;
    private PlatFormPopW mPlatFroamPopW;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private TextView tvCourseMenu,tvCourseDefault,tvCourseNew,tvCourseHot;
    TypeChoosePopupW typeChoosePopupW;
    CourseTypeChoosePopupW courseTypeChoosePopupW;
    LayoutInflater mInflater;
    LinearLayout llCourse,llFeild,llPlatFrom;
    private RelativeLayout rbAll,rbMooc;
    LinearLayout backLl;
    private TextView tvAllTitle,tvMoocTitle,tvResCount;
    TextView courseState;
    private View viewAllLine,viewMoocLine;
    View view;
    /**
     * Comma-separated category chain returned by getStrCategoryIds and handed to the fragment
     * through getCategoryIds and getCategoryId.
     */
    String categoryId;
    ResourceItemCourseFragment courseView;
    RelativeLayout rlAllCourseContainer;
    //0：全部，1：MOOC
    private int currentTab = 0;
    /**
     * Static, so getSearchKeyWord can read it without an instance, and its value outlives this
     * activity.
     */
    private static String strKeyword = "";
    /**
     * Launch label from the resource_txt extra. getPlatFromMenu uses it to preselect the area
     * whose name contains it.
     */
    private String strIntent;
    /**
     * Set in initData so that the first call to showSearchHistoryPop only clears this flag and
     * shows nothing.
     */
    boolean fromOnCreatView = false;
    /**
     * While true, the next change that empties the search box is ignored once and the flag is
     * cleared.
     */
    boolean isSwitch = false;
    boolean FieldCheck = false;
    boolean typeCheck = false;
    boolean hasCheck = false;
    int count = 0;
    /**
     * Default sort value. It matches the label that handlePageSwitcher highlights, and the sort
     * labels and onCourseTypeSelected replace it.
     */
    String ordering = "-publish_time";
    /**
     * Course-state filter. Its default of "1" matches the state 1 case of onCourseTypeSelected.
     */
    String process = "1";
    boolean isJwmooc = false;
    /**
     * Returned as-is by getCureentPosition.
     */
    int cureentPosition = 0;
    /**
     * Collects partial voice results within one session. It is cleared on error, on dismiss and on
     * the final result.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Backing store for the category chain. Only getStrCategoryIds changes it.
     */
    StringBuilder builder = new StringBuilder();
    String fieldStr = "";
    /**
     * Content type sent to the fragment. "2" is the case in onTypeSelected that shows the
     * course-only menus.
     */
    String type = "2";
    /**
     * Each of these three course filters is an empty string when courseStateDissMiss receives -1
     * for it.
     */
    String isFree = "";
    String verifiedActive = "";
    String isHaveExam = "1";

    /**
     * Runs the three init steps in a fixed order: initView looks up the views that initData
     * configures, and initListener attaches handlers to those views and popups.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(ResourceActivity.this, 1);
        setContentView(R.layout.frg_resource);
        pageID = "CATEGORY";
        initView();
        initData();
        initListener();
    }

    /**
     * Each view field is null until this runs, so it must come before initData and initListener.
     */
    @Override
    public void initView() {
        frg = findViewById(R.id.viewpager_all_course);
        llFeild = findViewById(R.id.ll_field);
        llPlatFrom = findViewById(R.id.ll_platform);
        llCourse = findViewById(R.id.ll_course);
        cbField = findViewById(R.id.cb_field);
        cbPlatform = findViewById(R.id.cb_platform);
        cbType = findViewById(R.id.cb_course);
        rbAll = findViewById(R.id.rb_all);
        tvAllTitle = findViewById(R.id.tvAllTitle);
        viewAllLine = findViewById(R.id.viewAllLine);
        rbMooc = findViewById(R.id.rb_mooc);
        tvMoocTitle = findViewById(R.id.tvMoocTitle);
        viewMoocLine = findViewById(R.id.viewMoocLine);
        backLl = findViewById(R.id.ll_public_left);
        courseState = findViewById(R.id.state_choose);
        edtSearch = findViewById(R.id.edt_search);
        tvVoice = findViewById(R.id.tv_voice);
        rlAllCourseContainer = findViewById(R.id.rl_all_course_container);
        tvCourseMenu = findViewById(R.id.course_state);
        tvCourseDefault = findViewById(R.id.state_default);
        tvCourseNew = findViewById(R.id.state_new);
        tvCourseHot = findViewById(R.id.state_hot);
        tvResCount = findViewById(R.id.res_count);
    }

    /**
     * Builds the popups, applies the launch extras, selects the all tab, attaches the fragment,
     * requests the menus and starts the first load.
     */
    @Override
    public void initData() {
        mInflater = LayoutInflater.from(ResourceActivity.this);
        mTypePopW = new TypePopW(ResourceActivity.this, mInflater);
        mAreaPopW = new AreaPopW(this, mInflater);
        mPlatFroamPopW = new PlatFormPopW(this, cbPlatform);
        typeChoosePopupW = new TypeChoosePopupW(this, llCourse);
        typeChoosePopupW.setOnStudyPopClickListener(this);
        courseTypeChoosePopupW = new CourseTypeChoosePopupW(this, courseState);
        courseTypeChoosePopupW.setStateCourseListener(this);
        // Swallows the first history-popup request, so the popup does not open just as the screen
        // starts.
        fromOnCreatView = true;
        searchHistoryBean = new SearchHistoryBean();
        cbField.setChecked(false);
        cbPlatform.setChecked(false);
        // When launched with resource_id, that id becomes the area filter, and the label is kept
        // so the area popup can preselect it once the area menu arrives.
        if (getIntent().hasExtra("resource_id")) {
            isJwmooc = false;
            strArea = getIntent().getStringExtra("resource_id");
            strIntent = getIntent().getStringExtra("resource_txt");
            // A label of exactly 科技 switches the content type to "14", hides the course-state menu
            // and relabels the type checkbox.
            if (strIntent.equals("科技")) {
                type = "14";
                setCbTypeState(true);
                tvCourseMenu.setVisibility(View.GONE);
                cbType.setText(getResources().getString(R.string.text_article));
            }
        }
        // Runs after strArea is set, so the field checkbox is highlighted when a preset area
        // exists.
        handlePageSwitcher(ALL_TYPE);
        // Must come before onRefresh, because refreshListWithFragment calls courseView.onRefresh
        // and courseView is assigned only here.
        initFrg();
        getCategoryData2Net();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the tab index in currentTab and in both checkbox tags, then restyles the field
     * checkbox, the tab titles, the platform checkbox and the sort labels.
     */
    private void handlePageSwitcher(int index) {
        currentTab = index;
        // The field-row click reads this tag to choose between the area popup (0) and the category
        // popup (1).
        cbField.setTag(index);//当前tab
        cbField.setChecked(false);
        cbPlatform.setTag(index);//当前tab
        cbPlatform.setChecked(false);

        // On the all tab the label is fixed and its highlight follows strArea. On the MOOC tab the
        // label shows the last chosen category title, or a default label when none was chosen.
        if (index == ALL_TYPE) {
            cbField.setText("领域");
            if (TextUtils.isEmpty(strArea)) {
                setCbFieldState(false);
            } else {
                setCbFieldState(true);
            }
            // Here the all title becomes selected, bold and 17sp with its underline visible, while
            // the MOOC title drops to 13sp with its underline gone.
            setTvSelect(true, 17, Typeface.DEFAULT_BOLD, View.VISIBLE, false, 13, Typeface.DEFAULT, View.GONE);
        } else {
            if (TextUtils.isEmpty(fieldStr)) {
                cbField.setText("类型");
                setCbFieldState(false);
            } else {
                cbField.setText(fieldStr);
                setCbFieldState(true);
            }
            setTvSelect(false, 13, Typeface.DEFAULT, View.GONE, true, 17, Typeface.DEFAULT_BOLD, View.VISIBLE);
        }
        if (TextUtils.isEmpty(strPlatform)) {
            setCbPlatformState(false);
        } else {
            setCbPlatformState(true);
        }

        tvCourseHot.setTextColor(getResources().getColor(R.color.color_6));
        tvCourseNew.setTextColor(getResources().getColor(R.color.color_10955B));

    }

    /**
     * Converts the sp sizes to pixels with Utils.sp2px and applies them with COMPLEX_UNIT_PX, so
     * the text size is not scaled a second time.
     */
    private void setTvSelect(boolean tv1Select, int tv1Size, Typeface tv1Typeface, int line1, boolean tv2select, int tv2Size, Typeface tv2Typeface, int line2) {
        tvAllTitle.setSelected(tv1Select);
        tvAllTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, tv1Size));
        tvAllTitle.setTypeface(tv1Typeface);
        viewAllLine.setVisibility(line1);
        tvMoocTitle.setSelected(tv2select);
        tvMoocTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, tv2Size));
        tvMoocTitle.setTypeface(tv2Typeface);
        viewMoocLine.setVisibility(line2);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps on the tab already shown, so a repeat tap does not reload the list.
                if (currentTab != ALL_TYPE) {
                    handlePageSwitcher(ALL_TYPE);
                    refreshListWithFragment();
                }
            }
        });

        rbMooc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentTab != MOOC_TYPE) {
                    handlePageSwitcher(MOOC_TYPE);
                    // The MOOC tab needs a category chain. Passing -1 seeds builder with the
                    // default id only when it is empty, then returns the chain.
                    if (TextUtils.isEmpty(categoryId)) {
                        categoryId = getStrCategoryIds(null, -1);
                    }
                    refreshListWithFragment();
                }
            }
        });
        tvCourseDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort label sets ordering, highlights itself and greys the other two, then
                // refreshes; the fragment reads the new value through getOrdering.
                ordering = "";
                tvCourseHot.setTextColor(getResources().getColor(R.color.color_6));
                tvCourseDefault.setTextColor(getResources().getColor(R.color.color_10955B));
                tvCourseNew.setTextColor(getResources().getColor(R.color.color_6));
                courseView.onRefresh();
            }
        });
        tvCourseHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordering = "-view_count";
                tvCourseHot.setTextColor(getResources().getColor(R.color.color_10955B));
                tvCourseDefault.setTextColor(getResources().getColor(R.color.color_6));
                tvCourseNew.setTextColor(getResources().getColor(R.color.color_6));
                courseView.onRefresh();
            }
        });
        tvCourseNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordering = "-publish_time";
                tvCourseHot.setTextColor(getResources().getColor(R.color.color_6));
                tvCourseDefault.setTextColor(getResources().getColor(R.color.color_6));
                tvCourseNew.setTextColor(getResources().getColor(R.color.color_10955B));
                courseView.onRefresh();
            }
        });

        tvCourseMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeChoosePopupW.showCourseMenu(tvCourseMenu);
            }
        });

        courseState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseTypeChoosePopupW.showCourseMenu(courseState);
            }
        });

        // Tapping the type row opens the content-type popup, which reports back through
        // onTypeSelected.
        llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeChoosePopupW.show();
            }
        });

        llFeild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FieldCheck = !FieldCheck;
                cbField.setChecked(false);
                // The tag holds the tab index from handlePageSwitcher. When the needed menu is
                // still empty, for example after a failed request, the tap fetches it again and
                // the user must tap once more after it loads.
                if ((int) cbField.getTag() == 0) {
                    if (tempAreaList == null || tempAreaList.size() <= 0) {
                        // Area options arrive in the same response as the platforms, so the
                        // platform request is the one that refills tempAreaList.
                        getPlatFromMenu();
                    } else {
                        mAreaPopW.show();
                    }
                } else if ((int) cbField.getTag() == 1) {
                    if (recyclerList == null || recyclerList.size() <= 0) {
                        getFeildMenu();
                    } else {
                        mTypePopW.show();
                    }
                }
            }
        });

        llPlatFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the field row: fetch when the list is empty, otherwise show the
                // popup.
                if (tempPlatformList == null || tempPlatformList.size() <= 0) {
                    getPlatFromMenu();
                } else {
                    mPlatFroamPopW.show();
                }
            }
        });

        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPermissions returns false after asking for the microphone, so this tap
                // opens no popup and the user taps again once permission is granted.
                if (!checkPermissions()) {
                    return;
                }
                // A new voice popup is built on every tap. Its results come back through
                // onPartialResults, onVoiceResult, onVoiceErr and onVoicePopWDismiss.
                SearchVoicePopWindow popWindow = new SearchVoicePopWindow(ResourceActivity.this, tvVoice);
                popWindow.setOnVoicePopWListener(ResourceActivity.this);
                popWindow.show();


            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box opens the history popup and reloads the list with no keyword.
                if (editable.length() == 0) {
                    if (isSwitch) {
                        isSwitch = false;
                        return;
                    }
                    showSearchHistoryPop();
                    strKeyword = "";
                    refreshListWithFragment();
                }
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default IME action handling continue after the search
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFromKey();
                }
                return false;
            }
        });

        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showSearchHistoryPop();
                }
                return false;
            }
        });
        // The container's width is known only after layout. The listener removes itself so it runs
        // once, and the history popup's distance value is the width minus 14 pixels.
        rlAllCourseContainer.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final ViewTreeObserver obs = rlAllCourseContainer.getViewTreeObserver();
                        obs.removeGlobalOnLayoutListener(this);
                        int width = rlAllCourseContainer.getWidth() - 14;
                        initPop(width);
                    }
                });


        mPlatFroamPopW.setPlatFormItemClick(new PlatFormPopW.PlatFormItemClick() {
            @Override
            public void platFormOkClick(List<FilterCategoryBean.PlatformBean> otherPlatForms, List<FilterCategoryBean.PlatformBean> unionPlatforms) {
                // Index 0 of each list is the synthetic all option. The platform checkbox is
                // greyed only when both all options are selected.
                strPlatform = getPlatFormStr(otherPlatForms, unionPlatforms);
                if (otherPlatForms.get(0).isSelected() && unionPlatforms.get(0).isSelected()) {
                    setCbPlatformState(false);
                } else {
                    setCbPlatformState(true);
                }
                page = 1;
                cbPlatform.setChecked(false);
                // The keyword is cleared only if the search box is empty, so a typed keyword keeps
                // filtering.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    strKeyword = "";
                }
                // Seeds the category chain if it is unset, so the refresh sends a category id.
                if (TextUtils.isEmpty(categoryId)) {
                    categoryId = getStrCategoryIds(null, -1);
                }
                refreshListWithFragment();
            }
        });

        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a comma-separated list of codes. When a list's all entry is selected, every code
     * after index 0 is added; otherwise only the selected codes are added. Example: other list
     * with all off, code 3 on and code 7 off, and union list with all on plus code 9, gives "3,9,"
     * and then "3,9" once the trailing comma is cut.
     */
    private String getPlatFormStr(List<FilterCategoryBean.PlatformBean> otherPlatForms, List<FilterCategoryBean.PlatformBean> unionPlatforms) {
        boolean otherAllSelected = false;
        boolean unionAllSelected = false;
        StringBuffer sb = new StringBuffer();
        if (otherPlatForms.get(0).isSelected()) {
            for (int i = 0; i < otherPlatForms.size(); i++) {
                if (i != 0) {
                    sb.append(otherPlatForms.get(i).getCode() + ",");
                }
            }
            otherAllSelected = true;
        } else {
            for (int i = 0; i < otherPlatForms.size(); i++) {
                if (otherPlatForms.get(i).isSelected()) {
                    sb.append(otherPlatForms.get(i).getCode() + ",");
                }
            }
            otherAllSelected = false;
        }
        if (unionPlatforms.get(0).isSelected()) {
            for (int i = 0; i < unionPlatforms.size(); i++) {
                if (i != 0) {
                    sb.append(unionPlatforms.get(i).getCode() + ",");
                }
            }
            unionAllSelected = true;
        } else {
            for (int i = 0; i < unionPlatforms.size(); i++) {
                if (unionPlatforms.get(i).isSelected()) {
                    sb.append(unionPlatforms.get(i).getCode() + ",");
                }
            }
            unionAllSelected = false;
        }
        // When both groups are fully selected, no platform filter is sent.
        if (otherAllSelected && unionAllSelected) {
            return "";
        } else {
            return sb.toString().substring(0, sb.length() - 1);
        }

    }

    /**
     * An empty id leaves strArea unchanged. An id that contains "-1", which is the code of the
     * synthetic all entry, clears the area filter. Any other id becomes the filter, and then the
     * field checkbox is restyled and the list reloads.
     */
    public void areaConfigClick(String itemBeanId) {
        if (!TextUtils.isEmpty(itemBeanId) && itemBeanId.length() > 0) {
            if (itemBeanId.contains("-1")) {
                strArea = "";
            } else {
                strArea = itemBeanId;
            }
        }
        cbField.setChecked(false);
        page = 1;
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            strKeyword = "";
        }
        if (TextUtils.isEmpty(strArea)) {
            setCbFieldState(false);
        } else {
            setCbFieldState(true);
        }
        refreshListWithFragment();
    }

    /**
     * A selected state gets the accent colour and arrow, and an unselected one gets grey.
     * setCompoundDrawables draws only within the drawable's bounds, so setBounds must run first.
     */
    private void setCbFieldState(boolean select) {
        if (select) {
            cbField.setTextColor(getResources().getColor(R.color.color_10955B));
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_category_selected_down);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            cbField.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_category_selected_down_gray);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            cbField.setTextColor(getResources().getColor(R.color.color_3));
            cbField.setCompoundDrawables(null, null, drawableRight, null);
        }
    }

    /**
     * Same styling as setCbFieldState, applied to the platform checkbox.
     */
    private void setCbPlatformState(boolean select) {
        if (select) {
            cbPlatform.setTextColor(getResources().getColor(R.color.color_10955B));
            Drawable drawableRightPlatform = getResources().getDrawable(R.mipmap.ic_category_selected_down);
            drawableRightPlatform.setBounds(0, 0, drawableRightPlatform.getMinimumWidth(), drawableRightPlatform.getMinimumHeight());
            cbPlatform.setCompoundDrawables(null, null, drawableRightPlatform, null);
        } else {
            Drawable drawableRightPlatform = getResources().getDrawable(R.mipmap.ic_category_selected_down_gray);
            drawableRightPlatform.setBounds(0, 0, drawableRightPlatform.getMinimumWidth(), drawableRightPlatform.getMinimumHeight());
            cbPlatform.setTextColor(getResources().getColor(R.color.color_3));
            cbPlatform.setCompoundDrawables(null, null, drawableRightPlatform, null);
        }
    }

    /**
     * Same styling again, applied to the type checkbox.
     */
    private void setCbTypeState(boolean select) {
        if (select) {
            cbType.setTextColor(getResources().getColor(R.color.color_10955B));
            Drawable drawableRightType = getResources().getDrawable(R.mipmap.ic_category_selected_down);
            drawableRightType.setBounds(0, 0, drawableRightType.getMinimumWidth(), drawableRightType.getMinimumHeight());
            cbType.setCompoundDrawables(null, null, drawableRightType, null);
        } else {
            Drawable drawableRightPlatform = getResources().getDrawable(R.mipmap.ic_category_selected_down_gray);
            drawableRightPlatform.setBounds(0, 0, drawableRightPlatform.getMinimumWidth(), drawableRightPlatform.getMinimumHeight());
            cbType.setTextColor(getResources().getColor(R.color.color_3));
            cbType.setCompoundDrawables(null, null, drawableRightPlatform, null);
        }
    }

    /**
     * Resets the category popup to its first level, clears the chosen title and restores the
     * default label. Passing -1 to getStrCategoryIds appends the default id only when the chain is
     * empty.
     */
    public void resetClick() {
        mTypePopW.showTypeTagLayout(recyclerList, 0);
        page = 1;
        fieldStr = "";
        categoryId = getStrCategoryIds(null, -1);
        cbField.setText("类型");
        setCbFieldState(false);
        refreshListWithFragment();
    }

    /**
     * Shows history only while the box is blank, skips the first call after initData, and does
     * nothing until the popup exists. It reloads the rows from the store each time and opens the
     * popup only when there is at least one row.
     */
    private void showSearchHistoryPop() {
        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
            return;
        }
        if (fromOnCreatView == true) {
            fromOnCreatView = false;
            return;
        }
        if (searchHistoryPopW != null && !searchHistoryPopW.isShowing()) {
            mSearchHistoryBeanList = searchHistoryBean.getSearchHistoryList();
            if (mSearchHistoryBeanList.size() != 0) {
                searchHistoryPopW.setData(mSearchHistoryBeanList);
                searchHistoryPopW.resultShow();
            }
        }

    }

    /**
     * strKeyword is overwritten even when the trimmed text is empty; in that case the method
     * returns without saving history or reloading.
     */
    public void searchFromKey() {

        strKeyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(strKeyword)) {
            return;
        }
        // The keyword is recorded before the reload, so the next history popup includes it.
        insertSearchHistoryDB(strKeyword);
        page = 1;
        refreshListWithFragment();

    }

    private void clearAllList() {
        if (courseResultList != null && courseResultList.size() > 0) {
            courseResultList.clear();
        }
    }

    public void setCbField() {
        cbField.setChecked(false);
    }

    /**
     * Callback from the fragment. The keyword is dropped only when the search box is empty.
     */
    @Override
    public void clearKeyWord() {
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            strKeyword = "";
        }

    }

    @Override
    public String getStrPlatFrom() {
        return strPlatform;
    }

    @Override
    public String getCategoryIds() {
        return categoryId;
    }

    @Override
    public String getStrArea() {
        return strArea;
    }

    /**
     * Recomputed from currentTab on every call: it is false on tab 0 and true on any other tab.
     */
    @Override
    public boolean isJwmooc() {
        if (currentTab == 0) {
            isJwmooc = false;
        } else {
            isJwmooc = true;
        }
        return isJwmooc;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getCureentPosition() {
        return cureentPosition;
    }

    @Override
    public String getKeyWord() {
        return strKeyword;
    }

    /**
     * Static, so code without a reference to this activity can read the current keyword.
     */
    public static String getSearchKeyWord() {
        return strKeyword;
    }

    /**
     * Ignores both arguments and returns the same chain as getCategoryIds.
     */
    @Override
    public String getCategoryId(String intentflag, int position) {
        return categoryId;
    }

    @Override
    public String getOrdering() {
        return ordering;
    }

    @Override
    public String getProcess() {
        return process;
    }

    @Override
    public String getIsFree() {
        return isFree;
    }

    @Override
    public String getIsHasExam() {
        return isHaveExam;
    }

    @Override
    public String getVerifiedActive() {
        return verifiedActive;
    }

    /**
     * Reports false while the history popup has not been created yet.
     */
    public boolean popIsShowing() {
        if (searchHistoryPopW != null && searchHistoryPopW.isShowing()) {
            return true;
        }
        return false;
    }

    public void areaSpaceClick() {
        cbField.setChecked(false);
    }

    /**
     * The final result replaces the partial text in the box, and sb is emptied so the next session
     * starts fresh. A blank result shows a toast and does not reload.
     */
    @Override
    public void onVoiceResult(String result) {
        if (!TextUtils.isEmpty(sb.toString())) {
            sb.delete(0, sb.length());
        }
        if (edtSearch != null) {
            edtSearch.setText(result);
            edtSearch.setSelection(result.length());
        }
        if (TextUtils.isEmpty(result.trim())) {
            DefaultToast.makeText(ResourceActivity.this, getString(R.string.text_say_again),
                    Toast.LENGTH_SHORT).show();
        } else {
            page = 1;
            strKeyword = edtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                strKeyword = "";
            }
            refreshListWithFragment();
        }
    }

    @Override
    public void onVoiceErr(String errMsg) {
        // Drops the partial text so a failed session does not leak into the next one.
        sb.setLength(0);
    }

    @Override
    public void onVoicePopWDismiss() {
        sb.setLength(0);
    }

    /**
     * Each partial result is appended to what came before, and the box shows the whole text with
     * the cursor at its end.
     */
    @Override
    public void onPartialResults(String result) {
        sb.append(result);
        if (edtSearch != null) {
            edtSearch.setText(sb.toString());
            edtSearch.setSelection(sb.toString().length());
        }
    }

    // -2 resets the chain to the default id, -1 sets the default id if empty,
    // other positions cut the chain to that level and append the given id
    private String getStrCategoryIds(String intentflag, int position) {
        // Example for -1: an empty builder becomes "38", and a non-empty one is returned
        // unchanged. For -2, an empty builder stays empty.
        switch (position) {
            case -2:
                if (builder.length() > 0) {
                    builder.delete(0, builder.length());
                    builder.append("38");
                }
                break;
            case -1:
                if (builder.length() == 0) {
                    builder.append("38");
                }
                break;
            default:
                // A null or empty id leaves the chain as it is.
                if (!TextUtils.isEmpty(intentflag)) {
                    String[] mArray = builder.toString().split(",");
                    // Example: chain "38,12,40", position 1 and id "55" gives "38" after the cut,
                    // then "38,55". When the position is past the chain's length, the id is
                    // appended without cutting, so "38" with position 3 and id "7" gives "38,7".
                    if (mArray.length >= position + 1) {
                        if (builder.length() > 0) {
                            builder.delete(0, builder.length());
                        }
                        for (int i = 0; i < position; i++) {
                            builder.append(mArray[i]).append(",");
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                    }
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(intentflag);
                }
                break;
        }
        return builder.toString();
    }

    /**
     * Swipe-to-refresh callback. It reloads through the fragment with the current filters.
     */
    @Override
    public void onRefresh() {
        refreshListWithFragment();
    }

    /**
     * A keyword already in the store is not saved again. For a new key, delMoreKey and delKey run
     * before the insert.
     */
    private void insertSearchHistoryDB(String search_key) {
        if (!searchHistoryBean.hasKey(search_key)) {
            searchHistoryBean.delMoreKey();
            searchHistoryBean.delKey(search_key);
            SearchHistoryBean s = new SearchHistoryBean();
            s.search_key = search_key;
            s.insert(true, "search_key", s.search_key);
        }
    }

    /**
     * Passes this activity as the listener, so clearHistory, close and onItemClick are called from
     * the popup.
     */
    private void initPop(int rightDistance) {
        searchHistoryPopW = new SearchHistoryPopW(this, rlAllCourseContainer, rightDistance, this);
    }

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
     * The position indexes mSearchHistoryBeanList as loaded when the popup was last filled. The
     * box text is set first because searchFromKey reads the keyword from it.
     */
    @Override
    public void onItemClick(int position) {
        searchHistoryPopW.onDismiss();
        edtSearch.setText(mSearchHistoryBeanList.get(position).getSearch_key());
        edtSearch.setSelection(mSearchHistoryBeanList.get(position).getSearch_key().length());
        searchFromKey();
    }

    /**
     * Starts both menu requests. The platform request also fills the area list.
     */
    private void getCategoryData2Net() {
        getFeildMenu();
        getPlatFromMenu();
    }

    private void getFeildMenu() {
        ExternalFactory.getInstance()
                .createFilterReq()
                .getCategoryFolder(UserUtils.getAccessTokenHeader(), null, new AbsFilterReqData() {
                    @Override
                    public void getJWCategoryBean(JWCategoryBean jwCategoryBean) {
                        Log.d("sge", jwCategoryBean.toString());
                        if (recyclerList != null && recyclerList.size() > 0) {
                            recyclerList.clear();
                        }
                        if (jwCategoryBean.getArrayList() != null && jwCategoryBean.getArrayList().size() > 0) {
                            recyclerList.addAll(jwCategoryBean.getArrayList());
                            mTypePopW.showTypeTagLayout(jwCategoryBean.getArrayList(), 0);
                        }
                    }
                });
    }

    private void getPlatFromMenu() {
        Log.i("TAG", "getPlatFrom");
        // The request carries the request-token header, whereas getFeildMenu sends the
        // access-token header.
        ExternalFactory.getInstance().createFilterReq().getFilterData(UserUtils.getRequestTokenHeader(), null, new AbsFilterReqData() {
            @Override
            public void getFilterCategoryData(final FilterCategoryBean filterCategoryBean, String message) {

                // The lists and popups are updated on the UI thread, because the popups read these
                // lists and touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int flag = 0;
                        if (tempAreaList != null && tempAreaList.size() > 0) {
                            tempAreaList.clear();
                        }
                        // The synthetic all entry with code -1 starts selected. areaConfigClick
                        // relies on this code to clear the filter.
                        FilterCategoryBean.AreaBean areaBean = new FilterCategoryBean.AreaBean();
                        areaBean.setSelected(true);
                        areaBean.setCode(-1);
                        areaBean.setName("全部");
                        areaBean.setUrl("");
                        // Inserted into the response's own list, so both that list, which the
                        // popup receives, and tempAreaList start with the all entry.
                        filterCategoryBean.getArea().add(0, areaBean);
                        tempAreaList.addAll(filterCategoryBean.getArea());

                        // The first area whose name contains the launch label is selected and the
                        // all entry is deselected. The popup then gets strArea so it can mark that
                        // area.
                        if (!TextUtils.isEmpty(strIntent)) {
                            for (int i = 0; i < tempAreaList.size(); i++) {
                                if (tempAreaList.get(i).getName().contains(strIntent)) {
                                    tempAreaList.get(i).setSelected(true);
                                    tempAreaList.get(0).setSelected(false);
                                    flag = 1;
                                    break;
                                }
                            }
                            if (flag == 1) {
                                mAreaPopW.showArtTagAreaLayout(filterCategoryBean.getArea(), strArea);
                            } else {
                                mAreaPopW.showAreaTagLayout(filterCategoryBean.getArea());
                            }
                        } else {
                            mAreaPopW.showAreaTagLayout(filterCategoryBean.getArea());
                        }

                        // The other-platform all entry starts selected and the union one starts
                        // unselected, so both are at index 0 of their lists.
                        FilterCategoryBean.OtherPlatformsBean otherPlatformsBean = new FilterCategoryBean.OtherPlatformsBean();
                        otherPlatformsBean.setSelected(true);
                        otherPlatformsBean.setCode(-2);
                        otherPlatformsBean.setName("全部");
                        otherPlatformsBean.setUrl("");
                        FilterCategoryBean.UnionPlatformsBean unionPlatformsBean = new FilterCategoryBean.UnionPlatformsBean();
                        unionPlatformsBean.setSelected(false);
                        unionPlatformsBean.setCode(-2);
                        unionPlatformsBean.setName("全部");
                        unionPlatformsBean.setUrl("");
                        if (tempPlatformList != null && tempPlatformList.size() > 0) {
                            tempPlatformList.clear();
                        }
                        if (unionPlatformList != null && unionPlatformList.size() > 0) {
                            unionPlatformList.clear();
                        }
                        tempPlatformList.add(0, otherPlatformsBean);
                        tempPlatformList.addAll(filterCategoryBean.getPlatform().getOther_platforms());

                        unionPlatformList.add(0, unionPlatformsBean);
                        unionPlatformList.addAll(filterCategoryBean.getPlatform().getUnion_platforms());

                        // The popup receives the union list first and the other list second, and
                        // it hands them back to platFormOkClick in the reverse order.
                        mPlatFroamPopW.setPlatformTagLayout(unionPlatformList, tempPlatformList);
                    }
                });
            }

        });
    }

    /**
     * Registers this activity as the fragment's source of filter values before adding it to the
     * container.
     */
    private void initFrg() {
        courseView = new ResourceItemCourseFragment();
        courseView.setHandleListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.viewpager_all_course, courseView).commit();
    }

    /**
     * Replaces the category chain and reloads, leaving the field label unchanged.
     */
    public void search2Net(String categoryId) {
        this.categoryId = categoryId;
        refreshListWithFragment();
    }

    /**
     * Also shows the chosen title on the field checkbox. fieldStr keeps that title, so
     * handlePageSwitcher can restore it when the MOOC tab is shown again.
     */
    public void search2Net(String categoryId, String toolbarTitle) {
        this.fieldStr = toolbarTitle;
        cbField.setText(fieldStr);
        setCbFieldState(true);
        this.categoryId = categoryId;
        refreshListWithFragment();
    }

    /**
     * Every reload goes through the fragment, which reads the current filter values through this
     * activity's getters.
     */
    public void refreshListWithFragment() {
        courseView.onRefresh();
    }



    /**
     * Shows the count followed by the 条 suffix, for example 25 gives "25条".
     */
    public void setResCount(int count) {
        tvResCount.setText(count+"条");
    }

    /**
     * Before Android M, permissions are granted at install, so this returns true. Otherwise it
     * asks only for what is missing and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int hasPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        List<String> request = new ArrayList<>();

        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            request.add(Manifest.permission.RECORD_AUDIO);
        }
        if (request.size() > 0) {
            String[] mRequests = new String[request.size()];
            request.toArray(mRequests);
            requestPermissions(mRequests, REQUEST_PERMISSIONS_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denied permission opens a dialog with a title and a right-hand button. Its callbacks
        // are empty, so it only informs the user. Other request codes go to the superclass.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean deny = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deny = true;
                    break;
                }
            }
            if (deny) {
                MoreButtonDialog moreButtonDialog = new MoreButtonDialog(ResourceActivity.this,
                        R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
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
                moreButtonDialog.setDialogTitle(getString(R.string.permission_record));
                moreButtonDialog.setStrRight(getString(R.string.text_ok));
                moreButtonDialog.show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Both course-only views are hidden first and shown again only for id 2. An id outside these
     * cases keeps the old label but still highlights the checkbox and refreshes.
     */
    @Override
    public void onTypeSelected(int typeId) {
        type = typeId + "";
        tvCourseMenu.setVisibility(View.GONE);
        courseState.setVisibility(View.GONE);
        setCbTypeState(true);
        switch (typeId) {
            case 2:
                tvCourseMenu.setVisibility(View.VISIBLE);
                courseState.setVisibility(View.VISIBLE);
                cbType.setText(getResources().getString(R.string.text_course));
                break;
            case 14:
                cbType.setText(getResources().getString(R.string.text_article));
                break;
            case 21:
                cbType.setText(getResources().getString(R.string.album));
                break;
            case 5:
                cbType.setText(getResources().getString(R.string.recommend_list_e_book));
                break;
            case 22:
                cbType.setText(getResources().getString(R.string.text_track));
                break;


        }

        typeChoosePopupW.onDismiss();
        courseView.onRefresh();
    }

    /**
     * Sets both the course state and the sort value. Any state other than -1, 0 or 1 gets the 全部
     * label.
     */
    @Override
    public void onCourseTypeSelected(int state, String msg) {
        process = state + "";
        ordering = msg;
        switch (state) {
            case -1:
                tvCourseMenu.setText("已结课");
                break;
            case 0:
                tvCourseMenu.setText("即将开课");
                break;
            case 1:
                tvCourseMenu.setText("已开课");
                break;
            default:
                tvCourseMenu.setText("全部");
                break;
        }
        typeChoosePopupW.onDismiss();
        courseView.onRefresh();
    }


    /**
     * -1 means the filter is off and becomes an empty string. Example: free 1, verfied -1, exam 0
     * give "1", "" and "0".
     */
    @Override
    public void courseStateDissMiss(int free, int verfied, int exam) {
        isFree = String.valueOf(free);
        verifiedActive = String.valueOf(verfied);
        isHaveExam = String.valueOf(exam);
        if (free == -1) {
            isFree = "";
        }
        if (verfied == -1) {
            verifiedActive = "";
        }
        if (exam == -1) {
            isHaveExam = "";
        }
        courseView.onRefresh();
    }

}
