/*
 * Callback contract for study-status requests: medals, scores, daily tasks, reminders and
 * resources, signing and rankings each arrive through their own method. Most deliver one parsed
 * bean, and a few deliver bare numbers and lists instead.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ActivityRankBean;
import com.peldavan.net.bean.MedalBean;
import com.peldavan.net.bean.MySignBean;
import com.peldavan.net.bean.MySignInfoBean;
import com.peldavan.net.bean.MysteryMedalBean;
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

import java.util.ArrayList;

public interface StudyStatusDataInterf extends BaseParserDataInterf {

    void getMedalData(MedalBean medalBean);

    void getSpecialMedalData(MysteryMedalBean medalBean);

    void getStudyStatusData(StudyStatusBean studyStatusBean);

    void getStudyScoreDetail(StudyScoreDetailBean detailBean);

    void getStudyUserScoreData(StudyUserScoreBean scoreBean);

    /**
     * A share-score result arrives as five loose values rather than a bean, so callers must keep
     * the argument order type, score, taskType, taskCode, date.
     */
    void getShareScore(int type, int score, int taskType, String taskCode, String date);

    void postTodayTaskSuc(TodayPostTaskSucBean bean);

    void getTodaySourceSuc(TodaySource bean);

    void getTodayRemindSuc(TodayRemind bean);

    void getTodayTaskSuc(TodayTaskBean bean);

    /**
     * Shares TodayTaskBean with getTodayTaskSuc, so only the method called separates the two
     * results.
     */
    void getTodayFinishTaskSuc(TodayTaskBean bean);

    void getScoreRecordSucc(int total_pages, int total_count, int user_score);

    void postSign(MySignBean bean);

    void getMyRank(StudyMyRank rank);

    void postSelectedResourceSucc(StatisticBean bean);

    void getSignInfo(MySignInfoBean bean);

    /**
     * The argument order differs from getActivityRank: here my_rank comes first, while there it
     * follows the list.
     */
    void getStudyUserRank(int my_rank, ArrayList<TopUserScore> source);

    void getActivityRank(ArrayList<ActivityRankBean> source, int my_rank);

    void postSignMembersSuc(SignLikeBean bean);

    void getSignMemberSuc(SignMembersBean bean);
}
