/*
 * One row of a download list, which is either a chapter header or a group of video items held in
 * listBean. Item groups read their title, chapter and course values from the first item, and
 * compute their percent and combined status from all items. addDownload queues each item that has
 * no task with VideoDownloadManager, saves it, and attaches a callback that writes progress,
 * completion, pause and retry back to the item's record. pauseDownload and deleteDownload act on
 * the same items. The static courseId and courseName are shared by all instances and hold the
 * course that was added last.
 */
package com.valderia.table;

import android.Manifest.permission;
import android.content.Context;
import android.database.SQLException;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.valderia.base.BaseApplication;
import com.valderia.bean.ChapterBean;
import com.valderia.download.VideoDownloadManager;
import com.valderia.download.VideoDownloadUtils;
import com.valderia.util.DownloadStatus;
import com.valderia.util.Utils;
import com.peldavan.mediaplayer.bean.SubChapterBean;
import com.peldavan.mediaplayer.utils.SDUtils;
import com.peldavan.net.bean.VerticalsBean;
import com.peldavan.net.bean.VerticalsChildrenBean;
import com.peldavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import netutils.http.RequestCallBack;

public class DownloadBean {


    private String title;
    private String strChapterId; //章ID
    private String strCourseId; //课程id
    private boolean isChapterTitle = false; //是不是章的title
    /**
     * Only header rows use this value. Item rows return the first item's chapterNum instead.
     */
    private int chapterNum = 0; //章列表中的项的标识
    private Context context;
    private boolean isLoading = false; //获取课程时加载状态

    /**
     * Static, so it is shared by every instance. addDownload overwrites it each time it queues an
     * item that has a course id.
     */
    public static String courseId; //最近加入下载的课程ID

    public static String courseName; // 课程name

    private boolean selectStatus = false;

    private List<TableDownloadBean> listBean;
    private DownloadStatus downloadStatus; //下载状态 分章后统一下载状态

    public void setContext(Context context) {
        this.context = context;
    }

    //以下是 当判断哪些子曾项目下被选中，需要作出删除操作时要使用的参数
    public boolean isChapterTitle() {
        return isChapterTitle;
    }

    /**
     * Header rows return their own field. Item rows return the first item's value, so an item row
     * needs at least one item, because getItem returns null on an empty list.
     */
    public int getChapterNum() {
        if(isChapterTitle) {
            return chapterNum;
        } else {
            return getItem().chapterNum;
        }
    }

    public String getStrCourseId() {

        if(isChapterTitle) {
            return strCourseId;
        } else {
            return getItem().courseId;
        }

    }

    public String getStrChapterId() {

        if(isChapterTitle) {
            return strChapterId;
        } else {
            return getItem().chapterId;
        }
    }

    //end

    public DownloadBean() {
        listBean = new ArrayList<>();
        downloadStatus = DownloadStatus.UNSTART;
    }

    public List<TableDownloadBean> getTableDownloadList() {
        return listBean;
    }

    @Deprecated
    public TableDownloadBean getItem() {

        // Returns null for an empty list. Every getter that reads from the first item depends on
        // this method.
        if(listBean.size() == 0) {
            return null;
        }
        return listBean.get(0);
    }

    public String getTitle() {
        if(isChapterTitle) {
            return title;
        } else {
            return getItem().sequenceName;
        }
    }

