/*
 * Shows the problems of one exercise block as swipeable web pages. The intent extras pick one of
 * two requests: a video-quiz list for a chapter or a sequential problem list for a sequence. The
 * success callback flattens the returned groups into listProblem, and two parts read that list:
 * the horizontal header strip adapter and the ViewPager adapter. The pager's pages come from four
 * reusable web-view fragments loaded with each problem's URL. Swiping a page or tapping a header
 * item keeps the two in step through mProblemPosition, and a successful submission from a page
 * raises that problem's done count and may fetch the course score.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.ProblemHeaderAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.fragment.X5WebViewFragment;
import com.valderia.table.TableCourseSync;
import com.valderia.util.ConstantUtils;
import com.valderia.util.H5Utils;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.EmptyStatusManager;
import com.valderia.x5browser.CustomBrowser;
import com.valderia.x5browser.OnFragmentInteractionListener;
import com.valderia.x5browser.SchemasData;
import com.valderia.x5browser.WebViewGestureListener;
import com.peldavan.net.abs.AbsGetCourseDetailData;
import com.peldavan.net.abs.AbsGetSequenceProblemData;
import com.peldavan.net.bean.GetCourseExamsDataBean;
import com.peldavan.net.bean.GetProblemBean;
import com.peldavan.net.bean.GetProblemListBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SubstringUtils;
import gallanix.utils.SystemUtils;

/**
 *  功能描述：习题详情模块
 */
public class ProblemDetailActivity extends BaseActivity implements OnFragmentInteractionListener {

    private RecyclerView recyclerProblem;                               //习题列表
    private LinearLayoutManager layoutManager;                          //习题列表布局管理器
    private ProblemHeaderAdapter mAdapter;                              //习题列表适配器
    private CustomBrowser browser;                                      //自定义webview
    private ViewPager viewPager;                                        // 习题页面
    private ViewPagerAdapter viewPagerAdapter;                          // 页面适配器
    /**
     * Read from the "is_videoquiz" extra; when true, both the first load and the reload fetch the
     * video-quiz list keyed by mChapterID instead of the sequential list keyed by mSequenceID.
     */
    private boolean isVideoQuiz = false;                                //是否是视频跳过来的

    private CustomProgressDialog dialog;                                //进度条
    private EmptyStatusManager emptyStatus;                             //加载错误空页面
    private WebViewGestureListener mGestureListener;                    //手势监听
    private String mCourseID;                                           //课程ID
    private String mSequenceID;                                         //习题块ID
    private String mSequenceName;                                       //习题块名称
    private String mChapterID;                                          //章节ID

    /**
     * Replaced as a whole on the UI thread when a load succeeds; the header adapter, the pager
     * count and onSubmitData all index into it, so it stays empty until the first response
     * arrives.
     */
    private List<GetProblemBean> listProblem = new ArrayList<GetProblemBean>();
    /**
     * Holds the four fragments created in initPages; the pager picks one by position modulo four
     * instead of creating a fragment per problem.
     */
    private List<X5WebViewFragment> webViewList = new ArrayList<X5WebViewFragment>();
    /**
     * Written by page selection, by header taps and also by getItem, which sets it to the position
     * it is building at that moment.
     */
    private int mProblemPosition = 0;                               //习题列表滑阅点
    private int ERROR_TYPE = 0;                                     //错误位置标志位
    private int ERROR_WEB = 1;                                      //webview加载的错误
    private int ERROR_DATA = 2;                                     //数据的错误
    private boolean isX5Core = true;                                //是否使用了x5内核

