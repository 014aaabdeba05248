/*
 * Callback contract for third-party authorization results, each tagged with the platform and an
 * action code.
 */
package sdk.listener;

import java.util.Map;

import sdk.bean.SHARE_MEDIA;
import sdk.login.wechat.WechatLoginResult;

/**
 * auth callback interface
 *
 */
public interface XTAuthListener {

    /**
     * Action codes passed as the action argument: authorize is 0, delete is 1 and get-profile is
     * 2.
     */
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = ACTION_AUTHORIZE + 1;
    public static final int ACTION_GET_PROFILE = ACTION_AUTHORIZE + 2;

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    /**
     * Second success overload that carries a WechatLoginResult instead of a string map.
     */
    void onComplete(SHARE_MEDIA platform, int action, WechatLoginResult result);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);

    /**
     * Shared instance whose methods all do nothing. It can be used where a listener is required
     * but no reaction is wanted.
     */
    public static XTAuthListener dummy = new XTAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, WechatLoginResult result) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
}