    public String getChapterTitle() {
        if(isChapterTitle) {
            return title;
        } else {
            return getItem().chapterName;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * 更改下拉后所有子项是否选中
     * @param isSelect
     */
    public void setSelectStatus(boolean isSelect) {
        // Header rows have no items to select, so the call does nothing for them. Item rows store
        // the flag and pass it on to every item.
        if(isChapterTitle) {
            return;
        }
        selectStatus = isSelect;
        for(TableDownloadBean bean : listBean) {
            bean.setSelectStatus(isSelect);
        }
    }


    /**
     * 是否包含chapterTitle 标志
     * @param isChapterTitle
     */
    @Deprecated
    public DownloadBean(boolean isChapterTitle, int chapterNum) {
        this.isChapterTitle = isChapterTitle;
        this.chapterNum = chapterNum;
    }

    /**
     * Like the two-argument constructor, this one never creates listBean. The list stays null for
     * beans built here, and header rows answer from their own fields without reading it.
     */
    public DownloadBean(boolean isChapterTitle, int chapterNum, String strCourseId, String strChapterId) {
        this.isChapterTitle = isChapterTitle;
        this.chapterNum = chapterNum;
        this.strChapterId = strChapterId;
        this.strCourseId = strCourseId;
    }


    public void addItem(TableDownloadBean bean) {
        listBean.add(bean);
    }


    /**
     * 单选时会调用 当有一个没有被选中直接返回false
     * @return
     */
    public boolean isSelect() {
        // Also covers the null list of header-built beans. An empty group counts as not selected,
        // and one unselected item makes the whole group unselected.
        if(listBean == null || listBean.size() == 0) {
            return false;
        }
        for(TableDownloadBean bean : listBean) {
            if(!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    @Deprecated
    public void convertData(List<VerticalsBean> beanList, ChapterBean chapterBean, SubChapterBean sequenceBean, int chapterNum, int sequenceNum, String strCourseId) {

        // Adds one item for each child source that is not yet present, matching the item's ccId
        // against getStrSource. New items join listBean at once, so a source repeated within the
        // same input is also added only once.
        for(VerticalsBean verticalsBean : beanList) {
            for(VerticalsChildrenBean childBean : verticalsBean.getVerticalsChildrenBeanList()) {

                boolean isSameExist = false;
                for(TableDownloadBean tableBean : listBean) {
                    if(tableBean.ccId.equals(childBean.getStrSource())) {
                        isSameExist = true;
                        break;
                    }
                }
                if(!isSameExist) {
                    TableDownloadBean tableDownloadBean = new TableDownloadBean();
                    tableDownloadBean.convertData(childBean, chapterBean, sequenceBean, strCourseId);
                    tableDownloadBean.chapterNum = chapterNum; //章节标志 因为 childbean 上没有这个数据所以要补上
                    tableDownloadBean.sequenceNum = sequenceNum;
                    listBean.add(tableDownloadBean);
                }
            }
        }
    }


    /**
     * 这个就是外层的Bean 点击后，去查出章对应的所有节，之后
     * 把查出来的数据直接填充进去。用于下载
     *
     * @param beanList
     * @param chapterBean
     * @param sequenceBean
     * @param chapterNum
     * @param sequenceNum
     * @param strCourseId
     */
    public void convertData(List<VerticalsBean> beanList, TableChapter chapterBean, SubChapterBean sequenceBean, int chapterNum, int sequenceNum, String strCourseId) {

        // Same as the overload above, but takes the chapter as a TableChapter. Each new item is
        // tagged with the given chapterNum and sequenceNum.
        for(VerticalsBean verticalsBean : beanList) {
            for(VerticalsChildrenBean childBean : verticalsBean.getVerticalsChildrenBeanList()) {

                boolean isSameExist = false;
                for(TableDownloadBean tableBean : listBean) {
                    if(tableBean.ccId.equals(childBean.getStrSource())) {
                        isSameExist = true;
                        break;
                    }
                }
                if(!isSameExist) {
                    TableDownloadBean tableDownloadBean = new TableDownloadBean();
                    tableDownloadBean.convertData(childBean, chapterBean, sequenceBean, strCourseId);
                    tableDownloadBean.chapterNum = chapterNum; //章节标志 因为 childbean 上没有这个数据所以要补上
                    tableDownloadBean.sequenceNum = sequenceNum;
                    listBean.add(tableDownloadBean);
                }
            }
        }
    }


    /**
     * 统一获取
     * @return
     */
    public int getDownloadPercent() {
        int fullPercent = 0;

        for(TableDownloadBean bean : listBean) {
            fullPercent += bean.percent;
        }
        // Integer mean of the item percents. For example, 100, 50 and 25 sum to 175, and 175 / 3
        // gives 58. An empty list gives 0, which avoids dividing by zero.
        return listBean.size() ==0 ? 0 :fullPercent / listBean.size();
    }


    /**
     * 获取的是章列表的状态
     * 优先级：下载中 > 排队 > 暂停 > 未开始 > 完成
     * @return
     */
    public DownloadStatus getDownloadStatus() {

        // The result is rebuilt from the items on every call. The stored field only keeps the
        // latest answer.
        downloadStatus = DownloadStatus.UNSTART;

        boolean hasUnstart = false;
        boolean hasPaused = false;
        boolean hasDownloading = false;
        boolean hasInQueue = false;
        for(TableDownloadBean bean : listBean) {
            // An item's stored status is checked against whether the manager still has a live task
            // for it. A stored DOWNLAODING or INQUEUQ with no task counts as paused.
            boolean isInTask = VideoDownloadManager.getInstance().isInTask(bean.ccId);
            switch (bean.getDownloadStatus()) {

                case DOWNLAODING:
                    if(!isInTask) { //状态为下载中但已不在下载任务中时按暂停处理
                        hasPaused = true;
                    }
                    // Combined, so any DOWNLAODING item still in a task sets this flag.
                    hasDownloading = hasDownloading || isInTask;

                    break;
                case COMPLETE: //查看是否全部完成
                    break;
                case PAUSE:
                    hasPaused = true;
                    break;

                case INQUEUQ:
                    if(!isInTask) {
                        hasPaused = true;
                    }
                    hasInQueue = hasInQueue || isInTask;
                    break;
                case UNSTART:
                    hasUnstart = true;
                    break;
            }
        }


        // Picks the highest-priority flag. For example, one COMPLETE item plus one PAUSE item
        // gives PAUSE, and only COMPLETE items give COMPLETE.
        if(hasDownloading) {
            downloadStatus = DownloadStatus.DOWNLAODING;
        } else if(hasInQueue) {
            downloadStatus = DownloadStatus.INQUEUQ;
        } else if(hasPaused) {
            downloadStatus = DownloadStatus.PAUSE;
        } else if(hasUnstart) {
            downloadStatus = DownloadStatus.UNSTART;
        } else {
            downloadStatus = DownloadStatus.COMPLETE;
        }

        // With no items every flag stays false and the chain above would give COMPLETE, so an
        // empty group is reset to UNSTART here.
        if(listBean.size() == 0) {
            downloadStatus = DownloadStatus.UNSTART;
        }

        // LOADING only replaces PAUSE or UNSTART. A group that is downloading, queued or complete
        // keeps showing that state while the list loads.
        if(isLoading && (downloadStatus == DownloadStatus.PAUSE || downloadStatus == DownloadStatus.UNSTART)) {
            return DownloadStatus.LOADING;
        }

        return downloadStatus;
    }

    /**
     * 是否正在从网络加载列表
     * @param isLoading
     */
    public void setOnLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void addDownload() {

        // Items that already have a task are skipped, so calling this again does not add a second
        // handler for the same ccId.
        for(TableDownloadBean bean : listBean) {


            boolean isItemInTask = VideoDownloadManager.getInstance().isInTask(bean.ccId);
            if(!isItemInTask) { //不在下载任务中
                bean.downloadStatus = DownloadStatus.INQUEUQ.getValue();
                // Builds a target path when the stored path is empty or is the literal "mooc". Any
                // other path is kept as it is.
                if (TextUtils.isEmpty(bean.path) || "mooc".equals(bean.path)) {
                    bean.path = VideoDownloadUtils.getTargetPath(bean.ccId, bean.path);
                }
                bean.insertTime = System.currentTimeMillis();
                // Saves the queued status and insert time through insert, using unique_id as the
                // key. The later saves in the callback use the same key.
                bean.insert(true, "unique_id", bean.uniqueId);

                String courseId = bean.courseId;
                if (!Utils.isNullString(courseId)){
                    // courseId and courseName are static, so this.courseId writes the shared
                    // field, not a per-instance one.
                    this.courseId = bean.courseId;
                    this.courseName = bean.courseName;
                    try {
                        // Gives every download row of this course the new insert time. Doubling
                        // single quotes keeps a quote in the course id from breaking the SQL
                        // string.
                        String sql=String.format("UPDATE T_DOWNLOAD SET insert_time = %s WHERE course_id = '%s'",bean.insertTime,courseId.replace("'", "''"));
                        bean.execSql(sql);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }


                RequestCallBack requestCallBack = new RequestCallBack<File>() {
                    // The counter belongs to this callback instance. Retries pass this same object
                    // back to addHandler, so the count carries over between attempts.
                    private int retry = 0; // 下载失败时的重试次数

                    /**
                     * 下载完成回调方法
                     *
                     * @param o
                     */
                    @Override
                    public void onSuccess(File o) {
                        // Takes the size from the downloaded file, saves the item as COMPLETE,
                        // then removes its handler from the manager.
                        bean.videoFileSize = o.length();
                        bean.downloadStatus = DownloadStatus.COMPLETE.getValue();
                        bean.insert(true, "unique_id", bean.uniqueId);
                        VideoDownloadManager.getInstance().deleteHandler(bean.ccId, false,true);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void onFailure(Throwable cause, int errorNo, String strMsg) {
                        // For 416 the item is marked COMPLETE and its size is read from the local
                        // file. If that read throws, the item is still marked COMPLETE.
                        if(errorNo == 416) { // 请求范围超出文件大小，按已下载完成处理
                            try {
                                if (TextUtils.isEmpty(bean.path) || "mooc".equals(bean.path)) {
                                    bean.path =  VideoDownloadUtils.getTargetPath(bean.ccId, bean.path);
                                }

                                File file = new File(bean.path);
                                {
                                    bean.videoFileSize = SDUtils.getFileSize(file);// 直接回调下载成功状态了
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            bean.downloadStatus = DownloadStatus.COMPLETE.getValue();
                        } else {
                            // After an outside delete, only the record is removed. The early
                            // return skips removing the handler, the retry logic and the final
                            // save, so the record is not written back.
                            if(errorNo == VideoDownloadUtils.DELETE_STOP) { //用外部删除时停止只有删除就OK
                                if(bean != null) {
                                    bean.delete();
                                }

                                return;


                            }

                            if(errorNo == VideoDownloadUtils.USER_STOP) {
                                bean.downloadStatus = DownloadStatus.PAUSE.getValue();
                            }

                            if(errorNo == VideoDownloadUtils.PERMISSION_ERROR) {
                                bean.downloadStatus = DownloadStatus.PAUSE.getValue();
                                // Requesting the permission casts context to AppCompatActivity, so
                                // context set with setContext must be one here.
                                if(context != null) {
                                    ((AppCompatActivity)context).requestPermissions(new String[] {permission.WRITE_EXTERNAL_STORAGE},12);
                                }

                            }

                            if(errorNo == VideoDownloadUtils.RES_ERROR) {
                                bean.downloadStatus = DownloadStatus.PAUSE.getValue();
                                ToastUtils.toast(BaseApplication.mContext, "下载资源错误");
                            }

                        }

                        // The handler is removed before any retry, so the addHandler call below
                        // registers a new task for the same ccId.
                        VideoDownloadManager.getInstance().deleteHandler(bean.ccId, false,true);

                        // Only failures that are not 416, DELETE_STOP, USER_STOP, PERMISSION_ERROR
                        // or RES_ERROR reach the retry branch, and only when isDelete is false.
                        if(errorNo != 416 && errorNo != VideoDownloadUtils.DELETE_STOP && !isDelete()) {
                            if(!(errorNo == VideoDownloadUtils.USER_STOP) && !(errorNo == VideoDownloadUtils.PERMISSION_ERROR) && !(errorNo == VideoDownloadUtils.RES_ERROR)) {

                                //磁盘空间不足或重试次数用完时暂停
                                if(retry < 10 &&  errorNo != VideoDownloadUtils.NOSPACE_ERROR) {
                                    // Every failure that reaches here counts toward the limit
                                    // of 10, so an address that keeps failing ends paused.
                                    retry = retry + 1;
                                    VideoDownloadManager.getInstance().addHandler(bean.ccId, bean.path, VideoDownloadUtils.getDownloadQuality(bean.quality), this);
                                } else {
                                    bean.downloadStatus = DownloadStatus.PAUSE.getValue();
                                }

                            }

                        }


                        // Saves the status chosen above, which may be COMPLETE, PAUSE or unchanged
                        // while a retry is pending.
                        if(!isDelete()) {
                            bean.insert(true, "unique_id", bean.uniqueId);
                        }

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        bean.downloadStatus = DownloadStatus.DOWNLAODING.getValue();
                        if(!isDelete()) {
                            bean.insert(true, "unique_id", bean.uniqueId);
                        }
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        super.onLoading(total, current);
                        //更改 百分比信息
                        int newPercent = (int)(current * 100 / total);

                        // Saves only when the whole percent changes, which limits database writes
                        // to about one per percent. For example, 512 of 2048 bytes gives 25.
                        if(!isDelete() && (bean.percent != newPercent)) {
                            bean.percent = newPercent;
                            bean.insert(true, "unique_id", bean.uniqueId);
                        }

                    }
                };


                //开始下载
                VideoDownloadManager.getInstance().addHandler(bean.ccId, bean.path, VideoDownloadUtils.getDownloadQuality(bean.quality), requestCallBack);
            }

        }
    }

    public void pauseDownload() {
        for(TableDownloadBean bean : listBean) {

            // Only items with a live task are paused. Each gets PAUSE saved to its record before
            // its handler is paused.
            if(VideoDownloadManager.getInstance().isInTask(bean.ccId)) {
                bean.downloadStatus = (DownloadStatus.PAUSE.getValue());
                bean.insert(true, "unique_id", bean.uniqueId);
                VideoDownloadManager.getInstance().pauseHandler(bean.ccId);
            }

        }

    }

    public void deleteDownload() {

        for(TableDownloadBean bean : listBean) {

            // The task is stopped first so a running download does not write to the item after its
            // record is gone.
            if(VideoDownloadManager.getInstance().isInTask(bean.ccId)) {
                VideoDownloadManager.getInstance().deleteHandler(bean.ccId, true, false);
            }

            // The item's own row is deleted before the check below, so that row does not count as
            // another user of the file.
            bean.delete();

            // 没有其他记录使用该文件时删除本地文件
            if(bean.query(null, "cc_id" + "= ?", new String[] {bean.ccId}, null, null ,null).size() == 0) {
                SDUtils.deleteFile(bean.path);
            }

        }

    }

    /**
     * 子列表中是否有正在观看的项
     * @return
     */
    public boolean isWatch() {
        // True as soon as one item has isWatch set. An empty list gives false.
        for(TableDownloadBean bean : listBean) {
            if(bean.isWatch) {
                return true;
            }
        }
        return false;
    }


}
