/*
 * Holds the data for one share in public fields set by the constructor and returns them through
 * the ShareBase getters.
 */
package com.solmevik.login.share;

public class ShareInfo extends ShareBase{

    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public int shareType;

    /**
     * The argument order puts imageUrl before url, unlike the field order.
     */
    public ShareInfo(String title, String description, String imageUrl, String url, int shareType) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
        this.shareType = shareType;
    }
    @Override
    public String getDescription() {
        return description;
    }


    @Override
    public String getUrl() {
        return url;
    }


    /**
     * Returns the type from ShareConstants, whatever shareType was passed to the constructor.
     */
    @Override
    public int getShareType() {
        return ShareConstants.INSTANCE.getTypeWeixinCircle();
    }


    @Override
    public String getTitle() {
        return title;
    }


    @Override
    public String getImageUrl() {
        return imageUrl;
    }

}
