/*
 * Provides a no-op adapter for the user's study history by content kind: courses, articles,
 * periodicals, books, encyclopedia entries, knowledge items, audio tracks and albums, notes and
 * music. Each method declared here has an empty body, so a list screen overrides the kind it
 * loads. Each list callback shares the same shape: the list, an int flag and a paging string.
 */
package com.peldavan.net.abs;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;
import com.peldavan.net.data.interf.UserStudyDataInter;

import java.util.ArrayList;

public abstract class AbsUserStudyData implements UserStudyDataInter {

    @Override
    public void getCourseData(ArrayList<UserCourseStudyBean> userCourseStudyBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getArticleData(ArrayList<UserArticleStudyBean> userArticleStudyBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getPeriodicalData(ArrayList<UserPeriodicalBean> userPeriodicalBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getBookData(ArrayList<UserEBookBean> userEBookBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getBaiKeData(ArrayList<UserBaiKeStudyBean> userBaiKeStudyBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getKnowledgeData(ArrayList<UserKnowledgeBean> userKnowledgeBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getTrackData(ArrayList<Track> tracks, int flag, String pagingNumStr) {

    }

    @Override
    public void getAlbumData(ArrayList<Album> albumBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getNoteData(ArrayList<NoteBean> noteBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getMusicData(ArrayList<MusicBean> musicBeen, int flag, String pagingNumStr) {

    }

    @Override
    public void getErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }
}
