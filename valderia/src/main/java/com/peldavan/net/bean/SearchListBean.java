/*
 * Collects the results of one search across several content kinds. Each kind has its own list or
 * list wrapper plus a separate total. The bean does no work of its own: whoever builds a result
 * fills the kinds it has, and any unset list stays null while any unset total stays 0. It is
 * Serializable, so writing it out also serializes every non-null nested bean. Each of those types
 * must also be Serializable, or writing fails with NotSerializableException.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchListBean implements Serializable {
    private XimaAlbumList ximaAlbumList;    //专辑的数据
    private XimaTrackList ximaTrackList;    //声音的数据
    /**
     * These totals are set apart from the lists they describe, so a total may differ from the
     * number of items actually held.
     */
    private int albumTotal;
    private int trackTotal;
    private ArrayList<EBookBean> eBookBeans; //电子书的数据
    private ArrayList<ArticleBean> articleList;   //文章的数据
    private int ebookTotal;
    /**
     * Starts false. The bean never derives it from ebookTotal or from the list size; only the
     * setter changes it.
     */
    private boolean eBookHasMore = false;
    private int articleTotal;
    private ArrayList<TuLingBean> tulingList;
    private int tulingTotal;
    private ArrayList<KnowledgeBean> knowledgeList;
    private int knowledgeTotal;
    /**
     * Course results. Their total is in courseTotal below, not next to this list.
     */
    private ArrayList<CourseResultBean> courseDetailBeanArrayList;
    private ArrayList<PeriodicalBean> periodicalList;
    private int periodicalTotal;
    /**
     * Encyclopedia results, counted by baikeTotal.
     */
    private ArrayList<BaiKeBean> baiKeBeanArrayList;
    private int baikeTotal;
    private int courseTotal;
    private String strUrl;  //搜索更多的链接
    /**
     * Music results come as a single wrapper object, not a list, with the count in musicTotal.
     */
    private MusicListBean musicListBean;
    private int musicTotal;

    public XimaAlbumList getXimaAlbumList() {
        return ximaAlbumList;
    }

    public void setXimaAlbumList(XimaAlbumList ximaAlbumList) {
        this.ximaAlbumList = ximaAlbumList;
    }

    public XimaTrackList getXimaTrackList() {
        return ximaTrackList;
    }

    public void setXimaTrackList(XimaTrackList ximaTrackList) {
        this.ximaTrackList = ximaTrackList;
    }

    public int getAlbumTotal() {
        return albumTotal;
    }

    public void setAlbumTotal(int albumTotal) {
        this.albumTotal = albumTotal;
    }

    public int getTrackTotal() {
        return trackTotal;
    }

    public void setTrackTotal(int trackTotal) {
        this.trackTotal = trackTotal;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public ArrayList<EBookBean> geteBookBeans() {
        return eBookBeans;
    }

    /**
     * Keeps the caller's list reference. Passing null clears the e-book results but leaves
     * ebookTotal and eBookHasMore unchanged.
     */
    public void seteBookBeans(ArrayList<EBookBean> eBookBeans) {
        this.eBookBeans = eBookBeans;
    }

    public ArrayList<ArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(ArrayList<ArticleBean> articleList) {
        this.articleList = articleList;
    }

    public int getEbookTotal() {
        return ebookTotal;
    }

    public void setEbookTotal(int ebookTotal) {
        this.ebookTotal = ebookTotal;
    }

    /**
     * Only reports the flag. It is false unless a caller set it, whatever the list holds.
     */
    public boolean iseBookHasMore() {
        return eBookHasMore;
    }

    public void seteBookHasMore(boolean eBookHasMore) {
        this.eBookHasMore = eBookHasMore;
    }

    public int getArticleTotal() {
        return articleTotal;
    }

    public void setArticleTotal(int articleTotal) {
        this.articleTotal = articleTotal;
    }

    public ArrayList<TuLingBean> getTulingList() {
        return tulingList;
    }

    public void setTulingList(ArrayList<TuLingBean> tulingList) {
        this.tulingList = tulingList;
    }

    public int getTulingTotal() {
        return tulingTotal;
    }

    public void setTulingTotal(int tulingTotal) {
        this.tulingTotal = tulingTotal;
    }

    public ArrayList<KnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(ArrayList<KnowledgeBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public int getKnowledgeTotal() {
        return knowledgeTotal;
    }

    public void setKnowledgeTotal(int knowledgeTotal) {
        this.knowledgeTotal = knowledgeTotal;
    }

    /**
     * Named for course details, but the elements are CourseResultBean.
     */
    public ArrayList<CourseResultBean> getCourseDetailBeanArrayList() {
        return courseDetailBeanArrayList;
    }

    public void setCourseDetailBeanArrayList(ArrayList<CourseResultBean> courseDetailBeanArrayList) {
        this.courseDetailBeanArrayList = courseDetailBeanArrayList;
    }

    public ArrayList<BaiKeBean> getBaiKeBeanArrayList() {
        return baiKeBeanArrayList;
    }

    public void setBaiKeBeanArrayList(ArrayList<BaiKeBean> baiKeBeanArrayList) {
        this.baiKeBeanArrayList = baiKeBeanArrayList;
    }

    public ArrayList<PeriodicalBean> getPeriodicalList() {
        return periodicalList;
    }

    public void setPeriodicalList(ArrayList<PeriodicalBean> periodicalList) {
        this.periodicalList = periodicalList;
    }

    public int getPeriodicalTotal() {
        return periodicalTotal;
    }

    public void setPeriodicalTotal(int periodicalTotal) {
        this.periodicalTotal = periodicalTotal;
    }

    /**
     * Pairs with baiKeBeanArrayList. The bean does not keep the two in step.
     */
    public int getBaikeTotal() {
        return baikeTotal;
    }

    public void setBaikeTotal(int baikeTotal) {
        this.baikeTotal = baikeTotal;
    }

    /**
     * Pairs with courseDetailBeanArrayList. The bean does not keep the two in step.
     */
    public int getCourseTotal() {
        return courseTotal;
    }

    public void setCourseTotal(int courseTotal) {
        this.courseTotal = courseTotal;
    }

    /**
     * Null until set. Nothing here checks its format.
     */
    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public MusicListBean getMusicListBean() {
        return musicListBean;
    }

    public void setMusicListBean(MusicListBean musicListBean) {
        this.musicListBean = musicListBean;
    }

    public int getMusicTotal() {
        return musicTotal;
    }

    public void setMusicTotal(int musicTotal) {
        this.musicTotal = musicTotal;
    }
}
