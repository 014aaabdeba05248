/*
 * Fetches a token exchange through RequestEngine.getChangeToken on an XTAsyncTask and delivers the
 * parsed token, or the parse failure, to the caller's AbsChangeTokenData. ChangeTokenEngine builds
 * its callback inline in doInbackgroud. No dialog is involved, so both lifecycle hooks are empty.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsChangeTokenData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ChangeTokenInterf;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class ChangeTokenImpl implements ChangeTokenInterf {

    @Override
    public void getXuetangToken(HttpHeader header, AbsChangeTokenData tokenData) {
        new ChangeTokenEngine(header,tokenData).execute();
    }

    class ChangeTokenEngine extends XTAsyncTask{
        AbsChangeTokenData tokenData;
        private HttpHeader header;

        public ChangeTokenEngine(HttpHeader header,AbsChangeTokenData tokenData){
            this.tokenData = tokenData;
            this.header = header;
        }

        @Override
        protected void doInbackgroud() {
            RequestEngine.getInstance().getChangeToken(header, new NetReqCallBack() {
                @Override
                public void getSuccData(int code,String result, String url) {
                    try {
                        // On success ParserEngine.parserToken fills tokenData. A ParserException
                        // becomes code 607 and a JSONException code 700, each passed on with the
                        // exception message and the request url.
                        ParserEngine.getInstance().parserToken(result,tokenData,url);
                    } catch (ParserException e) {
                        tokenData.getParserErrData(607,e.getMessage(),url);    }
                    catch (JSONException e) {
                        tokenData.getParserErrData(700,e.getMessage(),url);
                    }
                }
                @Override
                public void getErrData(int resultCode, String data, String url) {
                    try {
                        // Error bodies are parsed the same way as in the other request engines
                        // here. The base getErrData then runs whatever the parse outcome.
                        ParserEngine.getInstance().parserErrData(data,url,tokenData);
                    } catch (ParserException e) {
                        tokenData.getParserErrData(607,e.getMessage(),url);
                    } catch (JSONException e) {
                        tokenData.getParserErrData(700,e.getMessage(),url);
                    }
                    super.getErrData(resultCode, data, url);
                }
            });
        }

        /**
         * Left empty because this request shows no progress dialog, so there is nothing to show
         * here or to dismiss in onPostExecute.
         */
        @Override
        protected void onPreExectue() {

        }

        @Override
        protected void onPostExecute() {

        }
    }
}
