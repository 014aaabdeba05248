// Stand-in for the share and sign-in SDK that the app wraps (not served by any registry). No
// share or sign-in service is reachable here: a WeChat sign-in answers at once as the SDK does when
// the user agrees (a stand-in account's openid and unionid with a fresh access token, which the app
// sends to its own server), other platforms' sign-ins report an error; a share sends nothing
// anywhere and tells its listener it is done; removing a sign-in completes at once.
package sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.UUID;

import sdk.bean.SHARE_MEDIA;
import sdk.listener.XTAuthListener;
import sdk.listener.XTShareListener;
import sdk.login.wechat.WechatLoginResult;

public class XTShareAPI {
    private static XTShareAPI instance;

    public static synchronized XTShareAPI getInstance(Context context) {
        if (instance == null) {
            instance = new XTShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, XTAuthListener listener) {
        if (platform != SHARE_MEDIA.WEIXIN) {
            listener.onError(platform, XTAuthListener.ACTION_AUTHORIZE,
                    new UnsupportedOperationException("no sign-in service for " + platform));
            return;
        }
        WechatLoginResult result = new WechatLoginResult();
        result.openid = "stand-in-openid-1";
        result.unionid = "stand-in-unionid-1";
        result.accessToken = UUID.randomUUID().toString();
        listener.onComplete(platform, XTAuthListener.ACTION_AUTHORIZE, result);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, XTAuthListener listener) {
        listener.onComplete(platform, XTAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    public void share(ShareAction action, XTShareListener listener) {
        listener.onResult(action.getPlatform());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
