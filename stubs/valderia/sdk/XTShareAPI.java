// Stand-in for the share and sign-in SDK that the app wraps (not served by any registry). No
// share or sign-in service is reachable here: a sign-in or a share reports an error to its
// listener, and removing a sign-in completes at once.
package sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import sdk.bean.SHARE_MEDIA;
import sdk.listener.XTAuthListener;
import sdk.listener.XTShareListener;

public class XTShareAPI {
    private static XTShareAPI instance;

    public static synchronized XTShareAPI getInstance(Context context) {
        if (instance == null) {
            instance = new XTShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, XTAuthListener listener) {
        listener.onError(platform, XTAuthListener.ACTION_AUTHORIZE,
                new UnsupportedOperationException("no sign-in service for " + platform));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, XTAuthListener listener) {
        listener.onComplete(platform, XTAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    public void share(ShareAction action, XTShareListener listener) {
        listener.onError(action.getPlatform(), new UnsupportedOperationException("no share service for " + action.getPlatform()));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
