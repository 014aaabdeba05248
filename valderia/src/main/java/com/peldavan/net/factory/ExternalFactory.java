/*
 * Concrete request factory used as a singleton: getInstance lazily creates the one
 * ExternalFactory, and each creator method then returns a newly constructed implementation of a
 * request interface. The twelve @Override creators satisfy AbstractFactory. The remaining creators
 * exist only on this class, so callers who need them must hold an ExternalFactory reference rather
 * than the abstract type. The factory keeps no per-request state, and since nothing is cached, two
 * calls give two independent objects.
 */
package com.peldavan.net.factory;

import com.peldavan.net.interf.ActivityInter;
import com.peldavan.net.interf.ChangeTokenInterf;
import com.peldavan.net.interf.ColumnDetailReqInterf;
import com.peldavan.net.interf.CourseCommunityInterf;
import com.peldavan.net.interf.CourseDetailInterf;
import com.peldavan.net.interf.CourseEnrollInterf;
import com.peldavan.net.interf.EverydayReadInterf;
import com.peldavan.net.interf.FeedbackInterf;
import com.peldavan.net.interf.FilterReqInterf;
import com.peldavan.net.interf.GetCourseChapterListInterf;
import com.peldavan.net.interf.GetCourseDeatailInterf;
import com.peldavan.net.interf.GetCourseUpdateInterf;
import com.peldavan.net.interf.GetSequenceDetailInterf;
import com.peldavan.net.interf.GetSequenceProblemListInterf;
import com.peldavan.net.interf.GetUpgradeInterf;
import com.peldavan.net.interf.GetUserInfoFromNDInterf;
import com.peldavan.net.interf.GetVideoUrlInterf;
import com.peldavan.net.interf.GetWeinXinAccessTokenInterf;
import com.peldavan.net.interf.HonorListInterf;
import com.peldavan.net.interf.IntegralExchangeInter;
import com.peldavan.net.interf.MessageReqInterf;
import com.peldavan.net.interf.PostTokenFromNDInterf;
import com.peldavan.net.interf.RecommendReqInterf;
import com.peldavan.net.interf.ReportReqInterf;
import com.peldavan.net.interf.RequestAdd5Removenterf;
import com.peldavan.net.interf.ResourceAboutReqInter;
import com.peldavan.net.interf.SchoolCircleInter;
import com.peldavan.net.interf.SearchResustInterf;
import com.peldavan.net.interf.StudyFolderReqInterf;
import com.peldavan.net.interf.StudyPlanInterf;
import com.peldavan.net.interf.StudyStatusInterf;
import com.peldavan.net.interf.SubscribeReqInterf;
import com.peldavan.net.interf.SyncCourseInterf;
import com.peldavan.net.interf.TaskAdajustInterf;
import com.peldavan.net.interf.UpdateUserInfoInterf;
import com.peldavan.net.interf.UploadPushInterf;
import com.peldavan.net.interf.UserStudyInter;
import com.peldavan.net.interf.impl.ActivityImpl;
import com.peldavan.net.interf.impl.ChangeTokenImpl;
import com.peldavan.net.interf.impl.ColumnDetailReqImpl;
import com.peldavan.net.interf.impl.CourseCommunityImpl;
import com.peldavan.net.interf.impl.CourseDetailImpl;
import com.peldavan.net.interf.impl.CourseEnrollImpl;
import com.peldavan.net.interf.impl.EverydayReadImpl;
import com.peldavan.net.interf.impl.FeedbackImpl;
import com.peldavan.net.interf.impl.FilterCategoryReqImpl;
import com.peldavan.net.interf.impl.GetCourseChapterListImpl;
import com.peldavan.net.interf.impl.GetCourseDetailImpl;
import com.peldavan.net.interf.impl.GetCourseUpdateImpl;
import com.peldavan.net.interf.impl.GetSequenceDetailImpl;
import com.peldavan.net.interf.impl.GetSequenceProblemListImpl;
import com.peldavan.net.interf.impl.GetUpgradeImpl;
import com.peldavan.net.interf.impl.GetUserInfoFromNDImpl;
import com.peldavan.net.interf.impl.GetVideoUrlImpl;
import com.peldavan.net.interf.impl.GetWeinXinAccessTokenImpl;
import com.peldavan.net.interf.impl.HonorListImpl;
import com.peldavan.net.interf.impl.IntegralExchangeReqImpl;
import com.peldavan.net.interf.impl.MessageReqImpl;
import com.peldavan.net.interf.impl.PostTokenFromNDImpl;
import com.peldavan.net.interf.impl.RecommendReqImpl;
import com.peldavan.net.interf.impl.ReportReqImpl;
import com.peldavan.net.interf.impl.RequestAdd5RemoveImpl;
import com.peldavan.net.interf.impl.ResourceAboutReqImpl;
import com.peldavan.net.interf.impl.SchoolCircleImpl;
import com.peldavan.net.interf.impl.SearchResultImpl;
import com.peldavan.net.interf.impl.StudyFolderReqImpl;
import com.peldavan.net.interf.impl.StudyPlanImpl;
import com.peldavan.net.interf.impl.StudyStatusReqImpl;
import com.peldavan.net.interf.impl.SubscribeReqImpl;
import com.peldavan.net.interf.impl.SyncCourseImpl;
import com.peldavan.net.interf.impl.TaskAdajustImpl;
import com.peldavan.net.interf.impl.UpdateUserInfoImpl;
import com.peldavan.net.interf.impl.UploadPushImpl;
import com.peldavan.net.interf.impl.UserStudyImpl;
import com.peldavan.net.interf.impl.XimaReqImpl;

