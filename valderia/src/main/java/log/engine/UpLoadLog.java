/*
 * Sends collected logs and device information to the server and fetches the upload strategy.
 * uploadZipLogFile applies the network rule from UploadLogStrategyBean and then calls uploadZip.
 * On a background thread, uploadZip zips the directory saved under the logDirPath preference,
 * rejects zips of 4000 KB or more, and posts the rest as a multipart file. uploadUUID posts device
 * JSON only when it differs from the copy saved after the last successful post. downLogStrategy
 * fetches the strategy, caches the raw response, and falls back to that cache when offline or on
 * an HTTP error.
 */
package log.engine;

import android.content.Context;
import android.text.TextUtils;

import config.bean.ConfigBean;

import java.io.File;

import com.valderia.util.DeviceInfo2Json;

import log.engine.interf.UploadCallBackInterf;
import log.engine.interf.UploadLogInterf;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpNetUtils;
import netutils.httpclient.core.ParameterList;

import org.json.JSONException;

import gallanix.utils.FileMgr;
import gallanix.utils.LogUtils;
import gallanix.utils.PreferenceUtils;
import gallanix.utils.SubstringUtils;
import gallanix.utils.SystemUtils;
import gallanix.utils.ZipUtils;

public class UpLoadLog implements UploadLogInterf {
    /**
     * Name of the zip file created inside the logdata directory by FileMgr.newFile.
     */
    final static String ZIP_FILE = "logdata.zip";
    /** Held while a zip is made, posted and deleted; not the class lock, which uploadZip's callers take. */
    private final static Object ZIP_LOCK = new Object();

    /**
     * Run by checkUploadStrategy only when the current network meets the strategy's rule.
     */
    interface CheckUploadStrategyInterf{
        void upload();
    }

