package netutils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import global.Urls;
import netutils.engine.NetReqCallBack;
import netutils.httpclient.core.ParameterList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's requests go to this machine, and with no server there they end on the error path. */
@RunWith(RobolectricTestRunner.class)
public class HttpNetUtilsTest {
    @BeforeClass
    public static void noServer() {
        // Port 1 of this machine: no server, even while the stand-in runs on the default port.
        // Set before the Application starts, which reads the setting into global.Urls.
        System.setProperty("valderia.server", "http://127.0.0.1:1");
    }

    @Test
    public void requestWithNoServerReportsTheFailureAtOnce() {
        assertTrue(Urls.GET_LAUNCH_URL, Urls.GET_LAUNCH_URL.startsWith("http://127.0.0.1:"));
        final List<String> failures = new ArrayList<>();
        final List<String> answers = new ArrayList<>();
        ParameterList params = HttpNetUtils.getHttpClient().newParams();
        params.add(new ParameterList.HeaderParameter("version_name", "1.0"));
        long start = System.currentTimeMillis();
        Object response = HttpNetUtils.getHttpClient().get(Urls.GET_LAUNCH_URL, params, new NetReqCallBack() {
            @Override
            public void getExceptionMsg(int code, String msg, String url) {
                failures.add(url);
            }

            @Override
            public void getSuccData(int code, String data, String url) {
                answers.add(data);
            }

            @Override
            public void getErrData(int code, String data, String url) {
                answers.add(data);
            }
        });
        assertNull(response);
        assertEquals(1, failures.size());
        assertEquals(Urls.GET_LAUNCH_URL, failures.get(0));
        assertTrue(answers.isEmpty());
        assertTrue(System.currentTimeMillis() - start < 5000);
    }
}
