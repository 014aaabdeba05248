/*
 * A bottom popup with one button for each share platform, plus school-circle and cancel buttons. A
 * platform tap closes the popup and builds a share: the action set for that platform with
 * initSpecialContent, or else one built from the common content of initShareContent. When the
 * action has no target link, it gets the common link with that platform's spam tag. The SDK's
 * answer goes to the listener as a code: 200 for success, -1 for an error and 0 for a cancel. The
 * host must forward its activity results through onShareActivityResult.
 */
package com.valderia.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valderia.R;

import java.util.EnumMap;
import java.util.Map;

import sdk.ShareAction;
import sdk.XTShareAPI;
import sdk.bean.SHARE_MEDIA;
import sdk.listener.XTShareListener;
import sdk.share.ShareType;

/**
 * The share panel at the bottom of a screen: one button a platform (and the school circle). The
 * content is set for all platforms by initShareContent and for single ones by
 * initSpecialContent; a tap shares it through the SDK and tells the listener.
 */
public class SharePopupWindow extends PopupWindow {
    private final Activity activity;
    private final View parent;
    /**
     * Per-platform actions that replace the common content for that platform, kept until they are
     * replaced.
     */
    private final Map<SharePlatform, ShareAction> special = new EnumMap<>(SharePlatform.class);
    /**
     * Per-platform tags that withSpam adds to the common link.
     */
    private final Map<SharePlatform, String> spam = new EnumMap<>(SharePlatform.class);
    private OnShareListener listener;
    /**
     * This is the content kind used until initShareContent sets another.
     */
    private ShareType shareType = ShareType.WEBPAGE;
    private String url;
    private String text;
    private String icon;
    private String title;
    private int page;
    private int typeSource;
    private String shareKind;
    private final View schoolCircle;
    private final View sms;

    public interface OnShareListener {
        void onSchoolCircleCick();

        void onShareStart(SharePlatform platform);

        void onShareError(SHARE_MEDIA platform, int errorCode);

        void onShareComplete(SHARE_MEDIA platform, int code);
    }

    public SharePopupWindow(Activity activity, View parent) {
        // The width matches the parent and the height wraps the content. The true argument makes
        // the popup focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.layout_share_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.parent = parent;
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        View root = getContentView();
        bind(root.findViewById(R.id.share_wechat), SharePlatform.WECHAT);
        bind(root.findViewById(R.id.share_circle), SharePlatform.CIRCLE);
        bind(root.findViewById(R.id.share_qq), SharePlatform.QQ);
        bind(root.findViewById(R.id.share_qzone), SharePlatform.QZONE);
        bind(root.findViewById(R.id.share_weibo), SharePlatform.WEIBO);
        sms = root.findViewById(R.id.share_sms);
        bind(sms, SharePlatform.SMS);
        schoolCircle = root.findViewById(R.id.share_school_circle);
        schoolCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSchoolCircleCick();
                }
            }
        });
        root.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bind(View button, final SharePlatform platform) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                share(platform);
            }
        });
    }

    private void share(SharePlatform platform) {
        if (listener != null) {
            listener.onShareStart(platform);
        }
        // A special action set for this platform is used as it is, apart from the link filled in
        // below.
        ShareAction action = special.get(platform);
        if (action == null) {
            action = new ShareAction(activity).setPlatform(platform.getShareMedia()).withMedia(shareType)
                    .withTitle(title).withText(text).withShareIcon(icon);
        }
        // An action's own target link is kept. The common link, with its spam tag, is only added
        // when the action has none and a common link exists.
        if (action.getTargetUrl() == null && url != null) {
            action.withTargetUrl(withSpam(url, spam.get(platform)));
        }
        XTShareAPI.getInstance(activity).share(action, new XTShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (listener != null) {
                    listener.onShareComplete(platform, 200);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (listener != null) {
                    listener.onShareError(platform, -1);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (listener != null) {
                    // A cancel is reported through onShareError with code 0, so the listener tells
                    // it apart from an error (-1) by the code.
                    listener.onShareError(platform, 0);
                }
            }

            @Override
            public void onSchoolCircleCick() {
                if (listener != null) {
                    listener.onSchoolCircleCick();
                }
            }
        });
    }

    private static String withSpam(String url, String spam) {
        // url is non-null here, because share checks it before calling.
        if (spam == null || url.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "spam=" + spam;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    /** The spam tag added to the shared link on platform. */
    public void setSpam(SharePlatform platform, String spamTag) {
        // A second tag for the same platform replaces the first.
        spam.put(platform, spamTag);
    }

    /**
     * The content of every platform without its own: kind, link, text, picture, title; whether the
     * school circle and the SMS buttons show.
     */
    public void initShareContent(ShareType type, String url, String text, String icon, String title,
                                 boolean withSchoolCircle, boolean withSms) {
        this.shareType = type;
        this.url = url;
        this.text = text;
        this.icon = icon;
        this.title = title;
        // The school-circle and SMS buttons are only shown or hidden here, so call this before
        // show to set them.
        schoolCircle.setVisibility(withSchoolCircle ? View.VISIBLE : View.GONE);
        sms.setVisibility(withSms ? View.VISIBLE : View.GONE);
    }

    public void initSpecialContent(SharePlatform platform, ShareAction action) {
        special.put(platform, action);
    }

    /** The page the share is made from, for the share records. */
    public void setShareDataWithPage(int page) {
        this.page = page;
    }

    public void setTypeSource(int typeSource) {
        this.typeSource = typeSource;
    }

    public void setShareType(String shareKind) {
        this.shareKind = shareKind;
    }

    public void show() {
        // The popup sits at the bottom of the window that holds parent.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void onShareActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The host activity calls this from its own onActivityResult, so the SDK can read what the
        // platform app returned.
        XTShareAPI.getInstance(activity).onActivityResult(requestCode, resultCode, data);
    }
}
