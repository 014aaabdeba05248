/*
 * Sends requests that add a course to the study room or remove items from it, without blocking the
 * caller. Each public method builds a fresh ReqAdd5RemoveEngine, stores the ids and a request-type
 * code on it through chained setters, and calls execute. doInbackgroud then switches on that code
 * to pick the RequestEngine call and hands it the engine's own callBack. The callback parses the
 * server reply through ParserEngine into the caller's AbsBaseReqResultData, and it picks the
 * parser by the same code, so the code set before execute decides both the request and how its
 * reply is read. Every engine shares the static isNeedRefreshStudyFrg flag, which is raised when a
 * course add is sent and when a remove-all succeeds.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsBaseReqResultData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.RequestAdd5Removenterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class RequestAdd5RemoveImpl implements RequestAdd5Removenterf {
    /**
     * Request-type codes. Each value selects one branch in doInbackgroud and one in the callback's
     * getSuccData, so a new code needs a case in both switches. The values 1 to 10 are distinct,
     * and none is 0, which is the engine's default.
     */
    private final static int ADD_COURSE_TO_STUDY_ROOM = 1;
    private final static int REMOVE_COURSE_FOR_STUDY_ROOM = 2;
    private final static int REMOVE_ARTICLE_FOR_STUDY_ROOM = 3;
    private final static int REMOVE_BAI_FOR_STUDY_ROOM = 4;
    private final static int REMOVE_ALBUM_FOR_STUDY_ROOM = 5;
    private final static int REMOVE_TRACK_FOR_STUDY_ROOM = 6;
    private final static int REMOVE_BOOK_FOR_STUDY_ROOM = 7;
    private final static int REMOVE_ALL_FOR_STUDY_ROOM = 8;
    private final static int POST_REDIS_COURSE = 9;
    private final static int REMOVE_RESOURCE_FOR_STUDY = 10;

    //添加获取最新学习数据的标志，若有数据更新，则刷新学习页面
    public static boolean isNeedRefreshStudyFrg = false;
    @Override
    public void postAddCourse2StudyRoom(HttpHeader mHeader,ShowDialogInter mShowDialogInter ,
                                        String activityId,
                                        String courseType,
                                        AbsBaseReqResultData postResultData) {
        // The activity id is stored as resourceId, which addCourse2StudyRoom receives together
        // with courseType.
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,activityId,postResultData)
                .setReqType(ADD_COURSE_TO_STUDY_ROOM)
                .setCourseType(courseType)
                .execute();
    }

    @Override
    public void postRedisCourse(HttpHeader mHeader,ShowDialogInter mShowDialogInter ,
                                        String activityId,
                                        AbsBaseReqResultData postResultData) {
        // The literal 9 equals POST_REDIS_COURSE, so this runs the redis branch in both switches.
        // No course type is set for it.
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,activityId,postResultData)
                .setReqType(9)
                .execute();
    }

    @Override
    public void deleteCourse4StudyRoom(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                       String activityId,
                                       String courseType,
                                       AbsBaseReqResultData postResultData) {
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,activityId,postResultData)
                .setReqType(REMOVE_COURSE_FOR_STUDY_ROOM)
                .setCourseType(courseType)
                .execute();
    }

    @Override
    public void deleteRemoveArticle4StudyRoom(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                              String articleId,
                                              AbsBaseReqResultData postResultData) {
        // Article, album, track, baike and book removals differ only in the type code, and each id
        // travels in resourceId.
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,articleId,postResultData)
                .setReqType(REMOVE_ARTICLE_FOR_STUDY_ROOM)
                .execute();
    }

    @Override
    public void deleteRemoveAlbum4StudyRoom(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                            String albumId,
                                            AbsBaseReqResultData postResultData) {
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,albumId,postResultData)
                .setReqType(REMOVE_ALBUM_FOR_STUDY_ROOM)
                .execute();
    }

    @Override
    public void deleteRemoveTrack4StudyRoom(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                            String trackId,
                                            AbsBaseReqResultData postResultData) {
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,trackId,postResultData)
                .setReqType(REMOVE_TRACK_FOR_STUDY_ROOM)
                .execute();
    }

    @Override
    public void deleteRemoveBaiKe4StudyRoom(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                            String baikeId,
                                            AbsBaseReqResultData postResultData) {
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,baikeId,postResultData)
                .setReqType(REMOVE_BAI_FOR_STUDY_ROOM)
                .execute();
    }

    @Override
    public void deleteRemoveBook4StudyRoom(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                           String bookId,
                                           AbsBaseReqResultData postResultData) {
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,bookId,postResultData)
                .setReqType(REMOVE_BOOK_FOR_STUDY_ROOM)
                .execute();
    }

    @Override
    public void deleteRemoveAll(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                String data,
                                AbsBaseReqResultData postResultData) {
        // Uses the constructor without an id, so resourceId stays null. The data string goes in
        // the separate data field, which only the REMOVE_ALL_FOR_STUDY_ROOM branch reads.
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,postResultData)
                .setReqType(REMOVE_ALL_FOR_STUDY_ROOM)
                .setData(data)
                .execute();
    }

    @Override
    public void deleteRemoveResourceStudy(HttpHeader mHeader, ShowDialogInter mShowDialogInter,
                                          String data, String remarks,
                                          AbsBaseReqResultData postResultData) {
        // The data argument becomes the resource id and remarks becomes the resource type, and
        // both are passed to deleteResourceStudy.
        new ReqAdd5RemoveEngine(mHeader,mShowDialogInter,postResultData).setReqType(REMOVE_RESOURCE_FOR_STUDY)
                .setResourceId(data)
                .setResourceType(remarks).execute();
    }

    /**
     * Task that holds everything one request needs. Each call builds a new instance, so the fields
     * of one request never mix with another's.
     */
    class ReqAdd5RemoveEngine extends XTAsyncTask{
        private ShowDialogInter mShowDialogInter;
        private AbsBaseReqResultData postResultData;
        /**
         * Stays 0 unless setReqType is called. Because 0 matches no case, doInbackgroud would then
         * send nothing.
         */
        private int reqType = 0;
        /**
         * Defaults to empty rather than null for the two course branches. Every shown caller of
         * those branches sets it anyway.
         */
        private String courseType = "";
        private String data;
        private HttpHeader header;
        private String resourceId, resourceType;

        ReqAdd5RemoveEngine(HttpHeader header,ShowDialogInter mShowDialogInter, AbsBaseReqResultData postResultData) {
            this.mShowDialogInter = mShowDialogInter;
            this.postResultData = postResultData;
            this.header = header;
        }

        /**
         * Stores the given id as resourceId, which every single-item branch of doInbackgroud
         * reads.
         */
        ReqAdd5RemoveEngine(HttpHeader header,ShowDialogInter mShowDialogInter,
                            String activityId,AbsBaseReqResultData postResultData) {
            this.mShowDialogInter = mShowDialogInter;
            resourceId= activityId;
            this.postResultData = postResultData;
            this.header = header;
        }

        /**
         * Setters return this so calls can be chained. The fields are read when doInbackgroud and
         * the callback run, so set them before execute.
         */
        private ReqAdd5RemoveEngine setData(String data) {
            this.data = data;
            return this;
        }

        private ReqAdd5RemoveEngine setCourseType(String courseType){
            this.courseType = courseType;
            return this;
        }

        private ReqAdd5RemoveEngine setReqType(int reqType){
            this.reqType = reqType;
            return this;
        }

        private ReqAdd5RemoveEngine setResourceType(String type) {
            this.resourceType = type;
            return this;
        }

        private ReqAdd5RemoveEngine setResourceId(String id) {
            this.resourceId = id;
            return this;
        }
        @Override
        protected void doInbackgroud() {
            // Only the course-add branch raises isNeedRefreshStudyFrg here, and it does so before
            // the request is sent, so the flag is set even if the add later fails. No shown code
            // sets it back to false.
            switch (reqType){
                case ADD_COURSE_TO_STUDY_ROOM :
                    isNeedRefreshStudyFrg = true;
                    RequestEngine.getInstance().addCourse2StudyRoom(header,resourceId,courseType,callBack);
                    break;
                case REMOVE_COURSE_FOR_STUDY_ROOM :
                    RequestEngine.getInstance().deleteCourse4StudyRoom(header,resourceId,courseType,callBack);
                    break;
                case REMOVE_ARTICLE_FOR_STUDY_ROOM :
                    RequestEngine.getInstance().deleteAticle4StudyRoom(header,resourceId,callBack);
                    break;
                case REMOVE_ALBUM_FOR_STUDY_ROOM :
                    RequestEngine.getInstance().deleteAlbum4StudyRoom(header,resourceId,callBack);
                    break;
                case REMOVE_TRACK_FOR_STUDY_ROOM :
                    RequestEngine.getInstance().deleteTrack4StudyRoom(header,resourceId,callBack);
                    break;
                case REMOVE_BAI_FOR_STUDY_ROOM :
                    RequestEngine.getInstance().deleteBaike4StudyRoom(header,resourceId,callBack);
                    break;
                case REMOVE_BOOK_FOR_STUDY_ROOM :
                    RequestEngine.getInstance().deleteBook4StudyRoom(header,resourceId,callBack);
                    break;
                case REMOVE_ALL_FOR_STUDY_ROOM :
                    RequestEngine.getInstance().delChooseData(header,data,callBack);
                    break;
                case REMOVE_RESOURCE_FOR_STUDY:
                    RequestEngine.getInstance().deleteResourceStudy(header, resourceId, resourceType, callBack);
                    break;
                case POST_REDIS_COURSE:
                    RequestEngine.getInstance().postRedisCourse(header,resourceId,callBack);
                    break;
            }
        }

        @Override
        protected void onPreExectue() {
            // The dialog is optional. A null ShowDialogInter simply skips showing it, and
            // onPostExecute skips dismissing it the same way.
            if(mShowDialogInter!=null){
                mShowDialogInter.show();
            }
        }

        @Override
        protected void onPostExecute() {
            if(mShowDialogInter!=null){
                mShowDialogInter.dismiss();
            }
        }

        /**
         * Created in a field initializer, so each engine has its own callback, which reads reqType
         * and postResultData from that engine when a reply arrives.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int code, String errData, String url) {
                //获取课程数据解析
                try {
                    // Error replies are parsed into postResultData. A ParserException is reported
                    // as 607 and a JSONException as 700, and super.getErrData runs afterwards in
                    // each of these three outcomes. The catch branches call postResultData
                    // directly, so it must not be null.
                    ParserEngine.getInstance().parserErrData(errData,url,postResultData);
                } catch (ParserException e0) {
                    postResultData.getParserErrData(607, e0.getMessage(),url);
                } catch (JSONException e0) {
                    postResultData.getParserErrData(700, e0.getMessage(),url);
                }
                super.getErrData(code, errData, url);
            }

            @Override
            public void getSuccData(int code, String successData, String url) {
                //获取课程数据解析
                try {
                    // Remove-all and redis replies go through parserResult. Every other type goes
                    // through parserBaseReqResult, which also receives the url.
                    switch (reqType) {
                        case REMOVE_ALL_FOR_STUDY_ROOM :
                            //清空学习室之后，进行刷新
                            isNeedRefreshStudyFrg = true;
                            ParserEngine.getInstance().parserResult(successData,postResultData);
                            break;
                        case POST_REDIS_COURSE :
                            ParserEngine.getInstance().parserResult(successData,postResultData);
                            break;
                        default :
                            ParserEngine.getInstance().parserBaseReqResult(successData,postResultData,url);
                            break;
                    }

                } catch (ParserException e0) {
                    // Parse failures on success replies use the same 607 and 700 codes as the
                    // error path, so the caller gets both kinds of failure through
                    // getParserErrData.
                    postResultData.getParserErrData(607, e0.getMessage(),url);
                } catch (JSONException e0) {
                    postResultData.getParserErrData(700, e0.getMessage(),url);
                }
            }
        };

    }

}
