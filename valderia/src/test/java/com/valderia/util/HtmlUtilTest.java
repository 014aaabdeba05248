package com.valderia.util;

import static org.junit.Assert.assertEquals;

import elearning.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** The pages that HtmlUtil fetches, as it hands them on. */
@RunWith(RobolectricTestRunner.class)
public class HtmlUtilTest {
    /** A fetched page keeps its lines, so a line comment in its scripts ends where its line does. */
    @Test
    public void aFetchedPageKeepsItsLines() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            String page = HtmlUtil.getInstance().getUrlData(RuntimeEnvironment.getApplication(), server.baseUrl() + "/dky-kezhi/h5", null, null);
            assertEquals(new String(StandInServer.class.getClassLoader().getResourceAsStream("h5/index.html").readAllBytes(), StandardCharsets.UTF_8), page);
        } finally {
            server.stop();
        }
    }
}
