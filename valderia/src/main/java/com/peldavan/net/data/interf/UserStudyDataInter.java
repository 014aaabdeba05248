/*
 * Callback contract for paged user-study lists. Each of the ten methods receives one page of a
 * single content type together with total_pages and a type string, so all list kinds share one
 * (list, total_pages, type) shape. Only the element type differs between them.
 */
package com.peldavan.net.data.interf;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;

import java.util.ArrayList;

public interface UserStudyDataInter extends BaseParserDataInterf {

    void getCourseData(ArrayList<UserCourseStudyBean> source, int total_pages, String type);

    void getArticleData(ArrayList<UserArticleStudyBean> source, int total_pages, String type);

    void getBaiKeData(ArrayList<UserBaiKeStudyBean> source, int total_pages, String type);

    void getKnowledgeData(ArrayList<UserKnowledgeBean> source, int total_pages, String type);

    void getPeriodicalData(ArrayList<UserPeriodicalBean> source, int total_pages,String type);

    void getBookData(ArrayList<UserEBookBean> source, int total_pages,String type);

    /**
     * Notes reuse NoteBean, the same bean that StudyFolderReqDataInterf delivers for a single
     * note.
     */
    void getNoteData(ArrayList<NoteBean> source, int total_pages,String type);

    void getMusicData(ArrayList<MusicBean> source, int total_pages,String type);

    /**
     * Album and Track lists use the Ximalaya open SDK's own model classes rather than app beans,
     * which ties implementers to that library.
     */
    void getAlbumData(ArrayList<Album> source, int total_pages,String type);

    void getTrackData(ArrayList<Track> source, int total_pages,String type);

}
