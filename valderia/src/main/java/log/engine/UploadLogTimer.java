/*
 * Drives periodic log uploads with a Handler message loop keyed by COUNT. Each message compares
 * the time since the last successful upload, kept in the sp_last_upload_log_time preference, with
 * the strategy's interval in seconds. Once an upload is due, uploadLogZip may first move
 * logdata.txt into a cachelog backup, then calls UpLoadLog.uploadZip for the directory saved as
 * logDirPath. The static IS_UPLOAD flag keeps a second upload from starting until a callback
 * clears it. onDestroy removes pending messages, which stops the loop.
 */
package log.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import config.bean.ConfigBean;

import global.Config;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import log.engine.interf.UploadCallBackInterf;

import gallanix.utils.FileMgr;
import gallanix.utils.PreferenceUtils;

public class UploadLogTimer extends Activity {

    private static  UploadLogTimer logTimer;

    private final int COUNT = 0;
    public static volatile boolean IS_UPLOAD = false;
    private Timer timer;
    private TimerTask timerTask;


    /**
     * Lazily creates one shared instance under the class lock; every later call returns that same
     * object.
     */
    public synchronized static UploadLogTimer getInstance() {
        if (logTimer == null) {
            logTimer = new UploadLogTimer();
        }
        return logTimer;
    }

    @Override
    protected void onResume() {
        super.onResume();


        handler.sendEmptyMessage(COUNT);
    }

    public void sendEmptyMessage(){
        // Starts the check loop the same way onResume does, for callers that hold the instance
        // from getInstance.
        handler.sendEmptyMessage(COUNT);
    }

    private void uploadLogZip() {
        if (!IS_UPLOAD) {
            String fileLogPath = PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(), "logDirPath", "");

            // Sizes are divided by 1000, so a directory under 1000 bytes counts as 0 and first
            // gets the current logdata.txt moved into it. The size is then read again because that
            // move may have changed it.
            long fileTxtSize = FileMgr.getListLogFileSize(fileLogPath) / 1000;

            if (fileTxtSize == 0) {
                backLogFile();
            }
            // 判断文件大小
            long dirSize = FileMgr.getListLogFileSize(fileLogPath) / 1000;
            if (!TextUtils.isEmpty(fileLogPath) && dirSize > 0) {
                // 读取uuid上传状态（结果未使用）
                PreferenceUtils.getPrefBoolean(ConfigBean.getInstance().getContext(),"uploadUUIDSucc",false);
                //上传zip
                String url= Config.BASE_URL_API+"/api/mobile/logs/";
                IS_UPLOAD = true;
                UpLoadLog.uploadZip(url, new UploadCallBackInterf() {
                    @Override
                    public void succ() {
                        IS_UPLOAD = false;
                        handler.sendEmptyMessage(COUNT);
                        // Recording the time restarts the interval that the handler measures, so
                        // the next upload waits a full interval.
                        PreferenceUtils.setPrefLong(ConfigBean.getInstance().getContext(), "sp_last_upload_log_time", System.currentTimeMillis());
                    }

                    @Override
                    public void failure(int code, String string) {
                        // Failure clears the flag but queues no message, so checking resumes only
                        // when COUNT is sent again, as from onResume or sendEmptyMessage.
                        IS_UPLOAD = false;
                    }
                });

            } else {
                // 无可上传日志，继续每秒检测
                handler.sendEmptyMessageDelayed(COUNT, 1000);
            }
        }
    }

    /**
     * Moves logdata.txt to cachelog/<current millis>.log and saves that directory as logDirPath.
     * It acts only when the file is non-empty and LogBean.IS_WRITE_FILE is false, and it holds
     * that flag true during the move.
     */
    private void backLogFile() {
        File f = FileMgr.newFile("logdata", "logdata.txt");
        String path = f.getAbsolutePath();
        File extLog = new File("cachelog");
        if (f.exists()) {
            if (f.length() > 0 && !LogBean.IS_WRITE_FILE) {
                LogBean.IS_WRITE_FILE = true;
                // 备份文件
                File dirBackLog = FileMgr.newFile(extLog.getAbsolutePath(),
                        System.currentTimeMillis() + ".log");
                // 需要打包log目录
                PreferenceUtils.setPrefString(ConfigBean.getInstance().getContext(),
                        "logDirPath", dirBackLog.getParent());

                // A file with the same millisecond name is removed first, so renameTo has a free
                // target.
                if (dirBackLog.exists()) {
                    dirBackLog.delete();
                }
                f.renameTo(dirBackLog);
                new File(path);
                LogBean.IS_WRITE_FILE = false;
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so
     * handleMessage and uploadLogZip run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT) {
                long spTime = System.currentTimeMillis()
                        - PreferenceUtils.getPrefLong(ConfigBean.getInstance().getContext(),
                        "sp_last_upload_log_time", 0);
                String strIntervalTime = UploadLogStrategyBean.getInstance().getStrIntervalTime();
                if (TextUtils.isEmpty(strIntervalTime)) {
                    strIntervalTime = "180";
                }
                // With the default interval of 180, a check is due once 180000 ms have passed
                // since the last recorded upload. With no recorded time the stored 0 makes the gap
                // the current epoch time, so the first check is due at once.
                if (spTime >= Long.parseLong(strIntervalTime) * 1000) {// 默认3min上传一次
                    // 检查日志目录
                    uploadLogZip();
                } else {
                    // Re-checks once a second until the interval has passed; after that,
                    // uploadLogZip runs and re-posts only when there is nothing to upload.
                    handler.sendEmptyMessageDelayed(COUNT, 1000);// 每隔一秒检测一次
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued COUNT messages ends the once-a-second check loop.
        handler.removeMessages(COUNT);
    }
}
