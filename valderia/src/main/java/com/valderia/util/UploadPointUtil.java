/*
 * Sends one point report through the shared request factory with the user's token header; an
 * anonymous listener reads the answer and decides whether to call back. The context is kept only
 * to choose the callback's thread.
 */
package com.valderia.util;

import android.app.Activity;
import android.content.Context;

import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.UploadPointOfUser;
import com.peldavan.net.factory.ExternalFactory;

/**
 * Reports that the user studied a resource (its type, id or link, and title), for which the
 * server may give points; on a successful report the callback runs on the main thread.
 */
public class UploadPointUtil {
    private final Context context;

    public interface upPoinCallBack {
        void uploadPointSuccess();
    }

    public UploadPointUtil(Context context) {
        this.context = context;
    }

    public void uploadPoint(String type, String url, String title, final upPoinCallBack callBack) {
        // A signed-out user sends nothing, so the callback never runs.
        if (!UserUtils.isLogin()) {
            return;
        }
        ExternalFactory.getInstance().createRecommendReq().upDataUserPoint(UserUtils.getAccessTokenHeader(),
                type, url, title, null, new AbsRecommendReqData() {
                    @Override
                    public void uploadPointOfUserSuccess(UploadPointOfUser result) {
                        // A missing or failed answer, or no callback, ends here silently.
                        if (result == null || !result.isSuccess() || callBack == null) {
                            return;
                        }
                        // Only an Activity context can post the callback to the UI thread; any
                        // other context runs it on whatever thread delivers the answer.
                        if (context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.uploadPointSuccess();
                                }
                            });
                        } else {
                            callBack.uploadPointSuccess();
                        }
                    }
                });
    }
}
