/*
 * Shows a course's chapter rows in a RecyclerView and lets each video row start, pause, resume or
 * remove its download, or open its file in the player. Binding looks up the row's download by an
 * id built from the course fields and the row title. It then draws that download's state and
 * registers a listener whose refresh rebinds the row, so every progress update runs refresh again.
 * Taps on the download controls go through clickToLoading, which either drives the existing
 * download or creates one and saves a database record under the same id. setCover, setCourseId and
 * setCourse_title must be called before binding, since their values form that id.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.domain.MyBusinessInfLocal;
import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.base.BaseRecyclerViewAdapter;
import com.valderia.bean.MyBusinessInfo;
import com.valderia.db.DBController;
import com.valderia.listener.MyDownloadListener;
import com.valderia.ui.ZHSDownloadedPlayerActivity;
import com.valderia.util.Utils;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import io.vov.vitamio.utils.Log;

import java.io.File;
import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.List;

public class ZHSChapterDownLoadAdapter extends BaseRecyclerViewAdapter<MyBusinessInfo, ZHSChapterDownLoadAdapter.ViewHolder> {
    private final Context context;
    private DownloadManager downloadManager;
    private DBController dbController;
    /**
     * Together with courseId and course_title, part of every row's download id; it is also stored
     * as the cover of each saved download record.
     */
    String cover = "";
    String courseId = "";
    /**
     * When true, bound video rows hide their download controls through showGone.
     */
    boolean fromDownLoad = false;
    String course_title = "";
    /**
     * When true, video rows show a check box, and a row tap toggles the item's selected flag
     * instead of opening the player; the setter does not notify the adapter, so rows change only
     * on their next bind.
     */
    boolean selectState = false;

    public ZHSChapterDownLoadAdapter(Context context) {
        super(context);
        this.context = context;
        // If DBController.getInstance throws, the error is only printed and dbController stays
        // null.
        downloadManager = DownloadService.getDownloadManager(BaseApplication.mContext);
        try {
            dbController = DBController.getInstance(BaseApplication.mContext);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    public void setCourse_title(String course_title) {
            this.course_title = course_title;
    }
    public void setFromDownLoad(boolean fromDownLoad) {
        this.fromDownLoad = fromDownLoad;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setList(List<MyBusinessInfo> videos) {
         // The list returned by getData() is cleared in place before the new items are appended,
         // so it is the same list object afterwards.
         getData().clear();
         appendData(videos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_zhs_download_detail, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Log.i("TAGG","onBindViewHolder");
        final MyBusinessInfo info = getData().get(position);
        holder.titleTv.setText(info.getTitle());
        // Only rows of item type 3 get download controls, a check box and click handling; all
        // other rows get the color_9 title and no controls.
        if (info.getItemType() == 3) {
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.color_3));
            holder.refreshDownLoadView(info, position, "");
            // showGone also hides the check box, so the selection-mode check below must run after
            // it to show the box again.
            if (fromDownLoad) {
                holder.showGone();
            }
            if (selectState) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // The listener is cleared before setChecked because a recycled holder still carries
            // the previous row's listener, which would otherwise write this checked state into
            // that other item.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (info.isSelected()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Captures this row's info, so each toggle changes only the item bound here.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        info.setSelected(true);
                    } else {
                        info.setSelected(false);
                    }

                }
            });
        } else {
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.color_9));
            holder.showGone();
            // A recycled holder may still carry a click listener set by refreshDownLoadView for a
            // video row, so it is removed here.
            holder.parentView.setOnClickListener(null);
        }
        // Picks one of two dividers from the next row's type: line when the next row is also type
        // 3, line1 otherwise. With 5 rows, position 4 gives 5 <= 4, which is false, so this block
        // leaves the last row's dividers untouched.
        if (position + 1 <= getData().size() - 1) {
            if (getData().get(position + 1).getItemType() != 3) {
                holder.line.setVisibility(View.GONE);
                holder.line1.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
                holder.line1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Download id shared by lookup, new downloads and the database record. For example, cover
     * "c.png", title "Intro", courseId "42" and course_title "Math" give "c.png,Intro,42,Math".
     * Changing any of these fields means earlier downloads are no longer found. A comma in a title
     * is stored as "，", so that splitting the id at commas gives these four fields.
     */
    private String produceDownInfoId(MyBusinessInfo data) {
        // String.valueOf turns a null title or course title into the text "null" rather than
        // throwing.
        return cover + "," + String.valueOf(data.getTitle()).replace(",", "，") + "," + courseId + "," + String.valueOf(course_title).replace(",", "，");
    }

    /**
     * Holds one row's views and its current DownloadInfo; the show helpers each set a fixed
     * combination of visible icons, and refresh chooses one of them from the download status.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView downFinish,
                downUnStart;
        private TextView titleTv;
        private QMUIProgressBar progressBar;
        private View line;
        private View line1;
        /**
         * Set on every bind by refreshDownLoadView and replaced when clickToLoading starts a new
         * download; null means no download with this row's id was found.
         */
        private DownloadInfo downloadInfo;
        LinearLayout llUnStart;
        ImageView downPause;
        RelativeLayout rlProgress;
        View parentView;
        private CheckBox checkBox;

        public ViewHolder(View inflate) {
            super(inflate);
            this.parentView = inflate;
            downFinish = inflate.findViewById(R.id.down_finish);
            downUnStart = inflate.findViewById(R.id.down_unstart);
            titleTv = inflate.findViewById(R.id.itemDownloadTitle);
            progressBar = inflate.findViewById(R.id.circleProgressBar);
            line = inflate.findViewById(R.id.view_line);
            line1 = inflate.findViewById(R.id.view_line1);
            llUnStart = inflate.findViewById(R.id.ll_down_unstart);
            downPause = inflate.findViewById(R.id.down_pause);
            rlProgress = inflate.findViewById(R.id.rl_progress);
            checkBox = inflate.findViewById(R.id.itemDownloadChxSelect);
        }

        private void showFinish() {
            rlProgress.setVisibility(View.GONE);
            downFinish.setVisibility(View.VISIBLE);
            llUnStart.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        private void showUnStart() {
            rlProgress.setVisibility(View.GONE);
            downFinish.setVisibility(View.GONE);
            llUnStart.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            downUnStart.setVisibility(View.VISIBLE);
            downPause.setVisibility(View.GONE);

        }

        private void showPause() {
            rlProgress.setVisibility(View.VISIBLE);
            downFinish.setVisibility(View.GONE);
            llUnStart.setVisibility(View.GONE);
            downUnStart.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            downPause.setVisibility(View.VISIBLE);

        }

        private void showProgress() {
            rlProgress.setVisibility(View.VISIBLE);
            downFinish.setVisibility(View.GONE);
            llUnStart.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            downPause.setVisibility(View.GONE);

        }

        private void showGone() {
            downFinish.setVisibility(View.GONE);
            llUnStart.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }

        public void refreshDownLoadView(MyBusinessInfo data, final int positon, String url) {
            // The lookup uses the same id that clickToLoading assigns, so a download started from
            // this row earlier is found again after rebinding.
            downloadInfo = downloadManager.getDownloadById(produceDownInfoId(data));
            if (downloadInfo != null) {
                // The listener is replaced on each bind with one tied to the current position;
                // each refresh rebinds that row, which reruns refresh with the new status and
                // progress.
                downloadInfo.setPosition(positon);
                downloadInfo.setDownloadListener(new MyDownloadListener() {
                    @Override
                    public void onRefresh() {
                        notifyItemChanged(positon);
                    }
                });
            }
            // Must come after the lookup, since refresh draws from downloadInfo.
            refresh();
            llUnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickToLoading(data, positon);

                }
            });
            progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickToLoading(data, positon);

                }
            });
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode a tap flips the selected flag and rebinds the row so the
                    // check box follows. Otherwise the item's icon field is passed to the player
                    // as video_url, and an empty icon makes the tap do nothing.
                    if (selectState) {
                        MyBusinessInfo data = getData().get(positon);
                        data.setSelected(!data.isSelected());
                        notifyItemChanged(positon);
                    } else {
                        String icon = getData().get(positon).getIcon();
                        if (!TextUtils.isEmpty(icon)) {
                            Intent intent = new Intent(context, ZHSDownloadedPlayerActivity.class);
                            intent.putExtra("video_url",icon);
                            context.startActivity(intent);

                        }
                    }
                }
            });
        }

        private void clickToLoading(MyBusinessInfo data, int positon) {
            // When Utils.checkOnlyWifi returns false, the tap does nothing.
            if (!Utils.checkOnlyWifi(context, false, true)) {
                return;
            }
            // An existing download is driven by its status: 0, 5 and 6 remove it, 4 resumes it, 1
            // to 3 pause it, and any other status is ignored.
            if (downloadInfo != null) {
                switch (downloadInfo.getStatus()) {
                    case 0:
                    case 6: {
                        downloadManager.remove(downloadInfo);

                        break;
                    }
                    case 4: {
                        downloadManager.resume(downloadInfo);
                        break;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        downloadManager.pause(downloadInfo);
                        break;
                    }
                    case 5: {
                        downloadManager.remove(downloadInfo);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Files go into the app's external "mp4" folder, which is created when missing;
                // for the name "a.mp4" the path is that folder's absolute path plus "/a.mp4".
                File file = new File(context.getExternalFilesDir("mp4").getAbsolutePath());
                if (!file.exists()) {
                    file.mkdirs();
                }
                String fileName = file.getAbsolutePath().concat("/").concat(data.getName());
                downloadInfo = new DownloadInfo.Builder().setUrl(data.getUrl())
                        .setPath(fileName)
                        .build();
                downloadInfo.setPosition(positon);
                // The same id that refreshDownLoadView searches for, so later binds of this row
                // pick up this download.
                downloadInfo.setId(produceDownInfoId(data));
                // The SoftReference wraps this holder; each refresh rebinds the position captured
                // at the tap.
                downloadInfo.setDownloadListener(new MyDownloadListener(new SoftReference<Object>(this)) {
                    @Override
                    public void onRefresh() {
                        notifyItemChanged(positon);
                        notifyDownloadStatus();
                    }

                });
                downloadManager.download(downloadInfo);
                // The record stores the id, the name and path joined by a comma (for example
                // "a.mp4,<folder>/a.mp4"), the cover and the source url. A SQLException is only
                // printed, and by then the download has already been queued.
                MyBusinessInfLocal myBusinessInfLocal = new MyBusinessInfLocal(produceDownInfoId(data),
                        data.getName() + "," + fileName,
                        cover, data.getUrl());
                try {
                    dbController.createOrUpdateMyDownloadInfo(myBusinessInfLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        private void notifyDownloadStatus() {

        }

        /**
         * Returns the text from the last dot on, trimmed and lower-cased: "Clip.MP4 " gives
         * ".mp4". Null or a name without a dot gives an empty string.
         */
        public String getVideoSuffix(String fileName) {
            if (fileName == null || fileName.indexOf(".") == -1) {
                return "";
            }
            return fileName.substring(fileName.lastIndexOf(".")).trim().toLowerCase();
        }

        private void refresh() {
            if (downloadInfo == null) {
                showUnStart();
            } else {
                // Statuses 5 and 7 draw the finished icon, 6 the start button, 1 to 3 the running
                // progress, and 4 the paused progress; any other status leaves the views as they
                // were.
                switch (downloadInfo.getStatus()) {
                    case 5:
                        showFinish();
                        break;
                    case 6:
                        showUnStart();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        showProgress();
                        try {
                            // Percent of bytes done: 30 of 120 gives (int)(100.0 * 30 / 120) = 25.
                            // Both progress calls sit in a try block, so an exception here is only
                            // printed.
                            progressBar.setProgress((int) (100.0 * downloadInfo.getProgress() / downloadInfo.getSize()), false);
                            progressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
                                @Override
                                public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                                    // A full bar reads 99%, so this generator never shows 100%;
                                    // below full, 25 of 100 shows 25%.
                                    if (value == maxValue) {
                                        return "99%";
                                    }
                                    return value * 100 / maxValue + "%";
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 4:
                        showPause();
                        try {
                            progressBar.setProgress((int) (100.0 * downloadInfo.getProgress() / downloadInfo.getSize()), false);
                            progressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
                                @Override
                                public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                                    // While paused, the ring carries no text, only the pause icon.
                                    return "";
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 7:
                        showFinish();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