public class ExternalFactory extends AbstractFactory {

    /**
     * The one shared instance; it is null until the first getInstance call, and nothing ever
     * resets it.
     */
    private static ExternalFactory mExternalFactory;

    /**
     * Private, so instances can be obtained only through getInstance.
     */
    private ExternalFactory() {

    }

    /**
     * Synchronized so that two threads making the first call at once cannot each build an
     * instance; every later call still takes the lock.
     */
    public static synchronized ExternalFactory getInstance() {// 单例模式。
        // Lazy creation: the first call constructs the factory, and every later call returns that
        // same object.
        if (mExternalFactory == null) {
            mExternalFactory = new ExternalFactory();
        }
        return mExternalFactory;
    }

    /**
     * Returns a fresh StudyFolderReqImpl on each call; callers that need to reuse one request
     * object must keep the returned reference.
     */
    public StudyFolderReqInterf createFolderReq() {
        return new StudyFolderReqImpl();
    }

    public FeedbackInterf createFeedback() {
        return new FeedbackImpl();
    }

    public MessageReqInterf createMessageReq() {
        return new MessageReqImpl();
    }

    public RecommendReqInterf createRecommendReq() {
        return new RecommendReqImpl();
    }

    public ReportReqInterf createReportReq() {
        return new ReportReqImpl();
    }

    public ColumnDetailReqInterf createColumnDetailReq() {
        return new ColumnDetailReqImpl();
    }

    /**
     * Unlike the other creators, this one exposes the concrete XimaReqImpl type rather than an
     * interface, so callers bind to that class directly.
     */
    public XimaReqImpl createXimaReq() {
        return new XimaReqImpl();
    }

    public StudyStatusInterf createStudyStatusReq() {
        return new StudyStatusReqImpl();
    }

    public GetUpgradeInterf createGetUpgrade() {
        return new GetUpgradeImpl();
    }

    public CourseEnrollInterf createCourseEnroll() {
        return new CourseEnrollImpl();
    }

    /**
     * Returns a new ChangeTokenImpl; the method name createToken differs from the interface name
     * ChangeTokenInterf.
     */
    public ChangeTokenInterf createToken() {
        return new ChangeTokenImpl();
    }

    /**
     * The implementation name, FilterCategoryReqImpl, does not mirror the interface name
     * FilterReqInterf, so look for it under that name when following filter requests.
     */
    public FilterReqInterf createFilterReq() {
        return new FilterCategoryReqImpl();
    }

