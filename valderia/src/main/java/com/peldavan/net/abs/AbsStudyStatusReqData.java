/*
 * Provides a no-op adapter for study-status callbacks covering scores, score detail, activity and
 * user rankings, medals, daily tasks, sources, reminders, sign-in and its member likes, share
 * scores and statistics. Each method declared here has an empty body, so a page extends this class
 * and overrides only what it displays. Several callbacks return plain ints instead of beans, and
 * the rank callbacks echo a rankType back to the caller.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ActivityRankBean;
import com.peldavan.net.bean.MedalBean;
import com.peldavan.net.bean.MySignBean;
import com.peldavan.net.bean.MySignInfoBean;
import com.peldavan.net.bean.MysteryMedalBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.SignLikeBean;
import com.peldavan.net.bean.SignMembersBean;
import com.peldavan.net.bean.StatisticBean;
import com.peldavan.net.bean.StudyMyRank;
import com.peldavan.net.bean.StudyScoreDetailBean;
import com.peldavan.net.bean.StudyStatusBean;
import com.peldavan.net.bean.StudyUserScoreBean;
import com.peldavan.net.bean.TodayPostTaskSucBean;
import com.peldavan.net.bean.TodayRemind;
import com.peldavan.net.bean.TodaySource;
import com.peldavan.net.bean.TodayTaskBean;
import com.peldavan.net.bean.TopUserScore;
import com.peldavan.net.data.interf.StudyStatusDataInterf;

import java.util.ArrayList;

public abstract class AbsStudyStatusReqData implements StudyStatusDataInterf {

    @Override
    public void getStudyStatusData(StudyStatusBean studyStatusBean) {

    }

    @Override
    public void getStudyUserScoreData(StudyUserScoreBean userScoreBean) {

    }
    @Override
    public void getStudyScoreDetail(StudyScoreDetailBean studyScoreDetailBean) {

    }

    @Override
    public void getActivityRank(ArrayList<ActivityRankBean> activityRankBeen, int flag) {

    }

    @Override
    public void getMyRank(StudyMyRank studyMyRank) {

    }

    @Override
    public void getMedalData(MedalBean medalBean) {

    }

    @Override
    public void getTodayTaskSuc(TodayTaskBean todayTaskBean) {

    }

    @Override
    public void postTodayTaskSuc(TodayPostTaskSucBean todayPostTaskSucBean) {

    }

    @Override
    public void getTodaySourceSuc(TodaySource todayPostSource) {

    }

    @Override
    public void getTodayFinishTaskSuc(TodayTaskBean finishTodayTaskBean) {

    }

    @Override
    public void getTodayRemindSuc(TodayRemind todayRemindInfo) {

    }

    @Override
    public void postSign(MySignBean mySignBean) {

    }

    @Override
    public void getSignInfo(MySignInfoBean mySignInfoBean) {

    }

    @Override
    public void getSignMemberSuc(SignMembersBean signMembersBean) {

    }

    @Override
    public void postSignMembersSuc(SignLikeBean signLikeBean) {

    }

    @Override
    public void getShareScore(int share_score, int score_coefficient, int grade, String title, String desc) {

    }

    @Override
    public void getStudyUserRank(int rankType, ArrayList<TopUserScore> topUserScoreArrayList) {

    }

    @Override
    public void getScoreRecordSucc(int rankType, int score, int score_coefficient) {

    }

    @Override
    public void postSelectedResourceSucc(StatisticBean statisticBean) {

    }

    @Override
    public void getSpecialMedalData(MysteryMedalBean medalBean) {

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
