/*
 * Shows the user's downloaded courses as cards in a two-column grid, built from two sources: rows
 * of the T_DOWNLOAD table (left-joined to jz_course) grouped by course id, and finished downloads
 * from the downloader library's manager grouped by the third comma-separated field of their id.
 * getDataFromDB reads the table on a worker thread and posts INIT_COMPLETE; the handler then
 * refreshes the storage total, fills listData with the table cards, appends the manager cards
 * through addZhsCourse and redraws. Deletes also run on worker threads and post DELETE_COMPLETE,
 * which triggers a full reload. The fields useVideoSize, zhsSize, removeSize and zhsDownLoads are
 * shared by the worker threads and the handler, and the combined byte total is passed out through
 * the RefreshUI callback.
 */
package com.valderia.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.valderia.R;
import com.valderia.adapter.NDownloadRecyclerAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.DownloadCardBean;
import com.valderia.bean.DownloadTempBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.table.DownloadBean;
import com.valderia.table.TableDownloadBean;
import com.valderia.ui.DownloadDetailActivity;
import com.valderia.ui.ZHSDownLoadActivity;
import com.valderia.util.DownloadStatus;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.Utils;
import com.valderia.view.CustomGridLayoutManager;
import com.peldavan.mediaplayer.utils.SDUtils;

import db.utils.TableDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：课程下载
 */

public class CourseDownLoadFragment extends BaseFragment {
    // 初始化完成
    private final static int INIT_COMPLETE = 1;
    /**
     * Message codes handled by the handler below; DELETE_COMPLETE and INIT_COMPLETE both come from
     * worker threads, so the UI work after a delete or a load happens on the main thread.
     */
    private final static int DELETE_COMPLETE = 0;
    private final static int REFRESH_DOWNLOADING = 2;
    private final static int REFRESH_USER_SIZE = 6;
    private RecyclerView recyclerView;
    private CustomGridLayoutManager gridLayoutManager;
    private RelativeLayout emptyLayout;

    private int spanCount = 2;

    private NDownloadRecyclerAdapter adapter;


    /**
     * Cards shown by the adapter: table cards sorted by insert time first, then one card per
     * manager course appended by addZhsCourse. The handler clears and refills it on each
     * INIT_COMPLETE.
     */
    private ArrayList<DownloadCardBean> listData = new ArrayList<DownloadCardBean>();

    private CustomProgressDialog initDialog;

    private TableDataListener<TableDownloadBean> dataListener;

    View view;


    boolean isEditState = false;


    private long useVideoSize;// 普通课程已下载文件总大小

    public void setRefreshUI(RefreshUI refreshUI) {
        this.refreshUI = refreshUI;
    }

    /**
     * Receives the storage total; in this class refreshStorageUI is the caller, and it passes true
     * with the combined byte total.
     */
    RefreshUI refreshUI;

    /**
     * 获取已经下载视频的所占用的总容量
     */
    public long getUseVideoSize() {
        return useVideoSize;
    }


    /**
     * Callback for the host, which gets the bytes used by downloaded videos each time the storage
     * total is recomputed.
     */
    public interface RefreshUI {
        void refreshUI(boolean isShow, long useSize);
    }

    /**
     * 下载管理器
     */
    private DownloadManager downloadManager;

    /**
     * The download manager is fetched with the application context, so it is not tied to this
     * fragment's activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 实例化下载管理器
        downloadManager = DownloadService.getDownloadManager(getActivity().getApplicationContext());
    }

    /**
     * onCreateView runs initView, initData and initListener in that order. initListener needs the
     * adapter made in initView and the dialog that getDataFromDB creates.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view built earlier is reused, so the grid, the data load and the listeners are set up
        // only once per fragment instance.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.frg_course_down_load, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    /**
     * Finished downloads from the manager. They are filled by addZhsCourse and onResume, and read
     * by getDashiSize, showEmptyLayout and the delete thread.
     */
    List<DownloadInfo> zhsDownLoads;