    private boolean isFirstPageLoad = false;                        //是否是第一次加载
    /**
     * Per-user, per-course record holding the date of the last score toast; it is looked up in
     * onSubmitData and then reused by getExamData.
     */
    private TableCourseSync tableCourseSync;                        //课程提交表


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the extras must be read before initView sets the title, initView
        // creates the dialog, empty page, pager and adapter that initData and initListener use.
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        isFirstPageLoad = false;
        getBundleData();
        initView();
        initData();
        initListener();

    }

    @Override
    public void initView() {
        Utils.getScreenMessage(this);
        // Runs first because it calls setContentView; every findViewById below depends on that
        // layout being set.
        initPages();
        recyclerProblem= findViewById(R.id.problem_list);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerProblem.setLayoutManager(layoutManager);
        // The header adapter is built with the screen width from ConstantUtils, which the previous
        // call is expected to have filled.
        mAdapter = new ProblemHeaderAdapter(this, ConstantUtils.SCREEN_WIDTH);
        recyclerProblem.setAdapter(mAdapter);

        //初始化顶部栏
        actionBarTitle=mSequenceName;
        initTitle();

        //进度条
        dialog = CustomProgressDialog.createLoadingDialog(this);

        //加载错误页
        LinearLayout linearLayout = findViewById(R.id.empty_layout);
        // The retry button on the error page repeats the same video-quiz or sequential request as
        // initData, reusing the same callback factory so a success refills both adapters.
        emptyStatus = new EmptyStatusManager(this,linearLayout,true);
        emptyStatus.setOnEmptyClickListener(new EmptyStatusManager.OnEmptyClickListener() {
            @Override
            public void onReload(View view) {
                if (isVideoQuiz) {
                    ExternalFactory.getInstance().createSequenceProblem().getVideoQuizList(UserUtils.getAccessTokenHeader(), dialog,
                            mCourseID, mChapterID, getSequenceProblemData());
                } else {
                    ExternalFactory.getInstance().createSequenceProblem().getSequentialProblemList(UserUtils.getAccessTokenHeader(), dialog,
                            mCourseID, mSequenceID, getSequenceProblemData());
                }
            }
        });

    }



    /*初始化顶部栏*/
    private void initTitle(){
        findViewById(R.id.ll_public_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = findViewById(R.id.tv_public_title);
        tv_title.setText(mSequenceName);
    }


    @Override
    public void initData() {
        // Without any network the request is skipped and the error page with its reload button is
        // shown straight away.
        if (SystemUtils.checkAllNet(this)) {
            if (isVideoQuiz) {
                ExternalFactory.getInstance().createSequenceProblem().getVideoQuizList(UserUtils.getXTAccessTokenHeader(), dialog,
                        mCourseID, mChapterID, getSequenceProblemData());
            } else{
                ExternalFactory.getInstance().createSequenceProblem().getSequentialProblemList(UserUtils.getXTAccessTokenHeader(), dialog,
                        mCourseID, mSequenceID, getSequenceProblemData());
            }
        } else {
            emptyStatus.setVisibility(View.VISIBLE,false,getString(R.string.empty_intenet_is_bad),getString(R.string.empty_intenet_is_bad),getString(R.string.empty_load_again),R.drawable.bg_problem_loading);
        }
    }

    @Override
    public void initListener() {
        //手动滑动习题页
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String text = (mProblemPosition+1)+"#"+listProblem.get(mProblemPosition).getStrProblemUrl();

                // The header highlight and scroll follow the page the user swiped to, and the
                // shared position is updated last so later reads see the visible page.
                mAdapter.setCurrentPosition(position);
                mAdapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(position);
                mProblemPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //手动点击习题列表
        mAdapter.setOnSelectListener(new ProblemHeaderAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(View v, int position) {
                // A header tap sets the highlight first, then moves the pager; if the page
                // actually changes, onPageSelected runs and repeats the highlight and scroll for
                // the same position.
                mAdapter.setCurrentPosition(position);
                mProblemPosition=position;
                mAdapter.notifyDataSetChanged();
                String text = (mProblemPosition+1)+"#"+listProblem.get(mProblemPosition).getStrProblemUrl();
                viewPager.setCurrentItem(position);
            }
        });
    }


    /**
     * 获得Activity传递过来的值
     */
    private void getBundleData() {
        // Each extra may be absent and come back null; only the sequence name is replaced, with an
        // empty string, because it is used directly as the title text.
        mCourseID = getIntent().getStringExtra("course_id");
        mSequenceID = getIntent().getStringExtra("sequence_id");
        mSequenceName = getIntent().getStringExtra("sequence_name");
        mChapterID = getIntent().getStringExtra("chapter_id");

        isVideoQuiz = getIntent().getBooleanExtra("is_videoquiz", false);
        if (mSequenceName == null) {
            mSequenceName = "";
        }
    }

    /**
     * ViewPager页面
     */
    private void initPages(){
        // The layout is set here rather than in initView so the pager and the views looked up
        // afterwards exist.
        setContentView(R.layout.activity_problem_detail_pages);
        //创建4个webview
        webViewList.add(X5WebViewFragment.newInstance("","",0));
        webViewList.add(X5WebViewFragment.newInstance("","",1));
        webViewList.add(X5WebViewFragment.newInstance("","",2));
        webViewList.add(X5WebViewFragment.newInstance("","",3));

        viewPager = findViewById(R.id.problem_webview_pages);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * 创建菜单
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 监听菜单按钮
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button closes the screen the same way as the back key.
        if (item.getItemId() == android.R.id.home){
            backToCourseDetail();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    private AbsGetSequenceProblemData getSequenceProblemData() {
        return new AbsGetSequenceProblemData() {

            @Override
            public void getSuccData(List<GetProblemListBean> listGetProblemBeen, String pager) {

                // Problems from every returned group are appended in group order into a fresh
                // list, so two groups holding two and three problems give five pages.
                final List<GetProblemBean> listProblemTmp = new ArrayList<GetProblemBean>();

                for (GetProblemListBean listBean : listGetProblemBeen) {
                    listProblemTmp.addAll(listBean.getListProblem());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emptyStatus.setVisibility(1,false);
                        // The list reference is swapped and both adapters are notified inside one
                        // UI-thread task, so the header and pager never see different lists.
                        listProblem = listProblemTmp;
                        mAdapter.setProblemList(listProblem,0);
                        mAdapter.notifyDataSetChanged();

                        // The pager's page count is read from listProblem, so this notify is what
                        // makes the new pages appear.
                        viewPagerAdapter.notifyDataSetChanged();

                        //如果只有一条数据,则不体现题目滚动列表
                        if (listProblem.size()<=1){
                            recyclerProblem.setVisibility(View.GONE);
                        }else{
                            recyclerProblem.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void getErrData(int i, String errMsg, String errMsgToast) {
                super.getErrData(i, errMsg, errMsgToast);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Network errors, parse errors and exceptions all end on the same error
                        // page whose button retries the load.
                        emptyStatus.setVisibility(View.VISIBLE,false,getString(R.string.empty_intenet_is_bad), getString(R.string.empty_intenet_is_bad), getString(R.string.empty_load_again), R.drawable.bg_problem_loading);
                    }
                });
            }

            @Override
            public void getParserErrData(int i, String errMsg, String errMsgToast) {
                super.getParserErrData(i, errMsg, errMsgToast);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emptyStatus.setVisibility(View.VISIBLE,false,getString(R.string.empty_intenet_is_bad), getString(R.string.empty_intenet_is_bad), getString(R.string.empty_load_again), R.drawable.bg_problem_loading);
                    }
                });
            }

            @Override
            public void getExceptionData(int i, String errMsg, String errMsgToast) {
                super.getExceptionData(i, errMsg, errMsgToast);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emptyStatus.setVisibility(View.VISIBLE,false,getString(R.string.empty_intenet_is_bad), getString(R.string.empty_intenet_is_bad), getString(R.string.empty_load_again), R.drawable.bg_problem_loading);
                    }
                });
            }
        };
    }

    /**
     * 获取课程成绩
     */
    private void getExamData() {
        // Fetches the course exam data and shows a near-pass toast when the course score is from
        // 90% up to but not including 100% of the pass mark. For example 45 of 50 gives 0.9 and
        // toasts, while 50 of 50 gives 1.0 and does not. A pass mark of zero is skipped before the
        // division. After a toast, today's date is saved in the sync record so onSubmitData will
        // not request the score again that day; the failure callbacks do nothing.
        ExternalFactory.getInstance().createGetCourseDetail().getCourseExams(UserUtils.getAccessTokenHeader(),
                CustomProgressDialog.createLoadingDialog(this), mCourseID, new AbsGetCourseDetailData() {
                    @Override
                    public void getSuccData(final GetCourseExamsDataBean courseExamsDataBean, String pager) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (courseExamsDataBean != null && courseExamsDataBean.getPassed_point() > 0) {
                                    double courseScorePercent = ((double) courseExamsDataBean.getCourse_point()) / courseExamsDataBean.getPassed_point();
                                    if (courseScorePercent >= 0.9 && courseScorePercent < 1) {
                                        ToastUtils.toast(ProblemDetailActivity.this, getResources().getString(R.string.text_course_pass_toast));
                                        // If no record is held yet, one is looked up or made for
                                        // this user and course before the date is written.
                                        if (tableCourseSync == null) {
                                            tableCourseSync = TableCourseSync.getTableCourseSync(
                                                    UserUtils.getUid(), mCourseID, false);
                                        }
                                        tableCourseSync.setLastToastDate(Utils.getDate(System.currentTimeMillis(),
                                                "yyyy-MM-dd"));
                                        // The record is stored keyed on its union key, so this
                                        // write updates the existing row for the course rather
                                        // than adding another.
                                        tableCourseSync.insert(true, "unionKey", tableCourseSync.getUnionKey());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void getErrData(int i, String s, String s1) {
                    }

                    @Override
                    public void getParserErrData(int i, String s, String s1) {
                    }

                    @Override
                    public void getExceptionData(int i, String s, String s1) {
                    }
                });
    }

    @Override
    public boolean onReceiveTitle(String title, String url) {
        // Returning false leaves page titles to the web-view fragment's own handling.
        return false;
    }



    @Override
    public boolean onHttpSchemas(String url) {
        // Returning false leaves every http link to the web-view fragment.
        return false;
    }

    @Override
    public void onSubmitData(String data, int id, SchemasData schemasData) {
        // The submit data is read like a query string: for "success=true&score=1" the text between
        // "success=" and the next "&" is "true".
        String success = SubstringUtils.substringBetween(data, "success=", "&");

        if("true".equals(success.trim())) {
            // The id is the list index each fragment was given through setLoadUrl or newInstance,
            // so it selects the problem that was submitted.
            GetProblemBean bean = listProblem.get(id);
            // Raising the done count and notifying lets the header strip redraw that problem's
            // state.
            bean.setIntProblemDone(bean.getIntProblemDone() + 1);
            mAdapter.notifyDataSetChanged();
            tableCourseSync = TableCourseSync.getTableCourseSync(UserUtils.getUid(), mCourseID, false);
            if (tableCourseSync != null) {
                //判断最后一次提示是否是当天 如果不是则提交获取数据
                if (!Utils.isToady(tableCourseSync.getLastToastDate(), "yyyy-MM-dd")) {
                    getExamData();
                }
            }
        }
    }

    @Override
    public void onBlockSchemas(SchemasData schemasData) {

    }

    @Override
    public void onPageFinish(int id) {
        // Any finished page load clears the first-load flag.
        isFirstPageLoad=false;
    }

    @Override
    public void onErrorOccur(int id,int errorCode) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen instead of navigating back inside the current web page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
         backToCourseDetail();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回课件页面
    */
    private void backToCourseDetail() {
        finish();
    }





    /***
     * ProblemDetailActivity页的ViewPager的适配器
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero until the first successful load, so the pager shows no pages before the data
            // arrives.
            return listProblem.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Builds the page for a position from the four shared fragments: position 5 maps to
         * fragment 1. Pending fragment transactions run first, then isAdded is checked. A fragment
         * that is not attached is loaded with the problem's URL, title and index and returned. One
         * that is still attached is left alone, and a new fragment with the same arguments is
         * returned instead. Because mProblemPosition is set to position first, the URL read
         * through it belongs to the same problem as bean.
         */
        @Override
        public Fragment getItem(int position) {
            GetProblemBean bean = listProblem.get(position);
            mProblemPosition=position;
            //四个webview循环复用
            int index = position%4;
            X5WebViewFragment fragment = webViewList.get(index);
            getFragmentManager().executePendingTransactions();
            if (!fragment.isAdded()){
                fragment.setLoadUrl(H5Utils.getInstance().getUrlWithEndPara(ProblemDetailActivity.this,listProblem.get(mProblemPosition).getStrProblemUrl()),bean.getStrDisplayName(),mProblemPosition);
            }else{
                String title = bean.getStrDisplayName();
                fragment = X5WebViewFragment.newInstance(title, H5Utils.getInstance().getUrlWithEndPara(ProblemDetailActivity.this,listProblem.get(mProblemPosition).getStrProblemUrl()), mProblemPosition);

            }
            return  fragment;
        }
    }
}
