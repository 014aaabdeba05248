// Stand-in for the share and sign-in SDK that the app wraps (not served by any registry): the
// platforms it names.
package sdk.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, SMS
}