    /**
     * Groups the manager's finished downloads into one card per course and appends them to
     * listData. The list courseIds runs parallel to zhsCards, so a course id already in the list
     * always has a matching card.
     */
    private void addZhsCourse() {
        zhsDownLoads = downloadManager.findAllDownloaded();

        List<String> courseIds = new ArrayList<>();

        List<DownloadCardBean> zhsCards = new ArrayList<>();
        for (int i = 0; i < zhsDownLoads.size(); i++) {
            // The id is a comma-separated string whose field at index 2 is the course key; an id
            // with fewer than three fields makes this throw ArrayIndexOutOfBoundsException.
            String courseId = zhsDownLoads.get(i).getId().split(",")[2];
            long size = zhsDownLoads.get(i).getSize();
            if (courseIds.contains(courseId)) {
                for (int j = 0; j < zhsCards.size(); j++) {
                    DownloadCardBean cardBean = zhsCards.get(j);
                    DownloadInfo downloadInfo = cardBean.getBusinessInfo();
                    if (downloadInfo.getId().split(",")[2].equals(courseId)) {
                        // The card keeps a copy of the first download of its course, and the
                        // copy's size is grown by each later download of the same course. For
                        // downloads of 30, 20 and 10 it ends at 60, with a count of 3.
                        downloadInfo.setSize(downloadInfo.getSize() + size);
                        cardBean.setDownloadedCount(cardBean.getDownloadedCount() + 1);
                        break;
                    }
                }

            } else {
                courseIds.add(courseId);
                DownloadCardBean cardBean = new DownloadCardBean();
                // The card gets its own DownloadInfo built from the first download's uri, path, id
                // and size. Growing its size below therefore leaves the manager's entries
                // unchanged.
                DownloadInfo info = new DownloadInfo.Builder().setUrl(zhsDownLoads.get(i).getUri())
                        .setPath(zhsDownLoads.get(i).getPath()).build();
                info.setId(zhsDownLoads.get(i).getId());
                info.setSize(size);
                cardBean.setBusinessInfo(info);
                cardBean.setDownloadedCount(1);// 至少是1
                zhsCards.add(cardBean);
            }
        }
        // Manager cards always follow the table cards and are not sorted by time.
        listData.addAll(zhsCards);
    }

    /**
     * Adds the manager's byte total to useVideoSize, which the worker in getDataFromDB has just
     * set to the table's total. For 500 bytes in the table and 300 from the manager, the host is
     * told 800.
     */
    private void refreshStorageUI() {
        getDashiSize();
        useVideoSize = useVideoSize + zhsSize;
        if (refreshUI != null) {
            refreshUI.refreshUI(true, useVideoSize);
        }
    }

    /**
     * Sums the sizes of zhsDownLoads. In the INIT_COMPLETE branch this runs before addZhsCourse
     * re-reads the manager, so after a manager delete the list still holds the removed entries and
     * subtracting removeSize corrects the total. With downloads of 100 and 200 and the 200 one
     * deleted, the result is 300 − 200 = 100.
     */
    private void getDashiSize() {
        zhsSize = 0;
        if (zhsDownLoads != null && zhsDownLoads.size() > 0) {
            for (int i = 0; i < zhsDownLoads.size(); i++) {
                zhsSize += zhsDownLoads.get(i).getSize();
            }
        }
        // removeSize is the byte total of the last course deleted through the download manager. It
        // is reset to 0 at the start of each such delete and once it has been subtracted here.
        zhsSize = zhsSize - removeSize;
        removeSize = 0;
    }

