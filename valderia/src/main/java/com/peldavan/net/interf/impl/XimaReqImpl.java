/*
 * Issues audio-catalog and learning requests, building a one-shot XimaReqEngine for each call.
 * These cover search, album info, track lists, learn duration, track info, track error reports,
 * question types and lists, and course export. Each public method picks a constructor for the
 * fields it needs, sets a reqType constant and chains setters before execute(). doInbackgroud
 * switches on reqType to call the matching RequestEngine method with the shared callBack. callBack
 * switches on the same reqType to choose the ParserEngine method that fills the caller's
 * AbsXimaParseData, reporting parse failures as 607 or 700.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.XimaReqInterf;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class XimaReqImpl implements XimaReqInterf {

    /**
     * Request-type selectors, each set by exactly one public method. Every value needs a case in
     * both doInbackgroud and callBack.getSuccData.
     */
    private static final int GET_XIMA_SEARCH = 1;
    private static final int GET_XIMA_ALBUM_INFO = 2;
    private static final int GET_XIMA_TRACK_LIST = 3;

    private static final int POST_LEARN_DURION = 11;
    private static final int GET_TRACK = 12;
    private static final int POST_TRACK_ERROR = 13;
    private static final int QUESTION_TYPE = 14;
    private static final int QUESTION_LIST = 15;
    private static final int EXPORT_COURSE = 16;
    private static final int QUESTION_LIST_MORE = 17;


    @Override
    public void getXimaSearchData(HttpHeader header, ShowDialogInter showDialog, String search_type, String word, String category_id, String page, String page_size, AbsXimaParseData xim) {
        new XimaReqEngine(header, showDialog, search_type, word, category_id, page, page_size, xim).setReqType(GET_XIMA_SEARCH).execute();
    }

    @Override
    public void getXimaTrackList(HttpHeader header, ShowDialogInter showDialog, String search_type, String word, String category_id, String page, String page_size, AbsXimaParseData xim) {
        // Same constructor and parameters as the search call; only reqType differs. The request
        // therefore goes to getXimaTrackListData and the reply to parserXimaTrackListData.
        new XimaReqEngine(header, showDialog, search_type, word, category_id, page, page_size, xim).setReqType(GET_XIMA_TRACK_LIST).execute();
    }

    @Override
    public void getXimaAlbumInfo(HttpHeader header, ShowDialogInter showDialog, String album_id, String page, String page_size, String sort, AbsXimaParseData xim) {
        // The album constructor fills album_id, page, page_size and sort and leaves the search
        // fields null.
        new XimaReqEngine(header, showDialog, album_id, page, page_size, sort, xim).setReqType(GET_XIMA_ALBUM_INFO).execute();
    }

    @Override
    public void postLearnDuration(HttpHeader header, ShowDialogInter showDialog, String track_id, String duration, AbsXimaParseData xim) {
        // The three-argument constructor carries only header, dialog and sink, and the chained
        // setters add what this request needs. They must run before execute() because
        // doInbackgroud reads trackId and duration.
        new XimaReqEngine(header, showDialog, xim).setReqType(POST_LEARN_DURION).setTrackId(track_id).setDuration(duration).execute();
    }

    @Override
    public void getTrackInfo(HttpHeader header, ShowDialogInter showDialog, String track_id, AbsXimaParseData xim) {
        new XimaReqEngine(header, showDialog, xim).setReqType(GET_TRACK).setTrackId(track_id).execute();
    }

    @Override
    public void postTrackError(HttpHeader header, ShowDialogInter showDialog, String track_id, AbsXimaParseData xim) {
        new XimaReqEngine(header, showDialog, xim).setReqType(POST_TRACK_ERROR).setTrackId(track_id).execute();
    }

    @Override
    public void getQuestionType(HttpHeader header, ShowDialogInter showDialog, AbsXimaParseData xim) {
        new XimaReqEngine(header, showDialog, xim).setReqType(QUESTION_TYPE).execute();
    }

    @Override
    public void getQuestionList(HttpHeader header, String is_hot, String question_type, ShowDialogInter showDialog, AbsXimaParseData xim) {
        new XimaReqEngine(header, showDialog, xim).setReqType(QUESTION_LIST).setQuestionList(is_hot, question_type).execute();

    }

    @Override
    public void getQuestionListMore(HttpHeader header, String word, String question_type, String is_hot, ShowDialogInter showDialog, AbsXimaParseData xim) {
        // setQuestionListMore takes word first, unlike setQuestionList. It stores word in the same
        // field that the search constructor uses.
        new XimaReqEngine(header, showDialog, xim).setReqType(QUESTION_LIST_MORE).setQuestionListMore(word, question_type, is_hot).execute();
    }

    @Override
    public void exportCourse(HttpHeader header, ShowDialogInter showDialog, AbsXimaParseData xim) {
        new XimaReqEngine(header, showDialog, xim).setReqType(EXPORT_COURSE).execute();
    }


    /**
     * Holds every parameter any Xima request might need, but only the fields for the chosen
     * reqType are filled and read. reqType defaults to 0, which matches no case, so an engine
     * executed without setReqType sends no request.
     */
    class XimaReqEngine extends XTAsyncTask {
        private String album_id;
        private String page;
        private String page_size;
        private String sort;
        private String type;
        private String word;
        private String category_id;
        private ShowDialogInter mShowDialogInter;
        private AbsXimaParseData absXimaReData;
        private HttpHeader header;

        private String url;

        private String trackId;

        private String duration;
        private String userIds;
        private int reqType;
        private String is_hot;
        private String question_type;

        /**
         * Returns this so calls can chain from the constructor to execute().
         */
        public XimaReqEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        XimaReqEngine(HttpHeader header, ShowDialogInter showDialog, String album_id, String page, String page_size,
                      String sort, AbsXimaParseData xim) {
            this.mShowDialogInter = showDialog;
            this.absXimaReData = xim;
            this.header = header;
            this.album_id = album_id;
            this.page = page;
            this.page_size = page_size;
            this.sort = sort;
        }

        XimaReqEngine(HttpHeader header, ShowDialogInter showDialog, String search_type, String word, String category_id, String page, String page_size, AbsXimaParseData xim) {

            this.mShowDialogInter = showDialog;

            this.absXimaReData = xim;
            this.header = header;
            this.type = search_type;
            this.word = word;
            this.page = page;
            this.page_size = page_size;
            this.category_id = category_id;
        }

        XimaReqEngine(HttpHeader header, ShowDialogInter showDialog, AbsXimaParseData xim) {
            this.mShowDialogInter = showDialog;
            this.absXimaReData = xim;
            this.header = header;
        }


        XimaReqEngine setTrackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        XimaReqEngine setQuestionList(String is_hot, String question_type) {
            this.is_hot = is_hot;
            this.question_type = question_type;
            return this;
        }

        XimaReqEngine setQuestionListMore(String word, String question_type, String is_hot) {
            this.word = word;
            this.is_hot = is_hot;
            this.question_type = question_type;
            return this;
        }

        public XimaReqEngine setDuration(String duration) {
            this.duration = duration;
            return this;
        }


        /**
         * Created once per engine as a field initializer, before setReqType runs. This works
         * because getSuccData reads reqType only when the reply arrives. Inside the callbacks, url
         * is the callback parameter and hides the engine's url field.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int errCode, String errData, String url) {
                try {
                    // The error body is parsed into absXimaReData first, and the base
                    // NetReqCallBack handling runs afterwards.
                    ParserEngine.getInstance().parserErrData(errData, url, absXimaReData);
                } catch (ParserException e) {
                    absXimaReData.getParserErrData(607, e.getMessage(), url);
                } catch (JSONException e) {
                    absXimaReData.getParserErrData(700, e.getMessage(), url);
                }
                super.getErrData(errCode, errData, url);
            }

            @Override
            public void getSuccData(int responseCode, String successData, String url) {
                try {
                    // responseCode is not checked, so every success reply goes to the parser for
                    // the current reqType. Example: after postTrackError, reqType is 13 and the
                    // body goes to parserStatus. A reqType matching no case leaves the sink
                    // uncalled.
                    switch (reqType) {
                        case GET_XIMA_SEARCH:
                            ParserEngine.getInstance().parserXimaSearchData(successData, absXimaReData);
                            break;
                        case GET_XIMA_ALBUM_INFO:
                            ParserEngine.getInstance().parserXimaAlbumInfoData(successData, absXimaReData);
                            break;
                        case GET_XIMA_TRACK_LIST:
                            ParserEngine.getInstance().parserXimaTrackListData(successData, absXimaReData);
                            break;
                        case POST_LEARN_DURION:
                            ParserEngine.getInstance().parserPostLearnDuration(successData, absXimaReData);
                            break;

                        case GET_TRACK:
                            ParserEngine.getInstance().parserTrackInfo(successData, absXimaReData);
                            break;
                        case POST_TRACK_ERROR:
                            ParserEngine.getInstance().parserStatus(successData, absXimaReData);
                            break;
                        case QUESTION_TYPE:
                            ParserEngine.getInstance().parserQuestionType(successData, absXimaReData);
                            break;
                        case QUESTION_LIST:
                            ParserEngine.getInstance().parserQuestionList(successData, absXimaReData);
                            break;
                        case EXPORT_COURSE:
                            ParserEngine.getInstance().parserExportCourse(successData, absXimaReData);
                            break;
                        case QUESTION_LIST_MORE:
                            ParserEngine.getInstance().parserQuestionListMore(successData, absXimaReData);
                            break;

                    }


                } catch (ParserException e) {
                    // Parse failures reach the sink through the same error method as server
                    // errors: ParserException as 607 and JSONException as 700, each with the
                    // exception message and the url.
                    absXimaReData.getParserErrData(607, e.getMessage(), url);
                } catch (JSONException e) {
                    absXimaReData.getParserErrData(700, e.getMessage(), url);
                }

            }
        };

        @Override
        protected void doInbackgroud() {
            // Sends one request per execution. GET_XIMA_SEARCH and GET_XIMA_TRACK_LIST read the
            // same type, word, category_id, page and page_size fields but call different
            // RequestEngine methods.
            switch (reqType) {
                case GET_XIMA_SEARCH:
                    RequestEngine.getInstance().getXimaSearchData(header, type, word, category_id, page, page_size, callBack);
                    break;
                case GET_XIMA_ALBUM_INFO:
                    RequestEngine.getInstance().getXimaAlbumInfoData(header, album_id, page, page_size, sort, callBack);
                    break;
                case GET_XIMA_TRACK_LIST:
                    RequestEngine.getInstance().getXimaTrackListData(header, type, word, category_id, page, page_size, callBack);
                    break;
                case POST_LEARN_DURION:
                    RequestEngine.getInstance().postLearnDuring(header, trackId, duration, callBack);
                    break;
                case GET_TRACK:
                    RequestEngine.getInstance().getTrackInfo(header, trackId, callBack);
                    break;
                case POST_TRACK_ERROR:
                    RequestEngine.getInstance().postTrackError(header, trackId, callBack);
                    break;
                case QUESTION_TYPE:
                    RequestEngine.getInstance().getQuestionType(header, callBack);
                    break;
                case QUESTION_LIST:
                    RequestEngine.getInstance().getQuestionList(header, is_hot, question_type, callBack);
                    break;
                case QUESTION_LIST_MORE:
                    RequestEngine.getInstance().getQuestionListMore(header, word, question_type, is_hot, callBack);
                    break;
                case EXPORT_COURSE:
                    RequestEngine.getInstance().exportCourse(header, callBack);
                    break;
            }

        }

        @Override
        protected void onPreExectue() {
            // A null ShowDialogInter runs the request without a dialog. onPostExecute checks the
            // same field, so show and dismiss stay paired.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            }
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            }

        }
    }


}
