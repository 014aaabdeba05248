// Stand-in for the share and sign-in SDK that the app wraps: the content of one share to one
// platform, built by chained calls.
package sdk;

import android.app.Activity;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private ShareType media;
    private String title;
    private String text;
    private String shareIcon;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(ShareType media) {
        this.media = media;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public ShareType getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