    /**
     * The empty view is shown only when there are no cards and no manager downloads. In that case
     * the stored total is also set to 0.
     */
    private void showEmptyLayout() {
        if ((listData == null || listData.size() <= 0) && (zhsDownLoads == null || zhsDownLoads.size() <= 0)) {
            useVideoSize = 0;
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void clearListItem() {
        if (listData != null && listData.size() > 0) {
            listData.clear();
        }
    }

    @Override
    public void initData() {
        getDataFromDB();
    }

    @Override
    public void initListener() {
        // Only action 3 is handled. A changed row whose status is COMPLETE reloads every card, and
        // any other status only redraws the grid with the current data.
        dataListener = new TableDataListener<TableDownloadBean>(handler) {

            @Override
            public void onDataChanged(int action, TableDownloadBean data) {
                if (action == 3) {
                    if (data.getDownloadStatus().equals(DownloadStatus.COMPLETE)) {
                        getDataFromDB();
                    } else {
                        handler.sendEmptyMessage(REFRESH_DOWNLOADING);
                    }
                }
            }
        };

        // A card holds a business info only if addZhsCourse made it, because getDataFromDB never
        // sets one. Both the click and the delete branch on that test.
        adapter.setOnItemClickListener(new NDownloadRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {


                // Clicks are ignored while editAdapter has switched on edit mode, so the delete
                // buttons can be used without opening a course.
                if (isEditState) {
                    return;
                }

                DownloadCardBean cardBean = (DownloadCardBean) data;

                // The manager id's fields go out as extras: index 0 as cover, index 2 as course id
                // and index 3 as title. An id with fewer than four fields throws here.
                if (cardBean.getBusinessInfo() != null) {
                    String[] ids = cardBean.getBusinessInfo().getId().split(",");
                    Intent intent = new Intent(getActivity(), ZHSDownLoadActivity.class);
                    intent.putExtra("title", ids[3]);
                    intent.putExtra("cover", ids[0]);
                    intent.putExtra("course_id", ids[2]);
                    intent.putExtra("download_from", true);
                    startActivity(intent);
                } else {
                    // Table cards with an empty course id are not opened. Otherwise a click log is
                    // written before DownloadDetailActivity is started.
                    if (!Utils.isNullString(cardBean.getCourseID())) {
                        String pos = "DOWNLOAD#COURSE#" + cardBean.getCourseID();
                        LogBeanUtil.getInstance().addClickLog("DOWNLOAD#COURSE", position + "", "LIST", "DOWNLOAD#COURSE", pos, true);
                        Intent intent = new Intent(getActivity(), DownloadDetailActivity.class);
                        intent.putExtra("course_id", cardBean.getCourseID());
                        intent.putExtra("course_name", cardBean.getCourseName());
                        intent.putExtra("from_download_card_fragment", true);
                        getActivity().startActivity(intent);
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, Object data, int position) {

            }

            @Override
            public void onItemDeleteBtnClick(View view, final Object data, int position) {
                // The dialog shown here exists by now, because initData runs getDataFromDB before
                // initListener attaches this listener.
                if (data == null) {
                    return;
                }
                initDialog.show();

                // The removal runs off the main thread, and both branches end with
                // DELETE_COMPLETE, which dismisses the dialog and reloads the grid.
                new Thread() {
                    @Override
                    public void run() {
                        DownloadCardBean itemData = (DownloadCardBean) data;
                        removeSize = 0;
                        // Every manager download whose course field matches is removed, and its
                        // size is added to removeSize. getDashiSize then subtracts that sum once.
                        if (itemData.getBusinessInfo() != null) {
                            String courseId = itemData.getBusinessInfo().getId().split(",")[2];
                            for (int i = 0; i < zhsDownLoads.size(); i++) {
                                if (courseId.equals(zhsDownLoads.get(i).getId().split(",")[2])) {
                                    downloadManager.remove(zhsDownLoads.get(i));
                                    removeSize += zhsDownLoads.get(i).getSize();
                                }
                            }

                            handler.sendEmptyMessage(DELETE_COMPLETE);
                        } else {
                            // For table cards, all T_DOWNLOAD rows of the course are fetched and
                            // passed to delete.
                            List<TableDownloadBean> downloadBeans = new TableDownloadBean().query(null, "course_id=? ", new String[]{itemData.getCourseID()}, null, null, null);
                            delete(downloadBeans);
                            handler.sendEmptyMessage(DELETE_COMPLETE);
                        }
                    }
                }.start();
            }
        });
    }


    /**
     * Re-reads the manager's downloads so the empty view reflects downloads that were finished or
     * removed elsewhere. The cards themselves are not rebuilt here.
     */
    @Override
    public void onResume() {
        super.onResume();
        zhsDownLoads = downloadManager.findAllDownloaded();
        showEmptyLayout();
    }

    /**
     * Created on the main thread, so the results that worker threads post here are applied to the
     * views there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DELETE_COMPLETE) {
                if (initDialog != null) {
                    initDialog.dismiss();
                }
                showEmptyLayout();
                // After a delete, getDataFromDB shows the loading dialog again until the reload
                // posts INIT_COMPLETE.
                getDataFromDB();
            }

            if (msg.what == INIT_COMPLETE) {
                if (initDialog != null) {
                    initDialog.dismiss();
                }
                // The storage total is refreshed before listData is rebuilt and uses the
                // zhsDownLoads from the previous manager read.
                refreshStorageUI();
                listData.clear();
                if (msg.obj != null) {
                    listData.addAll((List<DownloadCardBean>) msg.obj);
                }
                // addZhsCourse also refreshes zhsDownLoads, so showEmptyLayout below sees the
                // current manager list.
                addZhsCourse();
                adapter.setListData(listData);
                adapter.notifyDataSetChanged();
                showEmptyLayout();
            }

            if (msg.what == REFRESH_DOWNLOADING) {
                adapter.notifyDataSetChanged();
            }

            if(msg.what == REFRESH_USER_SIZE) {
                refreshStorageUI();
            }
        }
    };

    /**
     * Fragment回调
     */
    public void refreshData4ActivityResult() {
        clearListItem();
        getDataFromDB();
    }

    /**
     * Splits the rows into runs of consecutive rows that share a unique sequence and calls
     * deleteDownload once per run. Each handled row is then removed from the list passed in, so
     * the caller's list is emptied. Sequences A, A, B, A give three runs, (A, A), (B) and (A),
     * because each row is compared only with the newest run.
     */
    public synchronized void delete(List<TableDownloadBean> tableDownloadBeanLis) {
        if (tableDownloadBeanLis == null || tableDownloadBeanLis.size() == 0) {
            return;
        }
        List<DownloadBean> downloadBeanList = new ArrayList<DownloadBean>();
        DownloadBean downloadBean = null;
        for (TableDownloadBean tableDownloadBean : tableDownloadBeanLis) {
            // The newest run is taken from the end of the list, and the first row starts the first
            // run.
            if (downloadBeanList.size() > 0) {
                downloadBean = downloadBeanList.get(downloadBeanList.size() - 1);
            } else {
                downloadBean = new DownloadBean();
                downloadBeanList.add(downloadBean);
            }
            if (downloadBean.getItem() != null) {
                // A row whose sequence differs from the run's item starts a new run. A run with no
                // item yet simply takes the row.
                if (!downloadBean.getItem().getUniqueSequence().equals(tableDownloadBean.getUniqueSequence())) {
                    downloadBean = new DownloadBean();
                    downloadBeanList.add(downloadBean);
                }
            }
            downloadBean.addItem(tableDownloadBean);
        }
        DownloadBean downloadBeanTemp = null;
        // The runs are deleted in the order they were built.
        for (int i = 0; i < downloadBeanList.size(); i++) {
            downloadBeanTemp = downloadBeanList.get(i);
            downloadBeanTemp.deleteDownload();
            for (TableDownloadBean tableDownloadBeanTemp : downloadBeanTemp.getTableDownloadList()) {
                tableDownloadBeanLis.remove(tableDownloadBeanTemp);
            }
        }
    }

    long removeSize = 0;

    /**
     * The manager's byte total that getDashiSize computes and refreshStorageUI adds to
     * useVideoSize.
     */
    long zhsSize = 0;

    /**
     * The grid is fixed at two columns by the layout manager, and the adapter starts empty until
     * INIT_COMPLETE gives it listData.
     */
    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rcy_course);
        adapter = new NDownloadRecyclerAdapter(getActivity());
        Utils.getScreenMessage(getActivity());
        gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);// 一行两列
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        emptyLayout = view.findViewById(R.id.frg_downloading_empty_layout);
    }

