/*
 * Callback contract with one method that receives a HeartBeatBean and a String.
 */
package com.peldavan.mediaplayer.interf;

import com.peldavan.mediaplayer.bean.HeartBeatBean;

public interface UploadHeartLogSuccInterf {
    /**
     * 上传日志成功回调
     */
    void uploadHeartLogSucc(HeartBeatBean bean,String object);
}
