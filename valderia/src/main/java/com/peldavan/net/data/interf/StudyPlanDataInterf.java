/*
 * Callback contract for study-plan requests: each method receives the parsed outcome of one
 * request kind. These cover plan lists and details, comments, resources, members, completion,
 * points, honor rankings, sign, fill, add, out and stop actions, and notices. Implementers must
 * supply every method, since the interface declares no defaults.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.CommentDataBean;
import com.peldavan.net.bean.CommentDynamicBean;
import com.peldavan.net.bean.ExChangeBean;
import com.peldavan.net.bean.MemberListBean;
import com.peldavan.net.bean.NoticeBean;
import com.peldavan.net.bean.NoticeInfoBean;
import com.peldavan.net.bean.SendCommendBean;
import com.peldavan.net.bean.SortHonorBean;
import com.peldavan.net.bean.StudyCompletion;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.StudyPlanAddBean;
import com.peldavan.net.bean.StudyPlanDetailBean;
import com.peldavan.net.bean.StudyPlanListBean;
import com.peldavan.net.bean.StudyPlanSign;
import com.peldavan.net.bean.StudyPlanSource;

import java.util.ArrayList;
import java.util.List;

public interface StudyPlanDataInterf extends BaseParserDataInterf {

    void postSendCommentDataSucc(SendCommendBean bean);

    void getCommentListSucc(List<CommentDynamicBean.MessageBean> bean);

    void exchangeCode(ExChangeBean bean);

    void getStudyPlanSucc(StudyPlanListBean bean, String status);

    void getStudyPlanDetailSucc(StudyPlanDetailBean bean, String type);

    void getStudyPlanDetailActivity(ArrayList<StudyDynamic> dynamic, String speed_text);

    void getStudyPlanDetailResource(ArrayList<StudyPlanSource> source);

    /**
     * Unlike most results here, a deletion comes back as the int resource id and a message string
     * instead of a bean.
     */
    void delResourceData(int resource_id, String msg);

    void getStudySourceMember(ArrayList<MemberListBean> source);

    void getStudyPlanCompletion(StudyCompletion bean);

    void getUserPointSucc(boolean point_status, int point);

    void getStudyPlanHonor(SortHonorBean bean);

    void getStudyPlanHonorDetail(SortHonorBean.ResultsBean bean);

    void postSignStudyPlanSucc(StudyPlanSign sign);

    void postFillStudyPlanSucc(String plan_id, int isP);

    /**
     * postAddStudyPlanSucc and postOutStudyPlanSucc share StudyPlanAddBean, so only the method
     * invoked tells the two outcomes apart.
     */
    void postAddStudyPlanSucc(StudyPlanAddBean bean);

    void postOutStudyPlanSucc(StudyPlanAddBean bean);

    /**
     * Both stop callbacks carry the same plan id and int status pair, so the method name is the
     * only thing that separates them.
     */
    void postStopStudyPlanSucc(String plan_id, int status);

    void postStopCommentStudyPlanSucc(String plan_id, int status);

    void getStudyNoticeListSuc(NoticeBean bean);

    void getStudyNoticeInfoSuc(NoticeInfoBean info);
}
