/*
 * Lists a course's videos so they can be downloaded, or lists the course's finished downloads, and
 * lets the user delete, start or pause them. initData picks the source. A serialized list in the
 * intent is converted into rows with decoded URLs. Otherwise the download manager's finished
 * records are filtered to this course and rebuilt into ZHSVideoBean entries. Both paths fill the
 * shared downlist, which the adapter shows and which the delete and start-all handlers walk on
 * worker threads, posting UI work back through handler. Each download record carries the
 * comma-joined id from produceDownInfoId, and later lookups, deletions and the database row all
 * use that same id.
 */
package com.valderia.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.domain.MyBusinessInfLocal;
import com.valderia.R;
import com.valderia.adapter.ZHSChapterDownLoadAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.bean.MyBusinessInfo;
import com.valderia.bean.ZHSVideoBean;
import com.valderia.databinding.ActivityZhsDownloadDetailBinding;
import com.valderia.db.DBController;
import com.valderia.listener.MyDownloadListener;
import com.valderia.util.AESCoder;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsCourseDetailData;
import com.peldavan.net.bean.ZHSChapterBean;
import com.peldavan.net.factory.ExternalFactory;

import io.vov.vitamio.utils.Log;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZHSDownLoadActivity extends BaseActivity {
  ActivityZhsDownloadDetailBinding binding;
  ZHSChapterDownLoadAdapter adapter;
  /**
   * cover and title are also part of every download id, so both must be set before
   * produceDownInfoId runs. cover comes from initView and title from initData.
   */
  String courseId, cover,title;
  /**
   * Beans the screen is built from, either taken from the intent or rebuilt from finished records.
   * The downlist rows are derived from it.
   */
  ArrayList<ZHSVideoBean> list;
  /**
   * Bound to the main looper in initData. The worker threads use it to touch views and the
   * adapter.
   */
  Handler handler;
  DownloadManager downloadManager;
  
  //数据库控制
  private DBController dbController;
  //已经下载完成的列表
  List<DownloadInfo> zhsDownLoads;
  
  
  //从本地下载列表进来
  boolean fromDownLoad = false;
  /**
   * true while the title button reads 编辑, meaning a tap enters selection mode. It flips on each
   * tap, and also when back is pressed in selection mode.
   */
  private boolean isEditStatus = true;
  /**
   * Set by the select-all checkbox. When true, delete goes through every downlist row whatever its
   * own selected flag is.
   */
  private boolean allSelected = false;
  /**
   * Flipped by each tap on rlSelectedAll. true means the latest tap started all downloads, false
   * means it paused them.
   */
  private boolean allStart = false;
  
  /**
   * The rows the adapter shows. getDownloadListData and getHasDownloadListData clear and refill
   * this same instance and return it, so the handlers walk the list that was handed to the
   * adapter.
   */
  List<MyBusinessInfo> downlist = new ArrayList<>();
  
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_zhs_download_detail);
    // binding is inflated first because initView, initData and initListener all use it. initData
    // also needs the adapter that initView creates.
    initView();
    initData();
    initListener();
  }
  
  
  @Override
  public void initView() {
    
    //课程信息
    cover = getIntent().getStringExtra("cover");
    courseId = getIntent().getStringExtra("course_id");

    fromDownLoad = getIntent().getBooleanExtra("download_from", false);
    // The add-more row, the edit button, the divider and the start-all control are shown only when
    // the screen is not opened from the downloaded list.
    if (!fromDownLoad) {
      binding.tvAddMore.setVisibility(View.VISIBLE);
      binding.includeTitle.tvPublicRight.setVisibility(View.VISIBLE);
      binding.includeTitle.tvPublicRight.setText("编辑");
      binding.diver.setVisibility(View.VISIBLE);
      setSelectDownloadAllStatus(R.mipmap.ic_start_all_download, R.string.text_start_all);
    }

    adapter = new ZHSChapterDownLoadAdapter(ZHSDownLoadActivity.this);
    adapter.setCover(cover);
    adapter.setCourseId(courseId);
    adapter.setFromDownLoad(fromDownLoad);
    binding.rcDownloadlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.rcDownloadlist.setAdapter(adapter);
  }
  
  @Override
  public void initData() {
    //下载管理器

    downloadManager= DownloadService.getDownloadManager(this.getApplicationContext());
    // If the database controller fails to open, the error is only printed and dbController stays
    // null.
    try {
      dbController = DBController.getInstance(BaseApplication.mContext);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    
    // Snapshot of all finished records, taken once. removeWhithCourseId later trims it in place.
    zhsDownLoads = downloadManager.findAllDownloaded();
    title = getIntent().getStringExtra("title");

    handler = new Handler(this.getMainLooper());
    list = (ArrayList<ZHSVideoBean>) getIntent().getSerializableExtra("res_dada");

    adapter.setCover(cover);
    adapter.setCourse_title(title);
    if (list != null) {//所有列表来源
      downlist = getDownloadListData();
      adapter.setList(downlist);
    } else {//已下载列表来源
      // Records are first trimmed to this course, then turned into beans, then into rows. Each
      // step reads the previous one's output.
      removeWhithCourseId();
      getDownLoadedData(zhsDownLoads);
      downlist = getHasDownloadListData();
      adapter.setList(downlist);
    }
    binding.includeTitle.tvPublicTitle.setText(title);
  }
  
  //如果是已经下载列表进来的 获取该课程下的所有已经下载的列表
  private void removeWhithCourseId() {
    DownloadInfo info;
    // The iterator's remove lets records be dropped while walking the list. A record is kept only
    // when slot 2 of its comma-split id equals courseId. An id with fewer than three parts makes
    // ids[2] throw ArrayIndexOutOfBoundsException.
    for (Iterator<DownloadInfo> iterator = zhsDownLoads.iterator(); iterator.hasNext(); ) {
      info = iterator.next();
      String[] ids = info.getId().split(",");
      if (!ids[2].equals(courseId)) {//课程ID对不上
        iterator.remove();
      }
    }
  }
  
  //下载列表来源
  private void getDownLoadedData(List<DownloadInfo> downloadInfoList) {
    ZHSVideoBean mp4Bean;
    // Replaces list with one bean per record. The URL and file path come from the record, the
    // title from id slot 1 and the chapter id from slot 2 parsed with Integer.valueOf, so a
    // non-numeric slot throws NumberFormatException. Every bean gets type 3, the same type
    // produceChapters gives to lessons that have a URL.
    list = new ArrayList<>();

    for (int i = 0; i < downloadInfoList.size(); i++) {
      DownloadInfo downloadInfo = downloadInfoList.get(i);
      String[] ids = downloadInfo.getId().split(",");
      mp4Bean = new ZHSVideoBean();
      mp4Bean.setVideoUrl(downloadInfo.getUri());
      mp4Bean.setCourseId(courseId);
      mp4Bean.setTitle(ids[1]);
      mp4Bean.setDownLoadFile(downloadInfo.getPath());
      mp4Bean.setChapterId(Integer.valueOf(ids[2]));
      mp4Bean.setType(3);
      list.add(mp4Bean);
    }
  }
  
  
  //转换为下载列表,地址需解码
  private List<MyBusinessInfo> getDownloadListData() {
    downlist.clear();
    for (int i = 0; i < list.size(); i++) {
      // A bean with an empty URL keeps the empty string and is not passed to XORdecode.
      String url = "";
      ZHSVideoBean zhsVideoBean = list.get(i);
      if (!TextUtils.isEmpty(zhsVideoBean.getVideoUrl())) {
        url = AESCoder.XORdecode(zhsVideoBean.getVideoUrl());
      }
      // The bean's title is passed both first and fourth, and the stored file path and item type
      // are carried over unchanged.
      downlist.add(new MyBusinessInfo(zhsVideoBean.getTitle(), zhsVideoBean.getDownLoadFile(), url, zhsVideoBean.getTitle(), zhsVideoBean.getItemType()));
    }
    return downlist;
  }
  
  
  //已下载地址转换
  private List<MyBusinessInfo> getHasDownloadListData() {
    String url;
    downlist.clear();
    for (int i = 0; i < list.size(); i++) {
      ZHSVideoBean zhsVideoBean = list.get(i);
      // URLs here come from finished records and are used as stored, with no decoding step.
      url = zhsVideoBean.getVideoUrl();
      downlist.add(new MyBusinessInfo(zhsVideoBean.getTitle(), zhsVideoBean.getDownLoadFile(), url, zhsVideoBean.getTitle(), zhsVideoBean.getItemType()));
    }
    return downlist;
  }
  
  
  
  
  @Override
  public void initListener() {
    binding.includeTitle.llPublicLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZHSDownLoadActivity.this.finish();
      }
    });
    binding.includeTitle.tvPublicRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Entering selection mode shows the delete bar and hides the start-all control, and
        // leaving reverses both. onKeyDown repeats the leaving branch for the back key.
        if (isEditStatus) {//编辑状态切换 编辑--->完成
          adapter.setSelectState(true);
          binding.downloadDeleteLayout.setVisibility(View.VISIBLE);
          binding.includeTitle.tvPublicRight.setText("完成");
          binding.rlSelectedAll.setVisibility(View.GONE);
          
        } else {//完成--->编辑
          adapter.setSelectState(false);
          binding.downloadDeleteLayout.setVisibility(View.GONE);
          binding.includeTitle.tvPublicRight.setText("编辑");
          binding.rlSelectedAll.setVisibility(View.VISIBLE);
        }
        isEditStatus = !isEditStatus;
        adapter.notifyDataSetChanged();
      }
    });
    
    binding.downloadChxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every check change is pushed to the rows at once, so unticking clears all selections as
        // well.
        setAllSelected(isChecked);
      }
    });
    
    //删除
    binding.downloadBtnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Deletion runs on a worker thread. Each handled row has its selected flag cleared, and it
        // is removed from the download manager only if a record with its id exists. downlist is
        // not shrunk, so the rows stay and are only redrawn.
        new Thread() {
          @Override
          public void run() {
            if (allSelected) {//全选
              for (MyBusinessInfo business : downlist) {
                business.setSelected(false);
                DownloadInfo downloadInfo = downloadManager.getDownloadById(produceDownInfoId(business));
                if (downloadInfo != null) {
                  downloadManager.remove(downloadInfo);
                }
              }
            } else {//部分选择
              for (int i = 0; i < downlist.size(); i++) {
                if (downlist.get(i).isSelected()) {
                  downlist.get(i).setSelected(false);
                  DownloadInfo downloadInfo = downloadManager.getDownloadById(produceDownInfoId(downlist.get(i)));
                  if (downloadInfo != null) {
                    downloadManager.remove(downloadInfo);
                  }
                }
              }
            }
            
            // The adapter refresh is posted to the main thread, since the worker thread may not
            // touch views.
            handler.post(new Runnable() {
              @Override
              public void run() {
                adapter.notifyDataSetChanged();
              }
            });
          }
        }.start();
      }
    });
    
    //全部开始、暂停
    binding.rlSelectedAll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The toggled value is copied into a final local so the worker thread acts on this tap's
        // value.
        allStart = !allStart;
        final boolean start = allStart;
        new Thread() {
          @Override
          public void run() {
            if (start) {//全开
              handler.post(new Runnable() {
                @Override
                public void run() {
                  setSelectDownloadAllStatus(R.mipmap.ic_stop_all_download, R.string.text_stop_all);
                }
              });
              
              for (int i = 0; i < downlist.size(); i++) {
                MyBusinessInfo business = downlist.get(i);
                // Only rows of item type 3 are started. A row that already has a record gets a
                // listener attached; a row without one is created and queued by addDownloadInfo.
                if (business.getItemType() == 3) {//视频下载
                  final DownloadInfo downloadInfo = downloadManager.getDownloadById(produceDownInfoId(business));
                  if (downloadInfo != null) {
                    // The row's index in downlist is stored on the record, so the listener redraws
                    // only that row. For example, the fifth row stores 4 and onRefresh calls
                    // notifyItemChanged(4).
                    downloadInfo.setPosition(i);
                    downloadInfo.setDownloadListener(new MyDownloadListener() {
                      @Override
                      public void onRefresh() {
                        Log.i("TAGG", "onRefresh");
                        adapter.notifyItemChanged(downloadInfo.getPosition());
                      }
                    });
                  } else {
                    final DownloadInfo business2 = addDownloadInfo(business, i);
                    business2.setDownloadListener(new MyDownloadListener() {
                      @Override
                      public void onRefresh() {
                        Log.i("TAGG", "onRefresh");
                        adapter.notifyItemChanged(business2.getPosition());
                      }
                    });
                  }
                }
              }
              
              handler.post(new Runnable() {
                @Override
                public void run() {
                  // resumeAll is posted after the loop, so it runs on the main thread once every
                  // listener has been attached.
                  downloadManager.resumeAll();
                }
              });
              
            } else {
              handler.post(new Runnable() {
                @Override
                public void run() {
                  setSelectDownloadAllStatus(R.mipmap.ic_start_all_download, R.string.text_start_all);
                }
              });
              
              // pauseAll runs on the worker thread. The whole list is redrawn one second later on
              // the main thread.
              downloadManager.pauseAll();
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  adapter.notifyDataSetChanged();
                }
              }, 1000);
              
            }
          }
        }.start();
      }
    });
    
  }
  
  
  //添加下载到下载队列
  private DownloadInfo addDownloadInfo(MyBusinessInfo business, int i) {
    // Files go into the app's external mp4 directory, which is created if missing. The path is
    // that directory plus "/" plus the row's name.
    File file = new File(getExternalFilesDir("mp4").getAbsolutePath());
    if (!file.exists()) {
      file.mkdirs();
    }
    String path = file.getAbsolutePath();
    path = path.concat("/").concat(business.getName());
    DownloadInfo downloadInfo = new DownloadInfo
            .Builder()
            .setUrl(business.getUrl())
            .setPath(path)
            .build();
    // The id is set after build, and it matches what the delete and start handlers pass to
    // getDownloadById.
    downloadInfo.setId(produceDownInfoId(business));
    downloadInfo.setPosition(i);
    // Queuing happens before the database write, so a failed write does not stop the download.
    downloadManager.download(downloadInfo);
    // The saved local row uses the same id, name and path joined by a comma, the cover and the
    // URL. A SQLException is only printed.
    MyBusinessInfLocal local = new MyBusinessInfLocal(
            produceDownInfoId(business), business.getName() + "," + path, cover, business.getUrl());
    try {
      dbController.createOrUpdateMyDownloadInfo(local);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return downloadInfo;
  }
  
  
  //显示空布局
  private void showEmptyView() {
    // Shows the empty layout only when downlist has no rows.
    if (downlist.size() == 0) {
      binding.downloadEmptylayout.setVisibility(View.VISIBLE);
    } else {
      binding.downloadEmptylayout.setVisibility(View.GONE);
    }
  }
  
  /**
   * Besides setting the icon and text, this also makes the control visible, which is why initView
   * calls it to reveal start-all.
   */
  private void setSelectDownloadAllStatus(int iconRes, int textRes) {
    binding.tvSelectedAllIcon.setBackgroundResource(iconRes);
    binding.tvSelectedAll.setText(textRes);
    binding.rlSelectedAll.setVisibility(View.VISIBLE);
  }
  
  
  //全选与全否
  public void setAllSelected(boolean allSelect) {
    
    // Flags each row returned by adapter.getData() and redraws all rows. The allSelected field is
    // what makes delete take the select-all branch.
    this.allSelected = allSelect;
    for (MyBusinessInfo mycourse : adapter.getData()) {
      mycourse.setSelected(allSelect);
    }
    
    adapter.notifyDataSetChanged();
  }
  
  //下载信息id
  private String produceDownInfoId(MyBusinessInfo business) {
    // The id is cover,title,courseId,title joined by commas, and other code splits it and reads
    // slot 1 as the item title and slot 2 as the course id. For example, "c.jpg,Lesson 1,42,Intro"
    // gives ids[1]="Lesson 1" and ids[2]="42". A comma in a title is stored as "，" so that it
    // does not shift these slots.
    return cover + "," + String.valueOf(business.getTitle()).replace(",", "，") + "," + courseId + "," + String.valueOf(title).replace(",", "，");
  }
  
  
  private void getData4Net() {
    // Fetches the chapter tree with the access-token header. On success it rebuilds list and the
    // rows on the UI thread. All three error callbacks are empty, so the current rows are left as
    // they were.
    ExternalFactory.getInstance().createCourseDetail().getZHSChapter(UserUtils.getAccessTokenHeader(), false, courseId, new AbsCourseDetailData() {
      @Override
      public void getZHSChaptersSuc(final ZHSChapterBean chapterBean) {
        ZHSDownLoadActivity.this.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            list = produceChapters(chapterBean.getData());
            adapter.setList(getDownloadListData());
          }
        });
      }
      
      @Override
      public void getErrData(int position, String url, String msg) {
        
      }
      
      @Override
      public void getParserErrData(int code, String url, String message) {
        
      }
      
      @Override
      public void getExceptionData(int code, String url, String message) {
        
      }
    });
  }
  
  
  //生成数据结构
  private ArrayList<ZHSVideoBean> produceChapters(ZHSChapterBean.ChapterBean chapterBean) {
    // A null chapter payload gives null instead of an empty list.
    if (chapterBean == null) {
      return null;
    }
    ZHSVideoBean zhsVideoBean;
    // The course-wide video count is copied onto every entry at each level.
    int videoNum = chapterBean.getVideoNum();
    List<ZHSChapterBean.DataBean> chapterList = chapterBean.getChapterList();
    ArrayList<ZHSVideoBean> list = new ArrayList<>();
    // Flattens the tree into one list in display order: each chapter is followed by its lessons,
    // and each lesson by its videos. For example, a chapter whose second lesson has one video
    // yields four entries: the chapter, lesson one, lesson two, then that video.
    for (int i = 0; i < chapterList.size(); i++) {
      zhsVideoBean = new ZHSVideoBean();
      zhsVideoBean.setTitle(chapterList.get(i).getName());
      zhsVideoBean.setCourseId(courseId);
      zhsVideoBean.setVideoNum(videoNum);
      // The chapter id is carried down to every lesson and video under this chapter.
      int star_chapterId = chapterList.get(i).getChapterId();
      zhsVideoBean.setChapterId(star_chapterId);
      // Type 1 marks a chapter heading. It has no URL, so the start-all handler never queues it.
      zhsVideoBean.setType(1);
      list.add(zhsVideoBean);
      zhsVideoBean.setTitle(chapterList.get(i).getName());
      List<ZHSChapterBean.DataBean.LessonInfoBean> lessonInfo = chapterList.get(i).getLessonInfo();
      if (lessonInfo != null) {//second层级
        for (int j = 0; j < lessonInfo.size(); j++) {
          ZHSChapterBean.DataBean.LessonInfoBean chapterTwoBean = lessonInfo.get(j);
          zhsVideoBean = new ZHSVideoBean();
          zhsVideoBean.setChapterId(star_chapterId);
          zhsVideoBean.setTitle(chapterTwoBean.getName());
          zhsVideoBean.setVideoId(chapterTwoBean.getVideoId());
          zhsVideoBean.setLessonId(chapterTwoBean.getLessonId());
          zhsVideoBean.setVideoNum(videoNum);
          zhsVideoBean.setCourseId(courseId);
          // Second-level entries get lesson-video id 0. Third-level entries get the id from their
          // own payload.
          zhsVideoBean.setLessonVideoId(0);
          
          // A lesson without a URL is type 2. A lesson with a URL is type 3, the only type
          // start-all downloads.
          if (TextUtils.isEmpty(chapterTwoBean.getVideoUrl())) {
            zhsVideoBean.setType(2);
          } else {
            zhsVideoBean.setType(3);
            zhsVideoBean.setVideoUrl(chapterTwoBean.getVideoUrl());
          }
          int lessonId = chapterTwoBean.getLessonId();
          zhsVideoBean.setLessonId(lessonId);
          long videoLength = chapterTwoBean.getVideoLength();
          zhsVideoBean.setTotalTime(videoLength);
          list.add(zhsVideoBean);
          List<ZHSChapterBean.DataBean.LessonInfoBean.LessonVideoInfoBean> lessonVideoInfo = chapterTwoBean.getLessonVideoInfo();
          if (lessonVideoInfo != null) { //three层级
            for (int k = 0; k < lessonVideoInfo.size(); k++) {
              ZHSChapterBean.DataBean.LessonInfoBean.LessonVideoInfoBean lessonVideoInfoBean = lessonVideoInfo.get(k);
              zhsVideoBean = new ZHSVideoBean();
              zhsVideoBean.setTitle(lessonVideoInfoBean.getName());
              zhsVideoBean.setLessonId(lessonId);
              zhsVideoBean.setLessonVideoId(lessonVideoInfoBean.getLessonVideoId());
              zhsVideoBean.setCourseId(courseId);
              zhsVideoBean.setVideoNum(videoNum);
              zhsVideoBean.setVideoId(lessonVideoInfoBean.getVideoId());
              zhsVideoBean.setChapterId(star_chapterId);
              zhsVideoBean.setVideoUrl(lessonVideoInfoBean.getVideoUrl());
              zhsVideoBean.setTotalTime(lessonVideoInfoBean.getVideoLength());
              
              // Every third-level entry is type 3, and its URL is taken as given even if empty.
              zhsVideoBean.setType(3);
              list.add(zhsVideoBean);
            }
          }
        }
      }
      
      
    }
    return list;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // In selection mode, back leaves that mode and is consumed by returning true. Otherwise
        // back, like every other key, goes to the default handling.
        if (!isEditStatus) {//编辑模式
          isEditStatus = !isEditStatus;
          adapter.setSelectState(false);
          binding.downloadDeleteLayout.setVisibility(View.GONE);
          binding.includeTitle.tvPublicRight.setText("编辑");
          binding.rlSelectedAll.setVisibility(View.VISIBLE);
          adapter.notifyDataSetChanged();
        } else {
          return super.onKeyDown(keyCode, event);
        }
        return true;
      default:
        break;
    }
    return super.onKeyDown(keyCode, event);
  }
  
}