    public GetCourseChapterListInterf createGetCourseChapterList() {
        return new GetCourseChapterListImpl();
    }

    @Override
    public HonorListInterf createHonor() {
        return new HonorListImpl();
    }

    public SyncCourseInterf createSyncCourse() {
        return new SyncCourseImpl();
    }

    /**
     * Distinct from createCourseDetail: this one returns GetCourseDeatailInterf backed by
     * GetCourseDetailImpl, while that one returns CourseDetailInterf backed by CourseDetailImpl.
     */
    public GetCourseDeatailInterf createGetCourseDetail() {
        return new GetCourseDetailImpl();
    }

    public GetSequenceDetailInterf createGetSequenceDetail() {
        return new GetSequenceDetailImpl();
    }

    @Override
    public GetVideoUrlInterf createGetVideoUrl() {
        return new GetVideoUrlImpl();
    }

    /**
     * Returns SearchResultImpl typed as SearchResustInterf, the interface name as AbstractFactory
     * spells it.
     */
    @Override
    public SearchResustInterf createSearchResult() {
        return new SearchResultImpl();
    }

    @Override
    public CourseDetailInterf createCourseDetail() {
        return new CourseDetailImpl();
    }

    @Override
    public CourseCommunityInterf createCommunity() {
        return new CourseCommunityImpl();
    }

    @Override
    public UserStudyInter createUserStudy() {
        return new UserStudyImpl();
    }

    @Override
    public GetSequenceProblemListInterf createSequenceProblem() {
        return new GetSequenceProblemListImpl();
    }

    @Override
    public GetCourseUpdateInterf createGetCourseUpdate() {
        return new GetCourseUpdateImpl();
    }

    /**
     * The generic name createRequest maps to RequestAdd5RemoveImpl, so check the returned type
     * before reusing this creator.
     */
    @Override
    public RequestAdd5Removenterf createRequest() {
        return new RequestAdd5RemoveImpl();
    }

    @Override
    public EverydayReadInterf createReadRequest() {
        return new EverydayReadImpl();
    }

    @Override
    public StudyPlanInterf createStudyPlanRequest() {
        return new StudyPlanImpl();
    }

    /**
     * The last of the AbstractFactory overrides; the creators below it exist only on this class.
     */
    @Override
    public TaskAdajustInterf createTaskAdajustInterf() {
        return new TaskAdajustImpl();
    }

    public UpdateUserInfoInterf createUserInfo() {
        return new UpdateUserInfoImpl();
    }

    /**
     * Named with get rather than create, yet like the creators it builds and returns a new
     * GetWeinXinAccessTokenImpl on every call.
     */
    public GetWeinXinAccessTokenInterf getWeiXinAccessToken() {
        return new GetWeinXinAccessTokenImpl();
    }

    /**
     * Despite the post prefix, the factory method itself just returns a new PostTokenFromNDImpl.
     */
    public PostTokenFromNDInterf postTokenFromNd() {
        return new PostTokenFromNDImpl();
    }

    /**
     * Same pattern: a new GetUserInfoFromNDImpl on each call, returned through its interface type.
     */
    public GetUserInfoFromNDInterf getUserInfoFromND() {
        return new GetUserInfoFromNDImpl();
    }

    public UploadPushInterf createUploadPush() {
        return new UploadPushImpl();
    }

    public SubscribeReqInterf createSubscribeReq() {
        return new SubscribeReqImpl();
    }

    public ResourceAboutReqInter createResourceAboutReq() {
        return new ResourceAboutReqImpl();
    }

    public IntegralExchangeInter createIntegralExchangeReq() {
        return new IntegralExchangeReqImpl();
    }

    public ActivityInter createActivity() {
        return new ActivityImpl();
    }

    /**
     * The last extra creator; like the others it returns a new SchoolCircleImpl each time and is
     * not part of AbstractFactory.
     */
    public SchoolCircleInter createSchoolCircle() {
        return new SchoolCircleImpl();
    }
}