    /**
     * Shows the loading dialog, clears the current cards, then reads T_DOWNLOAD on a worker thread
     * and posts INIT_COMPLETE. The cards read there are put into listData on the UI thread.
     */
    @Override
    public synchronized void getDataFromDB() {
        // The loading dialog is created once, on the first load, and is later reused for deletes.
        if (initDialog == null) {
            initDialog = CustomProgressDialog.createLoadingDialog(getActivity());
        }
        if (!initDialog.isShowing()) {
            initDialog.show();
        }
        if (listData != null && listData.size() > 0) {
            listData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        new Thread() {
            @Override
            public void run() {
                ArrayList<DownloadTempBean> dateTempBeans = new ArrayList<DownloadTempBean>();// 主体数据
                ConcurrentHashMap<String, Long> courseInsertTimes = new ConcurrentHashMap<String, Long>();
                ArrayList<DownloadCardBean> loadedCards = new ArrayList<DownloadCardBean>();
                // The left join keeps downloads whose course is missing from jz_course; those rows
                // get a null thumbnail. The ordering by course_id puts each course's rows next to
                // each other.
                String sql = "select course_id,course_name,download_status,sequence_id,video_file_size,insert_time,jz_course.bigThumbnail from T_DOWNLOAD left join jz_course on T_DOWNLOAD.course_id = jz_course.courseID order by course_id";
                DownloadTempBean downloadTempBean = new DownloadTempBean();
                Cursor cursor = downloadTempBean.rawQuery(sql, null);
                // With no cursor, INIT_COMPLETE is posted without a list, which the handler treats
                // as no table cards.
                if (cursor == null) {
                    handler.sendEmptyMessage(INIT_COMPLETE);
                    return;
                }
                String courseID;
                String courseName;
                int downloadStatus;
                long videoFileSize;
                String strSequenceID;
                String strCourseImg;
                long insertTime;
                try {
                    while (cursor.moveToNext()) {
                        courseID = cursor.getString(cursor.getColumnIndex("course_id"));
                        // An empty course id ends the read, so no rows after it are taken.
                        if (TextUtils.isEmpty(courseID)) {
                            break;
                        }
                        courseName = cursor.getString(cursor.getColumnIndex("course_name"));
                        downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
                        strSequenceID = cursor.getString(cursor.getColumnIndex("sequence_id"));
                        strCourseImg = cursor.getString(cursor.getColumnIndex("bigThumbnail"));
                        videoFileSize = cursor.getLong(cursor.getColumnIndex("video_file_size"));
                        insertTime = cursor.getLong(cursor.getColumnIndex("insert_time"));

                        downloadTempBean = new DownloadTempBean();
                        downloadTempBean.setIntDownloadStatus(downloadStatus);
                        downloadTempBean.insertTime = insertTime;
                        // The map keeps the insert time of the last row read for each course, in
                        // cursor order. It also gives the set of distinct course ids looped over
                        // below.
                        courseInsertTimes.put(courseID, insertTime);

                        downloadTempBean.setLongVideoFileSize(videoFileSize);
                        downloadTempBean.setStrCourseImg(strCourseImg);
                        downloadTempBean.setStrCourseName(courseName);
                        downloadTempBean.setStrCourseID(courseID);
                        downloadTempBean.setStrSequenceID(strSequenceID);


                        dateTempBeans.add(downloadTempBean);
                    }
                } catch (Exception e) {
                    cursor.close();
                } finally {
                    cursor.close();
                }
                // The table's byte total is rebuilt from 0 on every load, so refreshStorageUI can
                // add the manager's total to it.
                useVideoSize = 0;
                if (dateTempBeans.size() > 0 && courseInsertTimes.size() > 0) {
                    ConcurrentHashMap<String, String> courseImgs = new ConcurrentHashMap<String, String>();
                    ConcurrentHashMap<String, String> courseNames = new ConcurrentHashMap<String, String>();
                    ArrayList<DownloadCardBean> temp = new ArrayList<DownloadCardBean>();
                    // 将DownloadTempBean 整理成 DownloadCardBean
                    if (temp.size() > 0) {
                        temp.clear();
                    }
                    DownloadCardBean dcBeanTemp;
                    // Each course scans every row, so the cost grows with courses times rows.
                    for (String courseId1 : courseInsertTimes.keySet()) {

                        HashSet<String> set = new HashSet<String>();
                        int downloadedCourseCount = 0;// 已经下载的数量，只算已经完成的
                        int allCourseCount = 0;
                        int notDownloadCount = 0;
                        long videoSize = 0;
                        boolean isDownloaded = false;
                        for (DownloadTempBean downloadTempBeanTemp : dateTempBeans) {
                            // 先统计所有集合在统计
                            if (courseId1.equals(downloadTempBeanTemp.getStrCourseID())) {
                                allCourseCount++;
                                if (downloadTempBeanTemp.getIntDownloadStatus() == 2) {// 完成
                                    downloadedCourseCount++;
                                } else {
                                    notDownloadCount++;
                                }
                                videoSize = videoSize + downloadTempBeanTemp.getLongVideoFileSize();
                                courseNames.put(courseId1, downloadTempBeanTemp.getStrCourseName());
                                // An empty image never overwrites a known one, so a course shows
                                // the last non-empty thumbnail among its rows.
                                if (!TextUtils.isEmpty(downloadTempBeanTemp.getStrCourseImg())) {
                                    courseImgs.put(courseId1, downloadTempBeanTemp.getStrCourseImg());
                                }

                                // Counts distinct sequence ids. For rows with sequences 1, 1 and
                                // 2, the total is 2.
                                set.add(downloadTempBeanTemp.getStrSequenceID());
                            }
                        }
                        dcBeanTemp = new DownloadCardBean();
                        dcBeanTemp.setCourseID(courseId1);
                        dcBeanTemp.setSequenceTotalNum(set.size());
                        dcBeanTemp.setCourseImg(courseImgs.get(courseId1));
                        // The insert time stored for the course decides where it lands in the
                        // newest-first sort below.
                        dcBeanTemp.setLastInsertTime(courseInsertTimes.get(courseId1));
                        // A course counts as downloaded only when every one of its rows has status
                        // 2. Three rows with two finished give false; three rows with three
                        // finished give true.
                        isDownloaded = downloadedCourseCount > 0 && downloadedCourseCount == allCourseCount && notDownloadCount == 0 ? true : false;//downloadedCourseCount >0 不能让没有下载的视频显示为完成的UI
                        dcBeanTemp.setDownloaded(isDownloaded);
                        dcBeanTemp.setDownloadedCount(downloadedCourseCount);
                        dcBeanTemp.setDownloadedFileSize(SDUtils.getSize(videoSize));

                        // Every row's size counts, whether finished or not.
                        useVideoSize = useVideoSize + videoSize;
                        dcBeanTemp.setDownloadTotalCount(allCourseCount);
                        dcBeanTemp.setCourseName(courseNames.get(courseId1));

                        temp.add(dcBeanTemp);
                        set.clear();
                    }


                    if (temp.size() > 0) {
                        // Orders the cards by insert time, newest first; cards with equal times
                        // compare as 0, so they keep their order.
                        Collections.sort(temp, new Comparator() {  // 按照插入时间降序
                            @Override
                            public int compare(Object o1, Object o2) {
                                DownloadCardBean m1 = (DownloadCardBean) o1;
                                DownloadCardBean m2 = (DownloadCardBean) o2;
                                if (m1.getLastInsertTime() > m2.getLastInsertTime()) {
                                    return -1;
                                } else if (m1.getLastInsertTime() == m2.getLastInsertTime()) {
                                    return 0;
                                } else if (m1.getLastInsertTime() < m2.getLastInsertTime()) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                        // 将temp中的数据全部加载listData中
                        if (loadedCards.size() > 0) {
                            loadedCards.clear();
                        }
                        for (DownloadCardBean downloadCardBean : temp) {
                            loadedCards.add(downloadCardBean);
                        }
                        temp.clear();
                    }
                    courseInsertTimes.clear();
                    if (courseImgs.size() > 0) {
                        courseImgs.clear();
                    }
                    if (courseNames.size() > 0) {
                        courseNames.clear();
                    }

                }
                dateTempBeans.clear();
                // The list goes to the main thread as the message object, and the handler copies
                // it into listData.
                handler.sendMessage(handler.obtainMessage(INIT_COMPLETE, loadedCards));
            }
        }.start();
    }


    /**
     * 计算用户空间大小
     */
    private void getUserSize() {
        new Thread() {
            @Override
            public void run() {
                ArrayList<DownloadTempBean> dateTempBeans = new ArrayList<DownloadTempBean>();// 主体数据
                ConcurrentHashMap<String, Long> courseInsertTimes = new ConcurrentHashMap<String, Long>();
                String sql = "select course_id,course_name,download_status,sequence_id,video_file_size,insert_time,jz_course.bigThumbnail from T_DOWNLOAD left join jz_course on T_DOWNLOAD.course_id = jz_course.courseID order by course_id";
                DownloadTempBean downloadTempBean = new DownloadTempBean();
                Cursor cursor = downloadTempBean.rawQuery(sql, null);
                if (cursor == null) {
                    useVideoSize = 0;
                    handler.sendEmptyMessage(REFRESH_USER_SIZE);
                    return;
                }
                String courseID;
                String courseName;
                int downloadStatus;
                long videoFileSize;
                String strSequenceID;
                String strCourseImg;
                long insertTime;
                try {
                    while (cursor.moveToNext()) {
                        courseID = cursor.getString(cursor.getColumnIndex("course_id"));
                        if (TextUtils.isEmpty(courseID)) {
                            break;
                        }
                        courseName = cursor.getString(cursor.getColumnIndex("course_name"));
                        downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
                        strSequenceID = cursor.getString(cursor.getColumnIndex("sequence_id"));
                        strCourseImg = cursor.getString(cursor.getColumnIndex("bigThumbnail"));
                        videoFileSize = cursor.getLong(cursor.getColumnIndex("video_file_size"));
                        insertTime = cursor.getLong(cursor.getColumnIndex("insert_time"));

                        downloadTempBean = new DownloadTempBean();
                        downloadTempBean.setIntDownloadStatus(downloadStatus);
                        downloadTempBean.insertTime = insertTime;
                        courseInsertTimes.put(courseID, insertTime);

                        downloadTempBean.setLongVideoFileSize(videoFileSize);
                        downloadTempBean.setStrCourseImg(strCourseImg);
                        downloadTempBean.setStrCourseName(courseName);
                        downloadTempBean.setStrCourseID(courseID);
                        downloadTempBean.setStrSequenceID(strSequenceID);


                        dateTempBeans.add(downloadTempBean);
                    }
                } catch (Exception e) {
                    useVideoSize = 0;
                    handler.sendEmptyMessage(REFRESH_USER_SIZE);
                    cursor.close();
                    return;
                } finally {
                    cursor.close();
                }
                if (dateTempBeans.size() > 0 && courseInsertTimes.size() > 0) {
                    ConcurrentHashMap<String, String> courseImgs = new ConcurrentHashMap<String, String>();
                    ConcurrentHashMap<String, String> courseNames = new ConcurrentHashMap<String, String>();
                    ArrayList<DownloadCardBean> temp = new ArrayList<DownloadCardBean>();
                    // 将DownloadTempBean 整理成 DownloadCardBean
                    if (temp.size() > 0) {
                        temp.clear();
                    }
                    DownloadCardBean dcBeanTemp;
                    useVideoSize = 0;
                    for (String courseId1 : courseInsertTimes.keySet()) {
                        HashSet<String> set = new HashSet<String>();
                        int downloadedCourseCount = 0;// 已经下载的数量，只算已经完成的
                        int allCourseCount = 0;
                        int notDownloadCount = 0;
                        long videoSize = 0;
                        boolean isDownloaded = false;
                        for (DownloadTempBean downloadTempBeanTemp : dateTempBeans) {
                            // 先统计所有集合在统计
                            if (courseId1.equals(downloadTempBeanTemp.getStrCourseID())) {
                                allCourseCount++;
                                if (downloadTempBeanTemp.getIntDownloadStatus() == 2) {// 完成
                                    downloadedCourseCount++;
                                } else {
                                    notDownloadCount++;
                                }
                                videoSize = videoSize + downloadTempBeanTemp.getLongVideoFileSize();
                                courseNames.put(courseId1, downloadTempBeanTemp.getStrCourseName());
                                if (!TextUtils.isEmpty(downloadTempBeanTemp.getStrCourseImg())) {
                                    courseImgs.put(courseId1, downloadTempBeanTemp.getStrCourseImg());
                                }

                                set.add(downloadTempBeanTemp.getStrSequenceID());
                            }
                        }
                        dcBeanTemp = new DownloadCardBean();
                        dcBeanTemp.setCourseID(courseId1);
                        dcBeanTemp.setSequenceTotalNum(set.size());
                        dcBeanTemp.setCourseImg(courseImgs.get(courseId1));
                        dcBeanTemp.setLastInsertTime(courseInsertTimes.get(courseId1));
                        isDownloaded = downloadedCourseCount > 0 && downloadedCourseCount == allCourseCount && notDownloadCount == 0 ? true : false;//downloadedCourseCount >0 不能让没有下载的视频显示为完成的UI
                        dcBeanTemp.setDownloaded(isDownloaded);
                        dcBeanTemp.setDownloadedCount(downloadedCourseCount);
                        dcBeanTemp.setDownloadedFileSize(SDUtils.getSize(videoSize));

                        useVideoSize = useVideoSize + videoSize;

                    }
                } else {
                    useVideoSize = 0;
                }
                handler.sendEmptyMessage(REFRESH_USER_SIZE);
            }
        }.start();
    }

    /**
     * Switches edit mode on or off for both this fragment and the adapter. While it is on, item
     * clicks are ignored.
     */
    public void editAdapter(boolean isShow) {
        isEditState = isShow;
        if (adapter != null) {
            adapter.setEditState(isShow);
            adapter.notifyDataSetChanged();
        }
    }
}
