/*
 * Checks under Robolectric that two malformed answers make ParserEngine throw instead of calling
 * back. One is a hot-course answer whose result is an object where a list belongs; the other is an
 * HTML error page given to the error parser.
 */
package com.peldavan.net.engine;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.HotBean;
import com.peldavan.net.exception.ParserException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Answers the parsers cannot read end in the exceptions the request callbacks report as 607 and 700. */
@RunWith(RobolectricTestRunner.class)
public class ParserEngineTest {

    @Test
    public void aListOfTheWrongShapeIsAParserErrorAndAnErrorPageNotJsonIsAJsonError() throws Exception {
        // Records every callback made, so the final check can show that neither parser reported
        // anything.
        final List<String> delivered = new ArrayList<>();
        AbsRecommendReqData data = new AbsRecommendReqData() {
            @Override
            public void getRecommendHotInfo(boolean isSuccess, HotBean bean) {
                delivered.add("hot");
            }

            @Override
            public void getErrData(int code, String errMsg, String url) {
                delivered.add(code + " " + errMsg);
            }
        };
        // fail() sits right after the call, so reaching it means no exception was thrown.
        try {
            ParserEngine.getInstance().parserRecommendHotInfoType("{\"result\": {\"title\": \"x\"}, \"total\": 1}", data);
            fail("a result object where the list belongs was parsed");
        } catch (ParserException expected) {
            // reported as 607 by the request's callback
        }
        try {
            ParserEngine.getInstance().parserErrData("<html>502 Bad Gateway</html>", "/api/x/", data);
            fail("an HTML error page was read as an error envelope");
        } catch (JSONException expected) {
            // reported as 700 by the request's callback
        }
        // Both failures must surface only as exceptions; a call to getRecommendHotInfo or
        // getErrData would leave an entry here.
        assertTrue(delivered.isEmpty());
    }
}