    /**
     * Returns null when logDirPath is empty, when the directory holds no log files, when ZipUtils
     * reports failure, or when any step throws. In the throw case it first deletes the partly
     * written zip.
     */
    private static File zipLogFile() {
        File fileZip = FileMgr.newFile("logdata", ZIP_FILE);
        String fileLogPath = PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(), "logDirPath", "");
        if (!TextUtils.isEmpty(fileLogPath)) {
            try {
                int midFileNum = FileMgr.logFileNameList(fileLogPath).size();
                if (midFileNum == 0) {
                    return null;
                }

                boolean isZipSucc = ZipUtils.zipFile(fileLogPath, fileZip);

                if (isZipSucc) {
                    return fileZip;
                } else {
                    return null;
                }
            } catch (Exception e) {
                try {
                    FileMgr.deleteFile(fileZip);
                } catch (Exception e1) {
                    LogUtils.e(e1.getMessage());
                    FileMgr.deleteFile(fileZip);
                    return null;
                }
                FileMgr.deleteFile(fileZip);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Runs the callback at most once, on the calling thread. With the strategy's Wi-Fi flag set it
     * needs Wi-Fi; otherwise any connection will do. When the check fails nothing runs and no
     * result is reported.
     */
    private void checkUploadStrategy(CheckUploadStrategyInterf checkUploadStrategyInterf){
        Context context=ConfigBean.getInstance().getContext();
        boolean isWifiUpload=UploadLogStrategyBean.getInstance().isWifiUpload();
        if(isWifiUpload){
            boolean isWifiState= SystemUtils.checkWiFi(context);
            if(isWifiState){
                checkUploadStrategyInterf.upload();
            }
        }else {
            boolean isAllNetState=SystemUtils.checkAllNet(context);
            if(isAllNetState){
                checkUploadStrategyInterf.upload();
            }
        }
    }
    @Override
    public void uploadZipLogFile(final String url, final UploadCallBackInterf mUploadCallBackInterf){
        checkUploadStrategy(new CheckUploadStrategyInterf() {
            @Override
            public void upload() {
                uploadZip(url,mUploadCallBackInterf);
            }
        });
    }


    @Override
    public void uploadUUID(final String url, final UploadCallBackInterf mUploadCallBackInterf) {
        final Context mContext=ConfigBean.getInstance().getContext();
        // 判断网络状态
        boolean isWifi = SystemUtils.checkAllNet(mContext);
        if (isWifi) {
            new Thread( new Runnable() {

                @Override
                public void run() {
                    try {
                        String devices_json= PreferenceUtils.getPrefString(mContext,"devices_json","");
                        // The getDeviceJson(false) form is compared with and saved to
                        // devices_json, while getDeviceJson(true) is what gets posted. An
                        // unchanged device reports success without sending any request.
                        String strJsonContent = DeviceInfo2Json.getDeviceJson(false);
                        if(!TextUtils.isEmpty(devices_json)){
                            if(devices_json.contentEquals(strJsonContent)){
                                if(mUploadCallBackInterf!=null){
                                    mUploadCallBackInterf.succ();
                                }
                                return;
                            }
                        }

                        ParameterList param = HttpNetUtils.getHttpClient().newParams();
                        param.add(new ParameterList.HeaderParameter("uuid", ConfigBean.getInstance().getStrUUID()));
                        param.add(new ParameterList.HeaderParameter("uid", ConfigBean.getInstance().getStrUID()));
                        param.add(new ParameterList.StringParameter("data", DeviceInfo2Json.getDeviceJson(true)));
                        HttpNetUtils.getHttpClient().post(url, param, new NetReqCallBack() {

                            @Override
                            public void getSuccData(int statusCode, String response, String failResponse) {
                                // The saved copy changes only after a successful post, so a failed
                                // post is retried on the next call.
                                PreferenceUtils.setPrefString(mContext,"devices_json",strJsonContent);
                                if (mUploadCallBackInterf != null) {
                                    mUploadCallBackInterf.succ();
                                }
                            }

                            @Override
                            public void getErrData(int statusCode, String response, String failResponse) {
                                if (mUploadCallBackInterf != null) {
                                    mUploadCallBackInterf.failure(statusCode, response);
                                }
                            }

                        });
                    } catch (JSONException e) {
                        // Both JSONException and any other exception are reported as code 0 with
                        // the exception message.
                        if (mUploadCallBackInterf != null) {
                            mUploadCallBackInterf.failure(0, e.getMessage());
                        }
                    } catch (Exception e) {
                        if (mUploadCallBackInterf != null) {
                            mUploadCallBackInterf.failure(0, e.getMessage());
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Zipping and posting run under ZIP_LOCK, one upload at a time. When no zip is
     * produced, or checkZipSize throws, the callback is never called.
     */
    static synchronized void uploadZip(final String url, final UploadCallBackInterf mUploadCallBackInterf) {
        new Thread(
                new Runnable() {

                    @Override
                    public void run() {
                        // ZIP_LOCK spans zipLogFile and the call into checkZipSize. The method's
                        // own class lock only covers starting this thread, so it is released at
                        // once.
                        synchronized (ZIP_LOCK) {
                        // 打zip包
                        File zipFile = zipLogFile();
                        if (zipFile != null&&zipFile.exists()) {
                            // 判断zip包大小
                            try {
                                checkZipSize(url,zipFile,mUploadCallBackInterf);
                            } catch (Exception e) {
                                FileMgr.deleteFile(zipFile);
                                return;
                            }
                        }
                        }
                    }
                }).start();
    }
    private static void checkZipSize(String url,File zipFile,UploadCallBackInterf mUploadCallBackInterf){
        // Size is in whole kilobytes by integer division. A 4,096,000-byte zip gives 4000 and is
        // rejected, while 4,095,999 bytes gives 3999 and is posted.
        long fileSize = zipFile.length() / 1024;
        if (fileSize >= 4000) {
            // The oversized zip and every file in the log directory are dropped, so the next zip
            // is built only from newer logs. The callback is called without a null check, so
            // callers pass a non-null one.
            FileMgr.deleteFile(zipFile);
            // 删除日志目录下面的所有文件
            FileMgr.deleteFiles(PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(), "logDirPath", ""));
            mUploadCallBackInterf.failure(900, "file size >=3000 kb");
        } else {
            //上传
            postZipFile(url,mUploadCallBackInterf,zipFile);
        }
    }

    /**
     * Posts the zip as the multipart field "file", with uuid and uid headers like the other
     * requests.
     */
    private static void postZipFile(String url,final UploadCallBackInterf mUploadCallBackInterf,final File zipFile){
        ParameterList param = HttpNetUtils.getHttpClient().newParams();
        param.add(new ParameterList.HeaderParameter("uuid", ConfigBean.getInstance().getStrUUID()));
        param.add(new ParameterList.HeaderParameter("uid", ConfigBean.getInstance().getStrUID()));

        param.add(new ParameterList.FileParameter("file", zipFile));
        HttpNetUtils.getHttpClient().post(url, param, new NetReqCallBack() {
            @Override
            public void getErrData(int statusCode, String response, String failResponse) {
                // The zip is deleted before the failure is reported. The log directory is kept, so
                // the same logs are zipped again on the next attempt.
                FileMgr.deleteFile(zipFile);
                mUploadCallBackInterf.failure(statusCode, response);
                super.getErrData(statusCode, response, failResponse);
            }

            @Override
            public void getSuccData(int statusCode, String response, String failResponse) {
                // Success is read from the raw text, not by a JSON parse. For {"success": true},
                // the text between "success": and the next } is " true"; with spaces removed it
                // becomes "true". Boolean accepts only "true", in any case, so any other text
                // there counts as failure.
                String str = SubstringUtils.substringBetween(response, "\"success\":", "}")
                        .replaceAll(" ", "").trim();
                boolean isSucc = new Boolean(str);
                // On success the callback runs before the zip and the whole log directory are
                // deleted. On failure only the zip goes, so the logs stay for a retry.
                if (isSucc) {
                    mUploadCallBackInterf.succ();
                    FileMgr.deleteFile(zipFile);
                    FileMgr.deleteFiles(PreferenceUtils.getPrefString(ConfigBean.getInstance()
                            .getContext(), "logDirPath", ""));
                } else {
                    FileMgr.deleteFile(zipFile);
                    mUploadCallBackInterf.failure(statusCode, response);
                }
            }
        });
    }

    @Override
    public void downLogStrategy(final String url, final UploadCallBackInterf mUploadCallBackInterf) {

        if(SystemUtils.checkAllNet(ConfigBean.getInstance().getContext())) {
            new Thread(new Runnable() {
                @Override
                public void run() {


                    ParameterList param = HttpNetUtils.getHttpClient().newParams();
                    param.add(new ParameterList.HeaderParameter("uuid", ConfigBean.getInstance().getStrUUID()));
                    param.add(new ParameterList.HeaderParameter("uid", ConfigBean.getInstance().getStrUID()));

                    HttpNetUtils.getHttpClient().get(url, param, new NetReqCallBack() {

                        @Override
                        public void getSuccData(int statusCode, String response, String failResponse) {
                            try {
                                //解析json
                                ParserLogStrategy parserLogStrategy = new ParserLogStrategy();
                                // Parsing comes before saving, so a body that throws JSONException
                                // is never cached. A parsed body is cached whatever its status
                                // code, and offline reuse always parses it as code 200.
                                parserLogStrategy.parserLogStrategy(statusCode, response);
                                //保存策略，供离线时使用
                                PreferenceUtils.setPrefString(ConfigBean.getInstance().getContext(), "uploadStrategyJson", response);
                                mUploadCallBackInterf.succ();

                            } catch (JSONException e) {
                                mUploadCallBackInterf.failure(0,e.getMessage());
                            }
                        }

                        @Override
                        public void getErrData(int statusCode, String response, String failResponse) {
                            //网络异常，启动离线策略
                            offlineLogStrategy(mUploadCallBackInterf);
                            // The cached strategy is applied before the HTTP failure is reported.
                            // If the cache also fails to parse, the callback receives two
                            // failures.
                            mUploadCallBackInterf.failure(statusCode,response);

                        }
                    });


                }
            }).start();
        }else {
            //网络异常，启动离线策略
            offlineLogStrategy(mUploadCallBackInterf);

        }
    }

    /**
     * Reapplies the last strategy saved by downLogStrategy. It passes 200 so that the parser
     * stores it; an empty cache does nothing.
     */
    private  void offlineLogStrategy(UploadCallBackInterf mUploadCallBackInterf){
        String strLogStrategy=PreferenceUtils.getPrefString(ConfigBean.getInstance().getContext(),"uploadStrategyJson","");
        if(!TextUtils.isEmpty(strLogStrategy)){
            try {
                //解析json
                ParserLogStrategy parserLogStrategy=new ParserLogStrategy();
                parserLogStrategy.parserLogStrategy(200,strLogStrategy);
            } catch (JSONException e) {
                mUploadCallBackInterf.failure(0,e.getMessage());
            }
        }
    }

}
