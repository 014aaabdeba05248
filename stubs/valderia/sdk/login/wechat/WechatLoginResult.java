// Stand-in for the share and sign-in SDK that the app wraps: what a WeChat sign-in returns.
package sdk.login.wechat;

public class WechatLoginResult {
    public String accessToken;
    public String openid;
    public String unionid;
}
