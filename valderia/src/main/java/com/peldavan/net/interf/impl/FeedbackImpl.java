/*
 * Every public method builds an anonymous Call that pairs one RequestEngine request with one
 * ParserEngine parser and hands it to run. run holds the shared flow: it shows the dialog before
 * the task starts, sends the request from the background step, routes each outcome through one
 * NetReqCallBack, and dismisses the dialog in the post-execute step. The caller's data object
 * receives the parsed results and every error path. No state is kept between calls.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.FeedbackInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import java.io.File;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * Feedback, uploads of pictures and voice, and check-in posts: each call sends its request on a
 * task, shows the given dialog meanwhile, and hands a 200 answer to its parser. An error body is
 * parsed into the data object; a body that cannot be parsed is reported as 607 (700 for JSON).
 */
public class FeedbackImpl implements FeedbackInterf {

    /** One request of this interface and the parser of its answer. */
    private abstract static class Call {
        /**
         * This runs in the background step of run's task. It must pass callBack on to its request
         * so that answers reach the shared handlers.
         */
        abstract void send(NetReqCallBack callBack);

        /**
         * Called only for a success answer. run turns a thrown ParserException or JSONException
         * into code 607 or 700, so implementations can let them propagate.
         */
        abstract void parse(String result, String url) throws JSONException, ParserException;
    }

    /**
     * dialog may be null, in which case nothing is shown or dismissed. data must not be null,
     * because every callback path calls into it.
     */
    private static void run(final ShowDialogInter dialog, final AbsFeedbackData data, final Call call) {
        new XTAsyncTask() {
            @Override
            protected void onPreExectue() {
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            protected void doInbackgroud() {
                // One callback is created per call and captures that call's data and Call, so each
                // request reports only to the data object passed with it.
                call.send(new NetReqCallBack() {
                    @Override
                    public void getErrData(int errCode, String errData, String url) {
                        // The server's error body is first parsed into data by parserErrData. The
                        // local codes are used only when that parsing fails: for example, a
                        // malformed JSON error body ends as getParserErrData(700, message, url).
                        try {
                            ParserEngine.getInstance().parserErrData(errData, url, data);
                        } catch (ParserException e) {
                            data.getParserErrData(607, e.getMessage(), url);
                        } catch (JSONException e) {
                            data.getParserErrData(700, e.getMessage(), url);
                        }
                    }

                    @Override
                    public void getSuccData(int code, String result, String url) {
                        try {
                            call.parse(result, url);
                        } catch (ParserException e) {
                            data.getParserErrData(607, e.getMessage(), url);
                        } catch (JSONException e) {
                            data.getParserErrData(700, e.getMessage(), url);
                        }
                    }

                    @Override
                    public void getExceptionMsg(int code, String msg, String url) {
                        // Transport failures skip parsing and pass the engine's own code and
                        // message straight through.
                        data.getExceptionData(code, msg, url);
                    }
                });
            }

            @Override
            protected void onPostExecute() {
                // Runs after doInbackgroud returns, using the same null check as show.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }.execute();
    }

    @Override
    public void getFeedType(final HttpHeader header, ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        // Each public method only wraps its request and parser in a Call. The parameters are final
        // so that the anonymous class can capture them.
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                RequestEngine.getInstance().getFeedType(header, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                // This parser is given only the body and data; the url argument is not used here.
                ParserEngine.getInstance().parserFeedType(result, data);
            }
        });
    }

    @Override
    public void uploadImage(final HttpHeader header, final String fileName, final File file, ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                RequestEngine.getInstance().postImageFile(header, fileName, file, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                // Unlike the feed-type parser, the upload parser also receives the url.
                ParserEngine.getInstance().parserUploadImgData(result, data, url);
            }
        });
    }

    @Override
    public void publishVoice(final HttpHeader header, final String fileName, final File file, ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                // Same flow as uploadImage, but through postVoiceFile and the voice parser;
                // fileName and file reach the engine unchanged.
                RequestEngine.getInstance().postVoiceFile(header, fileName, file, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                ParserEngine.getInstance().parserUploadVoiceData(result, data, url);
            }
        });
    }

    /** feedback is the question type, extra the contact, fileNames the picture links, fileTypes the user. */
    @Override
    public void feedback(final HttpHeader header, final int feedback, final String text, final String extra, final String fileNames,
                         final String fileTypes, ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                // All five form values go to postFeedback in the order of this method's
                // parameters.
                RequestEngine.getInstance().postFeedback(header, feedback, text, extra, fileNames, fileTypes, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                ParserEngine.getInstance().parserFeedbackData(result, data, url);
            }
        });
    }

    /** extra is the message replied to, fileNames the attached picture. */
    @Override
    public void sendFeedMsg(final HttpHeader header, final String feedId, final String text, final String extra, final String fileNames,
                            ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                // feedId selects the thread the message is posted to. As with the feed-type
                // parser, the url is not passed on.
                RequestEngine.getInstance().sendFeedMsg(header, feedId, text, extra, fileNames, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                ParserEngine.getInstance().parserSendFeedMsgData(result, data);
            }
        });
    }

    /** page is the offset, pei the search flag, count the page size. */
    @Override
    public void getFeedList(final HttpHeader header, final int page, final int pei, final int count, ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                // The engine's argument order differs from this method's: it receives pei, count,
                // page, so page goes last. Keep this mapping if either signature changes.
                RequestEngine.getInstance().getFeedList(header, pei, count, page, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                ParserEngine.getInstance().parserFeedList(result, data);
            }
        });
    }

    @Override
    public void getFeedBackList(final HttpHeader header, final String feedId, ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                // Only feedId is sent besides the header; the reply list is parsed from the body
                // alone.
                RequestEngine.getInstance().getFeedBackList(header, feedId, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                ParserEngine.getInstance().parserFeedBackListData(result, data);
            }
        });
    }

    /**
     * A check-in post. The values go to the request in the order given: content, long text, plan
     * id, picture, state, activity type, user id.
     */
    @Override
    public void publishDynamics(final HttpHeader header, final StudyPlanSource posttype, final String chapterName, final String chapterAddress,
                                final String content, final String path, final String vtype, final String voiceTitle, final String voiceAddress,
                                ShowDialogInter showDialogInter, final AbsFeedbackData data) {
        run(showDialogInter, data, new Call() {
            void send(NetReqCallBack callBack) {
                // All nine values are forwarded unchanged in parameter order, and posttype stays a
                // StudyPlanSource object rather than being converted here.
                RequestEngine.getInstance().postPublishDynamics(header, posttype, chapterName, chapterAddress, content, path, vtype,
                        voiceTitle, voiceAddress, callBack);
            }

            void parse(String result, String url) throws JSONException, ParserException {
                ParserEngine.getInstance().parserDynamics(result, data);
            }
        });
    }
}
