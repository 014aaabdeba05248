/*
 * Gives every StudyPlanDataInterf callback an empty body, so a listener can extend this class and
 * override only the results it cares about instead of implementing the whole interface. Each
 * method receives its payload and returns without reading it. No method touches fields or shared
 * state, so the calls may come in any order and repeated calls change nothing. Overriding only
 * success callbacks leaves the three failure callbacks empty.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.CommentDataBean;
import com.peldavan.net.bean.CommentDynamicBean;
import com.peldavan.net.bean.ExChangeBean;
import com.peldavan.net.bean.MemberListBean;
import com.peldavan.net.bean.NoticeBean;
import com.peldavan.net.bean.NoticeInfoBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.SendCommendBean;
import com.peldavan.net.bean.SortHonorBean;
import com.peldavan.net.bean.StudyCompletion;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.StudyPlanAddBean;
import com.peldavan.net.bean.StudyPlanDetailBean;
import com.peldavan.net.bean.StudyPlanListBean;
import com.peldavan.net.bean.StudyPlanSign;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.data.interf.StudyPlanDataInterf;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete no-op adapter for StudyPlanDataInterf. An instance with no overrides discards every
 * result, including errors.
 */
public class AbsStudyPlanReqResultData implements StudyPlanDataInterf {

    /**
     * subType is handed back with the list, so one override can branch on it without remembering
     * which request it made.
     */
    @Override
    public void getStudyPlanSucc(StudyPlanListBean
                                         studyPlanListBean, String subType) {

    }

    @Override
    public void getStudyPlanDetailSucc(StudyPlanDetailBean
                                               studyPlanDetailBean, String planId) {

    }

    @Override
    public void getStudyPlanDetailResource(ArrayList<StudyPlanSource> studyPlanSources) {

    }

    /**
     * The activity list comes with its planId, unlike getStudyPlanDetailResource, which receives
     * only the resource list.
     */
    @Override
    public void getStudyPlanDetailActivity(ArrayList<StudyDynamic> studyDynamics, String planId) {

    }

    @Override
    public void postAddStudyPlanSucc(StudyPlanAddBean studyPlanAddBean) {

    }

    /**
     * Takes the same StudyPlanAddBean type as postAddStudyPlanSucc, so an override handling both
     * can tell them apart only by which method was called.
     */
    @Override
    public void postOutStudyPlanSucc(StudyPlanAddBean studyPlanAddBean) {

    }

    @Override
    public void postSignStudyPlanSucc(StudyPlanSign studyPlanSign) {

    }

    @Override
    public void getStudyPlanHonor(SortHonorBean sortHonorBean) {

    }

    @Override
    public void getStudyPlanCompletion(StudyCompletion studyCompletion) {

    }

    /**
     * Receives a single ResultsBean entry, not the whole SortHonorBean that getStudyPlanHonor
     * receives.
     */
    @Override
    public void getStudyPlanHonorDetail(SortHonorBean.ResultsBean rankData) {

    }

    /**
     * These post callbacks report back planId and type, so one listener can tell which plan and
     * action completed.
     */
    @Override
    public void postFillStudyPlanSucc(String planId, int type) {

    }

    @Override
    public void postStopStudyPlanSucc(String planId, int type) {

    }

    @Override
    public void postSendCommentDataSucc(SendCommendBean sendCommendBean) {

    }

    /**
     * The list holds CommentDynamicBean.MessageBean entries.
     */
    @Override
    public void getCommentListSucc(List<CommentDynamicBean.MessageBean> commentDataBean) {

    }

    /**
     * Shares the (planId, type) shape of the fill and stop callbacks, so an override can route all
     * three to one handler.
     */
    @Override
    public void postStopCommentStudyPlanSucc(String planId, int type) {

    }


    @Override
    public void getStudySourceMember(ArrayList<MemberListBean> memberList) {

    }

    @Override
    public void exchangeCode(ExChangeBean exChangeBean) {

    }

    @Override
    public void getStudyNoticeListSuc(NoticeBean noticeBean) {

    }

    @Override
    public void getStudyNoticeInfoSuc(NoticeInfoBean noticeInfoBean) {

    }

    @Override
    public void delResourceData(int status, String id) {

    }

    /**
     * status and point arrive as primitives, so neither can be null.
     */
    @Override
    public void getUserPointSucc(boolean status, int point) {

    }

    /**
     * Errors are ignored unless overridden.
     */
    @Override
    public void getErrData(int code, String errMsg, String url) {

    }

    /**
     * Parser and exception failures use the same (code, errMsg, url) shape as getErrData, so an
     * override can send all three to one handler.
     */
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
