/*
 * Groups a user's folder contents into twelve typed lists, one per kind of resource, and carries
 * them between Android components as a Parcelable. writeToParcel writes the lists in one fixed
 * order, and the Parcel constructor reads them back in that same order with each element type's
 * CREATOR. The two sequences therefore form the wire layout: adding, removing or reordering a list
 * on one side only shifts every later list onto the wrong CREATOR. Getters and setters hand out
 * and store the list references themselves, so changes made through a returned list show up in
 * what is parcelled afterwards.
 */
package com.peldavan.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;

/**
 * @ClassName：StudyFolderContentBean
 * @Description：文件夹资源对象
 */
public class StudyFolderContentBean implements Parcelable {

    /**
     * Any of these lists may be null; writeTypedList writes a null marker for a null list and
     * createTypedArrayList turns that marker back into null, so a null list comes back null rather
     * than empty.
     */
    private ArrayList<StudyFolderBean> folderBeenList;                              //获取文件夹列表
    private ArrayList<UserBaiKeStudyBean> baikeBeanList;                            //获取百科列表
    private ArrayList<UserKnowledgeBean> knowledgeBeenList;                         //获取知识文章
    private ArrayList<UserPeriodicalBean> periodicalBeenList;                       //获取用户订阅的文章
    private ArrayList<UserCourseStudyBean> courseStudyBeenList;                     //获取用户在线课程
    private ArrayList<UserOtherCourseStudyBean> otherCourseStudyBeenList;           //查看用户的非在线课程
    private ArrayList<UserArticleStudyBean> articleStudyBeen;                       //查看用户的公开课
    private ArrayList<Album> albumStudyList;                                        //获取用户订阅的专辑
    private ArrayList<Track> trackStudyList;                                        //获取用户订阅的单品
    private ArrayList<NoteBean> noteStudyList;                                      //用户的笔记列表
    private ArrayList<UserEBookBean> bookStudyList;                                 //用户的应用书籍
    private ArrayList<MusicBean> musicStudyList;                                    //用户的音乐对象

    /**
     * Leaves all twelve lists null; callers fill the ones they need through the setters before use
     * or parcelling.
     */
    public StudyFolderContentBean() {
    }

    /**
     * Reads strictly in writeToParcel's order; each CREATOR rebuilds elements of its own type, so
     * reading a list out of turn would hand one type's bytes to another type's CREATOR.
     */
    protected StudyFolderContentBean(Parcel in) {
        folderBeenList = in.createTypedArrayList(StudyFolderBean.CREATOR);
        baikeBeanList = in.createTypedArrayList(UserBaiKeStudyBean.CREATOR);
        knowledgeBeenList = in.createTypedArrayList(UserKnowledgeBean.CREATOR);
        periodicalBeenList = in.createTypedArrayList(UserPeriodicalBean.CREATOR);
        courseStudyBeenList = in.createTypedArrayList(UserCourseStudyBean.CREATOR);
        otherCourseStudyBeenList = in.createTypedArrayList(UserOtherCourseStudyBean.CREATOR);
        articleStudyBeen = in.createTypedArrayList(UserArticleStudyBean.CREATOR);
        albumStudyList = in.createTypedArrayList(Album.CREATOR);
        trackStudyList = in.createTypedArrayList(Track.CREATOR);
        noteStudyList=in.createTypedArrayList(NoteBean.CREATOR);
        bookStudyList=in.createTypedArrayList(UserEBookBean.CREATOR);
        musicStudyList=in.createTypedArrayList(MusicBean.CREATOR);
    }

