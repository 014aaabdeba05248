/*
 * Shows the downloads of one course as a list of lessons grouped under chapter headers, with a bar
 * that starts or pauses every download and an edit mode for deleting selected lessons. Rows for
 * the course are read from the download table on a worker thread into tableDownloadBeanList and
 * grouped by checkDataNew into courseDetailSequence. The handler's INIT_COMPLETE message then
 * gives that list to the adapter on the main thread. A table observer patches cached rows as
 * status and progress change, either regrouping or just repainting. Deletion also runs on a worker
 * thread and ends with DELETE_COMPLETE; checkDataNew and delete lock on the activity because both
 * threads replace courseDetailSequence.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.DownloadDetailAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.ConfirmDialog;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.eventbus.NetStatusChangedEvent;
import com.valderia.table.DownloadBean;
import com.valderia.table.TableDownloadBean;
import com.valderia.toast.DefaultToast;
import com.valderia.util.DownloadStatus;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomLinearLayoutManager;

import db.utils.TableDataListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gallanix.utils.PreferenceUtils;
import gallanix.utils.SystemUtils;

public class DownloadDetailActivity extends BaseActivity implements View.OnClickListener, DownloadDetailAdapter.OnSelectCallBack {

    private static final int ADD_MORE_REQUEST_CODE = 88;
    /**
     * True in normal mode, where the edit button would enter delete mode. onClick flips it only
     * after applying the change, and the download-all bar is recomputed only while it is true.
     */
    private boolean isEditStatus = true;//true代表下载完成后的编辑状态
    private TextView tvTitle,tvAddMore,tvSelectedAll,tvSelectedAllIcon,tvEditStatus;
    private LinearLayout lldownloadDeleteLayout;//删除布局，默认为隐藏状态
    private CheckBox cbDownloadSelect;//全选复选框
    private RelativeLayout rlSelectAll,rlSelectDownloadAll,emptyLayout;//首端的全选布局
    private Button btnDelete;//删除按钮
    private View ivDownloadBack;//返回上一级按钮
    /**
     * Both are read from the intent in initView; courseID is the query argument and part of
     * pageID.
     */
    private String courseID="";
    private String courseName="";
    /**
     * Flat display list: a chapter header bean (isChapterTitle true) followed by that chapter's
     * lesson beans. checkDataNew and delete may replace it with a new object, so each change ends
     * with adapter.setListData.
     */
    private LinkedList<DownloadBean> courseDetailSequence = new LinkedList<>();
    private RecyclerView rcDownloadlist;

    private TableDataListener<TableDownloadBean> dataListener;
    /**
     * Cached table rows for the course, ordered by course, chapter and sequence. Worker threads
     * and the observer add to it, change it and remove from it while other code iterates it.
     */
    private CopyOnWriteArrayList<TableDownloadBean> tableDownloadBeanList = new CopyOnWriteArrayList<>();

    private DownloadDetailAdapter adapter;
    /**
     * Lets the first onResume skip a reload, since initData has already started one.
     */
    private boolean isFirst = true;
    /**
     * Set just before the code unchecks the select-all box itself, so its listener only records
     * the flag and leaves every item's selection as it is.
     */
    private boolean autoCheck = false;
    private boolean isFromDownloadFragment = false;
    private boolean allSelected = false;

    /**
     * Set on the first INIT_COMPLETE; until then changeData ignores observer updates.
     */
    private boolean isInitComplete = false;
    private static final int DELETE_COMPLETE = 0;
    private static final int INIT_COMPLETE = 1;
    private static final int REFRESH_DOWNLOADING=2;//刷新视频下载进度的标志

    /**
     * Stored as the tag of the download-all bar and read by its click listener to choose between
     * starting and pausing.
     */
    private static final int TAG_START_SELECT_DOWNLOAD_ALL = 10;
    private static final int TAG_STOP_SELECT_DOWNLOAD_ALL = 20;
    private CustomProgressDialog  dialog,initDialog;

    /**
     * The Handler is created on the main thread together with the activity, so every message sent
     * from the worker threads is handled on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            // After a delete, courseDetailSequence is a new object, so it is handed to the adapter
            // again. The empty layout follows its size.
            if(msg.what == DELETE_COMPLETE){
                if(dialog != null)dialog.dismiss();
                if(isEditStatus){
                    initDownloadAllStatus();
                }
                adapter.setListData(courseDetailSequence);
                adapter.notifyDataSetChanged();
                if(courseDetailSequence.size() == 0){
                    if(emptyLayout != null)emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    if(emptyLayout != null)emptyLayout.setVisibility(View.GONE);
                }
            }
            // Handles both the first load and every regroup from refreshData; a null list is
            // replaced by an empty one so the size check cannot fail.
            if(msg.what == INIT_COMPLETE){
                isInitComplete = true;
                if(initDialog != null && initDialog.isShowing()){
                    initDialog.dismiss();
                }
                if(courseDetailSequence == null){
                    courseDetailSequence = new LinkedList<>();
                }
                if (0 == courseDetailSequence.size()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                if(isEditStatus){
                    initDownloadAllStatus();
                }

                adapter.setListData(courseDetailSequence);
                adapter.notifyDataSetChanged();
            }
            // Repaints progress without regrouping; the list object is unchanged here.
            if(msg.what==REFRESH_DOWNLOADING){//下载进度
                adapter.notifyDataSetChanged();
                if(isEditStatus)initDownloadAllStatus();
            }
        }
    };
    int tempCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_download_detail);

        initView();
        initData();
        // Built after initData because courseID is only known once initView has read the intent.
        pageID = "DOWNLOAD#COURSE#"+courseID;
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        // Runs after initData, so the adapter already exists and the null guard inside
        // initListener normally does nothing.
        initListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "下载详情界面");
        // On later resumes the rows are reloaded from the table and the select-all box is cleared.
        // Clearing it fires its listener, which also deselects every item.
        if(!isFirst) {
            getDataFromDB();
            if(cbDownloadSelect.isChecked()){
                cbDownloadSelect.setChecked(false);
            }
        }
         isFirst = false;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // When the screen is opened from the download notification, the course comes from the
        // static fields on DownloadBean instead of the extras.
        courseName = intent.getStringExtra("course_name");
        courseID = intent.getStringExtra("course_id");
        //来自下载通知栏
        if (intent.hasExtra("from_download_notify")) {
            courseName = DownloadBean.courseName;
            courseID = DownloadBean.courseId;
        }

        ivDownloadBack = findViewById(R.id.ll_public_left);
        tvTitle = findViewById(R.id.tv_public_title);
        tvEditStatus = findViewById(R.id.tv_public_right);
        tvAddMore = findViewById(R.id.tvAddMore);
        rlSelectDownloadAll= findViewById(R.id.rl_selected_all);
        tvSelectedAll= findViewById(R.id.tv_selected_all);
        tvSelectedAllIcon= findViewById(R.id.tv_selected_all_icon);
        lldownloadDeleteLayout = findViewById(R.id.download_delete_layout);
        cbDownloadSelect = findViewById(R.id.download_chx_select);
        rlSelectAll = findViewById(R.id.rlSelectAll);
        btnDelete = findViewById(R.id.download_btn_confirm);
        rcDownloadlist = findViewById(R.id.rcDownloadlist);
        rcDownloadlist.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        emptyLayout = findViewById(R.id.downloadEmptylayout);
        // initDialog covers loading from the table and dialog covers deletion; getDataFromDB and
        // onClick recreate them if null.
        initDialog = CustomProgressDialog.createLoadingDialog(this);
        dialog = CustomProgressDialog.createLoadingDialog(this,getString(R.string.deleteing),false);
    }

    @Override
    public void initData() {
        // The adapter starts with the empty list, so the empty layout shows until the first load
        // posts INIT_COMPLETE.
        adapter = new DownloadDetailAdapter(this, this);
        adapter.setListData(courseDetailSequence);
        rcDownloadlist.setAdapter(adapter);
        if(courseDetailSequence.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
        tvTitle.setText(courseName);
        tvEditStatus.setText(R.string.edit_str);
        getDataFromDB();
    }

    /**
     * Counts lesson rows (headers excluded) by status to set the download-all bar. All complete
     * hides it, any download in progress shows "stop all", and otherwise it shows "start all".
     * Example: 5 lessons with 2 complete and 1 downloading gives stop all; 2 complete and 3 paused
     * gives start all; 3 of 3 complete hides the bar.
     */
    private void initDownloadAllStatus() {
        //判断下载按钮是否显示
        if(courseDetailSequence != null && courseDetailSequence.size() > 0){
            rlSelectDownloadAll.setVisibility(View.VISIBLE);
            int totalNum = 0, downloadCompleteNum = 0, downloadingNum = 0;
            boolean otherStatus = false;
            for (int i = 0; i < courseDetailSequence.size(); i++) {
                DownloadBean bean = courseDetailSequence.get(i);
                // Every bean, headers included, gets this activity as its context before its
                // status is read.
                bean.setContext(this);
                if (!bean.isChapterTitle()) {
                    totalNum++;
                }
                if (!bean.isChapterTitle() && bean
                        .getDownloadStatus() == DownloadStatus.COMPLETE) {
                    downloadCompleteNum++;
                } else if (!bean.isChapterTitle() && bean
                        .getDownloadStatus() == DownloadStatus.DOWNLAODING) {
                    downloadingNum++;
                } else if (!bean.isChapterTitle() && bean
                        .getDownloadStatus() != DownloadStatus.COMPLETE
                        && bean.getDownloadStatus() != DownloadStatus.DOWNLAODING) {
                    otherStatus = true;
                }
            }
            //全部下载完毕
            if (downloadCompleteNum > 0 && (downloadCompleteNum == totalNum)) {
                rlSelectDownloadAll.setVisibility(View.GONE);
            } else if (downloadCompleteNum > 0 && (downloadCompleteNum < totalNum) && (downloadingNum == 0)) {
                rlSelectDownloadAll.setVisibility(View.VISIBLE);
                setSelectDownloadAllStatus(R.mipmap.ic_start_all_download,R.string.text_start_all,TAG_START_SELECT_DOWNLOAD_ALL);
            } else if (downloadingNum > 0) {
                rlSelectDownloadAll.setVisibility(View.VISIBLE);
                setSelectDownloadAllStatus(R.mipmap.ic_stop_all_download,R.string.text_stop_all,TAG_STOP_SELECT_DOWNLOAD_ALL);
            } else if (otherStatus) {
                rlSelectDownloadAll.setVisibility(View.VISIBLE);
                setSelectDownloadAllStatus(R.mipmap.ic_start_all_download,R.string.text_start_all,TAG_START_SELECT_DOWNLOAD_ALL);
            }
        }else{
            rlSelectDownloadAll.setVisibility(View.GONE);
        }
    }

    /**
     * Sets icon and text and stores the tag that decides what the next click does.
     */
    private void setSelectDownloadAllStatus(int bgRes,int contentRes,int downLoadStatus){
        tvSelectedAllIcon.setBackgroundResource(bgRes);
        tvSelectedAll.setText(contentRes);
        rlSelectDownloadAll.setTag(downLoadStatus);
    }

    /**
     * 数据整理
     */
    public void checkDataNew() {
        // Same monitor as delete and the synchronized refreshData, so a regroup and a delete never
        // rebuild the list at once.
        synchronized (this){
            // With no rows, the tree is replaced by a new empty list.
            if (tableDownloadBeanList == null || 0 == tableDownloadBeanList.size()) {
                courseDetailSequence = new LinkedList<>();
                return;
            }
            /**
             * 按唯一序列分组
             */
            List<DownloadBean> downloadBeanList = new ArrayList<>();
            for (TableDownloadBean bean : tableDownloadBeanList) {
                DownloadBean singleDownloadBean = null;
                if (downloadBeanList.size() > 0) {
                    singleDownloadBean = downloadBeanList.get(downloadBeanList.size() - 1);
                } else {
                    // The first bean starts empty; getItem is null on it, so the first row is
                    // always added without a comparison.
                    singleDownloadBean =  new DownloadBean();
                    downloadBeanList.add(singleDownloadBean);
                }
                // A new bean starts only when this row's unique sequence differs from the last
                // bean's first item. Rows with equal sequences merge only when adjacent.
                if(singleDownloadBean.getItem()!=null&&!singleDownloadBean.getItem().getUniqueSequence().equals(bean.getUniqueSequence())) {
                    singleDownloadBean =  new DownloadBean();
                    downloadBeanList.add(singleDownloadBean);
                }
                singleDownloadBean.addItem(bean);
            }
            LinkedList<DownloadBean> courseChapterTreeSequence = new LinkedList<>();
            if(courseChapterTreeSequence.size()>0){
                courseChapterTreeSequence.clear();
            }
            /**
             * 重新构建章节下列表分组数据
             */
            for (DownloadBean bean : downloadBeanList) {
                String strCourseId = bean.getStrCourseId();
                // Within the same course, a header is added only when the chapter id differs from
                // the previous entry's chapter.
                if (courseChapterTreeSequence.size() > 0 && courseChapterTreeSequence.get(courseChapterTreeSequence.size() - 1).getStrCourseId().equals(strCourseId)) {
                    String strChapterId = courseChapterTreeSequence.get(courseChapterTreeSequence.size() - 1).getStrChapterId();
                    if (!bean.getStrChapterId().equals(strChapterId)) {
                        DownloadBean chapterTitle = new DownloadBean(true, bean.getChapterNum(), bean.getStrCourseId(), bean.getStrChapterId());
                        chapterTitle.setTitle(bean.getChapterTitle());
                        courseChapterTreeSequence.add(chapterTitle);
                    }
                    courseChapterTreeSequence.add(bean);
                } else {
                    if (courseChapterTreeSequence.size() > 0) {
                        courseChapterTreeSequence = new LinkedList<DownloadBean>();
                    }
                    // The query filters one course, so normally only the first bean takes this
                    // branch, which opens the list with its chapter header.
                    DownloadBean chapterTitle = new DownloadBean(true, bean.getChapterNum(), bean.getStrCourseId(), bean.getStrChapterId());
                    chapterTitle.setTitle(bean.getChapterTitle());
                    courseChapterTreeSequence.add(chapterTitle);
                    courseChapterTreeSequence.add(bean);
                }
            }

            // A non-empty old list is replaced by a new object; an empty one is reused and filled
            // in place.
            if(courseDetailSequence != null && courseDetailSequence.size() > 0){
                courseDetailSequence.clear();
                courseDetailSequence = null;
                courseDetailSequence = new LinkedList<>();
            }
            courseDetailSequence.addAll(courseChapterTreeSequence);
        }
    }

    /**
     * Shows the loading dialog, then queries on a worker thread. Rows are ordered by course_id,
     * chapter_num and sequence_num, as checkDataNew requires.
     */
    @Override
    public void getDataFromDB() {
        if(initDialog == null){
            initDialog = CustomProgressDialog.createLoadingDialog(this);
        }
        initDialog.show();
        //获取当前课程下的所有下载记录
        new Thread() {
            @Override
            public void run() {
                StringBuilder sb_field = new StringBuilder();
                sb_field.append("course_id").append(" = ? ");
                List<TableDownloadBean> lst = new TableDownloadBean().query(null, sb_field.toString(), new String[]{courseID},
                        null, null, new StringBuilder().append("course_id").append(",").append("chapter_num").append(",").append("sequence_num").toString());
                // The cache is emptied and refilled with the query result before grouping, so rows
                // from an earlier load do not stay behind.
                if (tableDownloadBeanList != null && tableDownloadBeanList.size() > 0) {
                    tableDownloadBeanList.clear();
                }
                tableDownloadBeanList.addAll(lst);
                checkDataNew();
                handler.sendEmptyMessage(INIT_COMPLETE);
            }
        }.start();
    }


    @Override
    public void initListener() {
        if(adapter == null){
            adapter = new DownloadDetailAdapter(this, this);
        }
        // Pausing or starting a single lesson from the adapter recomputes the download-all bar.
        adapter.setDownloadStatusCallBack(new DownloadDetailAdapter.DownloadStatusCallBack() {
            @Override
            public void pauseDownload() {
                initDownloadAllStatus();
            }

            @Override
            public void startDownload() {
                initDownloadAllStatus();
            }
        });
        // For type 3, the row is copied into the cache. A completed download triggers a regroup;
        // other changes only trigger a repaint. For type 1, the row is appended and the list
        // regrouped. Types 2 and 4 are ignored.
        dataListener = new TableDataListener<TableDownloadBean>(handler) {
            @Override
            public void onDataChanged(int type, TableDownloadBean value) {
                if (type == 3){
                    changeData(value);
                    if(value.getDownloadStatus().equals(DownloadStatus.COMPLETE)){
                        refreshData();
                    }else{
                        handler.sendEmptyMessage(REFRESH_DOWNLOADING);
                    }
                }
                if (type == 1){
                    tableDownloadBeanList.add(value);
                    refreshData();
                }
                if (type == 2 || type == 4){
                    return;
                }
            }
        };
        // Unregistered in onDestroy with the same table name and listener object.
        TableDownloadBean.registerContentObserver("T_DOWNLOAD", dataListener);
        ivDownloadBack.setOnClickListener(this);
        tvEditStatus.setOnClickListener(this);
        tvAddMore.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        rlSelectAll.setOnClickListener(this);
        cbDownloadSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user tap has autoCheck false, so every item follows the box. A change made by
                // selectChange has autoCheck true, so only allSelected is updated. The flag is
                // reset after each use.
                setAllSelected(isChecked,!autoCheck);
                autoCheck=false;
            }
        });
        rlSelectDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //断网
                if(Utils.checkNoNetworkTips(DownloadDetailActivity.this)){
                    return;
                }
                //非wifi状态提示
                boolean isStart=(TAG_START_SELECT_DOWNLOAD_ALL==(Integer)rlSelectDownloadAll.getTag());
                if(Utils.checkNoWifiTips(DownloadDetailActivity.this,
                        PreferenceUtils.getPrefBoolean(DownloadDetailActivity.this, "wifi", true),
                        isStart)){
                    return;
                }
                //一键开始
                if (TAG_START_SELECT_DOWNLOAD_ALL == (Integer)rlSelectDownloadAll.getTag()) {
                    // Start all queues only UNSTART and PAUSE lessons. Free space and the
                    // wifi-only rule are checked again for each lesson before addDownload.
                    if(courseDetailSequence != null && courseDetailSequence.size() > 0 ){
                        for(int i = 0; i < courseDetailSequence.size(); i ++){
                            DownloadBean bean=courseDetailSequence.get(i);
                            if(bean.isChapterTitle()){
                                continue;
                            }
                            if(bean.getDownloadStatus()==DownloadStatus.COMPLETE
                                    ||bean.getDownloadStatus()==DownloadStatus.INQUEUQ
                                    ||bean.getDownloadStatus()==DownloadStatus.DOWNLAODING){
                                continue;
                            }
                            switch(bean.getDownloadStatus()){
                                case UNSTART:
                                case PAUSE:
                                    if(Utils.checkAvailableSize(DownloadDetailActivity.this)&& Utils.checkOnlyWifi(DownloadDetailActivity.this, PreferenceUtils.getPrefBoolean(DownloadDetailActivity.this, "wifi", true),false)){
                                        bean.addDownload();
                                    }
                                break;
                                default:
                                break;
                            }
                        }
                    }
                    // The tag is flipped to the opposite action only while the bar is on screen.
                    if(rlSelectDownloadAll.isShown()){
                        setSelectDownloadAllStatus(R.mipmap.ic_stop_all_download,R.string.text_stop_all,TAG_STOP_SELECT_DOWNLOAD_ALL);
                    }
                } else if (TAG_STOP_SELECT_DOWNLOAD_ALL == (Integer)rlSelectDownloadAll.getTag()) {
                    // Stop all pauses only lessons that are queued or downloading; finished,
                    // paused and unstarted ones are skipped.
                    if(courseDetailSequence != null && courseDetailSequence.size() > 0 ){
                        for(int i = 0; i < courseDetailSequence.size(); i ++){
                            DownloadBean bean=courseDetailSequence.get(i);
                            if(bean.isChapterTitle()){
                                continue;
                            }
                            if(bean.getDownloadStatus()==DownloadStatus.COMPLETE
                                    ||bean.getDownloadStatus()==DownloadStatus.PAUSE
                                    ||bean.getDownloadStatus()==DownloadStatus.UNSTART){
                                continue;
                            }
                            switch(bean.getDownloadStatus()){
                                case INQUEUQ:
                                case DOWNLAODING:
                                    bean.pauseDownload();
                                break;
                                default:
                                break;
                            }
                        }
                    }
                    if(rlSelectDownloadAll.isShown()){
                        setSelectDownloadAllStatus(R.mipmap.ic_start_all_download,R.string.text_start_all,TAG_START_SELECT_DOWNLOAD_ALL);
                    }
                }
            }
        });
    }
    /**
     * 修改缓存数据
     */
    public void changeData(TableDownloadBean bean) {
        if(tableDownloadBeanList!=null&&isInitComplete) {
            for (int i = 0; i < tableDownloadBeanList.size(); i++) {
                TableDownloadBean _bean = tableDownloadBeanList.get(i);
                if (_bean.uniqueId.equals(bean.uniqueId)) {
                    _bean.downloadStatus = bean.getDownloadStatus().getValue();
                    _bean.percent = bean.percent;
                    _bean.isWatch=bean.isWatch;
                    break;
                }
            }
        }
    }
    /**
     * The method lock only covers starting the thread; the grouping itself locks inside
     * checkDataNew.
     */
    public synchronized void refreshData(){
        new Thread() {
            @Override
            public void run() {
                checkDataNew();
                handler.sendEmptyMessage(INIT_COMPLETE);
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TableDownloadBean.unregisterContentObserver("T_DOWNLOAD", dataListener);
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Always stores the flag. When hasChange is true, every bean, headers included, takes the new
     * selection and the list repaints.
     */
    public void setAllSelected(boolean selected,boolean hasChange) {
        this.allSelected=selected;
        if(!hasChange){
            return;
        }
        if(courseDetailSequence != null && courseDetailSequence.size() > 0){
            for (DownloadBean bean : courseDetailSequence) {
                bean.setSelectStatus(selected);
            }
            adapter.notifyDataSetChanged();
        }
    }
    //重新添加课程
    private void createReAddCourseDialog(String title, String buttonText) {
        final ConfirmDialog cDialog = new ConfirmDialog(this, R.style.DefaultDialog);
        cDialog.setDialogTitle(title);
        cDialog.setDialogConfirm(buttonText);
        cDialog.setOnInfoCallback(new ConfirmDialog.InfoCallback() {
            @Override
            public void onCancel() {
                cDialog.dismiss();
            }

            @Override
            public void onComplete() {
                if(!UserUtils.isLogin()){
                    Intent intent = new Intent();
                    intent.setClass(DownloadDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(DownloadDetailActivity.this,CourseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("intent_key_course_id", courseID);
                bundle.putString("course_name",courseName);
                bundle.putBoolean("firstVisit",true);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {

            }
        });
        cDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_public_left://返回
                finish();
                break;
            case R.id.rlSelectAll://全选
                // Toggling the box fires its listener with autoCheck false, so all items follow.
                cbDownloadSelect.setChecked(!cbDownloadSelect.isChecked());
                break;
            case R.id.download_btn_confirm://删除按钮
                if(dialog == null){
                    dialog = CustomProgressDialog.createLoadingDialog(DownloadDetailActivity.this,getString(R.string.deleteing),false);
                }
                dialog.show();
                // delete runs only when the cache has rows, but DELETE_COMPLETE is always posted
                // so the deleting dialog is dismissed.
                new Thread() {
                    @Override
                    public void run() {
                        if(tableDownloadBeanList.size()>0){
                            DownloadDetailActivity.this.delete(tableDownloadBeanList);
                        }
                        handler.sendEmptyMessage(DELETE_COMPLETE);
                    }
                }.start();
                break;
            // Entering delete mode hides the download-all bar and the add-more button; leaving
            // restores add-more and recomputes the bar. The adapter gets the value before the
            // flip, so true means delete mode starts.
            case R.id.tv_public_right: {//编辑状态
                if (isEditStatus) {//true代表是下载完成后的编辑状态
                    tvEditStatus.setText(R.string.finish_str);
                    lldownloadDeleteLayout.setVisibility(View.VISIBLE);
                    if(rlSelectDownloadAll.isShown()){
                        rlSelectDownloadAll.setVisibility(View.GONE);
                    }
                    tvAddMore.setVisibility(View.GONE);
                } else {//完成状态
                    tvAddMore.setVisibility(View.VISIBLE);
                    tvEditStatus.setText(getString(R.string.edit_str));
                    lldownloadDeleteLayout.setVisibility(View.GONE);
                    initDownloadAllStatus();
                }
                if(adapter!=null){
                    adapter.setEditState(isEditStatus);
                    adapter.notifyDataSetChanged();
                }
                isEditStatus = !isEditStatus;
                break;
            }
            case R.id.tvAddMore:
                // Login comes first, then a non-empty course id, then network; only with a network
                // is the click logged and the courseware list opened.
                if(!UserUtils.isLogin()){
                    Intent intent = new Intent();
                    intent.setClass(DownloadDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if(Utils.isNullString(courseID))return;
                //回到课件列表界面
                if(isExitedCourse(courseID)){
                    createReAddCourseDialog(getString(R.string.download_detail_re_add_course_title),getString(R.string.re_add_course));
                    return;
                }
                if(SystemUtils.checkAllNet(this)) {
                    LogBeanUtil.getInstance().addClickLog(pageID,"TOMORE","FORM", pageID, "COURSEWARE#"+courseID, true);
                    Intent intent = new Intent(this, CourseWareActivity.class);
                    intent.putExtra("intent_key_course_id", courseID);
                    startActivity(intent);
                }else{
                    DefaultToast.makeText(this,getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "下载详情界面");
        // Unchecking here fires the listener with autoCheck false, so leaving the screen also
        // clears every item's selection.
        if(cbDownloadSelect!=null&&cbDownloadSelect.isChecked()){
            cbDownloadSelect.setChecked(false);
        }
    }
    /**
     * Outside delete mode, the bar is recomputed when the network drops, or on mobile data while
     * the wifi-only preference is on, since downloads may have stopped.
     */
    public void onEventMainThread(NetStatusChangedEvent event){//监听网络状态改变
        // Only an offline event or mobile data with the wifi-only preference set (default true)
        // recomputes the bar.
        if(!isEditStatus)return;
        if(!event.isMobile()&&!event.isWifi()){
            initDownloadAllStatus();
        }
        if(event.isMobile()&& PreferenceUtils.getPrefBoolean(this,"wifi", true)){
            initDownloadAllStatus();
        }
    }

    /***
     * 判断是否是全选状态
     */
    private boolean isAllSelect() {
        if (courseDetailSequence != null
                && courseDetailSequence.size() > 0) {
            int selectCount = 0;
            int parentNum = 0;
            for (DownloadBean bean : courseDetailSequence) {
                if (bean.isChapterTitle()) {
                    parentNum++;
                }
                if (bean.isSelect()) {
                    selectCount++;
                }
            }
            return (selectCount == courseDetailSequence.size() - parentNum);
        }
        return false;
    }

    @Override
    public void selectChange(boolean selected, int position) {
        if(isAllSelect()){
            cbDownloadSelect.setChecked(true);
        }
        if(!selected){//取消选中当前项
            if(cbDownloadSelect.isChecked()) {//解决当点击全选框再点击列表项后cbDownloadSelect的监听问题,如果直接cbDownloadSelect.setChecked(false),会触发cbDownloadSelect第二次监听
                autoCheck = true;
                cbDownloadSelect.setChecked(false);
            }
        }
    }

    /***
     * 删除对本地的删除
     *
     */
    public void delete(List<TableDownloadBean> beans) {
        synchronized (this) {
            List<DownloadBean> tempList = courseDetailSequence;
            List<DownloadBean> remainList= new LinkedList<>();
            for (int i = 0; i < tempList.size(); i++) {
                DownloadBean bean=tempList.get(i);
                if(bean.isChapterTitle()){
                    if(remainList.size()>0&&remainList.get(remainList.size()-1).isChapterTitle()){
                        remainList.remove(remainList.size()-1);
                    }
                    remainList.add(bean);
                }else{
                    if(bean.isSelect()){
                        // Each selected lesson deletes its download, and its rows are removed from
                        // the passed cache so later regroups do not bring them back.
                        bean.deleteDownload();
                        List<TableDownloadBean> sequences= bean.getTableDownloadList();
                        for(TableDownloadBean seqBean:sequences){
                            beans.remove(seqBean);
                        }
                    }else{
                        remainList.add(bean);
                    }
                }
            }
            if(remainList.size()>0&&remainList.get(remainList.size()-1).isChapterTitle()){
                remainList.remove(remainList.size()-1);
            }
            // Replaced by a new object, so the adapter keeps the old list until the handler calls
            // setListData.
            courseDetailSequence = new LinkedList<>(remainList);
        }
    }
    /**
     * The menu key is consumed with no action; back finishes the screen directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    private boolean isExitedCourse(String id){
        return false;
    }
}
