/*
 * Callback contract for album, track, question and learning-time results: an implementer receives
 * each decoded result through its own method, plus the error, exception, parse-error and status
 * callbacks inherited from BaseParserDataInterf. getQuestionListSuc is the only one taking a List
 * instead of a single bean.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ExportCourseBean;
import com.peldavan.net.bean.QuestionListBean;
import com.peldavan.net.bean.QuestionMoreBean;
import com.peldavan.net.bean.QuestionTypeBean;
import com.peldavan.net.bean.TrackSelfBean;
import com.peldavan.net.bean.XimaAlbumInfo;
import com.peldavan.net.bean.XimaAlbumList;
import com.peldavan.net.bean.XimaPostDurationBean;
import com.peldavan.net.bean.XimaTrackList;

import java.util.List;

public interface AbsXimaReData extends BaseParserDataInterf {

    void exportCourseSuc(ExportCourseBean bean);
    void postXimaLearnSuc(XimaPostDurationBean bean);
    void getXimaSearchSuc(XimaAlbumList bean);
    void getXimaAlbumInfoSuc(XimaAlbumInfo bean);
    void getTrackListSuc(XimaTrackList bean);
    void getTrackInfo(TrackSelfBean bean);
    void getQuestionListSuc(List<QuestionListBean> beanList);
    void getQuestionTypeSuc(QuestionTypeBean bean);
    void getQuestionMoreSuc(QuestionMoreBean bean);

}
