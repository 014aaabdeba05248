/*
 * Sends two requests, the upgrade check and the upgrade log, each from an XTAsyncTask. Both go
 * through one callback factory that picks the parser by a flag. Only the log request shows and
 * hides a dialog. Parse failures and server error bodies reach the data object's error callbacks,
 * and transport failures reach getExceptionData.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsGetUpgradeData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetUpgradeInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * The app's upgrade check and its change log, each on a task; answers go to the parser, failures
 * to the data object's error callbacks (607 for an unparsable body, 700 for bad JSON).
 */
public class GetUpgradeImpl implements GetUpgradeInterf {
    /**
     * The fixed platform value sent with every upgrade check.
     */
    private static final String CHANNEL = "android";

    @Override
    public void getUpgrade(final HttpHeader header, final String version, final AbsGetUpgradeData data) {
        new XTAsyncTask() {
            @Override
            protected void doInbackgroud() {
                // version must be a whole number in text. Anything else, null included, makes
                // parseInt throw and the check is sent with 0: for example, "25" sends 25 but
                // "2.1" sends 0.
                int current;
                try {
                    current = Integer.parseInt(version);
                } catch (NumberFormatException e) {
                    current = 0;
                }
                // log is false here, so a success body goes to parserUpgradeData, which also
                // receives the url.
                RequestEngine.getInstance().getUpgradeData(header, CHANNEL, current, callBack(data, false));
            }
        }.execute();
    }

    @Override
    public void getUpgradeLog(final HttpHeader header, final ShowDialogInter showDialogInter, final AbsGetUpgradeData data) {
        new XTAsyncTask() {
            @Override
            protected void onPreExectue() {
                if (showDialogInter != null) {
                    showDialogInter.show();
                }
            }

            @Override
            protected void doInbackgroud() {
                // log is true here, so a success body goes to parserUpgradeLogData, which is not
                // given the url.
                RequestEngine.getInstance().getUpgradeLogData(header, callBack(data, true));
            }

            @Override
            protected void onPostExecute() {
                if (showDialogInter != null) {
                    showDialogInter.dismiss();
                }
            }
        }.execute();
    }

    /**
     * Builds a fresh callback for each request. The log flag selects only the success parser;
     * error-body and exception handling are the same for both requests.
     */
    private static NetReqCallBack callBack(final AbsGetUpgradeData data, final boolean log) {
        return new NetReqCallBack() {
            @Override
            public void getErrData(int errCode, String errData, String url) {
                try {
                    ParserEngine.getInstance().parserErrData(errData, url, data);
                } catch (ParserException e) {
                    // Reached only when the error body itself cannot be parsed; code 607 marks an
                    // unexpected form and 700 marks bad JSON, the same codes the success path
                    // uses.
                    data.getParserErrData(607, e.getMessage(), url);
                } catch (JSONException e) {
                    data.getParserErrData(700, e.getMessage(), url);
                }
            }

            @Override
            public void getSuccData(int code, String result, String url) {
                try {
                    if (log) {
                        ParserEngine.getInstance().parserUpgradeLogData(result, data);
                    } else {
                        ParserEngine.getInstance().parserUpgradeData(result, data, url);
                    }
                } catch (ParserException e) {
                    data.getParserErrData(607, e.getMessage(), url);
                } catch (JSONException e) {
                    data.getParserErrData(700, e.getMessage(), url);
                }
            }

            @Override
            public void getExceptionMsg(int code, String msg, String url) {
                data.getExceptionData(code, msg, url);
            }
        };
    }
}
