// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// an album: its titles, cover, counts, newest track and price details.
package com.ximalaya.ting.android.opensdk.model.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.ModelJson;

/**
 * Parcels itself as a single JSON string through ModelJson rather than field by field as the SDK's
 * Album does, so a copy keeps only what Gson writes and reads back.
 */
public class Album implements Parcelable {
    public static final Parcelable.Creator<Album> CREATOR = ModelJson.creator(Album.class);

    private long id;
    private String albumTitle;
    private String albumIntro;
    private String coverUrlMiddle;
    private Announcer announcer;
    private long playCount;
    private long includeTrackCount;
    private LastUpTrack lastUptrack;
    private String recommendTrace;
    private boolean hasSample;
    private int composedPriceType;
    private String buyNotes;
    private String albumScore;
    private String detailBannerUrl;
    private String expectedRevenue;
    private String priceTypeDetails;
    private String saleIntro;

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    public LastUpTrack getLastUptrack() {
        return lastUptrack;
    }

    public String getRecommendTrace() {
        return recommendTrace;
    }

    public void setRecommendTrace(String recommendTrace) {
        this.recommendTrace = recommendTrace;
    }

    public boolean isHasSample() {
        return hasSample;
    }

    public void setHasSample(boolean hasSample) {
        this.hasSample = hasSample;
    }

    public int getComposedPriceType() {
        return composedPriceType;
    }

    public void setComposedPriceType(int composedPriceType) {
        this.composedPriceType = composedPriceType;
    }

    public String getBuyNotes() {
        return buyNotes;
    }

    public void setBuyNotes(String buyNotes) {
        this.buyNotes = buyNotes;
    }

    public void setAlbumScore(String albumScore) {
        this.albumScore = albumScore;
    }

    public void setDetailBannerUrl(String detailBannerUrl) {
        this.detailBannerUrl = detailBannerUrl;
    }

    public void setExpectedRevenue(String expectedRevenue) {
        this.expectedRevenue = expectedRevenue;
    }

    public void setPriceTypeDetails(String priceTypeDetails) {
        this.priceTypeDetails = priceTypeDetails;
    }

    public void setSaleIntro(String saleIntro) {
        this.saleIntro = saleIntro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelJson.write(this, dest);
    }
}
