/*
 * Gives default bodies to the AbsXimaReData callbacks that this class overrides, so a subclass can
 * override only the results it needs. Ordinary errors and parser errors pass msg to
 * ToastUtils.httpToast together with the activity given at construction. Exception callbacks and
 * every success callback do nothing by default.
 */
package com.peldavan.net.abs;

import android.app.Activity;

import com.peldavan.net.bean.ExportCourseBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.QuestionListBean;
import com.peldavan.net.bean.QuestionMoreBean;
import com.peldavan.net.bean.QuestionTypeBean;
import com.peldavan.net.bean.TrackSelfBean;
import com.peldavan.net.bean.XimaAlbumInfo;
import com.peldavan.net.bean.XimaAlbumList;
import com.peldavan.net.bean.XimaPostDurationBean;
import com.peldavan.net.bean.XimaTrackList;
import com.peldavan.net.data.interf.AbsXimaReData;
import com.peldavan.utils.ToastUtils;

import java.util.List;

public abstract class AbsXimaParseData implements AbsXimaReData {
    /**
     * Set only by the one-argument constructor. It stays null when the no-argument constructor is
     * used, and that null is then what the two toast handlers pass on.
     */
    private Activity mActivity;

    public AbsXimaParseData() {
    }

    public AbsXimaParseData(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Only msg reaches the toast and code and bakData are dropped, so a subclass that needs them
     * must override this.
     */
    @Override
    public void getErrData(int code, String msg, String bakData) {
        ToastUtils.httpToast(mActivity, msg);
    }

    @Override
    public void getQuestionListSuc(List<QuestionListBean> listBeen) {

    }

    @Override
    public void getParserErrData(int code, String msg, String bakData) {
        ToastUtils.httpToast(mActivity, msg);
    }

    /**
     * Exceptions are silent by default, unlike the two error callbacks that show a toast.
     */
    @Override
    public void getExceptionData(int code, String msg, String bakData) {

    }


    @Override
    public void postXimaLearnSuc(XimaPostDurationBean ximaPostBeen) {

    }


    @Override
    public void getTrackListSuc(XimaTrackList ximaTrackList) {
    }


    @Override
    public void exportCourseSuc(ExportCourseBean berr) {

    }

    @Override
    public void parserStatus(ParserStatusBean bean) {
    }


    @Override
    public void getQuestionTypeSuc(QuestionTypeBean questionTypeBean) {
    }

    @Override
    public void getQuestionMoreSuc(QuestionMoreBean questionMoreBean) {

    }

    @Override
    public void getTrackInfo(TrackSelfBean trackSelfBean) {

    }

    @Override
    public void getXimaAlbumInfoSuc(XimaAlbumInfo xai) {

    }

    @Override
    public void getXimaSearchSuc(XimaAlbumList xal) {

    }
}