    /**
     * Parcelable contract: the platform calls createFromParcel when unparcelling an instance and
     * newArray when it needs a typed array of this class.
     */
    public static final Creator<StudyFolderContentBean> CREATOR = new Creator<StudyFolderContentBean>() {
        @Override
        public StudyFolderContentBean createFromParcel(Parcel in) {
            return new StudyFolderContentBean(in);
        }

        @Override
        public StudyFolderContentBean[] newArray(int size) {
            return new StudyFolderContentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that none of the parcelled contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used; each list is written through writeTypedList, which
        // parcels every element with that element's own writeToParcel.
        dest.writeTypedList(folderBeenList);
        dest.writeTypedList(baikeBeanList);
        dest.writeTypedList(knowledgeBeenList);
        dest.writeTypedList(periodicalBeenList);
        dest.writeTypedList(courseStudyBeenList);
        dest.writeTypedList(otherCourseStudyBeenList);
        dest.writeTypedList(articleStudyBeen);
        // Album and Track come from the imported audio SDK, so their parcel layout is set by those
        // classes; the matching reads in the constructor use Album.CREATOR and Track.CREATOR.
        dest.writeTypedList(albumStudyList);
        dest.writeTypedList(trackStudyList);
        dest.writeTypedList(noteStudyList);
        dest.writeTypedList(bookStudyList);
        dest.writeTypedList(musicStudyList);
    }

    /**
     * Returns the stored list itself, not a copy, and may return null if nothing was set or the
     * list was parcelled as null.
     */
    public ArrayList<StudyFolderBean> getFolderBeenList() {
        return folderBeenList;
    }

    /**
     * Stores the given reference as is; null is accepted and later parcelled as null.
     */
    public void setFolderBeenList(ArrayList<StudyFolderBean> folderBeenList) {
        this.folderBeenList = folderBeenList;
    }

    public ArrayList<UserBaiKeStudyBean> getBaikeBeanList() {
        return baikeBeanList;
    }

    public void setBaikeBeanList(ArrayList<UserBaiKeStudyBean> baikeBeanList) {
        this.baikeBeanList = baikeBeanList;
    }

    public ArrayList<UserKnowledgeBean> getKnowledgeBeenList() {
        return knowledgeBeenList;
    }

    public void setKnowledgeBeenList(ArrayList<UserKnowledgeBean> knowledgeBeenList) {
        this.knowledgeBeenList = knowledgeBeenList;
    }

    public ArrayList<UserPeriodicalBean> getPeriodicalBeenList() {
        return periodicalBeenList;
    }

    public void setPeriodicalBeenList(ArrayList<UserPeriodicalBean> periodicalBeenList) {
        this.periodicalBeenList = periodicalBeenList;
    }

    public ArrayList<UserCourseStudyBean> getCourseStudyBeenList() {
        return courseStudyBeenList;
    }

    public void setCourseStudyBeenList(ArrayList<UserCourseStudyBean> courseStudyBeenList) {
        this.courseStudyBeenList = courseStudyBeenList;
    }

    public ArrayList<UserOtherCourseStudyBean> getOtherCourseStudyBeenList() {
        return otherCourseStudyBeenList;
    }

    public void setOtherCourseStudyBeenList(ArrayList<UserOtherCourseStudyBean> otherCourseStudyBeenList) {
        this.otherCourseStudyBeenList = otherCourseStudyBeenList;
    }

    public ArrayList<UserArticleStudyBean> getArticleStudyBeen() {
        return articleStudyBeen;
    }

    public void setArticleStudyBeen(ArrayList<UserArticleStudyBean> articleStudyBeen) {
        this.articleStudyBeen = articleStudyBeen;
    }

    public ArrayList<Album> getAlbumStudyList() {
        return albumStudyList;
    }

    public void setAlbumStudyList(ArrayList<Album> albumStudyList) {
        this.albumStudyList = albumStudyList;
    }

    public ArrayList<Track> getTrackStudyList() {
        return trackStudyList;
    }

    public void setTrackStudyList(ArrayList<Track> trackStudyList) {
        this.trackStudyList = trackStudyList;
    }

    public ArrayList<NoteBean> getNoteStudyList() {
        return noteStudyList;
    }

    public void setNoteStudyList(ArrayList<NoteBean> noteStudyList) {
        this.noteStudyList = noteStudyList;
    }

    public ArrayList<UserEBookBean> getBookStudyList() {
        return bookStudyList;
    }

    public void setBookStudyList(ArrayList<UserEBookBean> bookStudyList) {
        this.bookStudyList = bookStudyList;
    }

    public ArrayList<MusicBean> getMusicStudyList() {
        return musicStudyList;
    }

    public void setMusicStudyList(ArrayList<MusicBean> musicStudyList) {
        this.musicStudyList = musicStudyList;
    }
}
